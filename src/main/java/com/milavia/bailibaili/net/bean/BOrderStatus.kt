/*
 * Holds one page of order records with its paging counters; every property is nullable, so readers
 * must handle a missing value for any of them.
 */
package com.`milavia`.bailibaili.net.bean

import java.math.BigDecimal

data class BOrderStatus(
    val current: Int?,
    val pages: Int?,
    val records: List<Record>?,
    val size: Int?,
    val total: Int?
) {
    /**
     * One order; money and weight amounts are BigDecimal, keeping decimal values exact, while
     * times stay as unparsed strings.
     */
    data class Record(
        val createTime: String?,
        val name: String?,
        val orderNo: String?,
        val payee: String?,
        val paymentAccount: String?,
        val sendId: Int?,
        val totalAdditional: BigDecimal?,
        val totalCost: BigDecimal?,
        val totalCredentialsUrl: String?,
        val totalId: Int?,
        val totalNumber: Int?,
        val totalOffer: BigDecimal?,
        val totalPaid: BigDecimal?,
        val totalRemark: String?,
        val totalState: Int?,
        val totalTime: String?,
        val totalUrl: String?,
        val totalWeight: BigDecimal?,
        val typeName: String?,
        val userId: Int?
    )
}

/*
 * Holds one page of billing records plus overall offered and paid totals; every property is
 * nullable, so callers must handle any part being absent.
 */
package com.`milavia`.bailibaili.net.bean

import java.io.Serializable
import java.math.BigDecimal

class BOrderDetails(
    val billDetails: BillDetails?,
    val sum: Sum?
) {

    data class BillDetails(
        val current: Int?,
        val pages: Int?,
        val records: List<Record>?,
        val size: Int?,
        val total: Int?
    ) {
        /**
         * Only Record implements Serializable, so a single record can be serialized on its own
         * while the enclosing classes cannot.
         */
        data class Record(
            val name: String?,
            val nameNick: String?,
            val personInCharge: String?,
            val telephone: String?,
            val totalCredentialsUrl: String?,
            val totalOffer: BigDecimal?,
            val totalPaid: BigDecimal?,
            val totalState: Int?,
            val totalTime: String?
        ): Serializable
    }

    /**
     * BigDecimal keeps money amounts exact, avoiding floating-point rounding.
     */
    data class Sum(
        val totalOffer: BigDecimal?,
        val totalPaid: BigDecimal?
    )
}

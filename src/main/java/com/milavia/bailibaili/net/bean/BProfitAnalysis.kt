/*
 * Holds a profit breakdown as nullable fields: money and weight figures as BigDecimal, counts as
 * Int, with parallel offer and paid groups.
 */
package com.`milavia`.bailibaili.net.bean

import java.math.BigDecimal

/**
 * Every field is nullable and has no default, so callers must pass each one. Generated equals uses
 * BigDecimal.equals, which compares scale, so 1.0 and 1.00 make otherwise identical instances
 * unequal.
 */
data class BProfitAnalysis(
    val averageNumber: Int?,
    val averageWeight: BigDecimal?,
    val offerCost: BigDecimal?,
    val offerCostOne: BigDecimal?,
    val offerOnePrice: BigDecimal?,
    val offerOneProfits: BigDecimal?,
    val offerProfits: BigDecimal?,
    val offerProfitsPercentage: BigDecimal?,
    val paidCost: BigDecimal?,
    val paidCostOne: BigDecimal?,
    val paidOnePrice: BigDecimal?,
    val paidOneProfits: BigDecimal?,
    val paidProfits: BigDecimal?,
    val paidProfitsPercentage: BigDecimal?,
    val totalNumber: Int?,
    val totalOffer: BigDecimal?,
    val totalPaid: BigDecimal?,
    val totalWeight: BigDecimal?
)

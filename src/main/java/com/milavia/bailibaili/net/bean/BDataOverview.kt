package com.`milavia`.bailibaili.net.bean

import java.math.BigDecimal

/**
 *@desc: 数据概览
 */
data class BDataOverview(
    val averageWeight: BigDecimal?,//平均单量重量
    val dailyNum: Int?,//今日单量
    val totalNumber: Int?,//总单量
    val totalWeight: BigDecimal?,//总重量
)

package com.`milavia`.bailibaili.net.bean

/**
 *@desc: 单量走势
 */
data class BDailyOrderNum(
    val day: String?,//日期
    val num: Int?,//订单量
)

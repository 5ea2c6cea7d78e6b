package com.`milavia`.bailibaili.net.bean

import java.io.Serializable

/**
 *@desc: 区域订单数
 */
data class BAreaOrderDistribution(
    val city: String?,//城市名
    val num: Int?,//订单量
):Serializable

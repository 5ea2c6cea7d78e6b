package com.`milavia`.bailibaili.net.body

//订单类型
data class OrderStatusBody(val current: Int, val data: String, val size: Int, val state: Int?, val userId: Int?)

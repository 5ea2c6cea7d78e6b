package com.`milavia`.bailibaili.widget.adapter

import java.io.Serializable

/**
 * One province's orders of the month: count and its share of all orders, e.g. "25.00%".
 */
data class ProvincePercent(val province: String, val count: Int, val percent: String) : Serializable

package com.`milavia`.bailibaili.net.bean

/**
 *@desc: 空实体
 */
data class BEmpty (
    val empty: String?
)

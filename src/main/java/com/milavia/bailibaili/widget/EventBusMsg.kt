package com.`milavia`.bailibaili.widget

/**
 * An EventBus message: code names the event, data is its payload (may be null).
 */
data class EventBusMsg(val code: Int, val data: Any?)

/*
 * A mutable legend entry that ColorView draws as a swatch and label.
 */
package com.`milavia`.bailibaili.widget.map

/**
 * One legend entry: a colour and the text that explains it.
 */
class ProvinceColor {
    var color: Int = 0
    var name: String? = null
}

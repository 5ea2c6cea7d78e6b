/*
 * Pairs an interval label with a BigDecimal weight; either may be null.
 */
package com.`milavia`.bailibaili.net.bean

import java.math.BigDecimal

data class BWeightInterval(val interval: String?, val weight:  BigDecimal?)

/*
 * Holds the map as rectangles on a columns-by-rows grid, each province with a name, a region
 * number and a mutable colour that ColorChangeUtil.applyColorScheme sets.
 */
package com.`milavia`.bailibaili.widget.map

import android.graphics.Color
import android.graphics.RectF

/**
 * The provinces of the map on a grid of columns x rows cells. Each shape is in cell units,
 * so the view scales it to its own width.
 */
class MapData(val columns: Int, val rows: Int, val provinces: List<Province>) {

    /**
     * region indexes the legend texts of [ColorChangeUtil.textStrings].
     */
    class Province(val name: String, val shape: RectF, val region: Int) {
        /**
         * Light grey until a scheme is applied.
         */
        var color: Int = Color.LTGRAY
    }
}

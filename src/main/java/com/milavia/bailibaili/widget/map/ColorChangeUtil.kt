/*
 * Colours the map's provinces by one of three named schemes. applyColorScheme finds the name's
 * index in mapNames, parses the matching entry of colorStrings into colour ints, and writes one
 * colour into every province according to its region number.
 */
package com.`milavia`.bailibaili.widget.map

import android.graphics.Color

/**
 * The map's colour schemes. Entry i of [colorStrings] and of [textStrings] belong to
 * scheme [mapNames] i, with one legend text per colour. A scheme colours each province by its
 * region (the order counts never reach the map).
 */
object ColorChangeUtil {

    private const val REGIONS = "华北,东北,华东,华中,华南,西南,西北"

    val mapNames: Array<String> = arrayOf("蓝色", "橙色", "多彩")

    val colorStrings: Array<String> = arrayOf(
        "#E3F2FD,#BBDEFB,#90CAF9,#64B5F6,#42A5F5,#1E88E5,#1565C0",
        "#FFF3E0,#FFE0B2,#FFCC80,#FFB74D,#FFA726,#FF6F00,#E65100",
        "#1E88E5,#43A047,#FF6F00,#8E24AA,#E53935,#00ACC1,#FDD835"
    )

    val textStrings: Array<String> = arrayOf(REGIONS, REGIONS, REGIONS)

    /**
     * An unknown name or a null map changes nothing.
     */
    fun applyColorScheme(map: MapData?, name: String) {
        val index = mapNames.indexOf(name)
        if (map == null || index < 0) {
            return
        }
        // Every scheme string holds seven comma-separated colours, so this gives seven ints;
        // parseColor throws on an entry it cannot read.
        val colors = colorStrings[index].split(",").map { Color.parseColor(it) }
        // The modulo keeps the lookup in range for a region at or above seven: with seven colours,
        // region 9 takes colour 2.
        map.provinces.forEach { it.color = colors[it.region % colors.size] }
    }
}

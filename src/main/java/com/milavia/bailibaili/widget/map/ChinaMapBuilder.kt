/*
 * Turns a fixed table of cells into MapData: each cell becomes a province with a unit square at
 * its column and row, plus its region index. The squares are in grid units, not pixels;
 * ChinaMapView scales them by its cell size to draw and divides touch points by it to hit-test.
 */
package com.`milavia`.bailibaili.widget.map

import android.content.Context
import android.graphics.RectF

/**
 * Builds the provinces as one square cell each, placed roughly where the province lies.
 * The outline art is missing, so the context is not read.
 */
class ChinaMapBuilder(@Suppress("UNUSED_PARAMETER") context: Context?) {

    /**
     * One table row: the grid column and row, counted from the top left, and the region index.
     */
    private class Cell(val name: String, val column: Int, val row: Int, val region: Int)

    fun build(): MapData {
        val provinces = CELLS.map {
            MapData.Province(
                it.name,
                RectF(it.column.toFloat(), it.row.toFloat(), it.column + 1f, it.row + 1f),
                it.region
            )
        }
        /**
         * The grid must hold every cell: the largest column is 8 and the largest row is 7, hence 9
         * columns and 8 rows.
         */
        return MapData(COLUMNS, ROWS, provinces)
    }

    private companion object {
        const val COLUMNS = 9
        const val ROWS = 8

        // Regions in the order of ColorChangeUtil's legend texts.
        const val NORTH = 0
        const val NORTHEAST = 1
        const val EAST = 2
        const val CENTRAL = 3
        const val SOUTH = 4
        const val SOUTHWEST = 5
        const val NORTHWEST = 6

        val CELLS = listOf(
            Cell("黑龙江", 8, 0, NORTHEAST),
            Cell("内蒙古", 5, 1, NORTH),
            Cell("北京", 6, 1, NORTH),
            Cell("辽宁", 7, 1, NORTHEAST),
            Cell("吉林", 8, 1, NORTHEAST),
            Cell("新疆", 1, 2, NORTHWEST),
            Cell("甘肃", 3, 2, NORTHWEST),
            Cell("宁夏", 4, 2, NORTHWEST),
            Cell("山西", 5, 2, NORTH),
            Cell("河北", 6, 2, NORTH),
            Cell("天津", 7, 2, NORTH),
            Cell("青海", 2, 3, NORTHWEST),
            Cell("陕西", 4, 3, NORTHWEST),
            Cell("河南", 5, 3, CENTRAL),
            Cell("山东", 6, 3, EAST),
            Cell("西藏", 1, 4, SOUTHWEST),
            Cell("四川", 3, 4, SOUTHWEST),
            Cell("重庆", 4, 4, SOUTHWEST),
            Cell("湖北", 5, 4, CENTRAL),
            Cell("安徽", 6, 4, EAST),
            Cell("江苏", 7, 4, EAST),
            Cell("云南", 3, 5, SOUTHWEST),
            Cell("贵州", 4, 5, SOUTHWEST),
            Cell("湖南", 5, 5, CENTRAL),
            Cell("江西", 6, 5, EAST),
            Cell("浙江", 7, 5, EAST),
            Cell("上海", 8, 5, EAST),
            Cell("广西", 4, 6, SOUTH),
            Cell("广东", 5, 6, SOUTH),
            Cell("福建", 6, 6, EAST),
            Cell("台湾", 7, 6, EAST),
            Cell("海南", 4, 7, SOUTH),
            Cell("澳门", 5, 7, SOUTH),
            Cell("香港", 6, 7, SOUTH)
        )
    }
}

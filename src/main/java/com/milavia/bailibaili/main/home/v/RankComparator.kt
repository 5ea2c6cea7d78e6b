/*
 * Supplies the descending count order that AreaOrderFragment uses to rank provinces before showing
 * them.
 */
package com.`milavia`.bailibaili.main.home.v;

import com.`milavia`.bailibaili.widget.adapter.ProvincePercent;

import java.util.Comparator;

// Orders items by count, largest first.
internal class RankComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ((o2 as ProvincePercent).count).compareTo((o1 as ProvincePercent).count)
    }
}

/*
 * Binds one province per row through BaseQuickAdapter. Everything but the rank comes straight from
 * the item, and the rank is computed on each bind from the whole data list.
 */
package com.`milavia`.bailibaili.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.`milavia`.bailibaili.R

/**
 * Rows of the national rank: rank, province, order count and share.
 */
class MonthAreaAdapter(layoutResId: Int, list: MutableList<ProvincePercent>?) :
    BaseQuickAdapter<ProvincePercent, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: ProvincePercent) {
        // The rank is the place in the national order (by count, largest first, equal counts in
        // their first order, which the stable sorts keep), as the map's rank panel shows it,
        // whatever order the list is shown in.
        val before = data.subList(0, data.indexOf(item))
        // Counts 5, 9, 9, 3 in that order rank 3, 1, 2, 4: the first 9 has none larger and none
        // equal before it, while the second has one equal before it.
        val rank = 1 + data.count { it.count > item.count } + before.count { it.count == item.count }
        holder.setText(R.id.tv_rank, rank.toString())
            .setText(R.id.tv_province, item.province)
            .setText(R.id.tv_order, item.count.toString())
            .setText(R.id.tv_percent, item.percent)
    }
}

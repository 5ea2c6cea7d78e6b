package com.`milavia`.bailibaili.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.`milavia`.bailibaili.net.bean.BScreenMember

/**
 * Base of the member list adapters: one layout per row over a list of members.
 */
open class BaseAdapter(layoutResId: Int, data: ArrayList<BScreenMember>) :
    BaseQuickAdapter<BScreenMember, BaseViewHolder>(layoutResId, data) {

    /** Binds nothing; subclasses bind their rows and may call this first. */
    override fun convert(holder: BaseViewHolder, item: BScreenMember) {
    }
}

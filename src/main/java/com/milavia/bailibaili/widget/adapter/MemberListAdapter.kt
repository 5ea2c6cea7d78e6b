/*
 * Shows a flat list of BScreenMember rows as a tree, indenting each row by childLv and collapsing
 * rows whose isShow is false to zero size. Expanding and collapsing walk an item's childList
 * objects. Selection walks the adapter's flat data by position and compares childLv, so a row's
 * descendants must follow it as one unbroken run of deeper rows. All state lives in each member's
 * isShow, isExpand and isSelect flags. Every handler ends with notifyDataSetChanged so rows rebind
 * from those flags, and changes made through childList only show if those children are the objects
 * held in data.
 */
package com.`milavia`.bailibaili.widget.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.util.Logger
import com.`milavia`.bailibaili.net.bean.BScreenMember

/**
 * <p>
 *     description: adapter for the collapsible member tree
 * </p>
 */
class MemberListAdapter(dataList: ArrayList<BScreenMember>) : BaseAdapter(R.layout.item_screen_member, dataList) {

    /**
     * Only logs each item's flags at construction; nothing is changed.
     */
    init {
        for (item in dataList) {
            Logger.debug("memberlist -> [childLv] ${item.childLv}, [name] ${item.name}, [isSelect] ${item.isSelect}, [isExpand] ${item.isExpand}, [isShow] ${item.isShow}")
        }
    }

    /**
     * Deselects every ancestor of the item at the given position.
     * @param  position: list position of the item
     */
    private fun unselectAncestors(position: Int) {
        // Walks upward from the item: the first earlier row with a smaller childLv is its parent,
        // and lastChildLv then drops to that level so only shallower rows match. Example: levels
        // [0,1,2] starting at position 2 clear position 1, then position 0, and skip equal-level
        // siblings.
        var lastChildLv = (data[position] as BScreenMember).childLv
        for (i in position - 1 downTo 0) {
            val parent = data[i] as BScreenMember
            if (parent.childLv < lastChildLv) {
                parent.isSelect = false
                lastChildLv = parent.childLv
                unselectAncestors(i)
            }
        }
    }

    /**
     * A zero-duration animator snaps the arrow to 90 degrees, so a recycled view shows the stored
     * state without animating.
     */
    private fun setArrowExpanded(arrow: ImageView) {
        val rotation = ObjectAnimator.ofFloat(arrow, "rotation", 0F, 90F)
        rotation.duration = 0
        rotation.start()
    }

    private fun animateArrowExpanded(arrow: ImageView, duration: Long) {
        val rotation = ObjectAnimator.ofFloat(arrow, "rotation", 0F, 90F)
        rotation.duration = duration
        rotation.start()
    }

    /**
     * Synchronized on the adapter; the arrow animates back over 300 ms while every descendant is
     * hidden.
     */
    @Synchronized
    private fun collapseChildren(moreView: ImageView, dataList: ArrayList<BScreenMember>) {
        animateArrowCollapsed(moreView, 300)
        hideDescendants(dataList)
        notifyDataSetChanged()
    }

    @Synchronized
    private fun expandChildren(moreView: ImageView, dataList: ArrayList<BScreenMember>, parent: BScreenMember) {
        animateArrowExpanded(moreView, 300)
        showChildren(parent, dataList)
        notifyDataSetChanged()
    }

    /**
     * Shows only the direct children, leaving deeper levels untouched, so reopening a group
     * reveals one level.
     */
    private fun showChildren(parent: BScreenMember, dataList: ArrayList<BScreenMember>) {
        for (i in dataList) {
            i.isShow = true
            //a selected parent passes its selection on to the shown children
            if (parent.isSelect) {
                // Selection is only ever added here; an unselected parent leaves its children's
                // selection as it was.
                i.isSelect = true
            }
        }
    }

    /**
     * Recurses through every level so nested groups are hidden and marked collapsed too.
     */
    private fun hideDescendants(dataList: ArrayList<BScreenMember>) {
        for (i in dataList) {
            i.apply {
                isShow = false
                isExpand = false
                val children = childList
                if (!children.isNullOrEmpty()) {
                    hideDescendants(children as ArrayList<BScreenMember>)
                }
            }
        }
    }

    /**
     * Recomputes isSelect of every ancestor of the item at the given position.
     * @param  position: list position of the item
     */
    private fun refreshAncestorSelection(position: Int) {
        var lastChildLv = (data[position] as BScreenMember).childLv
        for (i in position - 1 downTo 0) {
            val parent = data[i] as BScreenMember
            if (parent.childLv < lastChildLv) {
                lastChildLv = parent.childLv
                //an ancestor is selected only when all of its children are
                parent.isSelect = parent.childList!!.all { it.isSelect }
                refreshAncestorSelection(i)
            }
        }
    }

    /**
     * Snaps the arrow back to 0 degrees with no animation.
     */
    private fun setArrowCollapsed(arrow: ImageView) {
        val rotation = ObjectAnimator.ofFloat(arrow, "rotation", 90F, 0F)
        rotation.duration = 0
        rotation.start()
    }

    private fun animateArrowCollapsed(arrow: ImageView, duration: Long) {
        val rotation = ObjectAnimator.ofFloat(arrow, "rotation", 90F, 0F)
        rotation.duration = duration
        rotation.start()
    }

    protected fun bindMember(helper: BaseViewHolder, item: BScreenMember) {
        super.convert(helper, item)
        val layoutPosition = helper.layoutPosition
        val layoutView = helper.getView<LinearLayoutCompat>(R.id.ll_layout)
        //indent by tree depth
        layoutView.setPadding(item.childLv * 20, 0, 0, 0)
        val layoutParams = layoutView.layoutParams
        if (item.isShow) {
            layoutView.visibility = View.VISIBLE
            layoutParams.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            layoutParams.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
        } else {
            // GONE plus a 0x0 size makes a hidden row take no space rather than leave a blank gap.
            layoutView.visibility = View.GONE
            layoutParams.height = 0
            layoutParams.width = 0
        }
        //expand arrow only for groups that have children
        val moreView = helper.getView<ImageView>(R.id.iv_more)
        // A row is a group only when platformId is -1 and it has children; any other row acts as a
        // leaf.
        val expandable = item.platformId == -1 && !item.childList.isNullOrEmpty()
        helper.setVisible(R.id.iv_more, expandable)
            .also {
                if (expandable) {
                    // The arrow is set on every bind because recycled views keep their last
                    // rotation.
                    if (item.isExpand) setArrowExpanded(moreView) else setArrowCollapsed(moreView)
                }
            }
        helper.setText(R.id.tv_name, item.name)
        val selectView = helper.getView<ImageView>(R.id.iv_select)
        selectView.isSelected = item.isSelect
        //row click: expand/collapse a group, toggle selection of a leaf
        layoutView.setOnClickListener {
            if (expandable) {
                val isExpand = item.isExpand
                if (isExpand) {
                    collapseChildren(moreView, item.childList as ArrayList<BScreenMember>)
                } else {
                    expandChildren(moreView, item.childList as ArrayList<BScreenMember>, item)
                }
                item.isExpand = !isExpand
            } else {
                // A leaf row click reuses the select handler, so both paths share the same
                // propagation.
                selectView.performClick()
            }
        }

        //select click: toggle the item and its descendants, then update ancestors
        selectView.setOnClickListener {
            // Reads the position at click time, because rows may have moved since bind.
            val position = helper.layoutPosition
            val isSelect = item.isSelect
            if (expandable) {
                val lastChildLv = item.childLv
                // Descendants are the following rows with a deeper childLv, hidden or not.
                // Example: a group at level 1 in position 3 with rows 4 and 5 at level 2 and row 6
                // at level 1 affects rows 4 and 5 only.
                for (i in position + 1 until data.size) {
                    val child = data[i] as BScreenMember
                    if (child.childLv > lastChildLv) {
                        // Every descendant takes the group's new state rather than flipping its
                        // own.
                        child.isSelect = !isSelect
                    } else {
                        break
                    }
                }
            }
            item.isSelect = !isSelect
            if (layoutPosition > 0) {
                // Selecting recomputes ancestors, which turn on only once all their children are
                // selected. Deselecting clears all ancestors.
                if (item.isSelect) {
                    refreshAncestorSelection(position)
                } else {
                    unselectAncestors(position)
                }
            }
            notifyDataSetChanged()
        }
    }

    public override fun convert(helper: BaseViewHolder, item: BScreenMember) {
        bindMember(helper, item)
    }

}

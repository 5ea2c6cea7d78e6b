/*
 * Shows ProvincePercent entries, passed in the launching intent under "DATA", in a recycler view
 * with a slide-in animation. Tapping ll_order re-sorts by count, alternating between ascending and
 * descending order and swapping the arrow icon. The title bar gets a back icon that finishes the
 * activity and a fixed center title. The presenter is injected in preInit, and the HomeView
 * callbacks have empty bodies.
 */
package com.`milavia`.bailibaili.main.home.v

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.animation.SlideInLeftAnimation
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.base.BaseActivity
import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.main.home.presenter.HomePlaceholder
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.widget.adapter.MonthAreaAdapter
import com.`milavia`.bailibaili.widget.adapter.ProvincePercent

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_national_rank.*

class NationalRankActivity : BaseActivity(), HomeContract.HomeView {
    override fun showResultError(e: ResultException) {
    }

    @Inject
    lateinit var presenter: HomePlaceholder

    // Fills the injected presenter field through activityComponent after the base setup.
    override fun preInit() {
        super.preInit()
        activityComponent?.injectNationalRankActivity(this)
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // The extra must be an ArrayList<ProvincePercent>, and this same instance is later sorted
        // in place.
        val list = intent.getSerializableExtra("DATA") as ArrayList<ProvincePercent>
        val areaAdapter = MonthAreaAdapter(R.layout.item_month_area, list)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = areaAdapter
        areaAdapter.adapterAnimation = SlideInLeftAnimation()
        // Toggle state captured by the click lambda: the first click sorts ascending with an up
        // arrow, the second descending with a down arrow, and so on.
        var ascending = true
        ll_order.setOnClickListener {
            if (ascending) {
                // Lists of zero or one entries skip sorting, but the icon still changes.
                if (list.size > 1) list.sortBy { it.count }
                iv_order_sort.setImageResource(R.drawable.ic_arrow_up)
            } else {
                if (list.size > 1) list.sortByDescending { it.count }
                iv_order_sort.setImageResource(R.drawable.ic_arrow_down)
            }
            // Hands the sorted list back to the adapter so the rows redraw in the new order.
            areaAdapter.setList(list)
            // Flipped after sorting so the next click goes the other way.
            ascending = !ascending
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_national_rank
    }

    override fun initViews() {

        // Back icon and title are looked up by id inside the included title layout.
        val layoutTitle = layout_title
        val ivLeft = layoutTitle.findViewById<AppCompatImageView>(R.id.iv_left)
        ivLeft.visibility = View.VISIBLE
        ivLeft.setImageResource(R.drawable.ic_back)
        ivLeft.setOnClickListener {
            finish()
        }
        val tvCenter = layoutTitle.findViewById<AppCompatTextView>(R.id.tv_center)
        tvCenter.visibility = View.VISIBLE
        tvCenter.text = "全国排行榜"

    }

    override fun onViewDetached() {

    }

    override fun onViewAttached() {
    }

    override fun onDataLoaded() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

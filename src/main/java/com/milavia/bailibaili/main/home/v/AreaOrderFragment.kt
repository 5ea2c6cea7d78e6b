/*
 * Shows each region's share of orders on a China map, with a panel for one province's rank. During
 * setup it injects its dependencies, attaches the presenter, builds the color legend and the map,
 * then paints the third color scheme. When the view is attached, or an EventBusMsg with code 1000
 * or 1004 arrives, it asks AreaOrderPresenter to load the current month for MainActivity.userIds.
 * Results arrive in showAreaOrders, which ranks provinces by count and shows the top one. Tapping
 * a province shows that province's rank, and the more button opens NationalRankActivity with the
 * full ranked list.
 */
package com.`milavia`.bailibaili.main.home.v;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.`milavia`.bailibaili.R;
import com.`milavia`.bailibaili.main.MainActivity;
import com.`milavia`.bailibaili.main.base.BaseFragment2;
import com.`milavia`.bailibaili.main.home.HomeContract;
import com.`milavia`.bailibaili.main.home.presenter.AreaOrderPresenter;
import com.`milavia`.bailibaili.net.bean.BAreaOrderDistribution;
import com.`milavia`.bailibaili.net.body.DataUserIdBody;
import com.`milavia`.bailibaili.net.exception.ResultException;
import com.`milavia`.bailibaili.net.c.AreaOrderDistributionRequest;
import com.`milavia`.bailibaili.util.ToastUtil;
import com.`milavia`.bailibaili.widget.EventBusMsg;
import com.`milavia`.bailibaili.widget.adapter.ProvincePercent;
import com.`milavia`.bailibaili.widget.map.ChinaMapBuilder;
import com.`milavia`.bailibaili.widget.map.ColorChangeUtil;
import com.`milavia`.bailibaili.widget.map.MapData;
import com.`milavia`.bailibaili.widget.map.ProvinceColor;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlinx.android.synthetic.main.fragment_home_area_order.*;
import kotlinx.android.synthetic.main.layout_map_rank.view.*;

/**
 * 地域订单占比模块
 */
class AreaOrderFragment : BaseFragment2(), HomeContract.AreaOrderView {

    companion object {
        /**
         * The Bundle is always empty; nothing in this class reads arguments.
         */
        fun newInstance() = AreaOrderFragment().also {
            it.arguments = Bundle()
        }
    }

    /**
     * Legend color lists keyed by scheme name, filled once by initColorMap.
     */
    private var colorListMap: HashMap<String, List<ProvinceColor>>? = null
    @Inject
    lateinit var areaOrderDistribution : AreaOrderDistributionRequest

    @Inject
    lateinit var mPresenter : AreaOrderPresenter

    private var distributions: ArrayList<BAreaOrderDistribution>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_area_order
    }

    override fun showResultError(e: ResultException) {
        ToastUtil.show(activity, e.info)
    }

    override fun initBeforeView() {
        super.initBeforeView()
        // Fills the @Inject fields; both are lateinit and throw if they are read before this runs.
        fragmentComponent?.injectAreaOrderFragment(this)
    }

    override fun initData() {
        super.initData()
    }

    override fun showAreaOrders(list: MutableList<BAreaOrderDistribution>?) {
        // A null list leaves the panel, the more button and the map listener as they were.
        list?.let {
            val items = buildRankItems(it)
            if (items.isNotEmpty()) {
                // After sorting, index 0 holds the largest count, so it is shown as rank 1; an
                // empty list keeps the previous panel text.
                layout_map_rank.let { p ->
                    p.tv_area.text = items[0].province
                    p.tv_order.text = items[0].count.toString()
                    p.tv_percent.text = items[0].percent
                    p.tv_rank.text = "1"
                }
            }

            tv_more.setOnClickListener {
                    // Passes the whole sorted list, so the next screen sees the same ranking.
                    navigateToWithData(activity, NationalRankActivity(), items)
                }

            china_map_view.setOnChoseProvince { province ->
                for (i in items.indices) {
                    if (items[i].province == province) {
                        layout_map_rank.let { p ->
                            p.tv_area.text = items[i].province
                            p.tv_order.text = items[i].count.toString()
                            p.tv_percent.text = items[i].percent
                            p.tv_rank.text = (i + 1).toString()
                        }
                        break
                    }
                }
            }
        }
    }

    private fun buildRankItems(list: MutableList<BAreaOrderDistribution>): ArrayList<ProvincePercent> {
        // 总的订单数量
        val province = arrayListOf<String>()
        val orderNum = arrayListOf<Int>()
        val proportion = arrayListOf<String>()
        var total = 0
        // The first pass sums the counts so the second pass can compute each share; a null num or
        // city throws here.
        list.forEach {
            total += it.num!!
        }
        list.forEach {
            province.add(it.city!!)
            val num = it.num!!
            orderNum.add(num)
            // Example: counts 30 and 10 give a total of 40, so 30 becomes 0.75 and is shown as
            // 75.00%; a zero total shows 0.00% instead of dividing by zero.
            val percent = if (total == 0) 0f else (num.toFloat() / total)
            proportion.add("${String.format("%.2f", percent * 100)}%")
        }
        val items : ArrayList<ProvincePercent> = arrayListOf()
        for (i in list.indices) {
            items.add(ProvincePercent(province[i], orderNum[i], proportion[i]))
        }
        //降序排列
        if (items.size > 1) {
            items.sortWith(RankComparator())
        }
        return items
    }

    override fun onDataLoaded() {
    }

    override fun initViews(root: View) {
        // The order matters: the color map must exist before the legend is set, and chinaMap must
        // be built before the scheme is applied and drawn.
        mPresenter.attachView(this)
        initColorMap()
        initChinaMap()
        ColorChangeUtil.applyColorScheme(chinaMap, ColorChangeUtil.mapNames[2])
        china_map_view.draw()
    }

    override fun onViewDetached() {
        distributions?.clear()
        distributions = null
    }

    override fun onViewAttached() {
        // The month is zero-padded, so 3 becomes 03; from 10 on it already has two digits.
        if (DateUtils.currentMonth < 10) {
            mPresenter.loadAreaOrders(areaOrderDistribution,
                DataUserIdBody(
                    "${DateUtils.currentYear}-${String.format("%02d", DateUtils.currentMonth)}",
                    MainActivity.userIds
                )
            )
        } else {
            mPresenter.loadAreaOrders(areaOrderDistribution,
                DataUserIdBody(
                    "${DateUtils.currentYear}-${DateUtils.currentMonth }",
                    MainActivity.userIds
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the presenter that initViews attached.
        mPresenter.detach()
    }

    override fun receiveEvent(event: EventBusMsg) {
        super.receiveEvent(event)
        // Both codes rerun the same current-month request as onViewAttached, using whatever
        // userIds holds now.
        when(event.code) {
            // 1004 is posted by ScreenMemberActivity after the member selection changes, so the
            // data is fetched again with the new userIds.
            1000, 1004 -> onViewAttached()
        }
    }

    private var chinaMap: MapData? = null

    private fun initColorMap() {

        /** Initialize the color.*/
        colorListMap = HashMap()
        // Builds one ProvinceColor list per scheme, pairing the j-th color with the j-th text;
        // each text list needs at least as many entries as its color list, and Color.parseColor
        // throws on an entry it cannot parse.
        for (i in ColorChangeUtil.mapNames.indices) {
            /**
             * The order of[ColorChangeUtil.colorStrings] and [ColorChangeUtil.textStrings] are corresponding.
             * In addition, the number of colors in each element of [ColorChangeUtil.colorStrings] is equal to the
             * number of texts in each element of [ColorChangeUtil.textStrings].
             */
            val colorStrings: ArrayList<ProvinceColor> = arrayListOf()
            val colorList = ColorChangeUtil.colorStrings[i].split(",")
            val textList = ColorChangeUtil.textStrings[i].split(",")

            for (j in colorList.indices) {
                val tempColor = ProvinceColor()
                tempColor.color = Color.parseColor(colorList[j])
                tempColor.name = textList[j]
                colorStrings.add(tempColor)
            }
            colorListMap?.put(ColorChangeUtil.mapNames[i], colorStrings)
        }
        // 默认选择第三种配色.
        color_view.list = colorListMap?.get(ColorChangeUtil.mapNames[2])
    }

    private fun initChinaMap() {
        val builder = ChinaMapBuilder(activity)
        // Kept in a field because initViews recolors this map before it is drawn.
        chinaMap = builder.build()


        china_map_view.let {
            it.setMap(chinaMap)
        }
    }
}

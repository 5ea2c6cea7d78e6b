/*
 * Checks the home tab's map rank panel and the national rank screen against DepotServer's month of
 * orders. Each test signs in and starts MainActivity, then waits for the panel to load. It then
 * either taps a map cell or opens the rank list and clicks its order header, and compares the
 * texts shown.
 */
package com.milavia.bailibaili

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.home.v.NationalRankActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home tab's orders by province: the map's rank panel and the national rank it opens. */
class AreaOrderTest : Harness() {

    private lateinit var home: MainActivity

    /**
     * Reads the panel's four texts in this fixed order: province, order count, share of orders,
     * rank.
     */
    private fun panel(): List<String> = home.findViewById<View>(R.id.layout_map_rank)!!.let { p ->
        listOf(R.id.tv_area, R.id.tv_order, R.id.tv_percent, R.id.tv_rank).map { p.findViewById<TextView>(it).text.toString() }
    }

    private fun openHomeAtTheRanks() {
        signIn()
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The area text reads "-" until the ranks arrive, so the wait ends at the first real
        // province.
        idleUntil("the ranks") { panel()[0] != "-" }
    }

    @Test
    fun thePanelShowsTheMonthsTopProvince() {
        openHomeAtTheRanks()
        // 28.57% is 4 of the month's 14 orders.
        assertEquals(listOf("广东", "4", "28.57%", "1"), panel())
    }

    @Test
    fun aTapOnAProvinceShowsItsRank() {
        openHomeAtTheRanks()
        val map = home.findViewById<View>(R.id.china_map_view)!!
        // The map scales its 9-column grid to its width, so one cell is width / 9 both across and
        // down. 6.5 and 1.5 cells is the middle of column 6, row 1, counting from zero.
        val cell = map.width / 9f // 北京 lies in column 6, row 1 of the 9-column grid
        // A DOWN followed by an UP at the same point forms a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 6.5f * cell, 1.5f * cell, 0))
        }
        // One order of 14 gives 7.14%. The rank, 5, stays the province's rank by orders, not its
        // place in any list.
        assertEquals(listOf("北京", "1", "7.14%", "5"), panel())
    }

    @Test
    fun moreOpensTheNationalRankWhoseOrderButtonSortsIt() {
        openHomeAtTheRanks()
        home.findViewById<View>(R.id.tv_more).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NationalRankActivity::class.java.name, intent.component?.className)
        val rank = Robolectric.buildActivity(NationalRankActivity::class.java, intent).setup().get()
        val list = rank.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int): List<String> {
            // The row's holder exists only once the scroll has been laid out, which idling the
            // main looper does.
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView
            return listOf(R.id.tv_rank, R.id.tv_province, R.id.tv_order, R.id.tv_percent).map { v.findViewById<TextView>(it).text.toString() }
        }
        // Eight provinces had orders this month.
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals(listOf("1", "广东", "4", "28.57%"), row(0))
        assertEquals(listOf("8", "山东", "1", "7.14%"), row(7))
        val order = rank.findViewById<View>(R.id.ll_order)
        // The first tap reverses the order, so a one-order province leads and 广东 ends last. Each
        // row keeps its own rank number.
        order.performClick()
        assertEquals(listOf("5", "北京", "1", "7.14%"), row(0))
        assertEquals(listOf("1", "广东", "4", "28.57%"), row(7))
        // A second tap restores the descending order.
        order.performClick()
        assertEquals(listOf("1", "广东", "4", "28.57%"), row(0))
        assertEquals(listOf("8", "山东", "1", "7.14%"), row(7))
    }
}

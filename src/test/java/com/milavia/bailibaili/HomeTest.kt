package com.milavia.bailibaili

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.home.ui.HomeFragment
import com.milavia.bailibaili.main.home.v.AreaOrderFragment
import com.milavia.bailibaili.main.home.v.ScreenMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeTest : Harness() {

    private val members get() = MainActivity.screenMembers

    private fun openHome(): Pair<MainActivity, HomeFragment> {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the members") { members.isNotEmpty() }
        return main to main.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
    }

    /** Taps the home title's "筛选" and starts the activity it asked for. */
    private fun openFilter(main: MainActivity, home: HomeFragment): ScreenMemberActivity {
        home.requireView().findViewById<View>(R.id.layout_title).findViewById<View>(R.id.tv_right).performClick()
        return Robolectric.buildActivity(ScreenMemberActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun ScreenMemberActivity.tap(row: Int, id: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(row)!!.itemView
    }

    @Test
    fun theHomeTabLoadsTheAccountsMembersFlattened() {
        openHome()
        assertEquals(listOf(1, 10, 11, 12, 13, 20, 21, 22), members.map { it.id })
        assertEquals(listOf(true, false, false, false, false, false, false, false), members.map { it.isShow })
        assertTrue(members.all { it.isSelect && !it.isExpand })
    }

    @Test
    fun aConfirmedSelectionFiltersTheAreaOrdersAndBackLeavesTheFilter() {
        val (main, home) = openHome()
        val area = home.childFragmentManager.fragments.single { it is AreaOrderFragment }
        val panel = area.requireView().findViewById<View>(R.id.layout_map_rank)
        fun top() = "${panel.findViewById<TextView>(R.id.tv_area).text} ${panel.findViewById<TextView>(R.id.tv_order).text}"
        idleUntil("all members' area orders") { top() == "广东 4" }

        val screen = openFilter(main, home)
        screen.tap(0, R.id.ll_layout) // the depot's groups show
        screen.tap(1, R.id.iv_select) // group 10 and its branches off: only group 20's remain
        screen.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("20,21,22,", MainActivity.cachedToken)
        assertTrue(screen.isFinishing)
        idleUntil("group 20's area orders") { top() == "浙江 1" }

        val again = openFilter(main, home)
        again.tap(1, R.id.iv_select)
        again.findViewById<View>(R.id.iv_left).performClick()
        assertTrue(again.isFinishing)
        assertEquals("20,21,22,", MainActivity.cachedToken)
    }

    @Test
    fun theMemberListsSelectionRules() {
        val (main, home) = openHome()
        val screen = openFilter(main, home)
        fun shown() = members.map { it.isShow }
        fun selected() = members.map { it.isSelect }

        // A group row shows its direct children, and collapsing hides the whole subtree.
        assertEquals(View.VISIBLE, screen.tap(0, R.id.ll_layout).visibility)
        assertEquals(listOf(true, true, false, false, false, true, false, false), shown())
        screen.tap(1, R.id.ll_layout)
        assertEquals(listOf(true, true, true, true, true, true, false, false), shown())
        screen.tap(0, R.id.ll_layout)
        assertEquals(listOf(true, false, false, false, false, false, false, false), shown())
        screen.tap(0, R.id.ll_layout)
        assertEquals(listOf(true, true, false, false, false, true, false, false), shown())

        // Deselecting a member clears its ancestors; selecting their last child selects them again.
        val row3 = screen.tap(3, R.id.iv_select)
        assertEquals(listOf(false, false, true, false, true, true, true, true), selected())
        assertTrue(!row3.findViewById<View>(R.id.iv_select).isSelected)
        screen.tap(3, R.id.iv_select)
        assertTrue(members.all { it.isSelect })

        // A group's mark deselects and selects its whole subtree.
        screen.tap(1, R.id.iv_select)
        assertEquals(listOf(false, false, false, false, false, true, true, true), selected())
        screen.tap(2, R.id.iv_select)
        assertEquals(listOf(false, false, true, false, false, true, true, true), selected())
        screen.tap(1, R.id.iv_select)
        assertTrue(members.all { it.isSelect })

        // A tap on a member's row toggles it as its mark does, ancestors included.
        val row4 = screen.tap(4, R.id.ll_layout)
        assertEquals(listOf(false, false, true, true, false, true, true, true), selected())
        assertTrue(!row4.findViewById<View>(R.id.iv_select).isSelected)
    }
}

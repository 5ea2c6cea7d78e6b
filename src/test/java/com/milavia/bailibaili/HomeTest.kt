/*
 * Checks the home tab's member filter and what it does to the area orders. openHome signs in and
 * waits until MainActivity.screenMembers has been filled as a flattened tree. openFilter starts
 * ScreenMemberActivity from the intent the title's button requested. tap clicks a view in one
 * adapter row and returns the row after it is bound again. The tests cover expanding and
 * collapsing, the selection rules, confirming or leaving the filter, and the filter being dropped
 * after a logout and a new login.
 */
package com.milavia.bailibaili

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.home.ui.HomeFragment
import com.milavia.bailibaili.main.home.v.AreaOrderFragment
import com.milavia.bailibaili.main.home.v.ScreenMemberActivity
import com.milavia.bailibaili.main.login.v.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeTest : Harness() {

    /**
     * A getter, so every read sees the static list's current contents.
     */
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
        // The click only records the intent, so the test starts that activity itself.
        return Robolectric.buildActivity(ScreenMemberActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun ScreenMemberActivity.tap(row: Int, id: Int): View {
        // Idling first makes sure the row's holder is laid out before the click. Idling afterwards
        // lets the rebind happen, so the returned view shows the new state.
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(row)!!.itemView
    }

    @Test
    fun theHomeTabLoadsTheAccountsMembersFlattened() {
        openHome()
        // The tree is flattened depth first: depot 1, then group 10 with 11 to 13, then group 20
        // with 21 and 22.
        assertEquals(listOf(1, 10, 11, 12, 13, 20, 21, 22), members.map { it.id })
        // At first only the root shows, and every member is selected with none expanded.
        assertEquals(listOf(true, false, false, false, false, false, false, false), members.map { it.isShow })
        assertTrue(members.all { it.isSelect && !it.isExpand })
    }

    @Test
    fun aConfirmedSelectionFiltersTheAreaOrdersAndBackLeavesTheFilter() {
        val (main, home) = openHome()
        val area = home.childFragmentManager.fragments.single { it is AreaOrderFragment }
        val panel = area.requireView().findViewById<View>(R.id.layout_map_rank)
        fun top() = "${panel.findViewById<TextView>(R.id.tv_area).text} ${panel.findViewById<TextView>(R.id.tv_order).text}"
        // 广东 with 4 orders is the top province over all members.
        idleUntil("all members' area orders") { top() == "广东 4" }

        val screen = openFilter(main, home)
        screen.tap(0, R.id.ll_layout) // the depot's groups show
        screen.tap(1, R.id.iv_select) // group 10 and its branches off: only group 20's remain
        screen.findViewById<View>(R.id.tv_right).performClick()
        // Only the still-selected ids, joined with commas, go into the filter.
        assertEquals("20,21,22", MainActivity.userIds)
        assertTrue(screen.isFinishing)
        // With only group 20's members, the top province becomes 浙江 with 1 order.
        idleUntil("group 20's area orders") { top() == "浙江 1" }

        val again = openFilter(main, home)
        again.tap(1, R.id.iv_select)
        again.findViewById<View>(R.id.iv_left).performClick()
        assertTrue(again.isFinishing)
        // Leaving with the back icon discards the new tap, so the filter confirmed earlier stays.
        assertEquals("20,21,22", MainActivity.userIds)
    }

    @Test
    fun theMemberListsSelectionRules() {
        val (main, home) = openHome()
        val screen = openFilter(main, home)
        fun shown() = members.map { it.isShow }
        fun selected() = members.map { it.isSelect }

        // A group row shows its direct children, and collapsing hides the whole subtree.
        assertEquals(View.VISIBLE, screen.tap(0, R.id.ll_layout).visibility)
        // Expanding the root shows only its direct children, groups 10 and 20.
        assertEquals(listOf(true, true, false, false, false, true, false, false), shown())
        screen.tap(1, R.id.ll_layout)
        assertEquals(listOf(true, true, true, true, true, true, false, false), shown())
        screen.tap(0, R.id.ll_layout)
        // Collapsing the root hides every descendant, including group 10's branches.
        assertEquals(listOf(true, false, false, false, false, false, false, false), shown())
        screen.tap(0, R.id.ll_layout)
        // Expanding the root again shows only the direct children, not the earlier expanded
        // branches.
        assertEquals(listOf(true, true, false, false, false, true, false, false), shown())

        // Deselecting a member clears its ancestors; selecting their last child selects them again.
        val row3 = screen.tap(3, R.id.iv_select)
        // Member 12 and its ancestors, group 10 and depot 1, are now deselected.
        assertEquals(listOf(false, false, true, false, true, true, true, true), selected())
        assertTrue(!row3.findViewById<View>(R.id.iv_select).isSelected)
        screen.tap(3, R.id.iv_select)
        assertTrue(members.all { it.isSelect })

        // A group's mark deselects and selects its whole subtree.
        screen.tap(1, R.id.iv_select)
        // Group 10's mark clears the group, all its branches and depot 1 above it.
        assertEquals(listOf(false, false, false, false, false, true, true, true), selected())
        screen.tap(2, R.id.iv_select)
        // Selecting branch 11 alone leaves group 10 off, because 12 and 13 are still off.
        assertEquals(listOf(false, false, true, false, false, true, true, true), selected())
        screen.tap(1, R.id.iv_select)
        // Selecting group 10 selects its branches again and, with every child on, depot 1 too.
        assertTrue(members.all { it.isSelect })

        // A tap on a member's row toggles it as its mark does, ancestors included.
        val row4 = screen.tap(4, R.id.ll_layout)
        // A row tap on member 13 deselects it along with group 10 and depot 1.
        assertEquals(listOf(false, false, true, true, false, true, true, true), selected())
        assertTrue(!row4.findViewById<View>(R.id.iv_select).isSelected)
    }

    @Test
    fun afterLogoutAndAnotherLoginTheHomeTabStartsWithNoFilter() {
        signIn("depot02", "654321")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = first.get()
        idleUntil("depot02's members") { members.isNotEmpty() }
        val screen = openFilter(main, main.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment)
        screen.tap(0, R.id.ll_layout)
        screen.tap(4, R.id.iv_select) // 西南片区 off: only 华北片区's remain
        screen.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("30,31,32,", MainActivity.userIds)

        // "我的", "退出登录"; the system then ends the finished main screen.
        val bar = main.findViewById<View>(R.id.bottom_bar)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Five sixths of the width is the centre of the last third of the bar.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width * 5f / 6, bar.height / 2f, 0))
        }
        idleUntil("the mine tab") { main.findViewById<View>(R.id.tv_exit) != null }
        main.findViewById<View>(R.id.tv_exit).performClick()
        idleUntil("the logout") { main.isFinishing }
        // The controller must end its lifecycle so the finished screen does not linger into the
        // next login.
        first.pause().stop().destroy()

        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.et_username).setText("depot03")
        login.findViewById<EditText>(R.id.et_pwd).setText("888888")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The login is done once it asks to start another activity.
        idleUntil("the second login") { shadowOf(login).peekNextStartedActivity() != null }
        val second = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val home = second.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
        val panel = home.childFragmentManager.fragments.single { it is AreaOrderFragment }.requireView().findViewById<View>(R.id.layout_map_rank)
        val total = second.findViewById<View>(R.id.layout_index_overview).findViewById<TextView>(R.id.tv_order_total)
        idleUntil("depot03's own figures") {
            "${panel.findViewById<TextView>(R.id.tv_area).text} ${panel.findViewById<TextView>(R.id.tv_order).text} ${total.text}" == "湖北 2 2"
        }
        // The new login starts with an empty filter, not depot02's selection.
        assertEquals("", MainActivity.userIds)
    }
}

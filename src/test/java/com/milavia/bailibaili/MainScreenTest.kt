/*
 * Checks the main screen's bottom bar after sign-in: which fragment each tab shows, the title
 * colours it draws, how it handles touches, and that switching tabs hides the other fragments
 * rather than replacing them. Taps are built as down/up MotionEvents at x positions computed from
 * the bar's width. After the main looper is idled, the shown fragments are read back from the
 * activity's fragment manager.
 */
package com.milavia.bailibaili

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.home.ui.HomeFragment
import com.milavia.bailibaili.main.mine.view.MineFragment
import com.milavia.bailibaili.main.order.ui.BillFragment
import com.milavia.bailibaili.widget.BottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainScreenTest : Harness() {

    @Test
    fun afterLoginTheHomeTabShowsAndEachTabTapShowsItsFragment() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<BottomBar>(R.id.bottom_bar)
        assertTrue("bottom bar laid out", bar.width > 0)

        // Lists the simple names of fragments that are added and not hidden, so a single entry
        // means exactly one tab is showing.
        fun shown(): List<String> = activity.supportFragmentManager.fragments
            .filter { it.isAdded && !it.isHidden }.map { it.javaClass.simpleName }
        fun touch(action: Int, tab: Int) {
            // Touches the centre of tab `tab` with the bar split into three parts. For a width of
            // 1081, width / 3 is 360 and width / 6 is 180, so tab 1 is touched at x = 540.
            val x = (bar.width / 3 * tab + bar.width / 6).toFloat()
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        fun tap(tab: Int) {
            touch(MotionEvent.ACTION_DOWN, tab)
            touch(MotionEvent.ACTION_UP, tab)
            // Runs whatever the tap queued on the main looper, so that shown() reads the state
            // after the switch.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("HomeFragment"), shown())
        // The selected tab's title takes the selected colour (white), the others the unselected one.
        val colours = mutableMapOf<String, Int>()
        // This Canvas only records the paint colour of each drawText call, keyed by the text. The
        // bar's tab titles can then be compared by colour without rendering any pixels.
        bar.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { colours[text] = paint.color }
        })
        assertEquals(mapOf("主页" to 0xFFFFFFFF.toInt(), "账单详情" to 0xFFFF6F00.toInt(), "我的" to 0xFFFF6F00.toInt()), colours)
        // Keeps the home fragment and its view, so the checks below can show that returning to
        // home reuses both rather than creating them anew.
        val home: Fragment = activity.supportFragmentManager.fragments.single { it is HomeFragment }
        val homeView = home.view

        tap(1)
        assertEquals(listOf("BillFragment"), shown())
        tap(2)
        assertEquals(listOf("MineFragment"), shown())
        // A press on one tab released on another switches nothing.
        touch(MotionEvent.ACTION_DOWN, 0)
        touch(MotionEvent.ACTION_UP, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MineFragment"), shown())
        tap(0)
        assertEquals(listOf("HomeFragment"), shown())

        // The others stay added (hidden, not replaced), and home keeps its view.
        val all = activity.supportFragmentManager.fragments
        assertEquals(3, all.size)
        assertTrue(all.any { it is BillFragment && it.isAdded && it.isHidden })
        assertTrue(all.any { it is MineFragment && it.isAdded && it.isHidden })
        assertTrue(home.isAdded && home.view === homeView)

        // The last pixels, which the tab width's integer division leaves over, belong to the last tab.
        assertTrue("a width that three tabs do not divide", bar.width % 3 != 0)
        // Touches the very last pixel, width - 1, which must still select the third tab. For
        // example, with a width of 1081 each tab is 360 wide, tabs cover 0 to 1079, and pixel 1080
        // is left over.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width - 1f, bar.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MineFragment"), shown())
    }
}

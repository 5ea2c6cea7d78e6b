/*
 * Tests the mine tab: logging out after the main activity is recreated, and clearing the cache
 * alongside the version row. openMineTab signs in, builds MainActivity, taps the bar at five
 * sixths of its width (the centre of the third of three tabs), then waits until tv_exit exists.
 * The logout test also calls the members API directly with the old token, to show that the server
 * no longer accepts it.
 */
package com.milavia.bailibaili

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.home.ui.HomeFragment
import com.milavia.bailibaili.main.login.v.LoginActivity
import com.milavia.bailibaili.net.exception.ResultException
import com.milavia.bailibaili.widget.BottomBar
import com.milavia.bailibaili.widget.ConfigPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

class MineTest : Harness() {

    /** Opens the main screen signed in and taps the third tab of its bottom bar, "我的". */
    private fun openMineTab(): ActivityController<MainActivity> {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val bar = activity.findViewById<BottomBar>(R.id.bottom_bar)
        // Five sixths of the width is the middle of the last third; a width of 1080 gives x = 900.
        val x = bar.width * 5f / 6
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0))
        }
        idleUntil("the mine tab") { activity.findViewById<TextView>(R.id.tv_exit) != null }
        return controller
    }

    @Test
    fun logoutEndsTheTokenAndOpensTheLoginScreen() {
        // Logout works from the mine tab as the main screen restores it after a configuration change.
        val activity = openMineTab().recreate().get()
        val token = ConfigPrefs.instance.token
        activity.findViewById<TextView>(R.id.tv_exit).performClick()
        idleUntil("the logout") { activity.isFinishing }
        // The restored home tab keeps its four sections, none added twice.
        assertEquals(4, activity.supportFragmentManager.fragments.single { it is HomeFragment }.childFragmentManager.fragments.size)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("", ConfigPrefs.instance.token)

        // The old token is restored only for this direct call and emptied again right after.
        // runCatching keeps the refusal as a failed Result instead of letting it end the test.
        ConfigPrefs.instance.token = token
        val refusal = runCatching { App.sInstance.getAppComponent().getClient().screenMembers().toBlocking().first() }
        ConfigPrefs.instance.token = ""
        // The refusal arrives wrapped, so the ResultException is the cause of the thrown
        // exception. 10003 is the same code NetErrorsTest expects when there is no live token.
        assertEquals(10003, (refusal.exceptionOrNull()?.cause as ResultException).code)
    }

    @Test
    fun clearingTheCacheEmptiesItAndTheVersionRowShowsTheVersionName() {
        val context = App.sInstance
        // Writes a single 4096-byte file under the cache directory, so the tab should show 4096 /
        // 1024 = 4.00K.
        File(context.cacheDir, "images").mkdirs()
        File(context.cacheDir, "images/a.jpg").writeBytes(ByteArray(4096))
        val activity = openMineTab().get()
        val cache = activity.findViewById<TextView>(R.id.tv_cache)
        assertEquals("4.00K", cache.text.toString())
        assertEquals("1.0", activity.findViewById<TextView>(R.id.tv_number).text.toString())

        activity.findViewById<android.view.View>(R.id.iv_more_clear).performClick()
        // listFiles can return null, hence orEmpty. The check requires the cache directory to have
        // no entries at all, so the images folder must be gone too.
        assertTrue(context.cacheDir.listFiles().orEmpty().isEmpty())
        assertEquals("0.0 M", cache.text.toString())
        assertEquals("清理缓存成功!", latestToast())
    }
}

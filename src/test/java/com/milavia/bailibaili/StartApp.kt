/*
 * Steps the app forward from SplashActivity for 20 rounds, each advancing 500 ms of looper time
 * plus 100 ms of real time. Whenever the current activity has started another, that one is built
 * and becomes current. It then prints the final activity, its visible fragments and every text on
 * screen. Only when Robolectric's graphics mode is NATIVE does it also draw the decor view into a
 * bitmap and write it to target/screen.png.
 */
package com.milavia.bailibaili

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.milavia.bailibaili.main.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command's host part (tools/start.sh): Robolectric stands in for the device. Starts the app
 * at SplashActivity against the stand-in server, follows the screens it opens until it settles, then
 * prints where it is and saves target/screen.png where the native graphics runtime draws.
 */
class StartApp : Harness() {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (step in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The real-time pause gives work on other threads, which idling the looper does not
            // advance, time to finish before the next check.
            Thread.sleep(100)
            val next = shadowOf(activity).nextStartedActivity ?: continue
            // The started intent is passed along so the new activity receives its extras. A round
            // with no new activity simply idles again, so the last activity started is the one
            // that remains.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("Activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) visible(activity.supportFragmentManager.fragments).forEach { println("Fragment: ${it.javaClass.name}") }
        texts(activity.window.decorView).forEach { println("Text: $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: target/screen.png")
        }
    }

    /**
     * Walks the fragments depth-first: each visible fragment is followed by the visible fragments
     * of its child manager.
     */
    private fun visible(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isVisible }.flatMap { listOf(it) + visible(it.childFragmentManager.fragments) }

    /**
     * Skips views that are not shown and prints an EditText as "hint: text". It also prints a
     * TextView's text when not blank, and recurses into view groups. EditText is tested before
     * TextView because it is a subclass of it.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("${view.hint ?: ""}: ${view.text}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

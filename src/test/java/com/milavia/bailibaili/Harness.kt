/*
 * Base class for the app's Robolectric tests. A DepotServer is started once, and its URL is put
 * into the "bailibaili.baseUrl" system property before any test runs. signIn logs in through the
 * app's own client and stores the session as a login would. idleUntil runs the main looper until a
 * condition holds. After every test, endSession logs out and resets the static state the app
 * keeps, so tests do not see each other's sessions, filters or subscribers.
 */
package com.milavia.bailibaili

import android.os.Looper
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.net.body.UserBody
import com.milavia.bailibaili.widget.ConfigPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.DepotServer

/**
 * Base of the app's tests: the app runs against the stand-in server of stubs/, which the
 * "bailibaili.baseUrl" setting points it at before App starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class Harness {

    companion object {
        /**
         * Lazy, so the server starts on first use and is then shared by every subclass's tests in
         * the run.
         */
        val server: DepotServer by lazy { DepotServer.start(0) }

        @JvmStatic
        @BeforeClass
        fun useStandIn() {
            // Runs before any test, so the app reads this URL when it starts.
            System.setProperty("bailibaili.baseUrl", server.baseUrl())
        }
    }

    /** Signs the account in through the app's own DataService and saves it as a login would. */
    fun signIn(username: String = "depot01", password: String = "123456"): String {
        // Blocks on the login answer and fails with a null-pointer error if the answer has no
        // token.
        val token = App.sInstance.getAppComponent().getClient().login(UserBody(password, username)).toBlocking().first().token!!
        ConfigPrefs.instance.token = token
        ConfigPrefs.instance.userName = username
        ConfigPrefs.instance.password = password
        return token
    }

    /** Runs the main looper until the condition holds; answers arrive there from the network threads. */
    fun idleUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        // Fails with the named wait after the timeout, 10 s by default, instead of hanging.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs every task already posted to the main looper. That is where answers from the
            // network threads are delivered, so the condition sees them.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            // The short sleep gives the network threads time to post before the next check.
            Thread.sleep(20)
        }
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Ends the session at the stand-in and clears what the app keeps in static state between tests. */
    @After
    fun endSession() {
        val prefs = ConfigPrefs.instance
        // Logs out only when a session exists. runCatching keeps a failed logout from failing the
        // test.
        if (prefs.token.isNotEmpty()) {
            runCatching { App.sInstance.getAppComponent().getClient().logout().toBlocking().first() }
        }
        prefs.token = ""
        prefs.userName = ""
        prefs.password = ""
        // The member filter lives in MainActivity's static fields and would otherwise carry into
        // the next test.
        MainActivity.userIds = ""
        MainActivity.screenMembers.clear()
        // Clearing the EventBus singleton field makes the next getDefault build a fresh bus, so
        // subscribers registered by this test's activities receive nothing later.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}

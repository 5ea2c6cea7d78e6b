/*
 * Checks which screen the splash screen opens for each state of the saved credentials and the
 * server. splashOpens builds SplashActivity, advances the main looper one second per try until the
 * activity finishes, and returns the single activity it started. Tests set ConfigPrefs first,
 * because the splash screen's choice depends on the saved token, username and password.
 */
package com.milavia.bailibaili

import android.os.Looper
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.SplashActivity
import com.milavia.bailibaili.main.login.v.LoginActivity
import com.milavia.bailibaili.net.RetrofitClient
import com.milavia.bailibaili.widget.ConfigPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashTest : Harness() {

    /** Starts the splash screen, waits out its delay and returns the one screen it opened. */
    private fun splashOpens(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil("the splash screen's answer") {
            // Advancing the looper clock by 1000 ms per try lets the splash delay pass without any
            // real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            splash.isFinishing
        }
        val opened = shadowOf(splash).nextStartedActivity?.component?.className
        // Robolectric's nextStartedActivity removes the intent it returns, so a second non-null
        // answer means a second screen was started.
        assertNull("a second screen opened", shadowOf(splash).nextStartedActivity)
        return opened
    }

    @Test
    fun savedCredentialsReachTheMainScreen() {
        // the token is live: the stand-in answers 10002, which the splash screen takes as signed in
        val token = signIn()
        assertEquals(MainActivity::class.java.name, splashOpens())
        assertEquals(token, ConfigPrefs.instance.token)

        // a stale token: the saved username and password sign in again and the new token is kept
        App.sInstance.getAppComponent().getClient().logout().toBlocking().first()
        assertEquals(MainActivity::class.java.name, splashOpens())
        assertTrue(ConfigPrefs.instance.token.isNotEmpty())
        assertNotEquals(token, ConfigPrefs.instance.token)
    }

    @Test
    fun noOrRefusedCredentialsOpenTheLoginScreen() {
        assertEquals(LoginActivity::class.java.name, splashOpens())

        // A stale token paired with a changed password means the renewed login is refused, so the
        // login screen opens.
        ConfigPrefs.instance.token = "stale"
        ConfigPrefs.instance.userName = "depot01"
        ConfigPrefs.instance.password = "changed"
        assertEquals(LoginActivity::class.java.name, splashOpens())
    }

    @Test
    fun anUnreachableServerLeavesOnlyTheLoginScreen() {
        // The app's client is made on its first use, so the splash screen's login goes to this closed port.
        RetrofitClient.Companion.getInstance().setBaseUrl("http://127.0.0.1:1/test/")
        ConfigPrefs.instance.token = "saved"
        ConfigPrefs.instance.userName = "depot01"
        ConfigPrefs.instance.password = "123456"
        assertEquals(LoginActivity::class.java.name, splashOpens())
        assertEquals("无法连接到网络", latestToast())
    }
}

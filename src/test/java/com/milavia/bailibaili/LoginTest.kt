/*
 * Drives the login screen by typing into its two fields and clicking its button, then checks what
 * follows. Valid credentials start MainActivity, finish the login screen and leave the username,
 * password and a non-empty token in ConfigPrefs. A wrong password keeps the screen open, shows the
 * server's message as a toast, starts nothing and leaves the saved token empty.
 */
package com.milavia.bailibaili

import android.widget.EditText
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.login.v.LoginActivity
import com.milavia.bailibaili.widget.ConfigPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : Harness() {

    /**
     * Both fields are set before the click, so the click sees the typed values. Its effects arrive
     * later, which is why each test then waits with idleUntil before asserting.
     */
    private fun typeAndLogin(activity: LoginActivity, username: String, password: String) {
        activity.findViewById<EditText>(R.id.et_username).setText(username)
        activity.findViewById<EditText>(R.id.et_pwd).setText(password)
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
    }

    @Test
    fun typedCredentialsOpenTheMainScreenAndAreSaved() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        typeAndLogin(activity, "depot01", "123456")
        idleUntil("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertEquals("depot01", ConfigPrefs.instance.userName)
        assertEquals("123456", ConfigPrefs.instance.password)
        assertFalse(ConfigPrefs.instance.token.isEmpty())
    }

    @Test
    fun aWrongPasswordStaysWithTheServersMessage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        typeAndLogin(activity, "depot01", "wrong")
        idleUntil("the refusal") { latestToast() != null }
        assertEquals("用户名或密码错误", latestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", ConfigPrefs.instance.token)
    }
}

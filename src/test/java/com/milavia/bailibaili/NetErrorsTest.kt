/*
 * Checks how network outcomes reach a ResultSubscriber's three handlers: a server refusal goes to
 * onResultError with its code and message, and a failed connection goes to onConnectError.
 * Recorder keeps every call per handler, so each test can assert that exactly one handler was
 * reached, and only once. Requests complete asynchronously, so each test waits with idleUntil
 * until the expected list fills.
 */
package com.milavia.bailibaili

import com.milavia.bailibaili.net.DataServiceImpl
import com.milavia.bailibaili.net.RetrofitClient
import com.milavia.bailibaili.net.RetrofitService
import com.milavia.bailibaili.net.base.ResultSubscriber
import com.milavia.bailibaili.net.bean.BLogin
import com.milavia.bailibaili.net.bean.BScreenMember
import com.milavia.bailibaili.net.body.UserBody
import com.milavia.bailibaili.net.c.LoginRequest
import com.milavia.bailibaili.net.c.ScreenMemberRequest
import com.milavia.bailibaili.net.exception.ResultException
import org.junit.Assert.assertEquals
import org.junit.Test

class NetErrorsTest : Harness() {

    /** Records what reaches each handler, as a screen's subscriber would receive it. */
    class Recorder<T> : ResultSubscriber<T>() {
        val refusals = mutableListOf<ResultException>()
        val connectErrors = mutableListOf<String?>()
        val results = mutableListOf<T>()
        override fun onNext(t: T) { results += t }
        override fun onResultError(e: ResultException) { refusals += e }
        override fun onConnectError(e: String?) { connectErrors += e }
    }

    @Test
    fun aRefusalReachesOnResultErrorOnceWithTheServersCodeAndMessage() {
        val client = App.sInstance.getAppComponent().getClient()

        // UserBody takes the password first and the username second, matching the depot01 / 123456
        // pair that LoginTest types into its fields.
        val login = LoginRequest(client).apply { setBody(UserBody("wrong", "depot01")) }
        val refusedLogin = Recorder<BLogin>()
        login.subscribe(refusedLogin)
        idleUntil("the refused login") { refusedLogin.refusals.isNotEmpty() }

        // no token saved: the members call is refused for want of a live token
        val members = Recorder<List<BScreenMember>>()
        ScreenMemberRequest(client).subscribe(members)
        idleUntil("the refused members call") { members.refusals.isNotEmpty() }

        // Each recorder must hold exactly one refusal with the expected code and message, and
        // nothing in its other two lists. This means a refusal is neither reported twice nor also
        // delivered as a result or connection error.
        for ((recorder, code, message) in listOf<Triple<Recorder<*>, Int, String>>(
                Triple(refusedLogin, 10001, "用户名或密码错误"), Triple(members, 10003, "请先登录"))) {
            assertEquals(1, recorder.refusals.size)
            assertEquals(code, recorder.refusals[0].code)
            assertEquals(message, recorder.refusals[0].info)
            assertEquals(0, recorder.results.size + recorder.connectErrors.size)
        }
    }

    @Test
    fun aServerThatIsNotThereReachesOnConnectError() {
        // App sets the base URL again for every test, so this points only this test at a closed port.
        RetrofitClient.Companion.getInstance().setBaseUrl("http://127.0.0.1:1/test/")
        // Builds a fresh client after the base URL changes, so this request goes to port 1 on
        // loopback, where nothing listens, rather than through the app component's client.
        val client = DataServiceImpl(RetrofitClient.Companion.getInstance().create(RetrofitService::class.java))
        val login = LoginRequest(client).apply { setBody(UserBody("123456", "depot01")) }
        val recorder = Recorder<BLogin>()
        login.subscribe(recorder)
        idleUntil("the connection failure") { recorder.connectErrors.isNotEmpty() }
        assertEquals(listOf("无法连接到网络"), recorder.connectErrors)
        assertEquals(0, recorder.refusals.size + recorder.results.size)
    }
}

/*
 * Sets up process-wide state at launch: it records itself in the companion's sInstance, flushes
 * the logger, initializes ConfigPrefs and sets the Retrofit base URL. The NetDependencies graph is
 * built lazily on the first getAppComponent call. That build reads sInstance, so it only works
 * after onCreate has run. Memory-pressure callbacks are forwarded to ImageLoader so that cached
 * images can be released.
 */
package com.`milavia`.bailibaili

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import com.`milavia`.bailibaili.di.component.NetComponent
import com.`milavia`.bailibaili.di.component.NetDependencies
import com.`milavia`.bailibaili.di.module.ApplicationModule
import com.`milavia`.bailibaili.util.ImageLoader
import com.`milavia`.bailibaili.util.Logger
import com.`milavia`.bailibaili.net.RetrofitClient
import com.`milavia`.bailibaili.widget.ConfigPrefs
import com.squareup.leakcanary.RefWatcher
import kotlin.properties.Delegates

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // sInstance uses a notNull delegate, so reading it before this assignment throws
        // IllegalStateException; getAppComponent depends on it being set.
        sInstance = this

        Logger.flush()

        // init Prefs
        ConfigPrefs.instance.init(this)

        // init Server
        initServer()

    }

    private fun initServer() {
        // The "bailibaili.baseUrl" system property points the app at another server, such as the stand-in of stubs/.
        RetrofitClient.Companion.getInstance().setBaseUrl(System.getProperty("bailibaili.baseUrl", "http://api.example:8090/test/"))
    }


    private var refWatcher: RefWatcher? = null

    private var appComponent : NetDependencies? = null

    /**
     * The graph is built on the first call and cached in appComponent, so every later caller
     * shares the same NetDependencies instance.
     */
    fun getAppComponent(): NetDependencies {
        if (appComponent == null) {
            appComponent = NetComponent.builder()
                .setApplicationModule(ApplicationModule(sInstance))
                .build()
        }
        return appComponent!!
    }

    companion object {

        var sInstance : App by Delegates.notNull()

        fun getRefWatcher(context: Context): RefWatcher? {
            // The cast throws ClassCastException if the application class is not App; otherwise
            // this returns whatever refWatcher holds, possibly null.
            val application = context.applicationContext as App
            return application.refWatcher
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()

        ImageLoader.clearMemory(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // At TRIM_MEMORY_UI_HIDDEN the UI is no longer visible, so the in-memory images are
        // cleared completely; every level, this one included, is still passed on to trimMemory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            ImageLoader.clearMemory(this)
        }

        ImageLoader.trimMemory(this, level)
    }
}

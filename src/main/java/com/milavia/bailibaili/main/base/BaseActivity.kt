/*
 * Base for activities: it wires the dependency component, the status bar, EventBus registration, a
 * view lookup cache and logging of permission results. onCreate fixes the order: status bar, then
 * an ActivityComponent built from the app's NetDependencies, then preInit, super.onCreate,
 * setContentView(getLayoutId()) and handleIntent. After that come prepare, initViews and
 * onFirstCreate, but only when there is no saved state. The activity registers with EventBus last,
 * and onDestroy unregisters it. Subclasses must supply the layout id and initViews.
 */
package com.`milavia`.bailibaili.main.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.`milavia`.bailibaili.App
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.di.component.ActivityComponent
import com.`milavia`.bailibaili.di.component.ActivityMembersInjector
import com.`milavia`.bailibaili.di.module.ActivityModule
import com.`milavia`.bailibaili.util.Logger
import com.`milavia`.bailibaili.widget.EventBusMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built in onCreate before preInit, so it is null in anything that runs earlier; subclasses
     * can read it but only this class assigns it.
     */
    protected var activityComponent : ActivityMembersInjector? = null
        private set

    /**
     * Created on the first findView call; it maps each resource id to the view found for it.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    /**
     * Selects colorPrimary or a transparent status bar color in initStatusBar.
     */
    private var useColorPrimary: Boolean = true

    private var eventBus: EventBus? = null

    /**
     * The lazy fetch and the post both run under the activity's lock; getDefault is the
     * process-wide bus, so every registered activity or fragment with a matching subscriber
     * receives the event.
     */
    @Synchronized
    fun postEvent(event: EventBusMsg) {
        if(eventBus == null) {
            eventBus = EventBus.getDefault()
        }

        eventBus?.post(event)
    }

    /**
     * onCreate registers every BaseActivity, so this empty handler ensures the class has a
     * subscriber method; subclasses override it to react to events.
     */
    @Subscribe
    open fun receiveEvent(e: EventBusMsg) {

    }

    /**
     * @param ctx  当前的 Context
     * @param toAct 将要跳转到的目标 Activity
     */
    protected fun navigateTo(ctx: Context, toAct: Class<out AppCompatActivity>) {
        ctx.startActivity(Intent(ctx, toAct))
    }

    private fun initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // These flags let content lay out behind the status bar while keeping the layout
            // stable when system bars change.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = if (useColorPrimary) ContextCompat.getColor(this, R.color.colorPrimary) else Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useColorPrimary) {
                return
            }

            val decorView = window.decorView
            decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initStatusBar()

        // 初始化Component
        activityComponent = ActivityComponent.builder()
            .setNetDependencies(getApp().getAppComponent())
            .setActivityModule(ActivityModule(this))
            .build()

        // Runs once activityComponent exists but before super.onCreate and setContentView, so no
        // views are available yet.
        preInit()

        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        val intent = intent
        handleIntent(intent)

        // When the activity is recreated with saved state, these three hooks are skipped, even
        // though the layout is set again above.
        if (savedInstanceState == null) {
            prepare()
            initViews()
            onFirstCreate()
        }

        if(eventBus == null)
            eventBus = EventBus.getDefault()

        // Registration comes after all setup hooks, so events posted during setup are not
        // delivered to this activity.
        eventBus?.register(this)
    }

    protected open fun preInit() {

    }

    protected open fun handleIntent(intent: Intent) {

    }

    open fun getApp(): App {
        return application as App
    }

    protected open fun prepare() {

    }

    protected open fun onFirstCreate() {

    }

    protected abstract fun initViews()

    abstract fun getLayoutId(): Int

    fun setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = Color.TRANSPARENT
        }

        val actionBar = supportActionBar
        actionBar?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Balances the register call in onCreate.
        eventBus?.unregister(this)

        // When getRefWatcher returns null, nothing is watched.
        val refwatcher = App.getRefWatcher(this)
        refwatcher?.watch(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so later getIntent calls see the new one; handleIntent is not
        // called here, only from onCreate.
        setIntent(intent)
    }

    /**
     * The first findView(id) runs findViewById and caches the result, and later calls return the
     * cached view. A null result is stored but counts as a miss, so the lookup is retried on the
     * next call.
     */
    open fun findView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cacheView : View? = viewCache!![resId]

        if (cacheView == null) {
            cacheView = findViewById(resId)
            viewCache!![resId] = cacheView
        }

        return cacheView
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Logger.debug("requestCode: $requestCode ,permissions num: ${permissions.size} ,grantResults num: ${grantResults.size}")

        // Only request code 1 is examined, and only its first permission. A grant is logged at
        // debug and returns early; a denial or empty grantResults falls through to Logger.error.
        when (requestCode) {
            1 -> {
                val reqMsg = if(grantResults.isNotEmpty()) {
                    if(permissions.size <= 0) return
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Logger.debug("授权请求允许: ${permissions[0]}")
                        return
                    }

                    "授权请求被拒绝: ${permissions[0]}"
                }else{
                    "grantResults is empty"
                }
                Logger.error(reqMsg)
            }

            else -> {
                Logger.debug("requestCode $requestCode")
            }
        }
    }

}

/*
 * Base for fragments. onCreateView builds a MainComponent from the host BaseActivity's app
 * component, calls initBeforeView, inflates getLayoutId() without attaching it and registers with
 * EventBus. onViewCreated then runs bindViews, initViews and initData in that order. onDestroyView
 * unregisters and clears the view cache, so registration follows the view's lifecycle rather than
 * the fragment's.
 */
package com.`milavia`.bailibaili.main.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.`milavia`.bailibaili.di.component.MainComponent
import com.`milavia`.bailibaili.di.component.MainMembersInjector
import com.`milavia`.bailibaili.di.module.FragmentModule
import com.`milavia`.bailibaili.widget.EventBusMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFragment2 : Fragment() {

    abstract fun getLayoutId(): Int

    protected var fragmentComponent : MainMembersInjector? = null
        private set


    /**
     * getBaseActivity casts the host, so a host that is not a BaseActivity throws
     * ClassCastException; the component is rebuilt each time a view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 初始化 Component
        fragmentComponent = MainComponent.builder()
            .setNetDependencies(getBaseActivity().getApp().getAppComponent())
            .setFragmentModule(FragmentModule(this))
            .build()

        initBeforeView()


        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(getLayoutId(), container, false)

        // 开启事件观察者
        if (eventBus == null) {
            eventBus = EventBus.getDefault()
        }

        // Paired with the unregister in onDestroyView, so a fragment whose view is recreated
        // registers again each time.
        eventBus?.register(this)


        return view
    }

    private var eventBus: EventBus? = null

    private var viewCache: MutableMap<Int, View?>? = null

    protected open fun initBeforeView() {

    }

    protected fun navigateTo(context: Context?, to: BaseActivity) {
        // Only the class of the given instance is used; the passed activity object itself is not
        // started.
        startActivity(Intent(context, to.javaClass))
    }

    protected fun <T> navigateToWithData(context: Context?, to: BaseActivity, data: ArrayList<T>) {
        val intent = Intent(context, to.javaClass)

        val bundle = Bundle()
        // The list is stored under the key "DATA"; its elements must also be Serializable, or
        // writing the extras fails.
        bundle.putSerializable("DATA", data)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    @Subscribe
    open fun receiveEvent(e: EventBusMsg) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for every new view, a restored fragment's included.
        bindViews(view)
        initViews(view)
        initData()
    }

    protected fun getBaseActivity(): BaseActivity {
        return activity as BaseActivity
    }


    protected open fun bindViews(v: View) {

    }

    protected open fun initData() {

    }

    protected abstract fun initViews(view: View)

    open fun findView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cacheView: View? = viewCache!![resId]

        if (cacheView == null) {
            // Before onCreateView or after onDestroyView there is no view, so this returns null
            // and caches nothing.
            val view : View = view?:return null

            cacheView = view.findViewById(resId)
            viewCache!![resId] = cacheView
        }
        return cacheView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        eventBus?.unregister(this)
        // Clearing the cache prevents views from the destroyed hierarchy being returned once a new
        // view is created.
        clearViewCache()
    }

}

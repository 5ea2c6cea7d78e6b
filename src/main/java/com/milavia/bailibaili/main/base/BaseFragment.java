package com.milavia.bailibaili.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.milavia.bailibaili.widget.EventBusMsg;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply the layout id and view setup. Each instance registers itself on the default
 * EventBus when onCreateView() inflates its view.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    private EventBus eventBus;
    
    private HashMap viewCache;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false, so the view is returned rather than added to container.
        View view = inflater.inflate(getLayoutId(), container, false);
        // postEvent does the same lazy lookup, so whichever runs first sets the field.
        if (this.eventBus == null)
            this.eventBus = EventBus.getDefault();
        EventBus bus = this.eventBus;
        if (bus != null)
            bus.register(this);
        return view;
    }
    
    // Initializes only on first creation, not when restoring saved state
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            initView(view);
            initData();
        } 
    }
    
    public synchronized void postEvent(EventBusMsg event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.eventBus == null)
            this.eventBus = EventBus.getDefault(); 
        EventBus bus = this.eventBus;
        if (bus != null)
            bus.post(event); 
    }
    
    public abstract int getLayoutId();
    
    protected void initData() {}
    
    protected abstract void initView(View view);
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field keeps its value after unregistering, so a later onCreateView() registers this same bus
        // again.
        EventBus bus = this.eventBus;
        if (bus != null)
            bus.unregister(this); 
        clearViewCache();
    }
    
    @Subscribe
    public void receiveEvent(EventBusMsg event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
    }
    
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear(); 
    }
    
    // Looks up a child of the fragment's root view, caching the result by id
    public View findCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<Object, Object>(); 
        HashMap<Object, Object> hashMap = this.viewCache;
        View cached = (View)hashMap.get(Integer.valueOf(id));
        View result = cached;
        // A missing id stores null, so that id is looked up again on every call.
        if (cached == null) {
            cached = getView();
            // Nothing is cached when getView() yields null.
            if (cached == null)
                return null; 
            cached = cached.findViewById(id);
            hashMap.put(Integer.valueOf(id), cached);
            result = cached;
        } 
        return result;
    }
}

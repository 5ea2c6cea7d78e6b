/*
 * Hosts the app's three main tabs. It builds one fragment per tab and hands them to the bottom
 * bar, which swaps them into the container, and it caches view lookups. Static user ids and screen
 * members are kept here for other screens to share, and they are reset when this activity is
 * destroyed.
 */
package com.milavia.bailibaili.main;

import android.view.View;

import com.milavia.bailibaili.R;
import com.milavia.bailibaili.main.base.BaseActivity;
import com.milavia.bailibaili.main.base.BaseFragment2;
import com.milavia.bailibaili.main.order.ui.BillFragment;
import com.milavia.bailibaili.main.mine.view.MineFragment;
import com.milavia.bailibaili.main.home.ui.HomeFragment;
import com.milavia.bailibaili.net.bean.BScreenMember;
import com.milavia.bailibaili.widget.BottomBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main view.
 */
public final class MainActivity extends BaseActivity{


    // Fragment容器
    private final ArrayList<BaseFragment2> fragmentList = new ArrayList<>();

    // -------------------------- static variable

    public static String userIds = "";
    /**
     * Belongs to the class rather than an instance, so it outlives any one screen; onDestroy
     * empties it along with userIds.
     */
    public static final ArrayList<BScreenMember> screenMembers = new ArrayList<>();

    private HashMap<Integer, View> viewCache;

    @Override
    public View findView(int i) {
        // The map is created on the first lookup. A missing id stores null, and get then returns
        // null again, so that lookup is repeated every time instead of being served from the
        // cache.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Order matters: addItem below reads the fragments back by index 0, 1 and 2, which must
        // line up with the home, bill and mine tabs.
        this.fragmentList.add(HomeFragment.Factory.newInstance());
        this.fragmentList.add(BillFragment.Factory.newInstance());
        this.fragmentList.add(MineFragment.Factory.newInstance());
        ((BottomBar) findView(R.id.bottom_bar))
                .setContainerId(R.id.fl_container)
                    .setColors(R.color.white, R.color.colorAccent)
                        .addItem(this.fragmentList.get(0), "主页", R.drawable.ic_home_unsel, R.drawable.ic_home_sel)
                            .addItem(this.fragmentList.get(1), "账单详情", R.drawable.ic_mgt_unsel, R.drawable.ic_mgt_sel)
                                .addItem(this.fragmentList.get(2), "我的", R.drawable.ic_mine_unsel, R.drawable.ic_mine_sel)
                                    .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        screenMembers.clear();
        userIds = "";
    }

}

/*
 * Implements each data call in two steps: take the raw Observable from RetrofitService, then hand
 * it to ResultTransformer with the target type. That type is a Class for single objects and a Gson
 * TypeToken type for lists. Every method keeps this shape, so a new endpoint needs one
 * RetrofitService method and one such call here.
 */
package com.milavia.bailibaili.net;

import com.google.gson.reflect.TypeToken;
import com.milavia.bailibaili.net.bean.BAreaOrderDistribution;
import com.milavia.bailibaili.net.bean.BDailyOrderNum;
import com.milavia.bailibaili.net.bean.BDataOverview;
import com.milavia.bailibaili.net.bean.BEmpty;
import com.milavia.bailibaili.net.bean.BLogin;
import com.milavia.bailibaili.net.bean.BOrderDetails;
import com.milavia.bailibaili.net.bean.BProfitAnalysis;
import com.milavia.bailibaili.net.bean.BScreenMember;
import com.milavia.bailibaili.net.bean.BWeightInterval;
import com.milavia.bailibaili.net.body.DataUserIdBody;
import com.milavia.bailibaili.net.body.OverviewDataBody;
import com.milavia.bailibaili.net.body.UserBody;

import java.util.List;

import rx.Observable;

/**
 * Desc: 数据仓库实现; asks RetrofitService and parses the data of each response.
 */
public final class DataServiceImpl implements DataService {
    /**
     * The one dependency and the only state, so calls do not affect each other here.
     */
    private final RetrofitService service;

    public DataServiceImpl(RetrofitService service) {
        this.service = service;
    }

    @Override
    public Observable<BLogin> login(UserBody body) {
        return ResultTransformer.Companion.parseObject(service.login(body), BLogin.class);
    }

    @Override
    public Observable<BEmpty> logout() {
        // Parsed like the others even though no data is wanted, so a non-zero code still ends in a
        // ResultException.
        return ResultTransformer.Companion.parseObject(service.logout(), BEmpty.class);
    }

    @Override
    public Observable<List<BScreenMember>> screenMembers() {
        // The anonymous TypeToken subclass keeps List<BScreenMember> at runtime; with a raw List,
        // the element type would be lost.
        return ResultTransformer.Companion.parseList(service.screenMembers(),
                new TypeToken<List<BScreenMember>>() {}.getType());
    }

    @Override
    public Observable<BDataOverview> dataOverview(OverviewDataBody body) {
        return ResultTransformer.Companion.parseObject(service.dataOverview(body), BDataOverview.class);
    }

    @Override
    public Observable<BProfitAnalysis> profitAnalysis(OverviewDataBody body) {
        return ResultTransformer.Companion.parseObject(service.profitAnalysis(body), BProfitAnalysis.class);
    }

    @Override
    public Observable<List<BWeightInterval>> weightInterval(DataUserIdBody body) {
        // Each list call needs its own anonymous subclass, since TypeToken reads the type from
        // that subclass's generic superclass.
        return ResultTransformer.Companion.parseList(service.weightInterval(body),
                new TypeToken<List<BWeightInterval>>() {}.getType());
    }

    @Override
    public Observable<List<BDailyOrderNum>> dailyOrderNum(DataUserIdBody body) {
        return ResultTransformer.Companion.parseList(service.dailyOrderNum(body),
                new TypeToken<List<BDailyOrderNum>>() {}.getType());
    }

    @Override
    public Observable<List<BAreaOrderDistribution>> areaOrderDistribution(DataUserIdBody body) {
        return ResultTransformer.Companion.parseList(service.areaOrderDistribution(body),
                new TypeToken<List<BAreaOrderDistribution>>() {}.getType());
    }

    @Override
    public Observable<BOrderDetails> orderDetails(String keyword, String startDate, String endDate, int type, int page, int size) {
        // The six values pass through in order; because type, page and size are all ints, a swap
        // among them would still compile.
        return ResultTransformer.Companion.parseObject(
                service.orderDetails(keyword, startDate, endDate, type, page, size), BOrderDetails.class);
    }
}

/*
 * The app's data calls, one per endpoint, each returning an RxJava 1 Observable of already parsed
 * beans. The request classes call these from createObservable, and DataServiceImpl implements them
 * over RetrofitService, so callers never see the response envelope.
 */
package com.milavia.bailibaili.net;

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
 * Desc: 数据仓库; each call emits the parsed data, or a ResultException for a non-zero code.
 */
public interface DataService {
    Observable<BLogin> login(UserBody body);

    Observable<BEmpty> logout();

    Observable<List<BScreenMember>> screenMembers();

    Observable<BDataOverview> dataOverview(OverviewDataBody body);

    Observable<BProfitAnalysis> profitAnalysis(OverviewDataBody body);

    Observable<List<BWeightInterval>> weightInterval(DataUserIdBody body);

    Observable<List<BDailyOrderNum>> dailyOrderNum(DataUserIdBody body);

    Observable<List<BAreaOrderDistribution>> areaOrderDistribution(DataUserIdBody body);

    /**
     * The argument order here must match OrderDetailsRequest and DataServiceImpl, which pass the
     * six values by position.
     */
    Observable<BOrderDetails> orderDetails(String keyword, String startDate, String endDate, int type, int page, int size);
}

/*
 * Retrofit declarations of the server endpoints. Each returns an RxJava 1 Observable of the
 * BaseResponse envelope with its data left as Object, which DataServiceImpl then turns into the
 * bean types. Retrofit builds the implementation from these annotations, so the paths, HTTP
 * methods and parameter annotations here are what goes over the wire.
 */
package com.milavia.bailibaili.net;

import com.milavia.bailibaili.net.body.DataUserIdBody;
import com.milavia.bailibaili.net.body.OverviewDataBody;
import com.milavia.bailibaili.net.body.UserBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Desc: 接口定义. Paths are relative to the base URL (which ends with "/test/"); bodies go as JSON.
 */
public interface RetrofitService {
    /**
     * The paths have no leading slash, because Retrofit would resolve one from the host root and
     * drop the base path.
     */
    @POST("user/login")
    Observable<BaseResponse<Object>> login(@Body UserBody body);

    @POST("user/logout")
    Observable<BaseResponse<Object>> logout();

    @GET("user/members")
    Observable<BaseResponse<Object>> screenMembers();

    @POST("data/overview")
    Observable<BaseResponse<Object>> dataOverview(@Body OverviewDataBody body);

    @POST("data/profitAnalysis")
    Observable<BaseResponse<Object>> profitAnalysis(@Body OverviewDataBody body);

    @POST("data/weightInterval")
    Observable<BaseResponse<Object>> weightInterval(@Body DataUserIdBody body);

    @POST("data/dailyOrderNum")
    Observable<BaseResponse<Object>> dailyOrderNum(@Body DataUserIdBody body);

    @POST("data/areaOrderDistribution")
    Observable<BaseResponse<Object>> areaOrderDistribution(@Body DataUserIdBody body);

    /**
     * A null keyword, startDate or endDate is left out of the query.
     */
    @GET("bill/details")
    Observable<BaseResponse<Object>> orderDetails(@Query("keyword") String keyword,
                                                  @Query("startDate") String startDate,
                                                  @Query("endDate") String endDate,
                                                  @Query("type") int type,
                                                  @Query("page") int page,
                                                  @Query("size") int size);
}

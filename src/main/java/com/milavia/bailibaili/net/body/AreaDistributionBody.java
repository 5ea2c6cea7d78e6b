/*
 * Immutable request body holding a date and a user id; the constructor takes the date first, then
 * userId.
 */
package com.milavia.bailibaili.net.body;

/**
 * Desc: 区域分布请求
 */
public final class AreaDistributionBody {
    private final String date;
    private final String userId;

    public AreaDistributionBody(String date, String userId) {
        this.date = date;
        this.userId = userId;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getUserId() {
        return this.userId;
    }
}

package com.milavia.bailibaili.net.body;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Desc: 数据ID请求
 */
public final class DataUserIdBody {
    private final String date;
    private final String userId;

    public DataUserIdBody(String date, String userId) {
        this.date = date;
        this.userId = userId;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getUserId() {
        return this.userId;
    }

    // 未传 userId 时默认为空字符串
    public DataUserIdBody(String date, String userId, int mask, DefaultConstructorMarker marker) {
        // Only the bit value 2 is checked; other bits are ignored, and date is always taken as
        // passed.
        this(date, (mask & 2) != 0 ? "" : userId);
    }
}

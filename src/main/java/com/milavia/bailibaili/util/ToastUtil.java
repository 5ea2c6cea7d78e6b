/*
 * Shows short, centered toasts with a custom layout. A single current toast is kept, so a new
 * message replaces the old one instead of queueing behind it.
 */
package com.milavia.bailibaili.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.milavia.bailibaili.R;

public final class ToastUtil {

    public static final ToastUtil INSTANCE = new ToastUtil();

    /** Toast实例, 只有一个 */
    private static Toast currentToast;

    private ToastUtil() {
    }

    private static void showToast(Context context, String str, int duration) {
        // Cancelling first hides any toast that is still showing before the new one is made.
        if (currentToast != null) {
            currentToast.cancel();
        }
        // The application context is used for both the toast and the inflater, so the toast does
        // not hold on to the calling activity.
        currentToast = Toast.makeText(context != null ? context.getApplicationContext() : null, str, duration);
        View inflate = LayoutInflater.from(context != null ? context.getApplicationContext() : null).inflate(R.layout.layout_toast, null, false);
        // Throws if inflation or the tv_msg lookup yields null.
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026ayout_toast, null, false)");
        View findViewById = inflate.findViewById(R.id.tv_msg);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "toastView.findViewById(R.id.tv_msg)");
        ((TextView) findViewById).setText(str);
        if (currentToast != null) {
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.setView(inflate);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.show();
        }
    }

    public static void show(Context context, String str) {
        showToast(context, str, Toast.LENGTH_SHORT);
    }


}

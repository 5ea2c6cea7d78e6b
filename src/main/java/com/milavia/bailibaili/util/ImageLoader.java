/*
 * Thin static wrappers around Glide that load images into views and release Glide's memory cache.
 */
package com.milavia.bailibaili.util;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static void clearMemory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // Exceptions thrown by Glide here, such as for a call made off the main thread, are
            // printed and do not reach the caller.
            Glide.get(context).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trimMemory(Context context, int i) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // Passes the trim level through to Glide unchanged.
            Glide.get(context).trimMemory(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Context context, Object obj, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageView, "view");
        // Glide treats obj as its load model, so any source Glide accepts can be passed here.
        Glide.with(context).load(obj).into(imageView);
    }

}

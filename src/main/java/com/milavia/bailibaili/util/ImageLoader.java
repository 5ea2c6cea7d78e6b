package com.milavia.bailibaili.util;

import android.content.Context;
import android.widget.ImageView;

import b.d.b.f;

import com.bumptech.glide.c_2;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public final void clearMemory(Context context) {
        f.b(context, "context");
        try {
            c_2.a(context).f();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trimMemory(Context context, int i) {
        f.b(context, "context");
        try {
            c_2.a(context).a(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void load(Context context, Object obj, ImageView imageView) {
        f.b(context, "context");
        f.b(imageView, "view");
        c_2.b(context).a(obj).a(imageView);
    }

}

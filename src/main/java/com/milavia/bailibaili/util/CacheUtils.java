package com.milavia.bailibaili.util;

import android.content.Context;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.math.BigDecimal;

public final class CacheUtils {

    public static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    private static String formatSize(double d) {
        double d2 = (double) 1024;
        Double.isNaN(d2);
        double d3 = d / d2;
        if (d3 < 1) {
            return "0.0 M";
        }
        Double.isNaN(d2);
        double d4 = d3 / d2;
        if (d4 < 1) {
            return new BigDecimal(Double.toString(d3)).setScale(2, 4).toPlainString() + "K";
        }
        Double.isNaN(d2);
        double d5 = d4 / d2;
        if (d5 < 1) {
            return new BigDecimal(Double.toString(d4)).setScale(2, 4).toPlainString() + "M";
        }
        Double.isNaN(d2);
        double d6 = d5 / d2;
        if (d6 < 1) {
            return new BigDecimal(Double.toString(d5)).setScale(2, 4).toPlainString() + "G";
        }
        return new BigDecimal(d6).setScale(2, 4).toPlainString() + "T";
    }

    private static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            if (list == null) {
                Intrinsics.throwNpe();
            }
            int length = list.length;
            int i = 0;
            while (i < length) {
                if (deleteRecursive(new File(file, list[i]))) {
                    i++;
                } else {
                    return false;
                }
            }
        }
        if (file == null) {
            Intrinsics.throwNpe();
        }
        return file.delete();
    }

    public static long getFolderSize(File file) throws Exception {
        long j = 0;
        try {
            if (file == null) {
                Intrinsics.throwNpe();
            }
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                Intrinsics.throwNpe();
            }
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                Intrinsics.checkExpressionValueIsNotNull(listFiles[i], "fileList[i]");
                j += listFiles[i].isDirectory() ? getFolderSize(listFiles[i]) : listFiles[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long folderSize = getFolderSize(context != null ? context.getCacheDir() : null);
        if (Intrinsics.areEqual((Object) Environment.getExternalStorageState(), (Object) "mounted")) {
            folderSize += getFolderSize(context != null ? context.getExternalCacheDir() : null);
        }
        return formatSize((double) folderSize);
    }

    public static void clearAllCache(Context context) {
        deleteRecursive(context != null ? context.getCacheDir() : null);
        if (Intrinsics.areEqual((Object) Environment.getExternalStorageState(), (Object) "mounted")) {
            deleteRecursive(context != null ? context.getExternalCacheDir() : null);
        }
    }
}

/*
 * Measures and clears the app's internal cache directory, and also the external one when external
 * storage is mounted. Sizes are summed by walking each directory tree and then formatted as a
 * readable string; clearing deletes each tree depth first.
 */
package com.milavia.bailibaili.util;

import android.content.Context;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CacheUtils {

    public static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    /**
     * Divides by 1024 for each unit and formats the first unit whose value is at least 1, rounded
     * half up to two places. Example: 1,572,864 bytes is 1536 K and then 1.5 M, which is printed
     * as 1.50M. Anything under 1024 bytes returns 0.0 M.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0 M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "G";
        }
        return new BigDecimal(teraByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "T";
    }

    private static boolean deleteRecursive(File file) {
        // Children are deleted first because a directory can only be deleted once it is empty. The
        // first child that fails stops the walk and returns false, leaving the remaining entries
        // in place.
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
            // A null file or an unreadable listing throws inside the try. The catch prints it and
            // returns whatever was summed so far, which is 0 for a null context.
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                Intrinsics.throwNpe();
            }
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                Intrinsics.checkExpressionValueIsNotNull(listFiles[i], "fileList[i]");
                // Subdirectories recurse; plain files add their length in bytes.
                j += listFiles[i].isDirectory() ? getFolderSize(listFiles[i]) : listFiles[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long folderSize = getFolderSize(context != null ? context.getCacheDir() : null);
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            folderSize += getFolderSize(context != null ? context.getExternalCacheDir() : null);
        }
        return formatSize(folderSize);
    }

    public static void clearAllCache(Context context) {
        // With a null context, deleteRecursive receives null and throws instead of returning.
        deleteRecursive(context != null ? context.getCacheDir() : null);
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context != null ? context.getExternalCacheDir() : null);
        }
    }
}

/*
 * Reads the default display's width in pixels through WindowManager; a null context makes the cast
 * throw.
 */
package com.`milavia`.bailibaili.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {

    fun getScreenWidth(context: Context?): Int {
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)

        return dm.widthPixels
    }

}

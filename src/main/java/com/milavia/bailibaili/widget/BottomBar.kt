/*
 * Draws a row of equal-width tabs, each an icon above a title, and shows one fragment per tab
 * inside a container of the hosting activity. Callers chain setContainerId, setColors and addItem,
 * then call build, which loads the bitmaps, creates one Rect per tab and adds or shows the tab at
 * defaultIndex. onLayout recomputes icon rects and title positions from the view's size, and
 * onDraw paints them, highlighting currentIndex. onTouchEvent switches tabs when a press and its
 * release land on the same tab. The context must be an AppCompatActivity, and every icon resource
 * must load as a BitmapDrawable.
 */
package com.`milavia`.bailibaili.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class BottomBar : View {

    /**
     * Id of the view that fragments are added into; it stays 0 until setContainerId is called.
     */
    private var containerId: Int = 0

    private var tabCount: Int = 0
    private var currentIndex: Int = 0
    /**
     * build selects the tab at this index first.
     */
    private var defaultIndex: Int = 0; // 默认为0
    /**
     * Baseline y shared by every title, set in calculateLayout.
     */
    private var titleY: Int = 0;
    private var tabWidth: Int = 0;
    private var currentFragment: Fragment? = null;

    /**
     * fragments, titles and both icon id lists are parallel lists indexed by tab, appended
     * together by addItem.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var titles: ArrayList<String> = ArrayList()
    private var unselIconResIds: ArrayList<Int> = ArrayList()
    private var selIconResIds: ArrayList<Int> = ArrayList()

    private var paint: Paint = Paint()

    /**
     * Filled by build with one entry per tab; calculateLayout mutates the Rects in place.
     */
    private var unselBitmaps: ArrayList<Bitmap> = ArrayList()
    private var selBitmaps: ArrayList<Bitmap> = ArrayList()
    private var iconRects: ArrayList<Rect> = ArrayList()

    private var selectedColor: Int = Color.BLACK
    private var unselectedColor: Int = Color.WHITE

    /**
     * Sizes in dp, converted to pixels in calculateLayout.
     */
    private var titleSize: Int = 10;
    private var iconWidth: Int = 20;
    private var iconHeight: Int = 20;
    private var titleMargin: Int = 5;
    private var titleXList: ArrayList<Int> = ArrayList();

    /**
     * -1 means no press is in progress.
     */
    private var pressedIndex: Int = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    /**
     * Rounds to the nearest pixel, e.g. 2.5dp at density 3 gives 7.5 + 0.5 = 8.
     */
    private fun dpToPx(dp: Float): Int {
        val density:Float = context.resources.displayMetrics.density
        return  (dp * density + 0.5f).toInt()
    }

    private fun loadBitmap(resId: Int): Bitmap {
        // The cast throws ClassCastException for drawables that are not bitmaps, such as vector
        // drawables.
        val drawable: BitmapDrawable = ContextCompat.getDrawable(context, resId) as BitmapDrawable;
        return drawable.bitmap;
    }

    /**
     * Needs build to have run, because it writes into iconRects[i] for every tab.
     */
    private fun calculateLayout() {
        if (tabCount <= 0) { // 没有数据
            return
        }

        tabWidth = this.width / tabCount;
        val height = this.height;

        val iconWidth = dpToPx(iconWidth.toFloat())
        val iconHeight = dpToPx(iconHeight.toFloat())
        // Only half of titleMargin is used as the gap between icon and title.
        val titleMargin = dpToPx((titleMargin.toFloat() / 2));
        val titleSize = dpToPx(titleSize.toFloat());

        paint.textSize = titleSize.toFloat();
        val textRect = Rect();
        // The first title's text height is used as the text height for all tabs.
        val firstTitle = titles[0];
        paint.getTextBounds(firstTitle, 0, firstTitle.length, textRect)

        // Centers the icon, gap and text block vertically, e.g. height 150, icon 60, gap 8 and
        // text 30 give (150-60-8-30)/2 = 26.
        val iconTop = (height - iconHeight - titleMargin - textRect.height()) / 2

        // Puts the baseline at the bottom of the centered block, which leaves the same gap below
        // it as above: 150-26 = 124 in that example.
        titleY = height - iconTop;

        val insetX = (tabWidth - iconWidth) / 2

        for(i in 0 until tabCount) {
            val x: Int = tabWidth * i + insetX;
            val iconRect = iconRects[i];
            iconRect.left = x;
            iconRect.top = iconTop;
            iconRect.right = x + iconWidth;
            iconRect.bottom = iconTop + iconHeight;
        }

        // 每次布局重新计算标题位置
        titleXList.clear()
        for (i in 0 until tabCount) {
            val title = titles[i];
            paint.getTextBounds(title, 0, title.length, textRect)
            // Centers each title by its measured width, e.g. tab 1 with tabWidth 270 and text
            // width 90 gives 270 + 90 = 360.
            val titleX: Int = tabWidth * i + (tabWidth - textRect.width()) / 2;
            titleXList.add(titleX);
        }


    }

    /**
     * For example, width 1081 with 4 tabs gives tabWidth 270, so x = 1080 maps to 4, which is
     * capped to 3.
     */
    private fun indexForX(x: Int):Int {
        // The pixels that the integer division leaves over belong to the last tab.
        return (x / tabWidth).coerceAtMost(tabCount - 1);
    }

    /**
     * An already added fragment is shown and a new one is added to the container. The previous one
     * is hidden in the same transaction. Fragments are never removed here, so their views and
     * state persist.
     */
    private fun switchFragment(index: Int): Unit {
        val destFragment = fragments[index]
        val containerId = this.containerId
        val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction();

        if (destFragment.isAdded) {
            val cur = currentFragment;
            if (cur != null) {
                transaction.hide(cur).show(destFragment);
            } else {
                transaction.show(destFragment);
            }
        } else {
            val cur = currentFragment;
            if (cur != null) {
                transaction.hide(cur).add(containerId, destFragment)
            } else {
                transaction.add(containerId, destFragment);
            }
        }

        // currentFragment is updated at once, although commit runs the transaction later.
        currentFragment = destFragment;

        transaction.commit();
    }

    fun setContainerId(containerId: Int): BottomBar  {
        this.containerId = containerId;
        return this;
    }

    /**
     * Takes color resource ids, not color ints, and resolves them through the context.
     */
    fun setColors(selectedColor: Int, unselectedColor: Int): BottomBar {
        this.selectedColor = ContextCompat.getColor(context, selectedColor);
        this.unselectedColor = ContextCompat.getColor(context, unselectedColor);

        return this;
    }

    /**
     * The order of calls sets the tab order. All calls must come before build.
     */
    fun addItem(fragment: Fragment, title: String, unselIcon: Int, selIcon: Int): BottomBar {
        this.fragments.add(fragment);
        this.titles.add(title);
        this.unselIconResIds.add(unselIcon);
        this.selIconResIds.add(selIcon);

        return this;
    }

    /**
     * Call once, after every addItem, with at least one item, since switchFragment indexes
     * fragments[defaultIndex].
     */
    fun build() {
        tabCount = fragments.size
        for (i in 0 until tabCount) {
            val unselBitmap = loadBitmap(unselIconResIds[i])
            unselBitmaps.add(unselBitmap)
            val selBitmap = loadBitmap(selIconResIds[i])
            selBitmaps.add(selBitmap)

            val rect = Rect();
            iconRects.add(rect);
        }

        currentIndex = defaultIndex
        switchFragment(currentIndex)

        // trigger onDraw method
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (tabCount <= 0) {
            // nothing to do
            return
        }

        // draw icons
        paint.isAntiAlias = false
        for (i in 0 until tabCount) {
            val iconRect = iconRects[i]
            val iconBmp = if (i == currentIndex) {
                selBitmaps[i]
            } else {
                unselBitmaps[i]
            }
            // A null source rectangle scales the whole bitmap into iconRect.
            canvas.drawBitmap(iconBmp, null, iconRect, paint)
        }

        // draw titles
        paint.isAntiAlias = true
        for (i in 0 until tabCount) {
            val title = titles[i]
            paint.color = if (i == currentIndex) {
                selectedColor
            } else {
                unselectedColor
            }
            val x = titleXList[i]
            canvas.drawText(title, x.toFloat(), titleY.toFloat(), paint)
        }
    }

    /**
     * Runs on every layout pass, so a change in size re-centers the icons and titles.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        calculateLayout()
    }

    /**
     * Always returns true so the view also receives the ACTION_UP that follows a DOWN. A tap
     * counts only when the release lands in the same tab as the press.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val index = indexForX(event.x.toInt())
                pressedIndex = index
            }
            MotionEvent.ACTION_UP -> {
                if (pressedIndex == indexForX(event.x.toInt())) { // 接受点击事件
                    switchFragment(pressedIndex)
                    currentIndex = pressedIndex;
                    // 触发重画
                    invalidate();
                }
                pressedIndex = -1
                // Called on every release, whether or not a tab was switched.
                performClick()
            }
            else -> {
                // do nothing
            }
        }

        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

}

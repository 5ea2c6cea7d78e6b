/*
 * Fits a MapData grid to the view's width. onMeasure derives the height from the rows and columns,
 * and onDraw scales each unit square by the cell size to fill, outline and label it. onTouchEvent
 * maps a lifted finger back to grid units to pick a province. setMap clears the choice and
 * relayouts, while draw only repaints.
 */
package com.`milavia`.bailibaili.widget.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.`milavia`.bailibaili.R

/**
 * Draws the provinces of a [MapData] filled with their colours and named; a tap on a province
 * marks it and tells the listener its name. The height follows the width (square cells).
 */
class ChinaMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var map: MapData? = null
    private var listener: ((String) -> Unit)? = null
    private var chosen: String? = null

    private val density = resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = ContextCompat.getColor(context, R.color.black)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    fun setMap(map: MapData?) {
        this.map = map
        chosen = null
        // A map with a different ratio of rows to columns needs a different height, so a repaint
        // alone is not enough.
        requestLayout()
        invalidate()
    }

    fun setOnChoseProvince(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Redraws after the provinces' colours change.
     */
    fun draw() {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val m = map
        // With 9 columns, 8 rows and width 900 this gives 800, rounded down by integer division;
        // with no map it asks for 0.
        val height = if (m == null) 0 else width * m.rows / m.columns
        // resolveSize lets an exact or smaller maximum height from the parent win.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    private fun cellSize(m: MapData): Float = width.toFloat() / m.columns

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val m = map ?: return
        val cell = cellSize(m)
        // An inset of one dp on every side leaves 2dp between neighbouring cells.
        val gap = density
        textPaint.textSize = cell * 0.28f
        for (p in m.provinces) {
            rect.set(p.shape.left * cell + gap, p.shape.top * cell + gap,
                p.shape.right * cell - gap, p.shape.bottom * cell - gap)
            fillPaint.color = p.color
            canvas.drawRect(rect, fillPaint)
            if (p.name == chosen) {
                canvas.drawRect(rect, strokePaint)
            }
            textPaint.color = textColorOn(p.color)
            // Moving the baseline by half of ascent plus descent puts the middle of the text, not
            // its baseline, at the cell centre.
            val baseline = rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(p.name, rect.centerX(), baseline, textPaint)
        }
    }

    // Dark text on light fills, white text on dark ones.
    private fun textColorOn(fill: Int): Int {
        // The weighted channels give 0 to 255: a pure red fill gives 76, under 150, so its label
        // is white.
        val luminance = (Color.red(fill) * 299 + Color.green(fill) * 587 + Color.blue(fill) * 114) / 1000
        return ContextCompat.getColor(context, if (luminance < 150) R.color.white else R.color.black)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val m = map ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val cell = cellSize(m)
            // Touch points divided by the cell size land in grid units; a point in a drawn gap
            // still hits, because the shapes themselves have no inset.
            val province = m.provinces.firstOrNull { it.shape.contains(event.x / cell, event.y / cell) }
            if (province != null) {
                chosen = province.name
                invalidate()
                performClick()
                listener?.invoke(province.name)
            }
        }
        // Takes the whole gesture so that the ACTION_UP arrives.
        return true
    }
}

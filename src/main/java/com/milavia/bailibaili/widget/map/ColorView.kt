/*
 * Draws the map's legend, one colour swatch and label per ProvinceColor, in rows of four.
 * Assigning list triggers a new measure and draw. onMeasure derives the height from the entry
 * count, and onDraw places entry i in column i % 4 of row i / 4 and centres its text on the
 * swatch.
 */
package com.`milavia`.bailibaili.widget.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.`milavia`.bailibaili.R

/**
 * The map's legend: a swatch and its text per entry, [COLUMNS] entries to a row.
 */
class ColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Setting the list can change the number of rows and so the view's height. It therefore
     * requests a layout as well as a redraw.
     */
    var list: List<ProvinceColor>? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * All sizes are in dp, converted to pixels once so they scale with the screen density.
     */
    private val density = resources.displayMetrics.density
    private val rowHeight = 24 * density
    private val swatch = 12 * density
    private val swatchPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * density
        color = ContextCompat.getColor(context, R.color.defaultTxt)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Rounds the entry count up to whole rows: 7 entries give (7 + 3) / 4 = 2 rows, and a null
        // or empty list gives 0, leaving only the padding.
        val rows = ((list?.size ?: 0) + COLUMNS - 1) / COLUMNS
        val height = (rows * rowHeight).toInt() + paddingTop + paddingBottom
        // resolveSize lets an exact or at-most height from the parent override the computed one.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val entries = list ?: return
        // Each of the four columns gets an equal share of the width inside the padding.
        val columnWidth = (width - paddingLeft - paddingRight).toFloat() / COLUMNS
        entries.forEachIndexed { i, entry ->
            val left = paddingLeft + (i % COLUMNS) * columnWidth
            // Row i / 4 is one rowHeight lower than the row before it, and the swatch and text are
            // centred vertically within it.
            val centerY = paddingTop + (i / COLUMNS) * rowHeight + rowHeight / 2
            swatchPaint.color = entry.color
            canvas.drawRect(left, centerY - swatch / 2, left + swatch, centerY + swatch / 2, swatchPaint)
            // ascent is negative, so half of ascent plus descent is the offset from the baseline
            // to the glyphs' middle. Subtracting it puts the text's middle on centerY.
            val baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2
            // A null name draws empty text, so the swatch still shows. The label starts 4 dp to
            // the right of the swatch.
            canvas.drawText(entry.name ?: "", left + swatch + 4 * density, baseline, textPaint)
        }
    }

    private companion object {
        const val COLUMNS = 4
    }
}

/*
 * Checks the figures on the home tab's overview, daily order and weight sections for DepotServer's
 * current month. The tests compute the expected daily counts from today's date, because the
 * server's orders are placed on days of the month that are moved back to today when they would
 * fall later. Each test waits until a section has left its placeholder and then compares its
 * texts.
 */
package com.milavia.bailibaili

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milavia.bailibaili.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate
import kotlin.math.roundToInt

/** The home tab's data sections, hosted by MainActivity's HomeFragment, show the stand-in's month. */
class HomeSectionsTest : Harness() {

    private val today = LocalDate.now()

    /** The stand-in's current-month orders a day: its days (0 = today), a day after today becoming today. */
    private val perDay = listOf(0, 2, 3, 5, 6, 8, 9, 10, 12, 14, 20, 25, 0, 7)
        .map { today.withDayOfMonth(if (it == 0) today.dayOfMonth else minOf(it, today.dayOfMonth)) }
        .groupingBy { it }.eachCount().toSortedMap()

    private fun openHome(): MainActivity {
        signIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun rows(section: View, listId: Int): List<String> {
        val list = section.findViewById<ViewGroup>(listId)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun overviewAndProfitShowTheMonthsSums() {
        val section = openHome().findViewById<View>(R.id.layout_index_overview)!!
        fun text(id: Int) = section.findViewById<TextView>(id).text.toString()
        // Both halves show "--" until their answers arrive.
        idleUntil("both figures") { text(R.id.tv_order_total) != "--" && text(R.id.tv_theory_income) != "--" }
        // The average weight is 42.60 / 14 = 3.04 kg per order.
        assertEquals(listOf("14", perDay.getValue(today).toString(), "42.60", "3.04"),
            listOf(R.id.tv_order_total, R.id.tv_order_day, R.id.tv_weight_total, R.id.tv_weight_average).map(::text))
        // The average count is the month's 14 orders over the days so far, rounded: on the 10th,
        // 1.4 becomes 1.
        assertEquals(listOf("14", (14.0 / today.dayOfMonth).roundToInt().toString(), "42.60", "3.04"),
            listOf(R.id.tv_profit_total_number, R.id.tv_profit_average_number, R.id.tv_profit_total_weight,
                R.id.tv_profit_average_weight).map(::text))
        // Income 311, less cost 201, leaves a profit of 110, which is 35.37% of income. Per order,
        // cost is 14.36, income 22.21 and profit 7.86.
        assertEquals(listOf("311.00", "201.00", "14.36", "22.21", "7.86", "110.00", "35.37"),
            listOf(R.id.tv_theory_income, R.id.tv_theory_cost, R.id.tv_theory_cost_unit_price, R.id.tv_theory_unit_price,
                R.id.tv_theory_single_piece_profit, R.id.tv_theory_profit, R.id.tv_theory_profit_percent).map(::text))
        // The same figures with actual income: 279.50 - 201 = 78.50, which is 28.09% of income.
        // Per order, income is 19.96 and profit 5.61.
        assertEquals(listOf("279.50", "201.00", "14.36", "19.96", "5.61", "78.50", "28.09"),
            listOf(R.id.tv_actual_income, R.id.tv_actual_cost, R.id.tv_actual_cost_unit_price, R.id.tv_actual_unit_price,
                R.id.tv_actual_single_piece_profit, R.id.tv_actual_profit, R.id.tv_actual_profit_percent).map(::text))
    }

    @Test
    fun dailyOrdersShowACountADay() {
        val section = openHome().findViewById<View>(R.id.layout_index_order)!!
        idleUntil("the days") { rows(section, R.id.ll_order).isNotEmpty() }
        // Each row reads as the date, two spaces, then the count and 单.
        assertEquals(perDay.map { (day, n) -> "$day  ${n}单" }, rows(section, R.id.ll_order))
        assertEquals(View.GONE, section.findViewById<View>(R.id.tv_no_data).visibility)
    }

    @Test
    fun weightIntervalsShowTheWeightOfEach() {
        val section = openHome().findViewById<View>(R.id.layout_index_weight)!!
        idleUntil("the intervals") { rows(section, R.id.ll_weight_interval).isNotEmpty() }
        // The four intervals add up to the month's total weight of 42.60 kg.
        assertEquals(listOf("0-1kg  2.60kg", "1-3kg  9.00kg", "3-5kg  17.50kg", "5kg以上  13.50kg"),
            rows(section, R.id.ll_weight_interval))
    }
}

/*
 * Drives the bills tab end to end against DepotServer. openBills signs in, taps the bottom bar and
 * waits for the first page. rows binds every adapter position into a fresh holder, so assertions
 * see all records, not only those on screen. tapRecord opens a record's details dialog by its
 * unique actual income. The tests check the month's range and sums, each status label, the voucher
 * image, and paging and refresh.
 */
package com.milavia.bailibaili

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milavia.bailibaili.main.MainActivity
import com.milavia.bailibaili.main.order.dialog.VoucherFragment
import com.milavia.bailibaili.main.order.ui.BillFragment
import com.milavia.bailibaili.widget.dialog.OrderDetailsDialog
import com.milavia.bailibaili.widget.zoom.ZoomImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Calendar

class BillsTest : Harness() {

    /** Signs in, starts the main screen and taps its second tab, as a user reaches the bills. */
    private fun openBills(): BillFragment {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<View>(R.id.bottom_bar)
        // The tap's x comes from the bar's width, which is zero until layout has run.
        idleUntil("the bottom bar's layout") { bar.width > 0 }
        val x = bar.width / 2f
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0))
        var bills: BillFragment? = null
        idleUntil("the bills tab") {
            // Only a visible BillFragment counts, so a fragment that has been added but not yet
            // shown is skipped.
            bills = activity.supportFragmentManager.fragments.filterIsInstance<BillFragment>().firstOrNull { it.isVisible }
            bills != null
        }
        // The list is empty until the first page's answer reaches the main looper.
        idleUntil("the first page") { list(bills!!).adapter!!.itemCount > 0 }
        return bills!!
    }

    private fun list(f: BillFragment): RecyclerView = f.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The list's rows as the list's own adapter binds them. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(f: BillFragment): List<View> {
        val recycler = list(f)
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding a holder per position, with view type 0, reads items that are off
        // screen too.
        return (0 until adapter.itemCount).map { i -> adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, i) }.itemView }
    }

    /** Taps the row whose actual income is [offer] (unique in the month) and returns the dialog it opens. */
    private fun tapRecord(f: BillFragment, offer: String): View {
        // single fails if no row, or more than one, has this actual income, which keeps the tap
        // unambiguous.
        rows(f).single { text(it, R.id.tv_actual) == "实际收入 ¥ $offer" }.performClick()
        var dialog: OrderDetailsDialog? = null
        idleUntil("the record's dialog") {
            // The dialog is looked up by its tag in the fragment's child manager. It counts only
            // once its view exists.
            dialog = f.childFragmentManager.findFragmentByTag("DIALOG_ORDER_DETAILS") as OrderDetailsDialog?
            dialog?.view != null
        }
        return dialog!!.requireView()
    }

    @Test
    fun theTabListsTheMonthsRecordsAndSums() {
        val bills = openBills()
        val view = bills.requireView()
        val month = Calendar.getInstance()
        // %<t reuses the previous argument, so both dates come from one Calendar. In a 30-day
        // month the range ends on day 30.
        val first = String.format("%tY-%<tm-01", month)
        val last = String.format("%tY-%<tm-%02d", month, month.getActualMaximum(Calendar.DAY_OF_MONTH))
        assertEquals("$first ~ $last", text(view, R.id.tv_date))
        // The first page holds 10 of the month's 14 records.
        assertEquals(10, list(bills).adapter!!.itemCount)
        // The sums and the rows name the amounts as the record's dialog does.
        assertEquals("理论收入合计 ¥ 311.00", text(view, R.id.tv_paid_in_txt) + " " + text(view, R.id.tv_paid_in))
        // Actual income is 31.50 less than theory income over the month.
        assertEquals("实际收入合计 ¥ 279.50", text(view, R.id.tv_accounts_receivable_txt) + " " + text(view, R.id.tv_accounts_receivable))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_no_data).visibility)
        // Order 13 (today, 福田网点) is always on the first page.
        val row = rows(bills).single { text(it, R.id.tv_theory) == "理论收入 ¥ 28.00" }
        assertEquals("福田网点", text(row, R.id.tv_name))
        assertEquals("待付款", text(row, R.id.tv_status))
        assertEquals("实际收入 ¥ 25.00", text(row, R.id.tv_actual))
        // The time starts with today's date followed by a space, so only the date part is checked.
        assertTrue(text(row, R.id.tv_time).startsWith(String.format("%tY-%<tm-%<td ", month)))
    }

    @Test
    fun aTappedRecordsDialogShowsItsFieldsAndStatus() {
        val bills = openBills()
        val dialog = tapRecord(bills, "25.00")
        assertEquals("福田网点", text(dialog, R.id.tv_title))
        assertTrue(text(dialog, R.id.tv_time).startsWith(String.format("%tY-%<tm-%<td ", Calendar.getInstance())))
        assertEquals("王福田", text(dialog, R.id.tv_customer_account))
        assertEquals("马超", text(dialog, R.id.tv_contacts))
        assertEquals("13800000011", text(dialog, R.id.tv_contacts_phone))
        assertEquals("¥ 28.00", text(dialog, R.id.tv_theory_income))
        assertEquals("¥ 25.00", text(dialog, R.id.tv_actual_income))
        assertEquals("待付款", text(dialog, R.id.tv_status))
        assertEquals("暂无凭证", text(dialog, R.id.tv_voucher))
        dialog.findViewById<View>(R.id.iv_close).performClick()
        // Waiting for the old dialog to go keeps the next lookup by tag from finding it.
        idleUntil("the dialog to close") { bills.childFragmentManager.findFragmentByTag("DIALOG_ORDER_DETAILS") == null }
        // The other states' labels (orders 11, 1 and 6 are always on the first page).
        for ((offer, label) in listOf("11.00" to "待确认", "10.00" to "已完成", "18.50" to "部分付款")) {
            val other = tapRecord(bills, offer)
            // The offer doubles as the failure message, naming the record whose label differs.
            assertEquals(offer, label, text(other, R.id.tv_status))
            other.findViewById<View>(R.id.iv_close).performClick()
            idleUntil("the dialog to close") { bills.childFragmentManager.findFragmentByTag("DIALOG_ORDER_DETAILS") == null }
        }
    }

    @Test
    fun theVoucherOpensWithItsImage() {
        val bills = openBills()
        // This record has a voucher, so the link reads as a view action rather than the no-voucher
        // text.
        val dialog = tapRecord(bills, "10.00")
        assertEquals("查看凭证", text(dialog, R.id.tv_voucher))
        dialog.findViewById<View>(R.id.tv_voucher).performClick()
        var voucher: VoucherFragment? = null
        idleUntil("the voucher") {
            voucher = bills.childFragmentManager.findFragmentByTag("DIALOG_VOUCHER") as VoucherFragment?
            voucher?.view != null
        }
        val image = voucher!!.requireView().findViewById<ZoomImageView>(R.id.iv_bg)
        // No placeholder is set: the drawable appears only once Glide has the stand-in's voucher/1.png.
        idleUntil("the voucher's image") { image.drawable != null }
    }

    @Test
    fun theListsEndLoadsTheNextPageAndRefreshStartsAgain() {
        val bills = openBills()
        val recycler = list(bills)
        val firstPage = rows(bills).map { text(it, R.id.tv_time) + text(it, R.id.tv_theory) }
        recycler.scrollToPosition(9)
        // Scrolling to the last of the 10 rows loads the second page: 10 + 4 = 14 records.
        idleUntil("the second page") { recycler.adapter!!.itemCount == 14 }
        // These theory incomes add up to 311, the month's total shown in the sums.
        val paid = listOf("12", "18", "25", "40", "15", "20", "10", "55", "16", "30", "12", "22", "28", "8").map { "理论收入 ¥ $it.00" }
        // Both sides are sorted, so only which amounts appear is checked, not their order.
        assertEquals(paid.sorted(), rows(bills).map { text(it, R.id.tv_theory) }.sorted())
        // The title's right-hand button refreshes the list, dropping back to the first page alone.
        bills.requireView().findViewById<View>(R.id.layout_title).findViewById<TextView>(R.id.tv_right).performClick()
        idleUntil("the refreshed first page") { recycler.adapter!!.itemCount == 10 }
        // Time plus theory income identifies each row, and the refreshed page must match the first
        // one in order.
        assertEquals(firstPage, rows(bills).map { text(it, R.id.tv_time) + text(it, R.id.tv_theory) })
    }
}

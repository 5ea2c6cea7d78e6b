/*
 * A dialog that reads an image url from its arguments and loads it into a zoomable image that
 * dismisses the dialog on a tap. A url without a scheme is first resolved against the network
 * client's base URL. Build it through newInstance, because onViewCreated reads the url back under
 * the same "URL" key.
 */
package com.`milavia`.bailibaili.main.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.net.RetrofitClient
import com.`milavia`.bailibaili.util.ImageLoader
import com.`milavia`.bailibaili.widget.zoom.ZoomImageView

/**
 * Shows a voucher image that can be zoomed; a single tap closes it.
 */
class VoucherFragment : DialogFragment() {

    companion object {
        // The url travels in the arguments, so it survives a recreation of the fragment.
        fun newInstance(url: String): VoucherFragment {
            val fragment = VoucherFragment()
            val bundle = Bundle()
            bundle.putString("URL", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_voucher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ZoomImageView>(R.id.iv_bg)
        image.setOnClickListener { dismiss() }
        val url = arguments?.getString("URL")
        // Without a url, or with an empty one, nothing loads, but a tap still closes the dialog.
        if (url.isNullOrEmpty()) return
        ImageLoader.load(requireContext(), fullUrl(url), image)
    }

    // The window wraps its content, and the image has no size of its own before it loads.
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // A url without a scheme is relative to the server's base URL.
    private fun fullUrl(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val base = RetrofitClient.Companion.getInstance().baseUrl ?: ""
        // Trimming both sides leaves exactly one slash between them: base "b/" with "/a.png" or
        // "a.png" gives "b/a.png". With no base URL, the result starts with a single slash.
        return base.trimEnd('/') + "/" + url.trimStart('/')
    }
}

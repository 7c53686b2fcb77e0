/*
 * Replaces the drawer's first child with a vertical layout: a toolbar on top, and below it a frame
 * that holds the WebView with a centered progress bar. It then takes the title and the URL from
 * the intent and loads the page.
 */
package com.telvavik.deliveryguru.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import main.MainActivity

/** Shows the page at PARAM_URL under a toolbar titled PARAM_TITLE, with a progress bar until it loads if asked, in place of the main content beside the drawer. */
class WebViewActivity : MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        val progress = ProgressBar(this)
        val webView = WebView(this)
        // The progress bar shows only when the extra is true. GONE is the default when the extra
        // is missing, so the bar takes no space.
        progress.visibility = if (intent.getBooleanExtra(PARAM_WITH_PROGRESS_BAR, false)) View.VISIBLE else View.GONE
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progress.visibility = View.GONE
            }
        }
        val frame = FrameLayout(this)
        frame.addView(webView)
        // -2 is WRAP_CONTENT. The bar is added after the WebView, so it is drawn on top of it.
        frame.addView(progress, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        // Index 0 is removed here and the new layout is inserted at index 0, so any later children
        // of the drawer keep their order after it.
        binding.drawer.removeViewAt(0)
        binding.drawer.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // MATCH_PARENT width with 0 height and weight 1 makes the frame fill the space below
            // the toolbar.
            addView(frame, LinearLayout.LayoutParams(-1, 0, 1f))
        }, 0)
        // The toolbar must be the action bar before the title is set, so that the title appears on
        // it.
        setSupportActionBar(toolbar)
        title = intent.getStringExtra(PARAM_TITLE)
        // The !! throws if PARAM_URL is missing.
        webView.loadUrl(intent.getStringExtra(PARAM_URL)!!)
    }

    companion object {
        const val PARAM_URL = "PARAM_URL"
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_WITH_PROGRESS_BAR = "PARAM_WITH_PROGRESS_BAR"
    }
}

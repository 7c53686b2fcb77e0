package captcha

import android.annotation.SuppressLint
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import ui.binding.WebViewBinding

/**
 * The captcha panel: its page reports the solved captcha's token through `captcha.onSolved(token)`;
 * the token is kept for the next code request, the panel closes and [onSubmit] requests the code.
 */
@SuppressLint("SetJavaScriptEnabled")
class ActionPanel(val binding: WebViewBinding, onSubmit: () -> Unit) {
    init {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onSolved(token: String) = binding.webView.post {
                (binding.root.context as AuthActivity).presenter.authRepository.captchaToken = token
                binding.contentFrame.visibility = View.GONE
                onSubmit()
            }
        }, "captcha")
    }
}

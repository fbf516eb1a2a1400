/*
 * Shows the web page named by the "web_url" extra in a MyWebView built in code and added to
 * web_ll, with JavaScript and DOM storage on. The page title, as the chrome client receives it,
 * becomes the title bar's title. The view is kept in webView so Back can step through its history
 * and onResume, onPause and onDestroy can pass on to it; after onDestroy the field is null and
 * these calls do nothing.
 */
package com.example.module_web.ui

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_web.R
import com.example.module_web.widget.MyWebView
import com.live.base.base.BaseAppCompatActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.TitleLayout

/**
 * The plain web page: loads the "web_url" extra its callers pass (terms, privacy, about, banner
 * links, offline payment, VIP agreement) and shows the page's title in the title bar.
 */
@Route(path = "/web/Web")
class WebActivity : BaseAppCompatActivity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        // Pads the root layout for the status bar.
        StatusBarPadding.applyStatusBarPadding(this, findViewById<ConstraintLayout>(R.id.web_cl))
        setDarkStatusIcon(this, true)

        val titleLayout = findViewById<TitleLayout>(R.id.web_tl_title)
        val web = MyWebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // Links open inside this page.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                titleLayout?.title = title
            }
        }
        findViewById<LinearLayout>(R.id.web_ll)?.addView(
            web,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        )
        webView = web
        // Without the extra nothing is loaded and the page stays blank.
        intent.getStringExtra("web_url")?.let { web.loadUrl(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through the page history first.
        val web = webView
        // At the first history entry Back falls through to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && web != null && web.canGoBack()) {
            web.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        // The WebView is paused before the activity's own onPause, and resumed after its onResume.
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}

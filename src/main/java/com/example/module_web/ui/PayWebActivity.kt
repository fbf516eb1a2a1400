/*
 * Shows a web payment page inside an AgentWeb-managed WebView and closes itself once the page
 * reaches a payment-return URL. onCreate inflates the layout and builds AgentWeb, which loads
 * webUrl. The chrome client copies each page title into the title bar, and the web client checks
 * every finished URL. On a match, a result code is posted on the PAY_SUCCESS bus, the
 * recharge-success screen opens and this activity finishes. Pause, resume, destroy and key events
 * are passed on to AgentWeb.
 */
package com.example.module_web.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_web.R
import com.example.module_web.widget.MyWebView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseAppCompatActivity
import com.live.base.config.LiveEventBusConfig
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.TitleLayout

@Route(path = "/web/pay")
class PayWebActivity : BaseAppCompatActivity() {

    @Autowired(name = "web_url")
    @JvmField
    var webUrl: String? = null

    private var agentWeb: AgentWeb? = null
    private var webContainer: LinearLayout? = null
    private var titleLayout: TitleLayout? = null

    private fun initAgentWeb() {
        // Reads the URL straight from the intent, which replaces whatever the field held. It
        // becomes null when the extra is missing.
        webUrl = intent.getStringExtra("web_url")
        titleLayout = findViewById(R.id.web_tl_title)
        webContainer = findViewById(R.id.web_ll)
        // If the layout has no web_ll, nothing is built and agentWeb stays null, so every later
        // agentWeb?. call does nothing.
        webContainer?.let {
            val builder = AgentWeb.with(this)
                .setAgentWebParent(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()

            // The custom view and both clients go on the builder before createAgentWeb, because
            // the builder applies them when the instance is created.
            builder.setWebView(MyWebView(this))

            builder.setWebChromeClient(webChromeClient)
            builder.setWebViewClient(webViewClient)

            builder.setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            builder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            builder.interceptUnkownUrl()

            val ready = builder.createAgentWeb()
            ready.ready()
            // The instance returned by go is the one the lifecycle and key handlers below use. The
            // viewport settings are applied after loading has already started.
            agentWeb = ready.go(webUrl)
            agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
            agentWeb?.agentWebSettings?.webSettings?.loadWithOverviewMode = true
        }
    }

    /**
     * Property initializers run when the activity is constructed, so this client and webViewClient
     * exist before onCreate calls initAgentWeb.
     */
    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView?, s: String?) {
            super.onReceivedTitle(view, s)
            titleLayout?.title = s
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
        }

        // The tests look for substrings anywhere in the full URL, query included. The first branch
        // needs both its return page and transStatus=success, and posts "4". Any one of the three
        // markers in the second branch posts "3", with no status check. A first-branch return URL
        // without the success status matches neither branch and does nothing.
        override fun onPageFinished(view: WebView?, s: String?) {
            if (s != null) {
                if (s.contains("dokypay_return.html") && s.contains("transStatus=success")) {
                    navigateToRechargeSuccess("4")
                } else if (s.contains("pay/coda/complete") || s.contains("codapay_return") || s.contains("codapayments.com/airtime/complete")) {
                    navigateToRechargeSuccess("3")
                }
            }
            super.onPageFinished(view, s)
        }
    }

    /**
     * The code is posted before navigating, so bus subscribers receive it before the success
     * screen opens. The activity stack manager is then asked to finish the current entry.
     */
    private fun navigateToRechargeSuccess(s: String) {
        LiveEventBus.get<String>(LiveEventBusConfig.PAY_SUCCESS).post(s)
        ARouter.getInstance().build("/pay/Recharge_success").navigation()
        ActivityStackManager.getInstance().finishCurrent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        initAgentWeb()

        StatusBarPadding.applyStatusBarPadding(this, findViewById<ConstraintLayout>(R.id.web_cl))
        setDarkStatusIcon(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb sees the key first, so back can step through web history. The activity's
        // default handling runs only when AgentWeb does not consume the key.
        return (if (agentWeb?.handleKeyEvent(keyCode, event) == true) true else false) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity's own pause, and in onResume it is resumed
        // before super.
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
}

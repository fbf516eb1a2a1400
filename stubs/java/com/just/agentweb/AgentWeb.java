// Stand-in for AgentWeb (com.just.agentweb, not served here), with only the members this app calls:
// with(activity).setAgentWebParent(parent, lp).useDefaultIndicator().setWebView/setWebChromeClient/
// setWebViewClient/setMainFrameErrorView/setSecurityType/setOpenOtherPageWays/interceptUnkownUrl()
// .createAgentWeb().ready().go(url); getAgentWebSettings().getWebSettings(); getWebLifeCycle();
// handleKeyEvent. Written over the platform WebView: the WebView (the given one, or a new one) fills the
// parent with a thin progress bar on top (the "default indicator"); JavaScript and DOM storage are on;
// a main-frame load error shows the error layout over the page, and a tap on it (or on its click id)
// reloads; links with a non-web scheme are handed to another app as the OpenOtherPageWays says.
// The security type is only kept: this stand-in adds no JavaScript interfaces for it to check.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final ProgressBar indicator;
    private final int errorLayoutRes;
    private final int errorClickId;
    private final SecurityType securityType;
    private View errorView;
    private final AgentWebSettings agentWebSettings;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(CommonBuilder b) {
        this.activity = b.activity;
        this.webView = b.webView != null ? b.webView : new WebView(b.activity);
        this.errorLayoutRes = b.errorLayoutRes;
        this.errorClickId = b.errorClickId;
        this.securityType = b.securityType;

        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 1)));
        } else {
            indicator = null;
        }
        if (b.layoutParams != null) {
            b.parent.addView(frame, b.layoutParams);
        } else {
            b.parent.addView(frame);
        }

        // Only JavaScript, DOM storage and zoom are set here, whereas the library's default
        // settings also configure caching, file access and mixed content.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        agentWebSettings = new AgentWebSettings(settings);
        webLifeCycle = new WebLifeCycle(webView);

        WebChromeClient chromeClient = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);
        WebViewClient viewClient = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        viewClient.agentWeb = this;
        viewClient.openOtherPageWays = b.openOtherPageWays;
        viewClient.interceptUnknownUrl = b.interceptUnknownUrl;
        webView.setWebViewClient(viewClient);
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) throw new NullPointerException("activity can not be null .");
        return new AgentBuilder(activity);
    }

    Activity getActivity() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    /** Back goes back in the page history while there is one; other keys are not handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        // Only the page history is checked here, whereas the library first uses Back to leave a
        // full-screen video view before going back in the history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void onProgress(int newProgress) {
        if (indicator == null) return;
        indicator.setProgress(newProgress);
        indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    void onPageStarted() {
        if (errorView != null) {
            frame.removeView(errorView);
            errorView = null;
        }
    }

    void onMainFrameError() {
        if (errorLayoutRes == 0 || errorView != null) return;
        errorView = LayoutInflater.from(activity).inflate(errorLayoutRes, frame, false);
        View clickView = errorClickId != -1 ? errorView.findViewById(errorClickId) : null;
        (clickView != null ? clickView : errorView).setOnClickListener(v -> webView.reload());
        frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            builder = new CommonBuilder(activity, parent, layoutParams);
        }

        public CommonBuilder useDefaultIndicator() {
            builder.useIndicator = true;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.useIndicator = false;
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        WebView webView;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        int errorLayoutRes;
        int errorClickId = -1;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            if (parent == null) throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayoutRes, int clickViewId) {
            this.errorLayoutRes = errorLayoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            ready = true;
            return this;
        }

        /** Loads url (nothing for a null or empty one) and gives the AgentWeb. */
        public AgentWeb go(String url) {
            if (!ready) ready();
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}

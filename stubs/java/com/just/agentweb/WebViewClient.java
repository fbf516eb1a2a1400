// Stand-in for AgentWeb (com.just.agentweb, not served here): the view client apps extend. It shows
// AgentWeb's error view on a main-frame error and hands links with a non-web scheme (tel:, intent:,
// market: ...) to another app as the OpenOtherPageWays says; interceptUnkownUrl() swallows those no app
// can open.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;
    DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    private boolean handleUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) return false;
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "about":
            case "data":
            case "file":
            case "javascript":
                return false;
        }
        Activity activity = agentWeb != null ? agentWeb.getActivity() : null;
        if (activity == null) return false;
        final Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        boolean resolvable = intent.resolveActivity(activity.getPackageManager()) != null;
        if (!resolvable) return interceptUnknownUrl;
        switch (openOtherPageWays) {
            case DERECT:
                startOther(activity, intent);
                return true;
            case ASK:
                new AlertDialog.Builder(activity)
                        .setMessage("Open this link in another app?")
                        .setPositiveButton(android.R.string.ok, (d, w) -> startOther(activity, intent))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            default:
                return true;
        }
    }

    private static void startOther(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) agentWeb.onPageStarted();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) agentWeb.onMainFrameError();
    }
}

package com.example.module_web.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView the web pages put into their AgentWeb container.
 */
class MyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)

// Stand-in for AgentWeb (com.just.agentweb, not served here): the settings holder AgentWeb gives out.
package com.just.agentweb;

import android.webkit.WebSettings;

public class AgentWebSettings {
    private final WebSettings webSettings;

    AgentWebSettings(WebSettings webSettings) {
        this.webSettings = webSettings;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}

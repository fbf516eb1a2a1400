/*
 * Routes a link string through ARouter by substring match, and only the first matching branch
 * runs. Links containing "http" open the web route with the link as web_url, and "/app/pay" opens
 * the diamond payment route.
 */
package com.live.base.utils

import com.alibaba.android.arouter.launcher.ARouter

object LinkNavigator {
    fun navigate(link: String) {
        when {
            // Checked first, so a web link that also contains "/app/pay" opens the web page.
            link.contains("http") || link.contains("https") -> {
                ARouter.getInstance().build("/web/Web").withString("web_url", link)
                    .navigation()
            }

            link.contains("/app/user?id=")-> {
            }

            link.contains("/app/pay") -> {
                ARouter.getInstance().build("/pay/diamond")
                    .navigation()
            }

            link.contains("/app/mine") -> {
            }
        }
    }
}

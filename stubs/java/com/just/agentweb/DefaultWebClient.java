// Stand-in for AgentWeb (com.just.agentweb, not served here): only the choice of how links to other apps open.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Opens the other app directly. */
        DERECT,
        /** Asks the user first. */
        ASK,
        /** Never opens another app. */
        DISALLOW
    }
}

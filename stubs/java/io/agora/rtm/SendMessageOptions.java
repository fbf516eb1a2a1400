// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
package io.agora.rtm;

/** Delivery options of a peer message. */
public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}

// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
package io.agora.rtm;

import java.util.Map;

/** Client-level events: connection state, incoming peer messages, token expiry. */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);

    void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId);

    void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId);

    void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId);

    void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId);
}

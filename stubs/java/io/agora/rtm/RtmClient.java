// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
// There is no Agora cloud here. Everything that would leave the device goes through one hook,
// RtmClient.Transport (install it with setTransport; the stand-in backend does that). Whatever
// arrives from the other side comes back in through the deliver* methods of the current client.
// Without a transport, login still succeeds locally, peers count as unreachable (message error 3,
// invitation failure 1 = peer offline). Callbacks run on one background thread, as the SDK's do.
package io.agora.rtm;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {

    /** Where peer messages and invitations travel; the stand-in backend implements this. */
    public interface Transport {
        /** Returns 0 when delivered, or a peer message error (3 = unreachable, 4 = cached offline). */
        int sendMessageToPeer(String fromUid, String peerId, String text);

        /** Returns 0 when the callee received it, or an invitation error (1 = peer offline). */
        int sendInvitation(String fromUid, LocalInvitation invitation);

        void cancelInvitation(String fromUid, LocalInvitation invitation);

        void answerInvitation(String fromUid, RemoteInvitation invitation, boolean accepted);
    }

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;
    public static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    public static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    public static final int PEER_MESSAGE_ERR_NOT_LOGGEDIN = 102;

    private static volatile Transport transport;
    private static volatile RtmClient current;
    static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtm-standin-callbacks");
        t.setDaemon(true);
        return t;
    });

    private final RtmClientListener listener;
    private final RtmCallManager callManager;
    private volatile String uid;
    private volatile String token;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
        this.callManager = new RtmCallManager(this);
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        RtmClient client = new RtmClient(listener);
        current = client;
        return client;
    }

    public static void setTransport(Transport t) {
        transport = t;
    }

    static Transport transport() {
        return transport;
    }

    /** The client created last (the app keeps one), for the transport to deliver into. */
    public static RtmClient current() {
        return current;
    }

    /** The user id logged in, null when logged out (the stand-in backend checks whom it delivers to). */
    public String getUid() {
        return uid;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        CALLBACKS.execute(() -> {
            if (userId == null || userId.isEmpty()) {
                if (callback != null) callback.onFailure(new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "empty user id"));
                return;
            }
            this.uid = userId;
            this.token = token;
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        CALLBACKS.execute(() -> {
            uid = null;
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        CALLBACKS.execute(() -> {
            this.token = token;
            if (callback != null) callback.onSuccess(null);
        });
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        final String text = message == null ? null : message.getText();
        CALLBACKS.execute(() -> {
            int code;
            if (uid == null) {
                code = PEER_MESSAGE_ERR_NOT_LOGGEDIN;
            } else {
                Transport t = transport;
                code = t == null ? PEER_MESSAGE_ERR_PEER_UNREACHABLE : t.sendMessageToPeer(uid, peerId, text);
            }
            if (callback == null) return;
            if (code == 0) callback.onSuccess(null);
            else callback.onFailure(new ErrorInfo(code));
        });
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    // ---- inbound, called by the transport ----

    public void deliverMessage(String peerId, String text) {
        RtmMessage message = new RtmMessage();
        message.setText(text);
        CALLBACKS.execute(() -> listener.onMessageReceived(message, peerId));
    }

    public void deliverInvitation(RemoteInvitation invitation) {
        CALLBACKS.execute(() -> callManager.remoteReceived(invitation));
    }

    public void deliverInvitationCanceled(String callerId, String channelId) {
        CALLBACKS.execute(() -> callManager.remoteCanceled(callerId, channelId));
    }

    public void deliverInvitationAnswer(String calleeId, String channelId, boolean accepted, String response) {
        CALLBACKS.execute(() -> callManager.localAnswered(calleeId, channelId, accepted, response));
    }

    public void deliverTokenExpired() {
        CALLBACKS.execute(listener::onTokenExpired);
    }
}

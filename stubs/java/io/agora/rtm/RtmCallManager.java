// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
// Invitations go out through RtmClient.Transport and answers come back through RtmClient.deliver*.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmCallManager {
    public static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    public static final int LOCAL_INVITATION_ERR_NOT_LOGGEDIN = 4;

    private final RtmClient client;
    private volatile RtmCallEventListener listener;
    /**
     * An unanswered invitation stays in this list with no time limit in this stub, while the SDK
     * fails one that goes unanswered with a no-response or expiry error.
     */
    private final List<LocalInvitation> pending = new ArrayList<>();

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) return;
        RtmClient.CALLBACKS.execute(() -> {
            RtmClient.Transport t = RtmClient.transport();
            int code = client.getUid() == null ? LOCAL_INVITATION_ERR_NOT_LOGGEDIN
                    : t == null ? LOCAL_INVITATION_ERR_PEER_OFFLINE : t.sendInvitation(client.getUid(), invitation);
            RtmCallEventListener l = listener;
            if (code == 0) {
                synchronized (pending) {
                    pending.add(invitation);
                }
                if (callback != null) callback.onSuccess(null);
                if (l != null) l.onLocalInvitationReceivedByPeer(invitation);
            } else {
                if (callback != null) callback.onFailure(new ErrorInfo(code));
                if (l != null) l.onLocalInvitationFailure(invitation, code);
            }
        });
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null) return;
        RtmClient.CALLBACKS.execute(() -> {
            synchronized (pending) {
                pending.remove(invitation);
            }
            RtmClient.Transport t = RtmClient.transport();
            if (t != null) t.cancelInvitation(client.getUid(), invitation);
            if (callback != null) callback.onSuccess(null);
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationCanceled(invitation);
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, false, callback);
    }

    private void answer(RemoteInvitation invitation, boolean accepted, ResultCallback<Void> callback) {
        if (invitation == null) return;
        RtmClient.CALLBACKS.execute(() -> {
            RtmClient.Transport t = RtmClient.transport();
            if (t != null) t.answerInvitation(client.getUid(), invitation, accepted);
            if (callback != null) callback.onSuccess(null);
            RtmCallEventListener l = listener;
            if (l == null) return;
            if (accepted) l.onRemoteInvitationAccepted(invitation);
            else l.onRemoteInvitationRefused(invitation);
        });
    }

    // ---- inbound (already on the callback thread) ----

    void remoteReceived(RemoteInvitation invitation) {
        RtmCallEventListener l = listener;
        if (l != null) l.onRemoteInvitationReceived(invitation);
    }

    void remoteCanceled(String callerId, String channelId) {
        RtmCallEventListener l = listener;
        if (l != null) l.onRemoteInvitationCanceled(new RemoteInvitation(callerId, channelId, null, null));
    }

    void localAnswered(String calleeId, String channelId, boolean accepted, String response) {
        LocalInvitation match = null;
        synchronized (pending) {
            for (LocalInvitation inv : pending) {
                if (eq(inv.getCalleeId(), calleeId) && eq(inv.getChannelId(), channelId)) {
                    match = inv;
                }
            }
            if (match != null) pending.remove(match);
        }
        if (match == null) return;
        match.setResponse(response);
        RtmCallEventListener l = listener;
        if (l == null) return;
        if (accepted) l.onLocalInvitationAccepted(match, response);
        else l.onLocalInvitationRefused(match, response);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

// A stand-in for the app's backend (which can't be had here): the call signalling (Agora RTM) and the
// call channel (Agora RTC) as the other side of a call sees them. The Agora stand-ins (stubs/java/io/agora)
// hand everything that would leave the device to RtmClient.Transport and RtcEngine.ChannelHook; this
// class is both, over the calls and accounts of StubState, when the app runs in the same JVM.
package com.live.stub.backend;

import com.live.stub.backend.StubState.Account;
import com.live.stub.backend.StubState.Call;
import com.live.stub.backend.StubState.Fail;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Invitations between the app's user and the accounts of the stub (broadcasters): one per channel,
 * "ringing" until answered ("accepted", "refused") or "cancelled". Once the invitation of a channel is
 * accepted and the app's user is in that RTC channel, the other side joins it too (after a short delay,
 * as a remote user does). Peer messages the app sends are kept; /stub/rtm/send delivers one to the app.
 */
final class StubCalls implements RtmClient.Transport, RtcEngine.ChannelHook {
    /** How long the other side takes to appear in the channel once both are there. */
    static final long REMOTE_JOIN_MS = 500;
    /** Agora's error for a join with a wrong or expired key. */
    static final int ERR_INVALID_TOKEN = 110;

    static final class Invitation {
        String channel, content = "";
        int caller, callee;
        String status = "ringing";
        boolean fromApp;
    }

    /** The app's side of an RTC channel. */
    private static final class Member {
        int uid;
        IRtcEngineEventHandler handler;
        boolean remoteIn;
    }

    private final StubState st;
    private final Map<String, Invitation> invitations = new LinkedHashMap<>();
    private final Map<String, Member> channels = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-calls");
        t.setDaemon(true);
        return t;
    });

    private StubCalls(StubState st) {
        this.st = st;
    }

    /** Joins the Agora stand-ins to this backend (the newest stub started wins). */
    static StubCalls install(StubState st) {
        StubCalls calls = new StubCalls(st);
        RtmClient.setTransport(calls);
        RtcEngine.setChannelHook(calls);
        return calls;
    }

    void uninstall() {
        timer.shutdownNow();
    }

    // ---- RTM: what the app sends

    @Override
    public int sendMessageToPeer(String fromUid, String peerId, String text) {
        synchronized (st) {
            if (!exists(peerId)) {
                return RtmClient.PEER_MESSAGE_ERR_PEER_UNREACHABLE;
            }
            messages.add(StubRoutes.map("from", fromUid, "to", peerId, "text", text, "time", StubState.now()));
            return 0;
        }
    }

    @Override
    public int sendInvitation(String fromUid, LocalInvitation invitation) {
        synchronized (st) {
            Account callee = st.accounts.get(number(invitation.getCalleeId()));
            if (callee == null || callee.broadcaster && callee.state == 0) {
                return 1; // peer offline
            }
            Invitation inv = new Invitation();
            inv.channel = invitation.getChannelId();
            inv.content = invitation.getContent() == null ? "" : invitation.getContent();
            inv.caller = number(fromUid);
            inv.callee = callee.uid;
            inv.fromApp = true;
            invitations.put(inv.channel, inv);
            return 0;
        }
    }

    @Override
    public void cancelInvitation(String fromUid, LocalInvitation invitation) {
        synchronized (st) {
            Invitation inv = invitations.get(invitation.getChannelId());
            if (inv != null && inv.status.equals("ringing")) {
                inv.status = "cancelled";
            }
        }
    }

    @Override
    public void answerInvitation(String fromUid, RemoteInvitation invitation, boolean accepted) {
        synchronized (st) {
            Invitation inv = invitations.get(invitation.getChannelId());
            if (inv == null || !inv.status.equals("ringing")) {
                return;
            }
            inv.status = accepted ? "accepted" : "refused";
            remoteJoinLater(inv.channel);
        }
    }

    // ---- RTC: the app's side joins and leaves

    @Override
    public void onJoin(String token, String channel, int uid, IRtcEngineEventHandler handler) {
        synchronized (st) {
            Call c = st.calls.get(channel);
            if (c == null || !c.key.equals(token)) {
                timer.execute(() -> handler.onError(ERR_INVALID_TOKEN));
                return;
            }
            Member m = new Member();
            m.uid = uid;
            m.handler = handler;
            channels.put(channel, m);
            remoteJoinLater(channel);
        }
    }

    @Override
    public void onLeave(String channel, int uid) {
        synchronized (st) {
            Member m = channels.get(channel);
            if (m != null && m.uid == uid) {
                channels.remove(channel);
            }
        }
    }

    /** The other side enters once the invitation is accepted and the app's user is in the channel. */
    private void remoteJoinLater(String channel) {
        Invitation inv = invitations.get(channel);
        Member m = channels.get(channel);
        if (inv == null || m == null || m.remoteIn || !inv.status.equals("accepted")) {
            return;
        }
        m.remoteIn = true;
        int other = m.uid == inv.caller ? inv.callee : inv.caller;
        timer.schedule(() -> {
            m.handler.onUserJoined(other, 0);
            m.handler.onFirstRemoteVideoDecoded(other, 480, 360, 0);
        }, REMOTE_JOIN_MS, TimeUnit.MILLISECONDS);
    }

    // ---- the other side, from outside (stub-only endpoints)

    /** /stub/answer?uid=&accept=: the broadcaster uid answers the app's ringing invitation (accepts unless accept=0). */
    Object answer(StubServer.Req r) throws Fail {
        Invitation inv = ringing(r.need("uid"), true);
        boolean accepted = !r.s("accept").equals("0") && !r.s("accept").equalsIgnoreCase("false");
        inv.status = accepted ? "accepted" : "refused";
        RtmClient client = client(String.valueOf(inv.caller));
        String channel = inv.channel;
        String callee = String.valueOf(inv.callee);
        timer.execute(() -> client.deliverInvitationAnswer(callee, channel, accepted, null));
        // The app's user may be in the channel already (picked up first): the broadcaster joins now.
        remoteJoinLater(channel);
        return view(inv);
    }

    /** /stub/call?from=&to=: the account from (a broadcaster) calls the app's user to; the user pays. */
    Object call(StubServer.Req r) throws Fail {
        Account from = st.account(r.need("from"));
        Account to = st.account(r.need("to"));
        RtmClient client = client(String.valueOf(to.uid));
        if (from == to) {
            throw new Fail(1, "You can't call yourself");
        }
        Call c = new Call();
        c.channel = String.valueOf(st.nextChannel++);
        c.caller = from.uid;
        c.callee = to.uid;
        c.payer = to.uid;
        c.price = from.charge;
        st.calls.put(c.channel, c);
        Invitation inv = new Invitation();
        inv.channel = c.channel;
        inv.caller = from.uid;
        inv.callee = to.uid;
        inv.content = StubServer.GSON.toJson(StubRoutes.map("uid", String.valueOf(from.uid), "nickname", from.nickname,
                "portrait", from.portrait));
        invitations.put(inv.channel, inv);
        RemoteInvitation remote = new RemoteInvitation(String.valueOf(from.uid), c.channel, inv.content, null);
        client.deliverInvitation(remote);
        return view(inv);
    }

    /** /stub/cancel?uid=: the broadcaster uid stops calling the app's user before it is answered. */
    Object cancel(StubServer.Req r) throws Fail {
        Invitation inv = ringing(r.need("uid"), false);
        inv.status = "cancelled";
        Call c = st.calls.get(inv.channel);
        if (c != null && c.endAt == 0) {
            c.status = "cancelled";
            c.endAt = StubState.now();
        }
        RtmClient client = client(String.valueOf(inv.callee));
        client.deliverInvitationCanceled(String.valueOf(inv.caller), inv.channel);
        return view(inv);
    }

    /** /stub/hangup?uid=: the broadcaster uid leaves the channel it shares with the app's user. */
    Object hangup(StubServer.Req r) throws Fail {
        int uid = number(r.need("uid"));
        for (Map.Entry<String, Member> e : channels.entrySet()) {
            Invitation inv = invitations.get(e.getKey());
            Member m = e.getValue();
            if (inv != null && m.remoteIn && (inv.caller == uid || inv.callee == uid)) {
                m.remoteIn = false;
                timer.execute(() -> m.handler.onUserOffline(uid, 0));
                return view(inv);
            }
        }
        throw new Fail(1, uid + " is in no call with the app");
    }

    /** /stub/rtm?uid=: the peer messages the app sent to uid (all without uid). */
    Object messages(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (r.s("uid").isEmpty() || r.s("uid").equals(m.get("to"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** /stub/rtm/send?from=&to=&text=: a peer message to the app's user (a gift, a warning, a chat text). */
    Object send(StubServer.Req r) throws Fail {
        Account from = st.account(r.need("from"));
        RtmClient client = client(r.need("to"));
        client.deliverMessage(String.valueOf(from.uid), r.need("text"));
        return "ok";
    }

    /** /stub/invitations: every invitation, newest last. */
    Object invitations() {
        List<Object> out = new ArrayList<>();
        for (Invitation inv : invitations.values()) {
            out.add(view(inv));
        }
        return out;
    }

    /** /stub/calls: every call with its state and what it cost, newest last. */
    Object calls() {
        List<Object> out = new ArrayList<>();
        for (Call c : st.calls.values()) {
            Invitation inv = invitations.get(c.channel);
            out.add(StubRoutes.map("channel", c.channel, "caller", c.caller, "callee", c.callee, "payer", c.payer,
                    "status", c.status, "minutes", c.minutes, "video", c.videoDiamonds, "gift", c.giftDiamonds,
                    "invitation", inv == null ? "" : inv.status));
        }
        return out;
    }

    private Invitation ringing(String uid, boolean fromApp) throws Fail {
        Invitation found = null;
        for (Invitation inv : invitations.values()) {
            if (inv.fromApp == fromApp && inv.status.equals("ringing")
                    && String.valueOf(fromApp ? inv.callee : inv.caller).equals(uid)) {
                found = inv;
            }
        }
        if (found == null) {
            throw new Fail(1, "No ringing call " + (fromApp ? "to " : "from ") + uid);
        }
        return found;
    }

    /** The app's RTM client, when it is logged in as uid. */
    private static RtmClient client(String uid) throws Fail {
        RtmClient client = RtmClient.current();
        if (client == null || !uid.equals(client.getUid())) {
            throw new Fail(1, uid + " is not online");
        }
        return client;
    }

    private boolean exists(String uid) {
        return st.accounts.containsKey(number(uid));
    }

    private static int number(String uid) {
        try {
            return Integer.parseInt(uid == null ? "" : uid.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, Object> view(Invitation inv) {
        return StubRoutes.map("channel", inv.channel, "caller", inv.caller, "callee", inv.callee,
                "status", inv.status, "fromApp", inv.fromApp);
    }
}

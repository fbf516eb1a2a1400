// A stand-in for the app's backend (which can't be had here): the IM relay that the RongCloud stand-in
// (stubs/java/io/rong) talks to, at the config's rongLibFig.naviServer ({stub}im/navi).
package com.live.stub.backend;

import com.live.stub.backend.StubServer.Req;
import com.live.stub.backend.StubState.Account;
import com.live.stub.backend.StubState.Fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries IM messages between accounts. A client connects with the IM token the app got from
 * login or rongCloudToken (im/navi), sends (im/send) and long-polls its messages (im/poll). IM ids
 * are the app's conversation ids: a region prefix and the uid ("id-id200001"); a sender's id takes
 * the prefix of its recipient's app. Messages from outside enter at GET /stub/im/send.
 */
final class StubIm {
    /** The IM id prefix the app uses for the region the stub's locations give 127.0.0.1 (Indonesia). */
    static final String DEFAULT_PREFIX = "id-id";
    /** The official account that sends system messages. */
    static final int OFFICIAL = 9999;
    private static final long POLL_MS = 20000;

    static final class Msg {
        long seq, sentTime;
        int to;
        String from, type, objectName, content;
    }

    private final StubState st;
    private final List<Msg> messages = new ArrayList<>();
    private long nextSeq = 1;

    StubIm(StubState st) {
        this.st = st;
    }

    /**
     * The IM id prefix of the app's region (ServiceUtils.getServerLocal), from the channel that ends
     * its user-Agent ("andu,1.0,...,Chan201", ServiceUtils.getChannel); no channel is region 0.
     */
    static String prefix(String userAgent) {
        switch (userAgent.substring(userAgent.lastIndexOf(',') + 1).trim()) {
            case "Chan203":
            case "":
                return "us-oa";
            case "Chan202":
                return "ar-sa";
            case "Chan204":
                return "in-da";
            default:
                return "id-id";
        }
    }

    /** The prefix the account's app uses: from its requests, else the default. */
    private static String prefixOf(Account a) {
        return a.imPrefix.isEmpty() ? DEFAULT_PREFIX : a.imPrefix;
    }

    /** /im/<path>: the API's envelope. Not under the state's lock, since a poll waits. */
    Map<String, Object> handle(String method, String path, Req r) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data;
            if (method.equals("GET") && path.equals("navi")) {
                Account a = holder(r.need("token"));
                data = StubRoutes.map("userId", String.valueOf(a.uid), "server", st.base + "im/");
            } else if (method.equals("POST") && path.equals("send")) {
                data = send(holder(r.need("token")), r);
            } else if (method.equals("GET") && path.equals("poll")) {
                data = poll(holder(r.need("token")).uid, r.l("after", 0));
            } else {
                throw new Fail(404, "no such IM endpoint: " + method + " " + path);
            }
            envelope.put("result", 0);
            envelope.put("data", data);
        } catch (Fail f) {
            envelope.put("result", f.code);
            envelope.put("message", f.getMessage());
        }
        return envelope;
    }

    private Account holder(String token) throws Fail {
        synchronized (st) {
            for (Account a : st.accounts.values()) {
                if (!a.imToken.isEmpty() && a.imToken.equals(token)) {
                    return a;
                }
            }
        }
        throw new Fail(31004, "IM token incorrect");
    }

    /** POST im/send {token, targetId, type, objectName, content, sentTime}. */
    private Object send(Account me, Req r) throws Fail {
        String target = r.need("targetId");
        String uid = target.replaceAll("^.*?(\\d+)$", "$1");
        Account to;
        String prefix = target.substring(0, target.length() - uid.length());
        synchronized (st) {
            to = st.account(uid);
            if (to.blocked.contains(me.uid)) {
                throw new Fail(405, "Rejected by the recipient's blacklist");
            }
            me.imPrefix = prefix;
        }
        Msg m = add(prefix + me.uid, to.uid, r.s("type").isEmpty() ? "PRIVATE" : r.s("type"),
                r.need("objectName"), r.need("content"), r.l("sentTime", StubState.now()));
        return StubRoutes.map("messageUId", "im-" + m.seq, "sentTime", m.sentTime);
    }

    private synchronized Msg add(String from, int to, String type, String objectName, String content, long sentTime) {
        Msg m = new Msg();
        m.seq = nextSeq++;
        m.from = from;
        m.to = to;
        m.type = type;
        m.objectName = objectName;
        m.content = content;
        m.sentTime = sentTime;
        messages.add(m);
        notifyAll();
        return m;
    }

    /** GET im/poll?token=&after=: the messages to this user after seq `after`, waiting up to 20 s for one. */
    private synchronized List<Map<String, Object>> poll(int uid, long after) {
        long deadline = StubState.now() + POLL_MS;
        while (true) {
            List<Map<String, Object>> out = inbox(uid, after);
            long left = deadline - StubState.now();
            if (!out.isEmpty() || left <= 0) {
                return out;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                return out;
            }
        }
    }

    private synchronized List<Map<String, Object>> inbox(int uid, long after) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Msg m : messages) {
            if (m.to == uid && m.seq > after) {
                out.add(StubRoutes.map("seq", m.seq, "from", m.from, "type", m.type, "objectName", m.objectName,
                        "content", m.content, "sentTime", m.sentTime));
            }
        }
        return out;
    }

    /** GET /stub/im/messages?uid=: what was sent to this account (e.g. what the app sent a broadcaster). */
    Object messagesTo(int uid) {
        return inbox(uid, 0);
    }

    /**
     * GET /stub/im/send?from=&to=&text=: a message to account `to` from uid `from`, as that user's
     * app would send it: a text (extra = its send time, or `time`), or any `objectName` with its
     * `content` JSON; system=1 sends it in the SYSTEM conversation (e.g. from 9999).
     */
    Object sendFromOutside(Req r) throws Fail {
        Account to = st.account(r.need("to"));
        // `from` is a uid, or a whole IM id ("id-id10001") that names the prefix too.
        String fromUid = r.need("from").replaceAll("^.*?(\\d+)$", "$1");
        Account from = st.accounts.get((int) r.l("from", -1));
        from = from != null ? from : st.accounts.get(Integer.parseInt("0" + fromUid));
        if (from != null && to.blocked.contains(from.uid)) {
            throw new Fail(405, "Rejected by the recipient's blacklist");
        }
        String prefix = prefixOf(to);
        if (!r.s("from").equals(fromUid)) {
            prefix = r.s("from").substring(0, r.s("from").length() - fromUid.length());
        }
        long time = r.l("time", StubState.now());
        String objectName = r.s("objectName").isEmpty() ? "RC:TxtMsg" : r.s("objectName");
        String content = r.s("content");
        if (content.isEmpty()) {
            Map<String, Object> text = StubRoutes.map("content", r.need("text"), "extra", String.valueOf(time));
            if (from != null) {
                text.put("user", StubRoutes.map("id", prefix + from.uid, "name", from.nickname, "portrait", from.portrait));
            }
            content = StubServer.GSON.toJson(text);
        }
        Msg m = add(prefix + fromUid, to.uid, r.b("system") ? "SYSTEM" : "PRIVATE", objectName, content, time);
        System.out.println("[stub] IM message " + m.seq + " from " + m.from + " to " + to.uid + ": " + content);
        return StubRoutes.map("seq", m.seq, "from", m.from, "to", to.uid, "sentTime", time);
    }

    /**
     * A system message from the official account, as the app reads one (MessageController): a
     * text in the SYSTEM conversation whose content is a SystemMessage's JSON of this content type.
     */
    void system(Account to, int contentType, String text) {
        long time = StubState.now();
        String pack = StubServer.GSON.toJson(StubRoutes.map("content", text, "contentType", contentType,
                "sendTime", String.valueOf(time)));
        add(prefixOf(to) + OFFICIAL, to.uid, "SYSTEM", "RC:TxtMsg",
                StubServer.GSON.toJson(StubRoutes.map("content", pack, "extra", String.valueOf(time))), time);
    }
}

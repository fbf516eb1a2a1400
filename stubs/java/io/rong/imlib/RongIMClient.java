// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
// It keeps conversations, messages, unread counts and sent status in memory (one store per
// connected user, as the SDK keeps one database per user), and answers every call through its
// callback on the main thread, as the real SDK does. With a navi server set (setServerInfo), connect
// asks it for the token's user and the relay's address (the stand-in backend's im/ routes), then
// sends through the relay (transmit) and long-polls it for messages to this user, which enter
// through receiveFromServer() and reach the receive listener. Without one, messages stay local.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIMClient {

    // ---- callback and status types ----

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class UploadImageStatusListener {
        public abstract void success(Uri uri);

        public abstract void error();

        public void update(int progress) {
        }
    }

    /**
     * Image send: onAttached hands over an upload listener; the caller uploads the file and reports
     * the remote address, then onSuccess or onError follows.
     */
    public abstract static class SendImageMessageWithUploadListenerCallback {
        public void onAttached(Message message, IRongCoreListener.UploadImageStatusListener listener) {
        }

        public void onAttached(Message message, UploadImageStatusListener listener) {
        }

        public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
        }

        public void onProgress(Message message, int progress) {
        }

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3), TOKEN_INCORRECT(4), CONN_USER_BLOCKED(6),
            SIGN_OUT(12), SUSPEND(13), TIMEOUT(14);
            private final int code;
            ConnectionStatus(int code) { this.code = code; }
            public int getValue() { return code; }
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1), PARAMETER_ERROR(33003), RC_MSG_SEND_FAILED(30003), RC_NET_UNAVAILABLE(30002),
        NOT_CONNECTED(30001);
        private final int code;
        ErrorCode(int code) { this.code = code; }
        public int getValue() { return code; }
        /** A readable description: the code's name and number. */
        public String getMessage() { return name() + " (" + code + ")"; }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECT_TIMEOUT(34006), RC_CONN_APP_KEY_INVALID(31002),
        RC_CONN_NOT_AUTHRORIZED(31005), UNKNOWN(-1);
        private final int code;
        ConnectionErrorCode(int code) { this.code = code; }
        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    // ---- state ----

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Connects and sends, one at a time, off the main thread. */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-io");
        t.setDaemon(true);
        return t;
    });

    private static String appKey;
    private static String naviServer;
    private static String fileServer;
    private static final List<Class<? extends MessageContent>> registeredTypes = new ArrayList<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String token;
    /** The relay's address (from the navi server) while connected, and whose store this is. */
    private String server;
    private String storeOwner;
    /** Bumped by each connect and logout: a poller of an older session stops. */
    private volatile int session;
    private int nextMessageId = 1;
    /** Every stored message by id, in insertion order. */
    private final Map<Integer, Message> messages = new LinkedHashMap<>();
    /** Conversations keyed by type + targetId. */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        // Only the app key is kept and the context is ignored, whereas the real SDK's init uses
        // the context to set the client up before any connect.
        appKey = key;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        synchronized (registeredTypes) {
            for (Class<? extends MessageContent> t : types) {
                if (t != null && !registeredTypes.contains(t)) registeredTypes.add(t);
            }
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setServerInfo(String naviServer, String fileServer) {
        RongIMClient.naviServer = naviServer;
        RongIMClient.fileServer = fileServer;
    }

    /**
     * Connects with a token: an empty token is TOKEN_INCORRECT. With a navi server, the server
     * names the token's user (an unknown token: TOKEN_INCORRECT; no answer: a time-out, and the
     * network status a little later, so the app's listener retries); then messages to this user
     * are polled. Without one, the local store opens at once.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient c = INSTANCE;
        if (token == null || token.isEmpty()) {
            post(() -> {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            });
            return c;
        }
        final int mine;
        synchronized (c) {
            c.token = token;
            c.server = null;
            mine = ++c.session;
        }
        c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        final String navi = naviServer;
        if (navi == null || navi.isEmpty()) {
            post(() -> c.opened(token, null, token, callback));
            return c;
        }
        IO.execute(() -> {
            try {
                JSONObject answer = call("GET", navi + "?token=" + enc(token), null);
                if (answer.optInt("result", -1) != 0) {
                    post(() -> {
                        c.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                        if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    });
                    return;
                }
                JSONObject data = answer.getJSONObject("data");
                final String userId = data.getString("userId");
                final String relay = data.getString("server");
                post(() -> c.opened(userId, relay, token, callback));
            } catch (Exception e) {
                post(() -> {
                    c.setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
                    if (callback != null) callback.onError(ConnectionErrorCode.RC_CONNECT_TIMEOUT);
                });
                MAIN.postDelayed(() -> {
                    if (c.session == mine) c.setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                }, 5000);
            }
        });
        return c;
    }

    /** The user's store is open: another user's store is set aside; then polling starts. */
    private void opened(String userId, String relay, String token, ConnectCallback callback) {
        synchronized (this) {
            if (!token.equals(this.token)) return;
            // One store per user of one IM service (the SDK's database per app key and user).
            String owner = relay + "|" + userId;
            if (storeOwner != null && !storeOwner.equals(owner)) {
                messages.clear();
                conversations.clear();
            }
            storeOwner = owner;
            server = relay;
        }
        // The store is always reported as opened with DATABASE_OPEN_SUCCESS, unlike the real SDK,
        // which reports DATABASE_OPEN_ERROR when its local database fails to open.
        if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(userId);
        if (relay != null) startPolling(session, relay, token);
    }

    /** Long-polls the relay for this session's messages until the next connect or logout. */
    private void startPolling(final int mine, final String relay, final String token) {
        Thread poller = new Thread(() -> {
            long after = 0;
            while (session == mine) {
                try {
                    JSONObject answer = call("GET", relay + "poll?token=" + enc(token) + "&after=" + after, null);
                    JSONArray list = answer.optJSONArray("data");
                    for (int i = 0; list != null && i < list.length() && session == mine; i++) {
                        JSONObject m = list.getJSONObject(i);
                        after = Math.max(after, m.getLong("seq"));
                        final Message message = fromServer(m);
                        if (message != null) post(() -> {
                            if (session == mine) receiveFromServer(message);
                        });
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "rong-poll");
        poller.setDaemon(true);
        poller.start();
    }

    /** A relayed message: its body decoded by the content type registered under its objectName. */
    private static Message fromServer(JSONObject m) throws Exception {
        MessageContent content = decode(m.getString("objectName"), m.getString("content"));
        if (content == null) return null;
        Message message = Message.obtain(m.getString("from"),
                Conversation.ConversationType.valueOf(m.optString("type", "PRIVATE")), content);
        message.setSenderUserId(m.getString("from"));
        message.setSentTime(m.getLong("sentTime"));
        message.setUId("im-" + m.getLong("seq"));
        return message;
    }

    private static MessageContent decode(String objectName, String content) throws Exception {
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        synchronized (registeredTypes) {
            types.addAll(registeredTypes);
        }
        types.add(TextMessage.class);
        types.add(ImageMessage.class);
        types.add(VoiceMessage.class);
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null && tag.value().equals(objectName)) {
                return type.getConstructor(byte[].class).newInstance((Object) content.getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** One request to the navi server or relay: its JSON answer. */
    private static JSONObject call(String method, String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod(method);
        if (form != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        if (status == s) return;
        status = s;
        final ConnectionStatusListener l = statusListener;
        if (l != null) post(() -> l.onChanged(s));
    }

    public void logout() {
        synchronized (this) {
            token = null;
            server = null;
            session++;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    // ---- conversations ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** Stores a message and updates its conversation (latest message, unread count). */
    private synchronized Message store(Message m) {
        m.setMessageId(nextMessageId++);
        messages.put(m.getMessageId(), m);
        Conversation c = conversations.get(key(m.getConversationType(), m.getTargetId()));
        if (c == null) {
            c = new Conversation();
            c.setConversationType(m.getConversationType());
            c.setTargetId(m.getTargetId());
            conversations.put(key(m.getConversationType(), m.getTargetId()), c);
        }
        c.setLatestMessage(m.getContent());
        c.setLatestMessageId(m.getMessageId());
        c.setObjectName(m.getObjectName());
        c.setSenderUserId(m.getSenderUserId());
        c.setSentTime(m.getSentTime());
        c.setReceivedTime(m.getReceivedTime());
        c.setSentStatus(m.getSentStatus());
        c.setReceivedStatus(m.getReceivedStatus());
        if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        return m;
    }

    public void getUnreadCount(final ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int n = 0;
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation c : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(c.getConversationType())) n += c.getUnreadMessageCount();
            }
        }
        final int total = n;
        post(() -> callback.onSuccess(total));
    }

    /** Conversations of the given types, the most recent first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation c : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(Math.max(b.getSentTime(), b.getReceivedTime()),
                Math.max(a.getSentTime(), a.getReceivedTime())));
        post(() -> callback.onSuccess(list));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        if (callback != null) post(() -> callback.onSuccess(removed));
    }

    /** Deletes the local messages of a conversation sent at or before recordTime. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, final OperationCallback callback) {
        // cleanRemote is ignored and only the local messages are removed, whereas the real SDK,
        // with cleanRemote true, also deletes the history kept on its server.
        synchronized (this) {
            List<Integer> gone = new ArrayList<>();
            for (Message m : messages.values()) {
                if (m.getConversationType() == type && targetId.equals(m.getTargetId())
                        && Math.max(m.getSentTime(), m.getReceivedTime()) <= recordTime) {
                    gone.add(m.getMessageId());
                }
            }
            for (Integer id : gone) messages.remove(id);
        }
        if (callback != null) post(callback::onSuccess);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final boolean found;
        synchronized (this) {
            Conversation c = conversations.get(key(type, targetId));
            found = c != null;
            if (c != null) {
                c.setUnreadMessageCount(0);
                c.getReceivedStatus().setRead();
            }
            for (Message m : messages.values()) {
                if (m.getConversationType() == type && targetId.equals(m.getTargetId())) m.getReceivedStatus().setRead();
            }
        }
        if (callback != null) post(() -> callback.onSuccess(found));
    }

    // ---- messages ----

    public void getMessage(final int messageId, final ResultCallback<Message> callback) {
        final Message m;
        synchronized (this) {
            m = messages.get(messageId);
        }
        post(() -> {
            if (m == null) callback.onError(ErrorCode.PARAMETER_ERROR);
            else callback.onSuccess(m);
        });
    }

    /**
     * Up to count messages older than oldestMessageId (-1 or 0: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        synchronized (this) {
            List<Message> all = new ArrayList<>(messages.values());
            for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
                Message m = all.get(i);
                if (m.getConversationType() != type || !targetId.equals(m.getTargetId())) continue;
                if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
                list.add(m);
            }
        }
        post(() -> callback.onSuccess(list));
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        final Message stored = store(m);
        if (callback != null) post(() -> callback.onSuccess(stored));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, final ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        final Message stored = store(m);
        if (callback != null) post(() -> callback.onSuccess(stored));
    }

    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        boolean any = false;
        synchronized (this) {
            for (int id : messageIds) any |= messages.remove(id) != null;
        }
        final boolean result = any;
        if (callback != null) post(() -> callback.onSuccess(result));
    }

    public void setMessageSentStatus(Message message, final ResultCallback<Boolean> callback) {
        final boolean found;
        synchronized (this) {
            Message stored = messages.get(message.getMessageId());
            found = stored != null;
            if (stored != null) {
                stored.setSentStatus(message.getSentStatus());
                Conversation c = conversations.get(key(stored.getConversationType(), stored.getTargetId()));
                if (c != null && c.getLatestMessageId() == stored.getMessageId()) c.setSentStatus(stored.getSentStatus());
            }
        }
        if (callback != null) post(() -> callback.onSuccess(found));
    }

    /** Stores the message (onAttached), then hands it to transmit(): SENT and onSuccess, or FAILED and onError. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        store(message);
        post(() -> {
            if (callback != null) callback.onAttached(message);
            IO.execute(() -> {
                // pushData is ignored and pushContent only goes to the relay, whereas the real SDK
                // carries both with the message as the offline push notification's text and extra
                // data.
                boolean ok = transmit(message, pushContent);
                post(() -> {
                    message.setSentStatus(ok ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                    setMessageSentStatus(message, null);
                    if (callback != null) {
                        if (ok) callback.onSuccess(message);
                        else callback.onError(message, ErrorCode.RC_MSG_SEND_FAILED);
                    }
                });
            });
        });
    }

    /**
     * Stores the image message and hands the caller an upload listener through onAttached. When the
     * caller reports the uploaded address, the message carries it as remoteUri and is transmitted.
     */
    public void sendImageMessage(final Message message, final String pushContent, String pushData,
                                 final SendImageMessageWithUploadListenerCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        store(message);
        final UploadImageStatusListener listener = new UploadImageStatusListener() {
            @Override
            public void success(Uri uri) {
                if (message.getContent() instanceof ImageMessage) {
                    ((ImageMessage) message.getContent()).setRemoteUri(uri);
                }
                IO.execute(() -> {
                    // As in sendMessage, pushData is dropped here, while the real SDK would attach
                    // it and pushContent to the push notification for the recipient.
                    boolean ok = transmit(message, pushContent);
                    post(() -> {
                        message.setSentStatus(ok ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                        setMessageSentStatus(message, null);
                        if (ok) callback.onSuccess(message);
                        else callback.onError(message, ErrorCode.RC_MSG_SEND_FAILED);
                    });
                });
            }

            @Override
            public void error() {
                message.setSentStatus(Message.SentStatus.FAILED);
                setMessageSentStatus(message, null);
                post(() -> callback.onError(message, ErrorCode.RC_MSG_SEND_FAILED));
            }

            @Override
            public void update(int progress) {
                post(() -> callback.onProgress(message, progress));
            }
        };
        post(() -> callback.onAttached(message, listener));
    }

    /**
     * THE single place where an outgoing message goes to the server: the relay, while connected
     * through a navi server (else the message stays local and counts as delivered). Runs off the
     * main thread. Returns false when the relay refuses it or can't be reached.
     */
    protected boolean transmit(Message message, String pushContent) {
        final String relay, token;
        synchronized (this) {
            relay = server;
            token = this.token;
        }
        if (naviServer == null || naviServer.isEmpty()) return true;
        if (relay == null || token == null) return false;
        try {
            String form = "token=" + enc(token) + "&targetId=" + enc(message.getTargetId())
                    + "&type=" + message.getConversationType().name()
                    + "&objectName=" + enc(message.getObjectName())
                    + "&content=" + enc(new String(message.getContent().encode(), StandardCharsets.UTF_8))
                    + "&sentTime=" + message.getSentTime();
            JSONObject answer = call("POST", relay + "send", form);
            if (answer.optInt("result", -1) != 0) return false;
            message.setUId(answer.getJSONObject("data").optString("messageUId"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Entry point for a message arriving from a server: stored as received (unread) and handed to
     * the receive listener on the main thread.
     */
    public void receiveFromServer(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        if (message.getReceivedTime() == 0) message.setReceivedTime(System.currentTimeMillis());
        store(message);
        final OnReceiveMessageListener l = receiveListener;
        // The count of messages still to come is always 0 in this stub; the real SDK passes how
        // many messages of the current received batch remain after this one.
        if (l != null) post(() -> l.onReceived(message, 0));
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}

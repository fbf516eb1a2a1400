// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
// It keeps conversations, messages, unread counts and sent status in memory, and answers every
// call through its callback on the main thread, as the real SDK does. It has no network: a sent
// message goes through transmit(), the single place where it would go to a server; until a
// backend is wired there, transmit() accepts every message. Messages from a server enter through
// receiveFromServer().
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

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

    private static String appKey;
    private static String naviServer;
    private static String fileServer;
    private static final List<Class<? extends MessageContent>> registeredTypes = new ArrayList<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String token;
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

    /** Connects with a token: an empty token is TOKEN_INCORRECT; otherwise the local store opens. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient c = INSTANCE;
        if (token == null || token.isEmpty()) {
            post(() -> {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            });
            return c;
        }
        c.token = token;
        c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        post(() -> {
            if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            c.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) callback.onSuccess(token);
        });
        return c;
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
        token = null;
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
            deliver(message, pushContent, callback);
        });
    }

    private void deliver(final Message message, String pushContent, final IRongCallback.ISendMessageCallback callback) {
        boolean ok = transmit(message, pushContent);
        message.setSentStatus(ok ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        setMessageSentStatus(message, null);
        if (callback != null) {
            if (ok) callback.onSuccess(message);
            else callback.onError(message, ErrorCode.RC_MSG_SEND_FAILED);
        }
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
                post(() -> {
                    boolean ok = transmit(message, pushContent);
                    message.setSentStatus(ok ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                    setMessageSentStatus(message, null);
                    if (ok) callback.onSuccess(message);
                    else callback.onError(message, ErrorCode.RC_MSG_SEND_FAILED);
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
     * THE single place where an outgoing message would go to a server. There is no IM server in
     * this stand-in yet: the message is accepted as delivered. Returns false to report a failure.
     */
    protected boolean transmit(Message message, String pushContent) {
        return true;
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
        if (l != null) post(() -> l.onReceived(message, 0));
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}

// Stand-in for the Agora RTC SDK (io.agora.rtc, not served here): only the members this app calls.
// No camera, encoder or media network is rebuilt: renderer views are plain SurfaceViews and no
// frames flow. Joining a channel reports success (and the connected state) on a background
// thread, as the SDK does. The one place where a channel would meet the other side is
// RtcEngine.ChannelHook (install with setChannelHook; the stand-in backend does that): it is told
// of joins and leaves and may report remote users through the handler it is given.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    /** Where a joined channel would reach the remote users; the stand-in backend implements this. */
    public interface ChannelHook {
        void onJoin(String token, String channel, int uid, IRtcEngineEventHandler handler);

        void onLeave(String channel, int uid);
    }

    private static volatile ChannelHook channelHook;
    private static RtcEngine instance;
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-standin-callbacks");
        t.setDaemon(true);
        return t;
    });

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private String token;
    private boolean previewing;
    private boolean videoEnabled;
    private boolean frontCamera = true;
    private int channelProfile;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static void setChannelHook(ChannelHook hook) {
        channelHook = hook;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        frontCamera = config == null || config.cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        final String joined;
        final int joinedUid;
        synchronized (this) {
            this.token = token;
            this.channel = channelName;
            this.uid = optionalUid;
            joined = channelName;
            joinedUid = optionalUid;
        }
        CALLBACKS.execute(() -> {
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(joined, joinedUid, 0);
            ChannelHook hook = channelHook;
            if (hook != null) hook.onJoin(token, joined, joinedUid, handler);
        });
        return 0;
    }

    public int leaveChannel() {
        final String left;
        final int leftUid;
        synchronized (this) {
            left = channel;
            leftUid = uid;
            channel = null;
        }
        if (left == null) return 0;
        CALLBACKS.execute(() -> {
            ChannelHook hook = channelHook;
            if (hook != null) hook.onLeave(left, leftUid);
            handler.onLeaveChannel();
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }
}

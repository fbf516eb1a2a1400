/*
 * Holds the channel string that startCall returns, with a plain getter and setter.
 */
package com.live.module_video_chat.bean;

public class ChannelData {
    String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}

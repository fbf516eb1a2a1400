// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
package io.agora.rtm;

/** An incoming call invitation from one caller. */
public class RemoteInvitation {
    private final String callerId;
    private final String channelId;
    private final String content;
    private String response;

    public RemoteInvitation(String callerId, String channelId, String content, String response) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
        this.response = response;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}

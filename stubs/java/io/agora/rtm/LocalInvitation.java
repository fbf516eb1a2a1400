// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
package io.agora.rtm;

/** An outgoing call invitation to one callee. */
public class LocalInvitation {
    private final String calleeId;
    private String channelId;
    private String content;
    private String response;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }
}

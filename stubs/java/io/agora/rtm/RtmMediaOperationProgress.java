// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
package io.agora.rtm;

/** Progress of a media upload or download (the stand-in does not move media). */
public class RtmMediaOperationProgress {
    public long totalSize;
    public long currentSize;
}

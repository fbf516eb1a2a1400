// Stand-in for the Agora RTM SDK (io.agora.rtm, not served here): only the members this app calls.
package io.agora.rtm;

/** A peer message carrying a file or image; this stand-in never receives media, it keeps only the text. */
public class RtmImageMessage extends RtmMessage {
}

// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1), RC_MSG_SEND_FAILED(30003), RC_MSG_UPLOAD_FAILED(30004), PARAMETER_ERROR(33003);
        private final int code;
        CoreErrorCode(int code) { this.code = code; }
        public int getValue() { return code; }
    }
}

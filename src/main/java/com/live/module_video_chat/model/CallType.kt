package com.live.module_video_chat.model

/**
 * Why a call ended; type is the value sent as chat/video/end's type field.
 */
enum class CallType(val type: Int) {
    DEFAULT(0),
    REFUSE_CALL(1),
    OFFLINE(2),
    MY_OFFLINE(3),
    TIME_OUT(4),
    NO_ENOUTH_MONEY(5),
    FORBID_CUT_DOWN(6),
    JOIN_RENEW_ERR_CODE(7),
    CREATE_CALL_ERROR(8)
}

/*
 * Maps Message.SentStatus ordinals to fixed case numbers (SENDING 1, SENT 2, FAILED 3), so
 * switches stay stable if the enum is reordered; unlisted statuses keep 0.
 */
package com.live.module_message.adapter;

import io.rong.imlib.model.Message;

// Switch table for when-expressions over Message.SentStatus
public final class SentStatusMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[Message.SentStatus.values().length];

    static {
        $EnumSwitchMapping$0[Message.SentStatus.SENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[Message.SentStatus.SENT.ordinal()] = 2;
        $EnumSwitchMapping$0[Message.SentStatus.FAILED.ordinal()] = 3;
    }
}

package com.live.base.utils;

/**
 * 时长阈值工具类。
 * 用于判断时长是否小于指定的阈值（8分钟）。
 */
public final class DurationThreshold {

    /** 时长阈值：8分钟（毫秒） */
    private static final int THRESHOLD_MS = 8 * 60 * 1000;

    public static final DurationThreshold INSTANCE = new DurationThreshold();

    /**
     * 私有构造函数
     */
    private DurationThreshold() {
    }

    /**
     * 判断时长是否小于阈值
     *
     * @param durationMs 时长（毫秒）
     * @return true 如果时长小于阈值，false 否则
     */
    public final boolean isBelowThreshold(long durationMs) {
        // 8*60*1000 = 480000 ms. The check is strict, so exactly 480000 returns false.
        return durationMs < THRESHOLD_MS;
    }
}

/*
 * Carries two paging flags, hasNext and remain, as plain booleans with accessors; both stay false
 * until set.
 */
package com.live.module_message.model;

public class Page {
    private boolean hasNext;
    private boolean remain;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isRemain() {
        return remain;
    }

    public void setRemain(boolean remain) {
        this.remain = remain;
    }
}

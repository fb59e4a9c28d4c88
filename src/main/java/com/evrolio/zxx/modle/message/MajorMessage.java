/*
 * Carries a single long id, set only by the constructor.
 */
package com.evrolio.zxx.modle.message;

public class MajorMessage {
    private long id;

    public MajorMessage(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }
}

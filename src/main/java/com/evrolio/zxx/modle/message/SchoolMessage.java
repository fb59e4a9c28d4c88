/*
 * Carries a single long id, set only by the constructor.
 */
package com.evrolio.zxx.modle.message;

public class SchoolMessage {
    private long id;

    public SchoolMessage(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }
}

/*
 * Mutable, chainable record of whether a connection exists and, if so, its kind, coded as 0, 1 or
 * 2 in connectType; each setter returns the same object.
 */
package com.evrolio.zxx.netstate;

public class NetStateMessage {

    private boolean state = false;

    /**
     * Defaults to 0, so a new message reports both lost and station at once.
     */
    private int connectType = 0;

    /**
     * Clears only state; connectType keeps its last value, so after setWifiConnect then
     * setLostState, isLost and isWifiConnect both return true.
     */
    public NetStateMessage setLostState() {
        this.state = false;
        return this;
    }

    public NetStateMessage setStationConnect() {
        this.state = true;
        this.connectType = 0;
        return this;
    }

    public NetStateMessage setWifiConnect() {
        this.state = true;
        this.connectType = 1;
        return this;
    }

    public NetStateMessage setUnknownConnect() {
        this.state = true;
        this.connectType = 2;
        return this;
    }

    public boolean isConnected() {
        return this.state;
    }

    public boolean isLost() {
        return !this.state;
    }

    public boolean isStationConnect() {
        return this.connectType == 0;
    }

    public boolean isWifiConnect() {
        return this.connectType == 1;
    }

    public boolean isUnknownConnect() {
        return this.connectType == 2;
    }
}

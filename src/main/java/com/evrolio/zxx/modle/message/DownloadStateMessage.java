/*
 * Holds a download state in one int that starts at START. The start, fail and success methods
 * overwrite it and return the same object, so a call can be chained straight off the constructor,
 * for example new DownloadStateMessage().fail().
 */
package com.evrolio.zxx.modle.message;

public class DownloadStateMessage {
    private static final int START = 0;
    private static final int SUCCESS = 1;
    private static final int FAIL = -1;
    /**
     * Only the three constants are ever assigned, so exactly one of the is* checks is true at any
     * time.
     */
    private int state;

    public DownloadStateMessage() {
        state = START;
    }

    public DownloadStateMessage start() {
        state = START;
        return this;
    }

    public DownloadStateMessage fail() {
        state = FAIL;
        return this;
    }

    public DownloadStateMessage success() {
        state = SUCCESS;
        return this;
    }

    public boolean isDownloadFail() {
        return state == FAIL;
    }

    public boolean isDownloadStart() {
        return state == START;
    }

    public boolean isDownloadSuccess() {
        return state == SUCCESS;
    }

    public int getState() {
        return state;
    }
}

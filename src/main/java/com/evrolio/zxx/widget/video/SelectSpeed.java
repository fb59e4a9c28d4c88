/*
 * Callback that receives the playback speed the user picked.
 */
package com.evrolio.zxx.widget.video;

/**
 * description - 倍速选择回调
 */
public interface SelectSpeed {
    void selectedSpeed(float speed);
}

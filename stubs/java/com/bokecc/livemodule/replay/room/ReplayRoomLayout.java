// 替身：CC 直播 SDK livemodule 的回放控制层 com.bokecc.livemodule.replay.room.ReplayRoomLayout（SDK 未提供）。
// 控制层不重建：只是布局 activity_repeat_play 里的一个容器。
package com.bokecc.livemodule.replay.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ReplayRoomLayout extends RelativeLayout {

    public ReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Shows a live room once the live SDK has room info. It builds a black vertical layout in code,
 * with the room name above a live video view that takes the remaining height, then starts
 * playback. Without room info it shows a toast and closes. The video view is destroyed in
 * onDestroy before the base activity's own teardown.
 */
package com.evrolio.zxx.pages.live_play;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

/**
 * description - 直播播放页（登录直播间成功后进入）
 */
public class LivePlayActivity extends BaseLiveActivity {

    private LiveVideoView liveVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
        // Without room info there is nothing to show, so it returns before building views;
        // liveVideoView stays null, which onDestroy checks for.
        if (roomInfo == null) {
            toastOnUiThread("直播间不存在");
            finish();
            return;
        }
        requestFullScreenFeature();
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.BLACK);
        // 直播间名称
        TextView tv_title = new TextView(this);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tv_title.setPadding(padding, padding, padding, padding);
        tv_title.setText(roomInfo.getName());
        rootView.addView(tv_title);
        liveVideoView = new LiveVideoView(this);
        // A height of 0 with weight 1 lets the video fill all the height left below the title.
        rootView.addView(liveVideoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(rootView);
        liveVideoView.start();
    }

    @Override
    protected void onDestroy() {
        if (liveVideoView != null) {
            liveVideoView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows a replay page: inflates the replay layout through view binding, starts its replay video
 * view at once, and destroys that view in onDestroy before the base activity's teardown.
 */
package com.evrolio.zxx.pages.live_play;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrolio.zxx.databinding.ActivityRepeatPlayBinding;

/**
 * description - 直播回放页（登录回放成功后进入）
 */
public class RepeatPlayActivity extends BaseLiveActivity {

    private ActivityRepeatPlayBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestFullScreenFeature();
        binding = ActivityRepeatPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.replayVideoView.start();
    }

    @Override
    protected void onDestroy() {
        binding.replayVideoView.destroy();
        super.onDestroy();
    }
}

/*
 * Gives typed access to the activity_repeat_play layout: a LinearLayout root holding a message
 * area, a top bar, a video container, a ReplayRoomLayout and a ReplayVideoView. inflate inflates
 * the layout and passes the root to bind. bind looks up the five ids in the order declared and
 * throws a NullPointerException naming the first one it cannot find. Once built, the instance only
 * hands out the views it captured.
 */
package com.evrolio.zxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.evrolio.zxx.R;

public final class ActivityRepeatPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPcReplayMsgLayout;

  @NonNull
  public final ReplayRoomLayout replayRoomLayout;

  @NonNull
  public final ReplayVideoView replayVideoView;

  @NonNull
  public final RelativeLayout rlPcLiveTopLayout;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  private ActivityRepeatPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPcReplayMsgLayout, @NonNull ReplayRoomLayout replayRoomLayout,
      @NonNull ReplayVideoView replayVideoView, @NonNull RelativeLayout rlPcLiveTopLayout,
      @NonNull RelativeLayout rlVideoContainer) {
    this.rootView = rootView;
    this.llPcReplayMsgLayout = llPcReplayMsgLayout;
    this.replayRoomLayout = replayRoomLayout;
    this.replayVideoView = replayVideoView;
    this.rlPcLiveTopLayout = rlPcLiveTopLayout;
    this.rlVideoContainer = rlVideoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root that bind
    // expects; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_repeat_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatPlayBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup the field name is recorded, so a break leaves missingId naming the first
    // absent view. A missing replay_video_view, for example, yields a message ending in
    // "replayVideoView".
    missingId: {
      missingId = "llPcReplayMsgLayout";
      LinearLayout llPcReplayMsgLayout = rootView.findViewById(R.id.ll_pc_replay_msg_layout);
      if (llPcReplayMsgLayout == null) {
        break missingId;
      }

      missingId = "replayRoomLayout";
      ReplayRoomLayout replayRoomLayout = rootView.findViewById(R.id.replay_room_layout);
      if (replayRoomLayout == null) {
        break missingId;
      }

      missingId = "replayVideoView";
      // The result of findViewById is assigned to the declared type, so a view with this id but of
      // a different class throws ClassCastException rather than the missing-id exception.
      ReplayVideoView replayVideoView = rootView.findViewById(R.id.replay_video_view);
      if (replayVideoView == null) {
        break missingId;
      }

      missingId = "rlPcLiveTopLayout";
      RelativeLayout rlPcLiveTopLayout = rootView.findViewById(R.id.rl_pc_live_top_layout);
      if (rlPcLiveTopLayout == null) {
        break missingId;
      }

      missingId = "rlVideoContainer";
      RelativeLayout rlVideoContainer = rootView.findViewById(R.id.rl_video_container);
      if (rlVideoContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRepeatPlayBinding((LinearLayout) rootView, llPcReplayMsgLayout,
          replayRoomLayout, replayVideoView, rlPcLiveTopLayout, rlVideoContainer);
    }
    // Reached only through a break, because the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

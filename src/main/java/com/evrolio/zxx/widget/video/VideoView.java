/*
 * Plays an on-demand video, or its audio track, through the CC DWMediaPlayer on a TextureView,
 * with overlay controls built in code. setVideoData stores the id and account; playVideoOrAudio
 * resets the player, prepares it asynchronously and shows the loading spinner. onPrepared seeks to
 * the stored position and starts, while a one-second main-thread runnable keeps the seek bar
 * updated. Positions are saved per video id in a local database box on pause, error and detach,
 * and set to 0 on completion. SDK errors are posted to the main thread, where they switch to
 * audio, offer switching back to video, offer a retry, or only report.
 */
package com.evrolio.zxx.widget.video;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.evrolio.zxx.database.manager.DataBase;

import java.util.List;
import java.util.Locale;

/**
 * description - CC点播视频播放控件（视频/音频模式、倍速、记录播放位置）
 */
public class VideoView extends RelativeLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        OnDreamWinErrorListener {

    // 默认CC点播账号（调用方未传入时使用）
    private static final String CC_USER_ID = "YOUR_CC_USER_ID";
    private static final String CC_API_KEY = "YOUR_CC_API_KEY";
    // 可选倍速
    private static final float[] SPEEDS = {0.5f, 1.0f, 1.25f, 1.5f, 2.0f};

    /**
     * Created lazily by playVideoOrAudio and released and nulled on detach, so the next play
     * creates a new one.
     */
    DWMediaPlayer player;
    /**
     * Package-visible so the nested listeners can switch modes; it is passed into each
     * playVideoOrAudio call.
     */
    boolean isAudioMode;
    /**
     * Survives player re-creation: initPlayer applies it to each new player, and the speed dialog
     * uses it to mark the checked item.
     */
    float currentSpeed = 1.0f;
    TextView tv_error_info;
    TextView tv_operation;

    /**
     * All UI updates and the progress loop run through this main-looper handler, and detach clears
     * every callback on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar pb_loading;
    private ImageView iv_play;
    private LinearLayout ll_controller;
    private ImageView iv_pause_play;
    private TextView tv_current_time;
    private SeekBar sb_progress;
    private TextView tv_total_time;
    private TextView tv_speed;
    private LinearLayout ll_error;
    /**
     * Set when the texture becomes available; a player that already exists gets it then, and a
     * player prepared later gets it in playVideoOrAudio.
     */
    private Surface surface;

    private String videoId;
    private String userId;
    private String apiKey;
    /**
     * True from onPrepared until a new prepare, an error or detach; togglePlay and the seek bar
     * check it before using the player.
     */
    private boolean isPrepared;
    /**
     * Set at the end of playback so the next toggle restarts from 0; seeking clears it.
     */
    private boolean isCompleted;
    // 开始播放时跳转到的位置
    private int lastPlayPosition;
    // 当前播放位置
    private int currentPosition;

    // 更新播放进度
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            currentPosition = player.getCurrentPosition();
            sb_progress.setProgress(currentPosition);
            tv_current_time.setText(formatTime(currentPosition));
            // Reschedules itself every second until removed, which happens on pause, completion,
            // error, a new prepare, a seek-bar touch and detach.
            handler.postDelayed(this, 1000);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initEvent();
    }

    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // The texture view is added first, so the loading, play, control and error views added
        // after it are drawn on top of the video.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        pb_loading = new ProgressBar(context);
        pb_loading.setVisibility(GONE);
        addView(pb_loading, centerParams());

        iv_play = new ImageView(context);
        iv_play.setImageResource(android.R.drawable.ic_media_play);
        addView(iv_play, centerParams());

        // 底部控制栏
        ll_controller = new LinearLayout(context);
        ll_controller.setGravity(Gravity.CENTER_VERTICAL);
        ll_controller.setBackgroundColor(0x66000000);
        ll_controller.setVisibility(GONE);
        iv_pause_play = new ImageView(context);
        iv_pause_play.setImageResource(android.R.drawable.ic_media_pause);
        ll_controller.addView(iv_pause_play, dp(36), dp(36));
        tv_current_time = whiteText(context, "00:00");
        ll_controller.addView(tv_current_time);
        sb_progress = new SeekBar(context);
        ll_controller.addView(sb_progress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv_total_time = whiteText(context, "00:00");
        ll_controller.addView(tv_total_time);
        tv_speed = whiteText(context, "1.0X");
        tv_speed.setPadding(dp(10), dp(6), dp(10), dp(6));
        ll_controller.addView(tv_speed);
        LayoutParams controllerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controllerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(ll_controller, controllerParams);

        // 播放出错提示
        ll_error = new LinearLayout(context);
        ll_error.setOrientation(LinearLayout.VERTICAL);
        ll_error.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_error.setVisibility(GONE);
        tv_error_info = whiteText(context, "");
        ll_error.addView(tv_error_info);
        tv_operation = whiteText(context, "");
        tv_operation.setBackgroundColor(0x66FFFFFF);
        tv_operation.setPadding(dp(16), dp(6), dp(16), dp(6));
        LinearLayout.LayoutParams operationParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        operationParams.topMargin = dp(10);
        ll_error.addView(tv_operation, operationParams);
        addView(ll_error, centerParams());
    }

    private void initEvent() {
        iv_play.setOnClickListener(v -> togglePlay());
        iv_pause_play.setOnClickListener(v -> togglePlay());
        tv_speed.setOnClickListener(v -> showSpeedDialog(new SpeedSelect(this)));
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time text here; during playback the progress runnable
                // sets the text itself.
                if (fromUser) {
                    tv_current_time.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the progress loop during a drag so it does not move the thumb under the
                // finger.
                handler.removeCallbacks(progressRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag before prepare is not sent to the player.
                if (!isPrepared) {
                    return;
                }
                // Seeking leaves the completed state, so the next toggle resumes from the new
                // position instead of restarting; the loop restarts only if the player is playing.
                isCompleted = false;
                player.seekTo(seekBar.getProgress());
                if (player.isPlaying()) {
                    handler.post(progressRunnable);
                }
            }
        });
    }

    /**
     * 设置播放的视频
     *
     * @param videoId    CC视频id
     * @param userId     CC账号id，为null时用默认账号
     * @param apiKey     CC账号key，为null时用默认账号
     * @param isAutoPlay 是否立即播放
     */
    public void setVideoData(String videoId, String userId, String apiKey, boolean isAutoPlay) {
        this.videoId = videoId;
        // Null account values fall back to the class defaults, and every new video starts in video
        // mode.
        this.userId = userId == null ? CC_USER_ID : userId;
        this.apiKey = apiKey == null ? CC_API_KEY : apiKey;
        isAudioMode = false;
        if (isAutoPlay) {
            // Passes false for reset, so a position stored for this id is resumed.
            playVideoOrAudio(isAudioMode, false);
        }
    }

    // 停止播放（页面不可见时），记录播放位置
    public void videoStop() {
        // Pauses, and so saves the position, only when the player is prepared and playing;
        // otherwise it does nothing.
        if (isPrepared && player.isPlaying()) {
            pausePlay();
        }
    }

    /**
     * 申请播放视频或音频
     *
     * @param isAudioMode     是否音频模式
     * @param isResetPosition 是否从头播放（否则从记录的位置继续）
     */
    void playVideoOrAudio(boolean isAudioMode, boolean isResetPosition) {
        if (player == null) {
            initPlayer();
        }
        // The loop is stopped and the flags cleared before the reset, so togglePlay and the seek
        // bar treat the player as not ready until onPrepared.
        handler.removeCallbacks(progressRunnable);
        isPrepared = false;
        isCompleted = false;
        // The stored position is read now; onPrepared seeks to it only if it lies inside the
        // duration.
        lastPlayPosition = isResetPosition ? 0 : getRecordPosition();
        player.reset();
        player.setVideoPlayInfo(videoId, userId, apiKey, null, getContext());
        player.setAudioPlay(isAudioMode);
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            player.setSurface(surface);
        }
        player.prepareAsync();
        iv_play.setVisibility(GONE);
        ll_controller.setVisibility(GONE);
        pb_loading.setVisibility(VISIBLE);
    }

    private void initPlayer() {
        player = new DWMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setSpeed(currentSpeed);
    }

    private void togglePlay() {
        // Not prepared: prepare and resume the stored position. Completed: prepare again from 0.
        // Otherwise pause or resume.
        if (!isPrepared) {
            playVideoOrAudio(isAudioMode, false);
        } else if (isCompleted) {
            playVideoOrAudio(isAudioMode, true);
        } else if (player.isPlaying()) {
            pausePlay();
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        player.start();
        iv_play.setVisibility(GONE);
        iv_pause_play.setImageResource(android.R.drawable.ic_media_pause);
        // Removing before posting keeps a single progress loop running even when start is called
        // repeatedly.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void pausePlay() {
        player.pause();
        handler.removeCallbacks(progressRunnable);
        // Saves the exact paused position so a later prepare resumes there.
        currentPosition = player.getCurrentPosition();
        recordPosition(currentPosition);
        iv_play.setVisibility(VISIBLE);
        iv_pause_play.setImageResource(android.R.drawable.ic_media_play);
    }

    void showPlayErrorView() {
        ll_error.setVisibility(VISIBLE);
        tv_operation.setVisibility(VISIBLE);
    }

    void hidePlayErrorView() {
        ll_error.setVisibility(GONE);
    }

    // 隐藏加载、播放按钮和控制栏，只留出错提示
    void hideOtherOperations() {
        pb_loading.setVisibility(GONE);
        iv_play.setVisibility(GONE);
        ll_controller.setVisibility(GONE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        pb_loading.setVisibility(GONE);
        ll_controller.setVisibility(VISIBLE);
        int duration = player.getDuration();
        sb_progress.setMax(duration);
        tv_total_time.setText(formatTime(duration));
        // A stored position of 0, or at or past the end, is ignored and playback starts from the
        // beginning; for example, a stored 90000 with a duration of 60000 is skipped.
        if (lastPlayPosition > 0 && lastPlayPosition < duration) {
            player.seekTo(lastPlayPosition);
        }
        startPlay();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        isCompleted = true;
        handler.removeCallbacks(progressRunnable);
        // Stores 0 so the next time this video is opened it starts from the beginning.
        recordPosition(0);
        sb_progress.setProgress(sb_progress.getMax());
        iv_play.setVisibility(VISIBLE);
        iv_pause_play.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeCallbacks(progressRunnable);
        // Only a prepared player has a meaningful currentPosition to save; before that, the stored
        // value is left as it is.
        if (isPrepared) {
            recordPosition(currentPosition);
        }
        isPrepared = false;
        tv_error_info.setText("视频加载失败（" + what + "）");
        showPlayErrorView();
        hideOtherOperations();
        tv_operation.setText("重试");
        tv_operation.setOnClickListener(new RetryClickListener(this));
        // Returning true reports the error as handled.
        return true;
    }

    // 点播SDK的错误在子线程回调，切回主线程处理
    @Override
    public void onPlayError(HuodeException e) {
        handler.post(new PlayErrorRunnable(this, e));
    }

    // 选择倍速
    private void showSpeedDialog(final SelectSpeed selectSpeed) {
        // Builds labels such as "1.25X" and checks the entry equal to currentSpeed; if none
        // matches, the first entry stays checked.
        final String[] items = new String[SPEEDS.length];
        int checked = 0;
        for (int i = 0; i < SPEEDS.length; i++) {
            items[i] = SPEEDS[i] + "X";
            if (SPEEDS[i] == currentSpeed) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle("倍速播放")
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    selectSpeed.selectedSpeed(SPEEDS[which]);
                    // The label changes only after the speed has been applied through the
                    // callback.
                    tv_speed.setText(items[which]);
                    dialog.dismiss();
                })
                .show();
    }

    // 读取记录的播放位置
    private int getRecordPosition() {
        VideoPosition videoPosition = findVideoPosition();
        // Returns 0 when there is no record or no video id, which onPrepared treats as starting
        // from the beginning.
        return videoPosition == null ? 0 : videoPosition.position;
    }

    // 记录播放位置
    private void recordPosition(int position) {
        // Without an id there is no key to store under, so nothing is saved.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        VideoPosition videoPosition = findVideoPosition();
        if (videoPosition == null) {
            videoPosition = new VideoPosition();
            videoPosition.videoId = videoId;
        }
        videoPosition.position = position;
        // Reuses a found record, so that same entry receives the new position.
        DataBase.Manager.getTargetBox(VideoPosition.class).put(videoPosition);
    }

    private VideoPosition findVideoPosition() {
        if (TextUtils.isEmpty(videoId)) {
            return null;
        }
        List<VideoPosition> list = DataBase.Manager.getTargetBox(VideoPosition.class).query()
                .equal(VideoPosition_.videoId, videoId).build().find();
        // If several records share the id, only the first one found is used.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the progress loop and any posted error handling before the player is released.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            // A completed video already stored 0 in onCompletion, so only an unfinished, prepared
            // one saves its position here.
            if (isPrepared && !isCompleted) {
                recordPosition(player.getCurrentPosition());
            }
            player.release();
            player = null;
        }
        isPrepared = false;
        hidePlayErrorView();
        hideOtherOperations();
        // Resets the overlay to just the play button, so a tap after reattaching prepares a new
        // player.
        iv_play.setVisibility(VISIBLE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            // Detaches the surface from the player before releasing it; returning true tells the
            // texture view to release the SurfaceTexture itself.
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView whiteText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(text);
        return textView;
    }

    private LayoutParams centerParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        return lp;
    }

    private static String formatTime(int millis) {
        // Shows whole minutes and seconds only: 125400 ms gives "02:05", and an hour or more keeps
        // counting minutes, so 4500000 ms gives "75:00".
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    // 重新申请播放
    static class RetryClickListener implements View.OnClickListener {
        final VideoView videoView;

        RetryClickListener(VideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void onClick(View v) {
            videoView.hidePlayErrorView();
            // Retries in the current mode and resumes the stored position.
            videoView.playVideoOrAudio(videoView.isAudioMode, false);
        }
    }

    // 处理点播SDK的播放错误
    static class PlayErrorRunnable implements Runnable {
        final VideoView videoView;
        final HuodeException error;

        PlayErrorRunnable(VideoView videoView, HuodeException error) {
            this.videoView = videoView;
            this.error = error;
        }

        @Override
        public void run() {
            // Code 102 switches to audio mode and prepares again; 103 offers switching back to
            // video; 104 shows its message with no action; any other code offers a retry.
            switch (error.getIntErrorCode()) {
                case 102:
                    videoView.isAudioMode = true;
                    videoView.playVideoOrAudio(videoView.isAudioMode, false);
                    break;
                case 103:
                    videoView.tv_error_info.setText("音频无播放节点（" + error.getIntErrorCode() + "）");
                    videoView.showPlayErrorView();
                    videoView.hideOtherOperations();
                    videoView.tv_operation.setText("切换到视频");
                    videoView.tv_operation.setOnClickListener(new SwitchVideoClickListener(this));
                    break;
                case 104:
                    videoView.tv_error_info.setText("授权验证失败（" + error.getIntErrorCode() + "）");
                    videoView.showPlayErrorView();
                    videoView.hideOtherOperations();
                    // Hides the action button that showPlayErrorView had just made visible.
                    videoView.tv_operation.setVisibility(View.GONE);
                    break;
                default:
                    videoView.tv_error_info.setText("视频加载失败（" + error.getIntErrorCode() + "）");
                    videoView.showPlayErrorView();
                    videoView.hideOtherOperations();
                    videoView.tv_operation.setText("重试");
                    videoView.tv_operation.setOnClickListener(new RetryClickListener(videoView));
            }
        }
    }

    // 音频无播放节点时切换回视频
    static class SwitchVideoClickListener implements View.OnClickListener {
        final PlayErrorRunnable parent;

        SwitchVideoClickListener(PlayErrorRunnable parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            // Clears audio mode first, since that flag is what gets passed to playVideoOrAudio.
            parent.videoView.isAudioMode = false;
            parent.videoView.hidePlayErrorView();
            parent.videoView.playVideoOrAudio(parent.videoView.isAudioMode, false);
        }
    }

    // 倍速选择
    static class SpeedSelect implements SelectSpeed {
        final VideoView videoView;

        SpeedSelect(VideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void selectedSpeed(float x) {
            // Applies the speed to the current player and stores it, and initPlayer applies the
            // stored value to any later player.
            videoView.player.setSpeed(x);
            videoView.currentSpeed = x;
        }
    }
}

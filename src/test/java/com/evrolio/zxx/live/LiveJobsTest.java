/*
 * Plays a course video, a live room and a replay from a cold start, reaching them through the
 * certificate page's course lists and a course's catalog tab. setUp makes every media source a
 * one-minute clip, so the control bar's total reads 01:00, and playedTime uses that label as its
 * anchor. Under Robolectric a chapter tap only records an intent. open therefore builds and sets
 * up the requested activity itself and returns its controller, so a test can later close it
 * through its lifecycle. Time moves only when later advances the main looper.
 */
package com.evrolio.zxx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.livemodule.live.video.LiveVideoView;
import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.pages.certificate.VideoActivity;
import com.evrolio.zxx.pages.home.certificate.CertificateFragment;
import com.evrolio.zxx.pages.live_play.LivePlayActivity;
import com.evrolio.zxx.pages.live_play.RepeatPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频（点播）、直播与回放：从启动开始，经证书页的课程列表和课程详情的目录打开。
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    @Before
    public void setUp() {
        // 播放器解码的替身：每个播放源都是一分钟的视频
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void courseVideoPlaysAndResumesWhereLeft() {
        Activity details = freeCourseDetails("13988000001");
        ActivityController<? extends Activity> video = open(details, "第二章 会计要素");
        assertEquals(VideoActivity.class, video.get().getClass());
        // Advancing the looper by 5.5 s moves playback past 5 seconds, which the next check needs.
        later(5500);
        // 控制栏：当前时间、总时长（一分钟）；播放位置随时间前进
        String left = playedTime(video.get());
        assertTrue(left, seconds(left) >= 5);

        // Back finishes the player; the controller then runs pause, stop and destroy before the
        // chapter is reopened, and the new player must show the same played time.
        video.get().findViewById(R.id.titlebar_black).performClick();
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();
        video = open(details, "第二章 会计要素");
        assertEquals(left, playedTime(video.get()));
    }

    @Test
    public void liveCourseOpensItsRoomAndPlays() {
        AppDriver.launch();
        clickCourse(R.id.main_activity_navigator_mine, 2); // 特训营：软考直播答疑
        Activity live = AppDriver.next();
        assertEquals(LivePlayActivity.class, live.getClass());
        assertTrue(AppDriver.texts(live).contains("直播间R9005"));
        assertTrue(videoView(live.getWindow().getDecorView()).isPlaying());
    }

    @Test
    public void liveWithoutRoomIsRefused() {
        AppDriver.launch();
        clickCourse(R.id.main_activity_navigator_mine, 3); // 特训营：会计直播预告（还没有直播间）
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
        // The refused course leaves no recorded intent, and the loading dialog is no longer
        // showing.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertFalse(loading());
    }

    @Test
    public void replayChapterOpensAndPlays() {
        Activity details = freeCourseDetails("13988000002");
        Activity replay = open(details, "第三章 直播答疑回放").get();
        assertEquals(RepeatPlayActivity.class, replay.getClass());
        assertTrue(videoView(replay.findViewById(R.id.replay_video_view)).isPlaying());
    }

    /** 登录后的再次启动：证书页“技能”列表里的免费课程（初级会计实务精讲），打开目录 */
    private static Activity freeCourseDetails(String phone) {
        AppDriver.launch();
        AppDriver.signIn(phone, "abc123456");
        clickCourse(R.id.main_activity_navigator_skill, 1);
        Activity details = AppDriver.next();
        details.findViewById(R.id.rb_catalog).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(details).contains("第三章 直播答疑回放"));
        return details;
    }

    private static void clickCourse(int tab, int position) {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.navigator_certificate_view).performClick();
        // Waits for the topic heading and for any loading dialog to close, so the tabs and list
        // are ready before they are tapped.
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("软考冲刺专题") && !loading());
        View page = AppDriver.fragment((FragmentActivity) main, CertificateFragment.class).getView();
        page.findViewById(tab).performClick();
        later(600);
        ListView list = page.findViewById(R.id.lv_curriculum);
        // getChildAt counts on-screen children, which match adapter positions only while the list
        // is at its top.
        list.performItemClick(list.getChildAt(position), position, position);
        AppDriver.idle();
    }

    /** 点目录里的章节，由宿主打开应用请求的页面（保留控制器以便关闭） */
    private static ActivityController<? extends Activity> open(Activity details, String chapter) {
        later(600);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the title, ignoring case; the
        // first hit is tapped, and if the title is absent, get(0) throws.
        details.findViewById(R.id.recycler_catalog).findViewsWithText(found, chapter, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppDriver.idle();
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            AppDriver.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static LiveVideoView videoView(View view) {
        // Depth-first: returns the view itself, else the first match among its children in order,
        // else null; the loop condition checks for a ViewGroup before each cast.
        if (view instanceof LiveVideoView) {
            return (LiveVideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LiveVideoView found = videoView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String playedTime(Activity video) {
        List<String> texts = AppDriver.texts(video);
        // The played time is the text just before the total 01:00, so this relies on the
        // one-minute duration from setUp and on the two labels being adjacent in text order.
        return texts.get(texts.indexOf("01:00") - 1);
    }

    private static int seconds(String time) {
        // Parses mm:ss; for 00:05 it gives 0 * 60 + 5 = 5.
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    private static boolean loading() {
        // True only while the most recent dialog is showing; having no dialog at all counts as not
        // loading.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

/*
 * Tests the main page tabs, the press-back-twice exit, the daily base-data sync and the upgrade
 * flow against a stub ApiServer, whose down flag and latest version each test sets as it needs.
 * @After puts the server back up with version 1.0.0 marked not required, so no test starts with
 * another test's setting. click() waits out the click interval of MotionInterceptUtil before
 * pressing, including time left over from an earlier test; waitToast and waitDialog poll until the
 * app shows the expected toast or upgrade dialog. count() reads row counts straight from the local
 * database boxes to check what a sync stored.
 */
package com.evrolio.zxx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.dialog.upgrade_dialog.UpgradeDialog;
import com.evrolio.zxx.base.foreground_service.DownloadService;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.AddressModle;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.EducationModle;
import com.evrolio.zxx.modle.foundation.FieldModle;
import com.evrolio.zxx.modle.foundation.IndustryModle;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.foundation.UniversityModle;
import com.evrolio.zxx.pages.home.career.CareerFragment;
import com.evrolio.zxx.pages.home.certificate.CertificateFragment;
import com.evrolio.zxx.pages.home.mine.MineFragment;
import com.evrolio.zxx.pages.setting.about.AboutFragment;
import com.evrolio.zxx.stub.ApiServer;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;
import com.evrolio.zxx.utils.upgrade.UpgradeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 主页、基础数据同步与升级 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Toast shown when a base-data sync starts; tests check both that it appears and that it does
     * not.
     */
    private static final String Syncing = "正在更新基础数据,请等待...";

    @After
    public void restoreServer() {
        // Resets the stub server after every test, so a down flag or newer version set by one test
        // never reaches the next.
        AppDriver.server();
        ApiServer.setDown(false);
        ApiServer.setLatestVersion("1.0.0", "当前已是最新版本", false);
    }

    /** 点击（先让 MotionInterceptUtil 的防连点间隔过去，前一个测试留下的时间也算在内） */
    public static void click(View view) {
        // Idles in 100 ms steps while the interceptor still blocks clicks, then another 600 ms, so
        // performClick is not swallowed.
        while (MotionInterceptUtil.checkMotionIntercept()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        AppDriver.idle();
    }

    static void waitToast(String text) {
        // showedToast matches any toast since the last reset, not only the latest one, so the
        // order of toasts does not matter.
        AppDriver.waitUntil(() -> ShadowToast.showedToast(text));
    }

    static UpgradeDialog waitDialog(FragmentActivity activity) {
        AppDriver.waitUntil(() -> AppDriver.fragment(activity, UpgradeDialog.class) != null);
        return AppDriver.fragment(activity, UpgradeDialog.class);
    }

    static List<String> dialogTexts(UpgradeDialog dialog) {
        // Reads texts from the dialog's window decor view, where its buttons and labels are drawn.
        return AppDriver.texts(dialog.getDialog().getWindow().getDecorView());
    }

    private static long count(Class<?> type) {
        return DataBase.Manager.getTargetBox(type).count();
    }

    @Test
    public void homeTabsAndBackTwiceLeaves() {
        AppDriver.launch();
        FragmentActivity main = (FragmentActivity) AppDriver.launch();
        assertTrue(AppDriver.fragment(main, CareerFragment.class).isVisible());

        click(main.findViewById(R.id.navigator_certificate_view));
        assertTrue(AppDriver.fragment(main, CertificateFragment.class).isVisible());
        assertFalse(AppDriver.fragment(main, CareerFragment.class).isVisible());
        click(main.findViewById(R.id.navigator_mine_view));
        assertTrue(AppDriver.fragment(main, MineFragment.class).isVisible());
        assertFalse(AppDriver.fragment(main, CertificateFragment.class).isVisible());
        AppDriver.signIn("13930009999", "secret123");      // 登录后回到职业页，页面重新取数据
        click(main.findViewById(R.id.navigator_career_view));
        // No condition marks the end of the career page's refetch after sign-in, so the wait
        // counts polls instead: it returns after the 21st poll.
        long[] polls = {0};
        AppDriver.waitUntil(() -> ++polls[0] > 20);
        assertTrue(AppDriver.fragment(main, CareerFragment.class).isVisible());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The first back press only shows the toast; the second, sent soon after, finishes the
        // activity and kills the process.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void upToDateAppSyncsBaseDataOncePerDay() {
        AppDriver.launch();
        AppDriver.launch();
        waitToast("基础信息更新成功");
        assertTrue(ShadowToast.showedToast("应用已是最新"));
        assertEquals(4, count(EducationModle.class));
        assertEquals(4, count(UniversityModle.class));
        assertEquals(5, count(MajorModle.class));
        assertEquals(5, count(CertificateModle.class));
        // The 19 rows cover the province, city and district levels together.
        assertEquals(19, count(AddressModle.class));   // 省、市、区三级
        assertEquals(6, count(OccupationModle.class));
        assertEquals(5, count(FieldModle.class));
        List<String> fields = new ArrayList<>();
        // Each entry is the field name followed by its number of linked occupations, so "软件开发2"
        // means that field has two.
        for (FieldModle f : DataBase.Manager.getTargetBox(IndustryModle.class).get(1).getFieldLink()) {
            fields.add(f.getName() + f.getOccupationLink().size());
        }
        assertEquals("[软件开发2, 网络与安全1]", fields.toString());

        // 更新时间已记下：再次启动只检查版本，不再同步
        ShadowToast.reset();
        // The sync time is stored, so a relaunch on the same day only checks the version and shows
        // no sync toast.
        AppDriver.launch();
        waitToast("应用已是最新");
        assertFalse(ShadowToast.showedToast(Syncing));
    }

    @Test
    public void failedSyncIsRetriedAtNextStart() {
        AppDriver.launch();
        AppDriver.launch();
        waitToast(Syncing);
        // Taking the server down after the sync has started makes the sync fail and store no
        // industries, and the next launch retries it.
        ApiServer.setDown(true);
        waitToast("基础信息更新失败");
        assertEquals(0, count(IndustryModle.class));

        ApiServer.setDown(false);
        ShadowToast.reset();
        AppDriver.launch();
        waitToast("基础信息更新成功");
        assertEquals(3, count(IndustryModle.class));
    }

    @Test
    public void requiredUpgradeIsDownloadedAndHandedToInstaller() throws Exception {
        AppDriver.launch();
        // A required version: the dialog has no "later" button and cannot be cancelled.
        ApiServer.setLatestVersion("1.1.0", "修复问题", true);
        FragmentActivity main = (FragmentActivity) AppDriver.launch();
        UpgradeDialog dialog = waitDialog(main);
        assertFalse(dialogTexts(dialog).contains("以后再说"));   // 不可忽略
        assertFalse(dialog.isCancelable());

        click(dialog.getDialog().findViewById(R.id.dialog_upgrade_confirm_view));
        Intent service = shadowOf(AppDriver.app()).getNextStartedService();
        // Robolectric records a started service without running it, so the test builds
        // DownloadService from the recorded intent and runs its command.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitToast("应用更新下载成功");
        File apk = new File(UpgradeManager.getApkPath());
        byte[] content = Files.readAllBytes(apk.toPath());
        // The stub package is 64 × 1024 = 65536 bytes, and its first 25 bytes hold the version
        // label.
        assertEquals(64 * 1024, content.length);
        assertTrue(new String(content, 0, 25, StandardCharsets.UTF_8).startsWith("zxx upgrade package 1.1.0"));
        Intent install = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent has action VIEW, the Android package MIME type, and a URI from the
        // app's file provider.
        assertEquals("com.evrolio.zxx.fileprovider", install.getData().getAuthority());
        assertEquals(DownloadService.class.getName(),
                shadowOf(AppDriver.app()).getNextStoppedService().getComponent().getClassName());
        // No sync toast appears while a required upgrade is pending.
        assertFalse(ShadowToast.showedToast(Syncing));

        // 下次启动先删除旧安装包，再检查版本
        dialog = waitDialog((FragmentActivity) AppDriver.launch());
        // The next launch deletes the downloaded package before it checks the version again.
        assertFalse(apk.exists());

        // 服务端答复错误时下载失败，不交给安装器
        ApiServer.setDown(true);
        // With the server down, the download reports failure, starts no install activity and
        // leaves no package file.
        ShadowToast.reset();
        click(dialog.getDialog().findViewById(R.id.dialog_upgrade_confirm_view));
        service = shadowOf(AppDriver.app()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitToast("应用更新下载失败");
        assertFalse(ShadowToast.showedToast("应用更新下载成功"));
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertFalse(apk.exists());
    }

    @Test
    public void ignoredVersionIsOnlyOfferedFromAbout() {
        AppDriver.launch();
        AppDriver.signIn("13930000002", "abc12345");
        // An optional version: the dialog offers "later", and dismissing it shows a toast pointing
        // to settings and lets the sync go ahead.
        ApiServer.setLatestVersion("1.2.0", "新功能", false);
        UpgradeDialog dialog = waitDialog((FragmentActivity) AppDriver.launch());
        assertTrue(dialogTexts(dialog).contains("以后再说"));
        click(dialog.getDialog().findViewById(R.id.dialog_upgrade_cancle_view));
        assertTrue(ShadowToast.showedToast("请自行前往设置页更新版本"));
        assertTrue(ShadowToast.showedToast(Syncing));

        ShadowToast.reset();
        // The skipped version is remembered, so the relaunch shows only the toast and no upgrade
        // dialog.
        FragmentActivity main = (FragmentActivity) AppDriver.launch();
        waitToast("请自行前往设置页更新版本");
        assertNull(AppDriver.fragment(main, UpgradeDialog.class));

        click(main.findViewById(R.id.navigator_mine_view));
        click(AppDriver.fragment(main, MineFragment.class).getView().findViewById(R.id.setting_part_view));
        FragmentActivity setting = (FragmentActivity) AppDriver.next();
        click(setting.findViewById(R.id.about_part_view));
        View about = AppDriver.fragment(setting, AboutFragment.class).getView();
        // The About page still lists 1.2.0 and shows the upgrade icon, and tapping it offers the
        // dialog again, with its "later" button.
        AppDriver.waitUntil(() -> AppDriver.texts(about).contains("1.2.0"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.upgrade_img_view).getVisibility());
        click(about.findViewById(R.id.upgrade_part_view));
        assertNotNull(AppDriver.fragment(setting, UpgradeDialog.class));
        assertTrue(dialogTexts(AppDriver.fragment(setting, UpgradeDialog.class)).contains("以后再说"));
    }
}

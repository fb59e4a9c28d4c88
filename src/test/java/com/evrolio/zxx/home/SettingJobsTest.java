/*
 * Drives the signed-in mine tab and its settings screen the way a user would, with Robolectric as
 * the device and ApiServer as the backend whose recorded feedback the tests read. The settings
 * helper signs in, opens the mine tab, waits for the masked phone number and taps into settings.
 * It also stores the mine fragment's root view in a field, which the first test reads again after
 * logout. One test walks the settings rows, the about page, the agreement and logout; the other
 * fills in the feedback form, attaches a picked image and uploads it.
 */
package com.evrolio.zxx.home;

import static com.evrolio.zxx.home.HomeJobsTest.click;
import static com.evrolio.zxx.home.HomeJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.dialog.upgrade_dialog.UpgradeDialog;
import com.evrolio.zxx.pages.agreement.AgreementActivity;
import com.evrolio.zxx.pages.home.mine.MineFragment;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.order.AddrSclectListActivity;
import com.evrolio.zxx.pages.setting.about.AboutFragment;
import com.evrolio.zxx.pages.setting.feedback.FeedBackFragment;
import com.evrolio.zxx.stub.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** 我的、设置、关于、协议与意见反馈 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Set by settings; it outlives the settings activity, so the logout test can still check the
     * mine tab's texts afterwards.
     */
    private View mine;

    /** 登录后启动，在“我的”页打开设置 */
    private FragmentActivity settings(String phone) {
        // Two launches with sign-in between: StartJobTest shows that the first launch of a run
        // opens onboarding and a later one opens MainActivity.
        AppDriver.launch();
        AppDriver.signIn(phone, "abc12345");
        FragmentActivity main = (FragmentActivity) AppDriver.launch();
        click(main.findViewById(R.id.navigator_mine_view));
        mine = AppDriver.fragment(main, MineFragment.class).getView();
        // The phone is shown masked: for 13930000011, substring(0, 3) is 139 and substring(7) is
        // 0011, giving 139****0011. Seeing it means the signed-in profile has loaded.
        AppDriver.waitUntil(() -> AppDriver.texts(mine).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        click(mine.findViewById(R.id.setting_part_view));
        return (FragmentActivity) AppDriver.next();
    }

    private static Class<?> nextStarted() {
        return AppDriver.next().getClass();
    }

    @Test
    public void mineSettingsAboutAgreementAndLogout() {
        FragmentActivity setting = settings("13930000011");
        assertTrue(AppDriver.texts(setting).contains("修改密码"));
        click(setting.findViewById(R.id.address_part_view));
        // Each row is checked only by the class of the activity it starts, and the same settings
        // activity is tapped again for the next row.
        assertEquals(AddrSclectListActivity.class, nextStarted());
        click(setting.findViewById(R.id.pwd_part_view));
        assertEquals(LoginActivity.class, nextStarted());

        click(setting.findViewById(R.id.about_part_view));
        View about = AppDriver.fragment(setting, AboutFragment.class).getView();
        // The version check answers asynchronously; once the already-latest text is shown, the
        // upgrade tap below must add no UpgradeDialog.
        AppDriver.waitUntil(() -> AppDriver.texts(about).contains("已是最新版本"));
        assertTrue(AppDriver.texts(about).contains("1.0.0"));
        click(about.findViewById(R.id.upgrade_part_view));
        assertNull(AppDriver.fragment(setting, UpgradeDialog.class));
        click(about.findViewById(R.id.agreement_part_view));
        Activity agreement = AppDriver.next();
        assertEquals(AgreementActivity.class, agreement.getClass());
        assertTrue(AppDriver.texts(agreement).contains("服务协议"));
        // The agreement page loads bundled HTML from the app's assets, which the WebView shadow
        // reports as its last URL.
        assertEquals("file:///android_asset/server_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(about.findViewById(R.id.base_toolbar_back));

        // Logout shows a toast, finishes settings and clears the app's user model, and the kept
        // mine view switches to the login prompt; its settings row then leads to login.
        click(setting.findViewById(R.id.user_exit_view));
        waitToast("用户注销成功");
        assertTrue(setting.isFinishing());
        assertNull(TheApp.Application.getUserModle());
        assertTrue(AppDriver.texts(mine).contains("请登录"));
        click(mine.findViewById(R.id.setting_part_view));
        assertEquals(LoginActivity.class, nextStarted());
    }

    @Test
    public void feedbackIsCutAtItsLimitAndUploadedWithImage() throws Exception {
        FragmentActivity setting = settings("13930000012");
        click(setting.findViewById(R.id.feedback_part_view));
        View page = AppDriver.fragment(setting, FeedBackFragment.class).getView();
        EditText opinion = page.findViewById(R.id.opinion_edit_view);
        EditText mail = page.findViewById(R.id.mail_edit_view);
        StringBuilder text = new StringBuilder();
        while (text.length() < 230) text.append("课程很好，希望增加题库。");
        opinion.requestFocus();
        opinion.setText(text);
        // Setting 240 characters keeps only the first 200, and the counter reads 200/200.
        assertEquals(text.substring(0, 200), opinion.getText().toString());
        assertEquals("200/200", ((TextView) page.findViewById(R.id.opinion_edit_number_view)).getText().toString());
        // One more character at the limit is refused with a toast, and the length stays 200.
        opinion.append("多");
        assertEquals("最多输入200个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(200, opinion.length());

        // 邮箱格式不对：不发请求
        JSONObject before = ApiServer.lastFeedback();
        mail.requestFocus();
        mail.setText("me@zxx");
        click(page.findViewById(R.id.upload_feedback_view));
        assertEquals("邮箱格式异常", ShadowToast.getTextOfLatestToast());
        assertSame(before, ApiServer.lastFeedback());

        // 从相册选一张图片，压缩后加入
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView images = page.findViewById(R.id.picture_recycler_view);
        click(images.getChildAt(0).findViewById(R.id.image_recycler_item_img));
        // The request intent is kept because receiveResult delivers the reply against it.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        File png = new File(AppDriver.app().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 40x30 PNG is written to the cache dir, so the Uri handed back points to a
            // file that can be decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The image counter reads 1/4 once the picked image has been added.
        AppDriver.waitUntil(() -> AppDriver.texts(page).contains("1/4"));

        mail.setText("me@zxx.cn");
        click(page.findViewById(R.id.upload_feedback_view));
        waitToast("信息上传成功");
        assertNull(AppDriver.fragment(setting, FeedBackFragment.class));
        JSONObject sent = ApiServer.lastFeedback();
        assertEquals(text.substring(0, 200), sent.getString("content"));
        assertEquals("me@zxx.cn", sent.getString("email"));
        assertEquals(1, sent.getJSONArray("images").length());
        // The uploaded image URL is opened and its first two bytes read; 0xFF 0xD8 starts a JPEG,
        // so the PNG picked above was re-encoded before upload.
        try (InputStream in = new URL(sent.getJSONArray("images").getString(0)).openStream()) {
            byte[] head = in.readNBytes(2);
            assertTrue(head[0] == (byte) 0xFF && head[1] == (byte) 0xD8);   // 压缩为 JPEG
        }
    }
}

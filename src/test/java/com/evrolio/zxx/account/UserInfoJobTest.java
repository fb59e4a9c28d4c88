/*
 * One long account-center flow. After sign-in, each field is changed through its editor page,
 * picker wheels or search page. Every save is confirmed by the success toast that awaitSaved()
 * waits for and then clears. The avatar goes through the album pick intent with a generated 2000
 * by 1500 image. The final checks reopen the Mine tab and the account center, so the values read
 * there come back from the server, not from the page that was edited.
 */
package com.evrolio.zxx.account;

import static com.evrolio.zxx.account.AccountJobsTest.click;
import static com.evrolio.zxx.account.AccountJobsTest.home;
import static com.evrolio.zxx.account.AccountJobsTest.mineEntry;
import static com.evrolio.zxx.account.AccountJobsTest.mineName;
import static com.evrolio.zxx.account.AccountJobsTest.page;
import static com.evrolio.zxx.account.AccountJobsTest.pwdLoginAfterRegister;
import static com.evrolio.zxx.account.AccountJobsTest.reopenMine;
import static com.evrolio.zxx.account.AccountJobsTest.text;
import static com.evrolio.zxx.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.dialog.media_dialog.MediaDialog;
import com.evrolio.zxx.pages.user.UserActivity;
import com.evrolio.zxx.pages.user.edit.EditUserInfoFragment;
import com.evrolio.zxx.pages.user.info.UserInfoFragment;
import com.evrolio.zxx.pages.user.query.QueryMajorFragment;
import com.evrolio.zxx.pages.user.query.QuerySchoolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户中心：修改昵称、性别、生日、常住地、邮箱，从相册选头像压缩后上传，回到“我的”页看到服务端的数据
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoJobTest {

    @Test
    public void editUserInfoAndUploadAvatar() throws Exception {
        Activity main = home();
        pwdLoginAfterRegister(mineEntry(main), "13900051001");
        // Once signed in, the same row opens UserActivity instead of the login page.
        Activity user = mineEntry(main);
        assertEquals(UserActivity.class, user.getClass());
        View info = infoPage(user);

        edit(user, info, R.id.nickname_part_view, "小周");
        assertEquals("小周", text(info, R.id.nickname_view));
        edit(user, info, R.id.mail_part_view, "zhou@example.com");
        assertEquals("zhou@example.com", text(info, R.id.mail_view));

        click(info, R.id.gender_part_view);
        // Wheel indices count from zero, so gender index 1 is the second option, shown as 女.
        pick(1);
        assertEquals("女", text(info, R.id.gender_view));
        click(info, R.id.birthday_part_view);
        // The year wheel index is the year minus 1900, so 95 is 1995. Month index 5 is June and
        // day index 14 is the 15th, giving 1995-06-15.
        pick(1995 - 1900, 5, 14);
        assertEquals("1995-06-15", text(info, R.id.birthday_view));
        click(info, R.id.location_part_view);
        // Province, city and district wheels at indices 2, 1 and 0 give the path asserted below.
        pick(2, 1, 0);
        assertEquals("湖北省/宜昌市/西陵区", text(info, R.id.location_view));

        // 学校、专业、入学时间三栏在 initView 里被隐藏，仍点它们的栏目走一遍
        search(user, info, R.id.school_part_view, QuerySchoolFragment.class, "武汉");
        search(user, info, R.id.major_part_view, QueryMajorFragment.class, "会计");
        click(info, R.id.schooltime_part_view);
        // Index 115 on the year wheel gives 2015.
        pick(2015 - 1900);
        assertEquals(List.of("武汉大学", "会计学", "2015"), List.of(text(info, R.id.school_view),
                text(info, R.id.major_view), text(info, R.id.schooltime_view)));

        // 头像：相册选一张 2000x1500 的图，压缩后上传
        shadowOf(TheApp.Application).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.icon_part_view);
        // The icon row opens MediaDialog, whose album entry starts an ACTION_PICK intent for a
        // result.
        click(AppDriver.fragment((FragmentActivity) user, MediaDialog.class).getView(), R.id.dialog_system_edia_album);
        Intent pick = shadowOf(user).getNextStartedActivityForResult().intent;
        // Clearing the application's queue keeps a later next() or launch from trying to open the
        // implicit album intent.
        shadowOf(TheApp.Application).clearNextStartedActivities();   // 相册由系统打开
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick as the system would, with a file URI to the generated image.
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(2000, 1500))));
        awaitSaved();

        // 再回到“我的”页：刷新后的用户数据来自服务端
        main = reopenMine();
        assertEquals("小周", mineName(main));
        String avatar = TheApp.Application.getUserModle().getImg();
        // The stored avatar URL must point at the server. Downloading it shows that the upload was
        // scaled from 2000 to 1000 pixels wide.
        assertTrue(avatar, avatar.startsWith(AppDriver.server().baseUrl()));
        try (InputStream in = new URL(avatar).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(1000, uploaded.getWidth());
        }
        // 再次打开账户中心，各项都是服务端保存的值
        View again = infoPage(mineEntry(main));
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.nickname_view, R.id.gender_view, R.id.birthday_view, R.id.location_view,
                R.id.mail_view, R.id.school_view, R.id.major_view, R.id.schooltime_view}) {
            shown.add(text(again, id));
        }
        assertEquals(List.of("小周", "女", "1995-06-15", "湖北省/宜昌市/西陵区", "zhou@example.com", "武汉大学", "会计学", "2015"),
                shown);
    }

    // ---------------------------------------------------------------------------------------

    private static View infoPage(Activity user) {
        View info = page(user, UserInfoFragment.class);
        // page_success_view appears once the page has loaded the user data, so fields read after
        // this hold the loaded values.
        AppDriver.waitUntil(() -> info.findViewById(R.id.page_success_view).isShown());
        return info;
    }

    /** 点开一栏，在编辑页输入并保存 */
    private static void edit(Activity user, View info, int part, String value) {
        click(info, part);
        View edit = page(user, EditUserInfoFragment.class);
        type(edit, R.id.info_edit_view, value);
        // The toolbar's extra text is the save action.
        click(edit, R.id.base_toolbar_extra_text);
        awaitSaved();
    }

    private static void awaitSaved() {
        AppDriver.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        // Clearing the toast record makes the next awaitSaved() wait for a new success toast
        // instead of matching this one.
        ShadowToast.reset();
    }

    /** 查询页：点输入框弹出结果窗，输入关键字，点第一条结果，再点“完成” */
    private static void search(Activity user, View info, int part, Class<? extends Fragment> page, String input) {
        click(info, part);
        View query = page(user, page);
        View edit = query.findViewById(R.id.et_search);
        long t = SystemClock.uptimeMillis();
        // A touch-down on the search box opens the results popup, which getLatestPopupWindow then
        // reaches.
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        type(query, R.id.et_search, input);
        RecyclerView list = shadowOf(TheApp.Application).getLatestPopupWindow().getContentView()
                .findViewById(R.id.search_list_window_recycler);
        // Waits until the server's results arrive and the first row's title contains the typed
        // keyword.
        AppDriver.waitUntil(() -> {
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            TextView title = first == null ? null : first.itemView.findViewById(R.id.search_window_recycler_item_title);
            return title != null && title.getText().toString().contains(input);
        });
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(query, R.id.base_toolbar_extra_text);
        awaitSaved();
    }

    /** 在弹出的选择器上依次拨动滚轮到给定项，然后点“完成” */
    private static void pick(int... items) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        // Wheels are matched to items by their order in the dialog's view tree, counting only
        // visible ones, so items[0] goes to the first visible wheel.
        collect(dialog.getWindow().getDecorView(), WheelView.class, wheels);
        for (int i = 0; i < items.length; i++) {
            WheelView wheel = (WheelView) wheels.get(i);
            wheel.setCurrentItem(items[i]);
            // 手指按下又松开：滚轮停在当前项并通知选择
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        List<View> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        for (View v : texts) {
            // Every visible text reading 完成 is tapped, then the success toast is awaited.
            if ("完成".contentEquals(((TextView) v).getText())) v.performClick();
        }
        awaitSaved();
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        // Unlike AppDriver's text walk, a hidden parent does not stop the search, so its visible
        // descendants are still collected.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private static File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        // Written as album.png in the cache directory and replaced on each call. Its 2000-pixel
        // width is what the upload check halves.
        File file = new File(TheApp.Application.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

/*
 * Robolectric tests of the certificate tab: its home page, certificate detail, adding a
 * qualification, the special and information lists, qualification study, and branches for
 * signed-out users, courses and searches with no match. signIn returns the user id. certificateTab
 * relaunches to the main activity, waits for the base data toast and the homepage lists, then
 * switches to the certificate tab. After a click, the next step either reads the queued intent
 * through started or picks up the launched activity through open. tick advances the main looper
 * 800 ms before most clicks. The server's state is read back through home and AppDriver.post.
 */
package com.evrolio.zxx.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.web.WebViewActivity;
import com.evrolio.zxx.base.dialog.warn_dialog.WarnDialog;
import com.evrolio.zxx.pages.certificate.BooksDetailsActivity;
import com.evrolio.zxx.pages.certificate.CertificateDetailActivity;
import com.evrolio.zxx.pages.certificate.InformationDetailsActivity;
import com.evrolio.zxx.pages.certificate.ListActivity;
import com.evrolio.zxx.pages.certificate.detail.dialog.AddPrepareDialog;
import com.evrolio.zxx.pages.certificate.notice.CertificateNoticeFragment;
import com.evrolio.zxx.pages.exam.ExamActivity;
import com.evrolio.zxx.pages.live_play.LivePlayActivity;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** 证书页的用户任务 18-22：从启动开始，经应用自己打开的页面，对着服务端替身运行 */
@RunWith(RobolectricTestRunner.class)
public class CertificateJobsTest {

    /**
     * Password shared by every signIn in this class.
     */
    private static final String Pwd = "cert2024";

    // 18 证书页：轮播、我的备考（长按删除）、专题与资讯列表
    @Test
    public void certificateTabShowsBannerMyCertificatesAndLists() throws Exception {
        // Two certificates are seeded on the server before the tab loads; the second carries a
        // level_id.
        String uid = signIn("13918000001");
        AppDriver.post("v1/certificate/my_certified_add", "{\"userid\":" + uid + ",\"certified_id\":1}");
        AppDriver.post("v1/certificate/my_certified_add", "{\"userid\":" + uid + ",\"certified_id\":3,\"level_id\":32}");
        FragmentActivity main = certificateTab();
        ListView mine = main.findViewById(R.id.mid_list);
        // Waits for the certificate list, since it fills in after the homepage request returns.
        AppDriver.waitUntil(() -> AppDriver.texts(mine).contains("初级会计职称（中级）"));
        assertTrue(AppDriver.texts(mine).contains("软件设计师（中级）"));
        assertTrue(AppDriver.texts(main).containsAll(List.of("会计入门专题", "浏览：320", "信息安全备考专题")));

        // 轮播的第一页是图书（link_type 2）
        Banner banner = main.findViewById(R.id.top_banner);
        // The banner's ViewPager2 keeps its pages in its first child, a RecyclerView; child 0
        // there is the first page.
        RecyclerView pages = (RecyclerView) ((ViewPager2) banner.getViewPager2()).getChildAt(0);
        pages.getChildAt(0).findViewById(R.id.rl_root).performClick();
        Intent book = started();
        assertEquals(BooksDetailsActivity.class.getName(), book.getComponent().getClassName());
        // The book id arrives as a string extra.
        assertEquals("1", book.getStringExtra("id"));

        // 长按删除第一个备考证书
        tick();
        // Long-clicking the first row opens WarnDialog; idle attaches it, and tick clears the
        // debounce before confirming.
        mine.getChildAt(0).performLongClick();
        AppDriver.idle();
        tick();
        dialogView(main, WarnDialog.class).findViewById(R.id.dialog_warn_confirm).performClick();
        // Waits until the adapter drops to one row, then idles so the list redraws before its
        // texts are read.
        AppDriver.waitUntil(() -> mine.getAdapter().getCount() == 1);
        AppDriver.idle();
        assertEquals(List.of("初级会计职称（中级）"), AppDriver.texts(mine));
        // The server's homepage data must list one certificate, the one with level_id 32.
        JSONArray left = home(uid).getJSONArray("my_certificate");
        assertEquals(1, left.length());
        assertEquals("32", left.getJSONObject(0).getString("level_id"));

        // 资讯
        tick();
        // Clicking this navigator switches the lower tab. The fixed view must be hidden, my
        // certificates stay visible, and the list holds twelve entries.
        main.findViewById(R.id.main_activity_navigator_certificate).performClick();
        AppDriver.idle();
        assertEquals(View.GONE, main.findViewById(R.id.guding).getVisibility());
        assertTrue(mine.isShown());
        assertEquals(12, ((ListView) main.findViewById(R.id.lv_curriculum)).getAdapter().getCount());
        assertTrue(AppDriver.texts(main).contains("2024年软考报名时间公布"));
    }

    // 19 证书详情：子页、公告、加入备考（多个等级时先选等级）
    @Test
    public void certificateDetailShowsNoticeAndAddsChosenLevel() throws Exception {
        String uid = signIn("13918000002");
        FragmentActivity main = certificateTab();
        // open clicks the add button and returns the activity it started.
        Activity add = open(main.findViewById(R.id.bt_add_qualification));
        ListView categories = add.findViewById(R.id.lv_left);
        // Waits for three categories, then picks the second one's title.
        AppDriver.waitUntil(() -> categories.getChildCount() == 3);
        categories.getChildAt(1).findViewById(R.id.tv_titlename).performClick();
        ListView certificates = add.findViewById(R.id.lv_right);
        AppDriver.waitUntil(() -> AppDriver.texts(certificates).contains("初级会计职称"));
        // The first certificate row opens its detail activity.
        FragmentActivity detail = (FragmentActivity) open(certificates.getChildAt(0));
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("初级会计考试准考证打印"));
        assertTrue(AppDriver.texts(detail).containsAll(List.of("会计", "具备高中以上学历。", "经济法基础")));

        TabLayout tabs = detail.findViewById(R.id.tab_view);
        // The third tab shows the course page.
        tabs.getTabAt(2).view.performClick();
        AppDriver.idle();
        assertTrue(AppDriver.texts(detail).contains("初级会计实务辅导"));

        // 公告栏按墙上时钟防连点（创建后 750 毫秒内不响应）：像用户一样再点一次
        View notice = detail.findViewById(R.id.notice_view);
        // waitUntil re-runs this check, so the notice is clicked again and again until the notice
        // fragment is attached.
        AppDriver.waitUntil(() -> {
            notice.performClick();
            return AppDriver.fragment(detail, CertificateNoticeFragment.class) != null;
        });
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("考生可于考前一周登录报名网站打印准考证。"));
        assertTrue(AppDriver.texts(detail).contains("2024-04-20"));
        // Back closes the notice fragment and returns to the detail page.
        detail.onBackPressed();
        AppDriver.idle();

        tick();
        // The primary extra button opens AddPrepareDialog; the dialog rows list each level under
        // the certificate name.
        detail.findViewById(R.id.extra_primary_view).performClick();
        AppDriver.idle();
        View dialog = dialogView(detail, AddPrepareDialog.class);
        assertEquals(List.of("加入备考", "初级会计职称", "初级", "初级会计职称", "中级", "确定"), AppDriver.texts(dialog));
        // Confirming with no level chosen is refused.
        dialog.findViewById(R.id.dialog_add_prepare_confirm).performClick();
        assertEquals("请先选择一个证书", ShadowToast.getTextOfLatestToast());
        tick();
        ((RecyclerView) dialog.findViewById(R.id.dialog_add_prepare_recycler)).getChildAt(1).performClick();
        // Recycler child 1 selects the second level; idle lets the selection apply before
        // confirming.
        AppDriver.idle();
        dialog.findViewById(R.id.dialog_add_prepare_confirm).performClick();
        // showedToast matches any toast shown with this text, not only the latest one.
        AppDriver.waitUntil(() -> ShadowToast.showedToast("添加备考成功"));
        // The server must now hold the certificate under the chosen level.
        JSONObject mine = home(uid).getJSONArray("my_certificate").getJSONObject(0);
        assertEquals("初级会计职称（中级）", mine.getString("name"));
        assertEquals("32", mine.getString("level_id"));
    }

    // 20 添加资格证：分类、关键词、列表，输入搜索
    @Test
    public void addQualificationBrowsesCategoriesAndSearches() {
        signIn("13918000003");
        FragmentActivity main = certificateTab();
        Activity add = open(main.findViewById(R.id.bt_add_qualification));
        ListView certificates = add.findViewById(R.id.lv_right);
        // The default right list appears once the certificates for the first category arrive.
        AppDriver.waitUntil(() -> AppDriver.texts(certificates).contains("信息安全工程师"));
        assertTrue(AppDriver.texts(add).containsAll(List.of("计算机", "财经", "教育", "软考", "软件设计师")));

        tick();
        ((ListView) add.findViewById(R.id.lv_left)).getChildAt(1).findViewById(R.id.tv_titlename).performClick();
        // After picking category 1, the page shows its keywords.
        AppDriver.waitUntil(() -> AppDriver.texts(add).contains("证券从业"));
        RecyclerView keywords = add.findViewById(R.id.recycler);
        tick();
        // Keyword 1 narrows the list to the matching certificate and drops the others.
        keywords.getChildAt(1).findViewById(R.id.tv_name).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(certificates).contains("证券从业资格"));
        assertFalse(AppDriver.texts(certificates).contains("初级会计职称"));

        // 输入时在本地证书库中模糊查找，搜索键打开结果页
        EditText input = add.findViewById(R.id.et_search);
        input.setText("资格");
        // Typing opens a popup with local matches; the test waits for it to exist.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).getLatestPopupWindow() != null);
        assertEquals(List.of("证券从业资格", "教师资格证"),
                AppDriver.texts(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView()));
        // The IME search action starts the result activity.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppDriver.next();
        ListView found = result.findViewById(R.id.lv_search);
        AppDriver.waitUntil(() -> AppDriver.texts(found).contains("教师资格证"));
        tick();
        // Row 1 of the results opens the certificate detail, with the id passed as the int extra
        // CertificateId.
        found.getChildAt(1).performClick();
        Intent detail = started();
        assertEquals(CertificateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("CertificateId", -1));
    }

    // 21 列表与文章：专题链接、全部专题、全部资讯（上拉加载下一页）、资讯详情
    @Test
    public void listsOpenLinksAndArticles() {
        FragmentActivity main = certificateTab();
        // The special entry opens WebViewActivity loaded with a URL built from the server's base
        // URL.
        WebViewActivity special = (WebViewActivity) open(main.findViewById(R.id.zuinan));
        assertEquals(AppDriver.server().baseUrl() + "web/special/1", shadowOf((WebView) special.findViewById(R.id.web_view)).getLastLoadedUrl());

        // More opens ListActivity; the test waits for its adapter, which then holds ten specials.
        Activity specials = open(main.findViewById(R.id.button_more));
        assertEquals(ListActivity.class, specials.getClass());
        ListView specialList = specials.findViewById(R.id.list_view);
        AppDriver.waitUntil(() -> specialList.getAdapter() != null);
        assertEquals(10, specialList.getAdapter().getCount());
        assertTrue(AppDriver.texts(specials).containsAll(List.of("全部专题", "软考冲刺专题")));
        // performItemClick with a null view at position 9, the tenth special, queues an intent
        // carrying that special's URL.
        specialList.performItemClick(null, 9, 0);
        assertEquals(AppDriver.server().baseUrl() + "web/special/14", started().getStringExtra("url"));

        tick();
        // Switches the lower tab, so the same more button now opens the full information list.
        main.findViewById(R.id.main_activity_navigator_certificate).performClick();
        tick();
        Activity news = open(main.findViewById(R.id.button_more));
        ListView list = news.findViewById(R.id.list_view);
        AppDriver.waitUntil(() -> list.getAdapter() != null);
        assertEquals("全部资讯", ((TextView) news.findViewById(R.id.title_text)).getText().toString());
        assertEquals(10, list.getAdapter().getCount());
        // The first pull at the bottom loads the next page, raising the count from ten to twelve.
        pullUpAtBottom(news, list);
        AppDriver.waitUntil(() -> list.getAdapter().getCount() == 12);
        pullUpAtBottom(news, list);   // 已全部加载：底部提示没有更多
        // Position 12, just after the twelve loaded rows, renders the no-more footer.
        assertEquals("没有更多了", ((TextView) list.getAdapter().getView(12, null, list)).getText().toString());

        tick();
        // Position 11, the last loaded row, opens InformationDetailsActivity.
        list.performItemClick(null, 11, 0);
        Activity article = AppDriver.next();
        assertEquals(InformationDetailsActivity.class, article.getClass());
        AppDriver.waitUntil(() -> AppDriver.texts(article).contains("各地认定时间不同，请提前准备。"));
        assertTrue(AppDriver.texts(article).containsAll(List.of("教师资格证认定时间汇总", "2024-07-18", "467")));
    }

    // 22 学习资格证：科目、课程、试卷、图书
    @Test
    public void qualificationStudyShowsSubjectsCoursesPapersAndBooks() {
        String uid = signIn("13918000004");
        // One certificate is seeded so the list shows exactly one row.
        AppDriver.post("v1/certificate/my_certified_add", "{\"userid\":" + uid + ",\"certified_id\":1}");
        FragmentActivity main = certificateTab();
        ListView mine = main.findViewById(R.id.mid_list);
        AppDriver.waitUntil(() -> mine.getChildCount() == 1);
        // Clicking the only row starts the study activity.
        mine.performItemClick(mine.getChildAt(0), 0, 0);
        Activity study = AppDriver.next();
        AppDriver.waitUntil(() -> AppDriver.texts(study).contains("软件设计师全程班"));
        assertTrue(AppDriver.texts(study).containsAll(List.of("软件设计师（中级）", "基础知识", "应用技术", "1200人在学", "¥399.00")));

        tick();
        // The question bank replaces the course list with papers.
        study.findViewById(R.id.rl_questionbank).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(study).contains("软件设计师基础知识真题"));
        assertFalse(AppDriver.texts(study).contains("软件设计师全程班"));
        RecyclerView content = study.findViewById(R.id.recycler_content);
        // The first paper queues an ExamActivity intent.
        content.getChildAt(0).findViewById(R.id.rl_root).performClick();
        assertEquals(ExamActivity.class.getName(), started().getComponent().getClassName());

        tick();
        // The books section shows the book list; its first book opens the book detail with id "1".
        study.findViewById(R.id.rl_books).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(study).contains("软件设计师教程"));
        tick();
        ((RecyclerView) study.findViewById(R.id.recycler_content)).getChildAt(0).findViewById(R.id.rl_root).performClick();
        Intent book = started();
        assertEquals(BooksDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("id"));

        tick();
        // The right toolbar text queues an intent with CertificateId 1.
        study.findViewById(R.id.tv_right).performClick();
        assertEquals(1, started().getIntExtra("CertificateId", -1));
    }

    /********************************分支*********************************/

    // 未登录：没有备考证书，添加备考先去登录
    @Test
    public void notLoggedInHasNoCertificatesAndAddAsksToLogIn() {
        FragmentActivity main = certificateTab();
        // With no user signed in, the empty-list view is shown.
        assertTrue(main.findViewById(R.id.mid_list_null).isShown());
        // Adding a certificate while signed out goes to LoginActivity.
        main.findViewById(R.id.bt_add_qualification).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    // 特训营课程：链接打开网页；直播间存在时进入直播，不存在时提示
    @Test
    public void specialCoursesOpenLinkAndEnterExistingLiveRoomOnly() {
        FragmentActivity main = certificateTab();
        // Switches the lower tab; idle lets the course list fill before its four entries are
        // counted.
        main.findViewById(R.id.main_activity_navigator_mine).performClick();
        AppDriver.idle();
        ListView courses = main.findViewById(R.id.lv_curriculum);
        assertEquals(4, courses.getAdapter().getCount());
        tick();
        // Position 1 has a link and queues the special's web URL.
        courses.performItemClick(null, 1, 0);
        assertEquals(AppDriver.server().baseUrl() + "web/special/4", started().getStringExtra("url"));

        tick();
        // Position 3 has no live room, so the app shows a toast and starts nothing.
        courses.performItemClick(null, 3, 0);   // 没有直播间号
        AppDriver.idle();
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
        // started already took the earlier intent off the queue, so null means this click launched
        // nothing.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

        tick();
        courses.performItemClick(null, 2, 0);
        AppDriver.idle();
        // Position 2 has a live room and opens LivePlayActivity.
        assertEquals(LivePlayActivity.class.getName(), started().getComponent().getClassName());
    }

    // 搜索没有匹配的证书
    @Test
    public void searchWithoutMatchShowsNoData() {
        signIn("13918000005");
        FragmentActivity main = certificateTab();
        Activity add = open(main.findViewById(R.id.bt_add_qualification));
        EditText input = add.findViewById(R.id.et_search);
        input.setText("火星");
        // Idles after the text is set, before the search action is sent.
        AppDriver.idle();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppDriver.next();
        // With no match, the result page shows the no-data view and hides the result layout.
        AppDriver.waitUntil(() -> result.findViewById(R.id.rl_no_data).isShown());
        assertFalse(result.findViewById(R.id.ll_result).isShown());
    }

    /********************************辅助*********************************/

    /** 首次启动后登录（返回用户 id） */
    private static String signIn(String phone) {
        // The first launch comes before sign-in; the id is read from the signed-in user.
        AppDriver.launch();
        AppDriver.signIn(phone, Pwd);
        return String.valueOf(TheApp.Application.getUserModle().getId());
    }

    /** 回访用户启动到首页（等基础数据存入本地库），点证书页，等首页数据到达 */
    private static FragmentActivity certificateTab() {
        // The second launch is the one that returns the main activity.
        AppDriver.launch();
        FragmentActivity main = (FragmentActivity) AppDriver.launch();
        // The base data sync reports success with this toast.
        AppDriver.waitUntil(() -> ShadowToast.showedToast("基础信息更新成功"));
        main.findViewById(R.id.navigator_certificate_view).performClick();
        // A special's title marks that the homepage data has arrived.
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("软考冲刺专题"));
        // Clears the debounce so the caller's next click is handled.
        tick();
        return main;
    }

    /** 点击后打开应用请求的页面 */
    private static Activity open(View view) {
        // tick runs before the click and idle after it, so the started activity is ready for
        // AppDriver.next.
        tick();
        view.performClick();
        AppDriver.idle();
        return AppDriver.next();
    }

    private static Intent started() {
        // Takes the next queued started intent off the queue; it is null when nothing was started.
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    private static JSONObject home(String uid) throws Exception {
        // Reads the data object from the server's homepage reply for the user.
        return new JSONObject(AppDriver.post("v1/certificate/homepage", "{\"userid\":" + uid + "}")).getJSONObject("data");
    }

    private static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // requireDialog throws if the fragment has no dialog; the decor view holds all of the
        // dialog's content.
        return AppDriver.fragment(activity, type).requireDialog().getWindow().getDecorView();
    }

    /** 列表滚到底后上拉 */
    private static void pullUpAtBottom(Activity page, ListView list) {
        tick();
        // Selects the last row so the list sits at the bottom before pulling.
        list.setSelection(list.getAdapter().getCount() - 1);
        AppDriver.idle();
        View layout = page.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A down at y=400 and an up at y=100 with the same timestamp drag the refresh layout
        // upward by 300 px.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        AppDriver.idle();
    }

    /** 让时钟前进，越过防连点的间隔 */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }
}

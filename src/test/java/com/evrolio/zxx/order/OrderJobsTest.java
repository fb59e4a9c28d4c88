/*
 * Drives course details, book ordering and the mine lists end to end. It signs in through
 * AppDriver and uses ApiServer both as the backend and to set state directly, such as marking an
 * order paid. Some data is seeded by posting straight to the API with the signed-in user's id. The
 * helpers wrap every tap with a 600 ms looper pause before and an idle after. They find views by
 * their exact visible text and read started activities from the application shadow, where null
 * means nothing was started.
 */
package com.evrolio.zxx.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.pages.certificate.BooksDetailsActivity;
import com.evrolio.zxx.pages.certificate.CurriculumDetailsActivity;
import com.evrolio.zxx.pages.certificate.VideoActivity;
import com.evrolio.zxx.pages.home.mine.MineFragment;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.mine.MyCarActivity;
import com.evrolio.zxx.pages.mine.MyCollectionActivity;
import com.evrolio.zxx.pages.mine.MyCurriculumActivity;
import com.evrolio.zxx.pages.mine.MyOrderActivity;
import com.evrolio.zxx.pages.order.AddrAddActivity;
import com.evrolio.zxx.pages.order.AddrSclectListActivity;
import com.evrolio.zxx.pages.order.ConfirmationOrderActivity;
import com.evrolio.zxx.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 课程详情（24）、图书与订单（26）、我的收藏/课程/订单（28），以及未登录、没有收货地址、未支付订单的分支
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** 24：证书页「技能」列表 -> 课程详情：详情、多级目录、未购买时章节不能播放、想学/取消想学 */
    @Test
    public void courseDetailShowsCatalogAndCollects() {
        Activity main = home("13977000001");
        // Index 0 of the skill list is the paid course priced at 399; the guest test uses index 1
        // for the free one.
        Activity detail = openCourse(main, 0);
        assertTrue(text(detail).contains("软件设计师全程班"));
        assertTrue(text(detail).contains("¥399.00"));

        click(detail.findViewById(R.id.rb_catalog));
        waitText(detail, "进制转换");
        assertTrue(text(detail).contains("1.2 存储系统") && text(detail).contains("2.1 线性表"));
        clickText(detail, "1.2 存储系统");
        assertNull(nextStarted());   // 未购买，不能播放

        click(detail.findViewById(R.id.tv_like));
        waitText(detail, "已想学");
        click(detail.findViewById(R.id.tv_like));
        // text() joins all texts into one string, where 想学 would also match inside 已想学, so the
        // toggle back is checked by exact list membership.
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("想学"));
    }

    /** 26：我的备考 -> 学习页「图书」-> 图书详情（运费、想学）-> 确认订单（没有地址时不能提交，添加并选择地址，运费）-> 提交后未支付 */
    @Test
    public void bookOrderNeedsAddressAndStaysUnpaid() {
        Activity main = home("13977000002");
        // Adds certificate 1 to the user's own list through the API, so the certificate page's
        // mid_list has a row at position 0.
        AppDriver.post("v1/certificate/my_certified_add", "{\"userid\":\"" + userId() + "\",\"certified_id\":\"1\"}");
        click(main.findViewById(R.id.navigator_certificate_view));
        waitText(main, "软件设计师（中级）");
        ListView mine = main.findViewById(R.id.mid_list);
        pause();
        // The clicked view is built fresh by the adapter instead of taken from the screen, so the
        // click doesn't depend on layout or scroll position.
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        Activity study = AppDriver.next();
        waitText(study, "人在学");
        click(study.findViewById(R.id.rl_books));
        waitText(study, "软件设计师教程");
        click(item(study.findViewById(R.id.recycler_content), 0).findViewById(R.id.rl_root));
        Activity book = AppDriver.next();
        assertEquals(BooksDetailsActivity.class, book.getClass());
        shadowOf(AppDriver.app()).clearNextStartedActivities();   // 系统的定位权限询问
        waitText(book, "官方指定教材");

        click(book.findViewById(R.id.rl_addr));
        submitPicker();   // 北京市：运费模板中 10 元
        waitText(book, "10.00元");
        click(book.findViewById(R.id.tv_like));
        waitText(book, "已想学");

        click(book.findViewById(R.id.bt_buy_now));
        Activity confirm = AppDriver.next();
        assertEquals(ConfirmationOrderActivity.class, confirm.getClass());
        waitText(confirm, "请添加收货地址");
        // Without an address, submit is refused with a toast and starts nothing.
        click(confirm.findViewById(R.id.bt_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // 没有地址：地址列表 -> 添加 -> 回到列表选择
        click(confirm.findViewById(R.id.rl_addr));
        // The list activity is built by hand from the recorded intent, and its controller is kept
        // so its lifecycle can be driven after the add screen closes.
        Intent select = shadowOf(AppDriver.app()).getNextStartedActivity();
        ActivityController<AddrSclectListActivity> list = Robolectric.buildActivity(AddrSclectListActivity.class, select).setup();
        waitText(list.get(), "暂无收货地址");
        click(list.get().findViewById(R.id.tv_right));
        Activity add = AppDriver.next();
        assertEquals(AddrAddActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.tv_name)).setText("张三");
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13977000002");
        ((TextView) add.findViewById(R.id.tv_addr)).setText("长安街一号院");
        click(add.findViewById(R.id.rl_region));
        submitPicker();
        click(add.findViewById(R.id.tv_right));
        AppDriver.waitUntil(add::isFinishing);
        // Runs the steps of returning to the list from the add screen; the new address is expected
        // to appear only after this.
        list.pause().stop().restart().start().resume();
        // The row joins the picker's first entries with the street: 北京市 + 北京市 + 东城区 + 长安街一号院.
        waitText(list.get(), "北京市北京市东城区长安街一号院");
        click(item(list.get().findViewById(R.id.recycler), 0).findViewById(R.id.item_root));
        assertTrue(list.get().isFinishing());
        // Tapping the row finishes the list with a result, which Robolectric doesn't deliver, so
        // its code and intent are passed to the confirm page against the original request.
        shadowOf(confirm).receiveResult(select, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        waitText(confirm, "¥89.00");   // 79 + 运费 10

        click(confirm.findViewById(R.id.bt_submit));
        AppDriver.waitUntil(confirm::isFinishing);
        assertEquals("暂不支持在线支付，订单未支付", ShadowToast.getTextOfLatestToast());
        Activity orders = AppDriver.next();
        assertEquals(MyOrderActivity.class, orders.getClass());
        // The order number comes from the stub's last submitted order, and the new order must show
        // as unpaid at 89.
        waitText(orders, ApiServer.lastOrderSn());
        assertTrue(text(orders).contains("待支付") && text(orders).contains("¥89.00"));
    }

    /** 28：我的 -> 我的订单（支付答复未支付，取消）、我的收藏（图书，取消收藏）、我的课程（没有已购课程）、购物车 */
    @Test
    public void mineListsOrdersCollectionsAndCourses() {
        Activity main = home("13977000003");
        // One order for goods 3 and one collected book, object 2, are created through the API, so
        // the lists below have one entry each.
        AppDriver.post("v1/order/submit_order", "{\"userid\":\"" + userId() + "\",\"type\":\"1\",\"goods\":[{\"id\":\"3\",\"number\":\"1\"}]}");
        AppDriver.post("v1/collect/confirm", "{\"userid\":\"" + userId() + "\",\"type\":\"2\",\"objectid\":\"2\"}");
        View mine = openMine(main);

        click(mine.findViewById(R.id.user_order_part_view));
        Activity orders = AppDriver.next();
        waitText(orders, "Python编程入门");
        assertTrue(text(orders).contains("待支付") && text(orders).contains("¥199.00"));
        clickText(orders, "去支付");
        // Pay and cancel each open a dialog whose button is found in that dialog's decor view.
        // Paying still leaves the order unpaid, while cancelling marks it cancelled and removes
        // the pay button.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付");
        waitToast("暂不支持在线支付，订单未支付");
        assertTrue(text(orders).contains("待支付"));
        clickText(orders, "取消订单");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitText(orders, "已取消");
        assertFalse(text(orders).contains("去支付"));

        click(mine.findViewById(R.id.user_collection_part_view));
        Activity collection = AppDriver.next();
        assertEquals(MyCollectionActivity.class, collection.getClass());
        click(collection.findViewById(R.id.rb_books));
        waitText(collection, "初级会计实务辅导");
        click(item(collection.findViewById(R.id.recycler_catalog), 0).findViewById(R.id.bt_like));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(() -> !text(collection).contains("初级会计实务辅导"));

        click(mine.findViewById(R.id.user_class_part_view));
        Activity courses = AppDriver.next();
        assertEquals(MyCurriculumActivity.class, courses.getClass());
        // The adapter is attached asynchronously, so the wait avoids reading a null adapter; zero
        // items means no purchased course.
        AppDriver.waitUntil(() -> ((RecyclerView) courses.findViewById(R.id.recycler_catalog)).getAdapter() != null);
        assertEquals(0, ((RecyclerView) courses.findViewById(R.id.recycler_catalog)).getAdapter().getItemCount());

        click(mine.findViewById(R.id.user_cart_part_view));
        Activity cart = AppDriver.next();
        assertEquals(MyCarActivity.class, cart.getClass());
        assertTrue(text(cart).contains("我的购物车"));
    }

    /** 未支付的课程订单：仍不能学；只有测试把订单标记为已支付后，课程进入我的课程，详情不再显示购买，章节可播放 */
    @Test
    public void boughtCourseStaysLockedUntilPaid() {
        Activity main = home("13977000004");
        Activity detail = openCourse(main, 0);
        click(detail.findViewById(R.id.bt_buy_now));
        Activity confirm = AppDriver.next();
        click(confirm.findViewById(R.id.bt_submit));
        AppDriver.waitUntil(confirm::isFinishing);
        // Read right after submit, so it names the order this test just placed.
        String sn = ApiServer.lastOrderSn();
        Activity orders = AppDriver.next();
        waitText(orders, sn);
        assertTrue(text(orders).contains("待支付"));

        Activity again = openCourse(main, 0);
        // The purchase bar stays visible while the order is unpaid, and a chapter tap still starts
        // nothing.
        assertTrue(again.findViewById(R.id.ll_bettom).isShown());
        click(again.findViewById(R.id.rb_catalog));
        waitText(again, "1.2 存储系统");
        clickText(again, "1.2 存储系统");
        assertNull(nextStarted());

        // Marks the order paid in the stub; the course then appears in my courses with 3 lessons
        // and none studied.
        assertTrue(ApiServer.markPaid(sn));
        View mine = openMine(main);
        click(mine.findViewById(R.id.user_class_part_view));
        Activity courses = AppDriver.next();
        waitText(courses, "共3课时，已学0课时");
        clickText(courses, "软件设计师全程班");
        Activity paid = AppDriver.next();
        assertEquals(CurriculumDetailsActivity.class, paid.getClass());
        waitText(paid, "人学过");
        assertFalse(paid.findViewById(R.id.ll_bettom).isShown());
        click(paid.findViewById(R.id.rb_catalog));
        waitText(paid, "1.2 存储系统");
        clickText(paid, "1.2 存储系统");
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The paid course's chapter now starts VideoActivity, with the chapter's id passed as an
        // extra.
        assertEquals("V1002", video.getStringExtra("id"));
        // 播放页自己的目录里选另一章：新的播放页仍是这门课的目录
        Activity player = AppDriver.start(video);
        RecyclerView catalog = player.findViewById(R.id.recycler_catalog);
        AppDriver.waitUntil(() -> catalog.getAdapter() != null);
        // RecyclerView binds only rows near the visible area, and find walks only attached visible
        // views, so the catalog is scrolled to its last row before 2.1 is looked up.
        catalog.scrollToPosition(catalog.getAdapter().getItemCount() - 1);   // 目录末尾的章节
        waitText(player, "2.1 线性表");
        clickText(player, "2.1 线性表");
        Activity chosen = AppDriver.next();
        assertEquals(VideoActivity.class, chosen.getClass());
        // The newly opened player lists the same course catalog, starting with chapter one.
        waitText(chosen, "第一章 计算机系统");

        click(mine.findViewById(R.id.user_order_part_view));
        Activity paidOrders = AppDriver.next();
        waitText(paidOrders, "已支付");
        assertFalse(text(paidOrders).contains("去支付"));
    }

    /** 未登录：购买、想学、免费课程的章节与我的订单都转到登录页；免费课程不显示购买 */
    @Test
    public void guestIsSentToLogin() {
        // No sign-in here; the second launch reaches the main screen, as StartJobTest shows.
        AppDriver.launch();
        Activity main = AppDriver.launch();
        Activity paid = openCourse(main, 0);
        click(paid.findViewById(R.id.bt_buy_now));
        assertLogin();
        click(paid.findViewById(R.id.tv_like));
        assertLogin();

        Activity free = openCourse(main, 1);
        assertFalse(free.findViewById(R.id.ll_bettom).isShown());
        click(free.findViewById(R.id.rb_catalog));
        waitText(free, "第一章 会计概述");
        clickText(free, "第一章 会计概述");
        assertLogin();

        click(openMine(main).findViewById(R.id.user_order_part_view));
        assertLogin();
    }

    /********************************辅助*********************************/

    private static Activity home(String phone) {
        // Two launches as in StartJobTest, then sign-in; the activity from the second launch is
        // returned.
        AppDriver.launch();
        Activity main = AppDriver.launch();
        AppDriver.signIn(phone, "abc123");
        return main;
    }

    private static long userId() {
        // SettingJobsTest shows getUserModle returns null after logout, so this needs a signed-in
        // user.
        return TheApp.Application.getUserModle().getId();
    }

    /** 证书页「技能」列表中的第 index 个课程 */
    private static Activity openCourse(Activity main, int index) {
        click(main.findViewById(R.id.navigator_certificate_view));
        // Waits for the page's 专题 text and for any dialog to close before the skill tab is tapped.
        AppDriver.waitUntil(() -> text(main).contains("专题") && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        click(main.findViewById(R.id.main_activity_navigator_skill));
        ListView list = main.findViewById(R.id.lv_curriculum);
        // Needs more rows than index; index 1 waits for at least 2.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > index);
        pause();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        Activity detail = AppDriver.next();
        assertEquals(CurriculumDetailsActivity.class, detail.getClass());
        // 人学过 appears once the details have loaded.
        waitText(detail, "人学过");
        return detail;
    }

    private static View openMine(Activity main) {
        click(main.findViewById(R.id.navigator_mine_view));
        return AppDriver.fragment((FragmentActivity) main, MineFragment.class).getView();
    }

    private static void assertLogin() {
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Intent nextStarted() {
        // Removes and returns the next recorded intent, or null if none is left.
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    private static String text(Activity activity) {
        // List.toString joins texts as [a, b], so contains matches any substring, even one that
        // spans the separator.
        return AppDriver.texts(activity).toString();
    }

    private static void waitText(Activity activity, String text) {
        AppDriver.waitUntil(() -> text(activity).contains(text));
    }

    private static void waitToast(String text) {
        AppDriver.waitUntil(() -> ShadowToast.showedToast(text));
    }

    private static void pause() {
        // Runs 600 ms of main-looper time, so delayed posts run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void click(View view) {
        pause();
        view.performClick();
        AppDriver.idle();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** 点击显示该文字的控件（或其最近的可点击上级） */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs parents until one has a click listener; the shown text or one of its ancestors
        // must have one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden text is
        // never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals requires the whole text to match exactly, unlike the substring check in
        // text().
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View item(RecyclerView recycler, int position) {
        AppDriver.idle();
        // findViewHolderForAdapterPosition gives null for a row that isn't bound yet; idling first
        // lets pending layout run.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 地址选择器保持第一项（北京市/北京市/东城区）并确定 */
    private static void submitPicker() {
        // The picker's confirm button is found by its submit tag in the latest dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
    }
}

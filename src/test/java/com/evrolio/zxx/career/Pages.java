/*
 * Static helpers shared by the career tests: reaching the home page after sign-in, clicking past
 * the debounce, laying out lists to reach their rows and texts, typing into search views, and
 * reading the search popup, page state and latest toast. All run on Robolectric's main looper.
 */
package com.evrolio.zxx.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.IndustryModle;
import com.evrolio.zxx.pages.home.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** 职业生涯各页测试共用的操作 */
final class Pages {

    private Pages() {
    }

    /** 首次启动、登录，再次启动回到首页（第一个标签为职业生涯页），等基础数据同步进数据库 */
    static Activity home(String phone) {
        // The first launch leads to sign-in; the second launch must open MainActivity.
        AppDriver.launch();
        AppDriver.signIn(phone, "abc12345");
        Activity main = AppDriver.launch();
        assertEquals(MainActivity.class, main.getClass());
        // Base data counts as synced once three IndustryModle rows are stored.
        AppDriver.waitUntil(() -> DataBase.Manager.getTargetBox(IndustryModle.class).count() == 3);
        return main;
    }

    /** 与上一次点击隔开防连点的时间后点击 */
    static void click(View view) {
        // Advances the looper 600 ms before the click so it is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Fails if the view has no click listener.
        assertTrue(view.performClick());
        AppDriver.idle();
    }

    /** 列表第 position 项（含头部）的视图，先让列表排好版 */
    static View item(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 1080 by 4000 size so view holders exist. A
        // position outside the laid-out rows has no holder, and reading it fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(RecyclerView list) {
        // Lays the list out first so its rows exist when the texts are collected.
        item(list, 0);
        return AppDriver.texts(list);
    }

    /** 在搜索框（SearchView）里点一下再输入 */
    static void type(View searchView, String text) {
        EditText input = searchView.findViewById(R.id.et_search);
        long now = SystemClock.uptimeMillis();
        // A down and up tap on the field comes before the text is set.
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets one second pass before the text is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        input.setText(text);
        AppDriver.idle();
    }

    /** 最近弹出的搜索窗口中的结果列表 */
    static RecyclerView windowList() {
        // Takes the most recently shown popup, which must still be open.
        PopupWindow window = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView().findViewById(R.id.search_list_window_recycler);
    }

    static void shown(View page) {
        AppDriver.waitUntil(() -> page.findViewById(R.id.page_success_view).isShown());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

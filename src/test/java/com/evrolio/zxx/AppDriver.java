package com.evrolio.zxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.evrolio.zxx.pages.splash.SplashActivity;
import com.evrolio.zxx.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 测试与启动命令共用：启动服务端替身，像启动器那样打开 SplashActivity，并依次打开应用请求的页面。
 */
public final class AppDriver {

    private static ApiServer server;

    private AppDriver() {
    }

    /** 服务端替身（每个进程一个），NetWorkOperator 通过 zxx.api 指向它 */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
            System.setProperty("zxx.api", server.baseUrl());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 启动器的动作：打开 SplashActivity，然后跟随应用请求打开的页面，返回最后一个页面 */
    public static Activity launch() {
        server();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        return follow(start(intent));
    }

    /** 宿主的部分：把应用请求打开的页面逐个创建并显示 */
    public static Activity follow(Activity from) {
        Activity current = from;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            current = start(next);
        }
        return current;
    }

    /** 打开应用请求打开的下一个页面（没有时返回 null） */
    public static Activity next() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 让主线程处理完已到期的消息 */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等待后台线程（网络、数据库）把结果送回主线程 */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 页面上看得见的文字 */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

/*
 * Runs the app under Robolectric as a launcher and the system would. server() starts one ApiServer
 * per process and publishes its address in the zxx.api property. app() resets chosen static fields
 * each time Robolectric hands out a new Application, and launch() opens SplashActivity and then
 * every activity the app queues. Tests drive pages through start(), next() and the fragment and
 * text helpers, and act on the server directly through post() and register(). Main-thread work
 * posted by a click runs only when idle() or waitUntil() moves the looper.
 */
package com.evrolio.zxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.loader.Loader;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.login.login.pwd_login.LoginByPwdFragment;
import com.evrolio.zxx.pages.splash.SplashActivity;
import com.evrolio.zxx.stub.ApiServer;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 测试与启动命令共用：启动服务端替身，像启动器那样打开 SplashActivity，并依次打开应用请求的页面。
 */
public final class AppDriver {

    /**
     * Created lazily and kept for the whole JVM, so every test in one run shares the same server
     * and the accounts it has stored.
     */
    private static ApiServer server;

    private AppDriver() {
    }

    /** 服务端替身（每个进程一个），NetWorkOperator 通过 zxx.api 指向它 */
    public static synchronized ApiServer server() {
        // The synchronized null check keeps a second call from starting another server. The
        // property is set right after start so that any later request sees the base URL.
        if (server == null) {
            server = ApiServer.start();
            System.setProperty("zxx.api", server.baseUrl());
        }
        return server;
    }

    /**
     * Robolectric gives each test a fresh Application, so a change of identity here marks the
     * first call of a new test.
     */
    private static Application lastApp;

    /** 每个测试的应用如同新启动的进程：进程内的静态状态（防连点时间、加载框）不沿用上一个测试的 */
    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        // Resets these fields once per Application, so an anti-double-tap flag or loader state
        // left by the previous test cannot block or hide anything in this one.
        if (app != lastApp) {
            lastApp = app;
            setStatic(MotionInterceptUtil.class, "hasMotion", false);
            setStatic(Loader.class, "loader", null);
            setStatic(Loader.class, "loadingSet", new HashSet<Integer>());
        }
        return app;
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // Static fields only, since the target object is null. A renamed or removed field
            // becomes an IllegalStateException, so the test stops at setup.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 启动器的动作：打开 SplashActivity，然后跟随应用请求打开的页面，返回最后一个页面 */
    public static Activity launch() {
        // Calling server() first makes sure zxx.api is set before SplashActivity sends its first
        // request.
        server();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        return follow(start(intent));
    }

    /** 宿主的部分：把应用请求打开的页面逐个创建并显示 */
    public static Activity follow(Activity from) {
        Activity current = from;
        Intent next;
        // Each start() may queue further intents, for example the splash page opening the next
        // page, so the loop runs until the queue is empty. Returns the last activity actually
        // opened, or from when nothing was queued.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {     // 交给系统其他应用的（如相册）不在此打开
                current = start(next);
            }
        }
        return current;
    }

    /** 打开应用请求打开的下一个页面（没有时返回 null） */
    public static Activity next() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Unlike follow(), this takes a single intent and does not filter implicit ones.
        return next == null ? null : start(next);
    }

    public static Activity start(Intent intent) {
        try {
            // The intent must name a component whose class extends Activity. setup() takes it
            // through create, start and resume and makes it visible. idle() then runs what those
            // callbacks posted before the instance is returned.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 服务端上注册一个用户（如同在另一台设备上注册），返回服务端的答复 */
    public static String register(String phone, String pwd) {
        // The SMS request must come first, because it makes the server issue the code that
        // lastSmsCode then reads. Phone and password are pasted into the JSON text unchanged, so
        // they must not contain quotes.
        post("v1/send_sms/sending", "{\"mobile\":\"" + phone + "\",\"type\":\"register\"}");
        return post("v1/user/register", "{\"mobile\":\"" + phone + "\",\"password\":\"" + pwd
                + "\",\"code\":\"" + ApiServer.lastSmsCode(phone) + "\"}");
    }

    /** 在应用自己的登录页上用密码登录，等到 TheApp 记下用户 */
    public static void signIn(String phone, String pwd) {
        register(phone, pwd);
        Activity login = start(new Intent(app(), LoginActivity.class));
        View page = fragment((FragmentActivity) login, LoginByPwdFragment.class).getView();
        ((TextView) page.findViewById(R.id.phone_edit_view)).setText(phone);
        ((TextView) page.findViewById(R.id.pwd_edit_view)).setText(pwd);
        page.findViewById(R.id.confirm_view).performClick();
        waitUntil(() -> TheApp.Application.getUserModle() != null);
        // Drops the activity starts queued during login, so a later next() or follow() does not
        // open them.
        shadowOf(app()).clearNextStartedActivities();
    }

    /** 页面里（含子页面）第一个该类型的 Fragment */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search that tests each fragment before its children, with siblings in
     * getFragments order. When several fragments match, the earlier, outer one wins; returns null
     * when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static String post(String api, String params) {
        try {
            // Opens a new connection to the base URL plus api. The body is a form with a single
            // params field holding the URL-encoded JSON. An error status or network failure
            // surfaces as IOException and is rethrown unchecked.
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + api).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("params=" + URLEncoder.encode(params, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 让主线程处理完已到期的消息 */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等待后台线程（网络、数据库）把结果送回主线程；主线程的时钟随之前进 */
    public static void waitUntil(Callable<Boolean> condition) {
        // The 30-second deadline is wall-clock time. Each round sleeps 20 ms for background
        // threads, then moves the main looper clock 100 ms forward. Virtual time therefore runs
        // about five times faster than real time, so countdowns and delayed posts fire during the
        // wait.
        long end = System.currentTimeMillis() + 30000;   // 冷启动或双核的 CI 上网络与后台线程较慢
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree. Texts are
        // collected parent-first and trimmed, so "  Hi " is listed as "Hi" and a blank text is
        // dropped.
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

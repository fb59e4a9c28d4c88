/*
 * Application subclass that, on startup, publishes itself in a static field, creates the thread
 * manager, opens the ObjectBox store, loads the saved user and then starts network-state
 * listening. The logged-in user is kept both in memory and as the single UserModle row in its box.
 * Updating and logging out both clear the box first and are synchronized against each other. A
 * separate lock-guarded map holds per-page data under string keys until it is removed.
 */
package com.evrolio.zxx.application;

import android.app.Application;
import android.os.Process;

import com.evrolio.data_binder.data_annotations.BinderApplication;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.MyObjectBox;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.netstate.NetState;
import com.evrolio.zxx.thread.ThreadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;

/**
 * App入口
 * <p>
 * 初始化数据库、网络状态监听与线程管理;
 * 保存当前登录的用户(数据库中只存一条UserModle,未登录时为空);
 * 暂存页面被回收时的数据(saveTargetData / getTargetData / removeTargetData)
 */
@BinderApplication
public class TheApp extends Application {

    // App实例
    public static TheApp Application;

    // 线程管理
    private ThreadManager threadManager;
    // 当前登录的用户
    private volatile UserModle userModle;
    // 页面暂存的数据
    private final Map<String, Map<String, Object>> targetDataMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init steps, so anything they reach through TheApp.Application sees a
        // non-null value.
        Application = this;
        threadManager = new ThreadManager();
        // The store must be open before initLoginUser, which reads the user box.
        initDataBase();
        initLoginUser();
        NetState.Manager.bindToApplication(this);
    }

    /**
     * 打开数据库
     */
    private void initDataBase() {
        DataBase.Manager.initBoxStore(MyObjectBox.builder().androidContext(this).build());
    }

    /**
     * 从数据库读取上次登录的用户
     */
    private void initLoginUser() {
        List<UserModle> users = getUserBox().getAll();
        // Only the first stored row counts; updateUserModle keeps at most one row by clearing the
        // box before each put.
        userModle = users.isEmpty() ? null : users.get(0);
    }

    private Box<UserModle> getUserBox() {
        return DataBase.Manager.getTargetBox(UserModle.class);
    }

    /****************************************用户************************************************/

    /**
     * 获取当前登录的用户,未登录返回null
     */
    public UserModle getUserModle() {
        return userModle;
    }

    /**
     * 更新(或登录)用户,并写入数据库
     */
    public synchronized void updateUserModle(UserModle newUserModle) {
        Box<UserModle> box = getUserBox();
        // Clearing first keeps the box to a single row, which initLoginUser relies on at the next
        // start.
        box.removeAll();
        box.put(newUserModle);
        // The in-memory field changes only after the database write; because it is volatile,
        // getUserModle sees the new value without taking the lock.
        userModle = newUserModle;
    }

    /**
     * 注销当前用户
     */
    public synchronized void dismissLoginUser() {
        getUserBox().removeAll();
        userModle = null;
    }

    /****************************************线程************************************************/

    public ThreadManager getThreadManager() {
        return threadManager;
    }

    /****************************************页面数据************************************************/

    public void saveTargetData(String key, Map<String, Object> data) {
        // HashMap is not thread-safe, so every access goes through this lock; the map passed in is
        // stored by reference.
        synchronized (targetDataMap) {
            targetDataMap.put(key, data);
        }
    }

    public Map<String, Object> getTargetData(String key) {
        synchronized (targetDataMap) {
            return targetDataMap.get(key);
        }
    }

    public void removeTargetData(String key) {
        synchronized (targetDataMap) {
            targetDataMap.remove(key);
        }
    }

    /**
     * 退出应用
     */
    public void exit() {
        // Unregisters network listening before killing the process, since nothing after
        // killProcess is expected to run.
        NetState.Manager.unBind(this);
        Process.killProcess(Process.myPid());
    }
}

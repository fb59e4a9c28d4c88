/*
 * Prints the ApiServer base URL, then launches the app twice through AppDriver. After each launch
 * it lists the resulting activity's class name and its visible texts, so the second block shows
 * where a repeat start lands.
 */
package com.evrolio.zxx;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动命令（README）：启动服务端替身，像启动器那样打开应用（首次一次、再次一次），打印每个页面显示的文字。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + AppDriver.server().baseUrl());
        show("first start", AppDriver.launch());
        show("next start", AppDriver.launch());
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}

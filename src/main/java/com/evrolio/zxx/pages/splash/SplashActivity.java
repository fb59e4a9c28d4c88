/*
 * Sends each launch to one of two pages. If the stored "UserState" is missing or equals "NewUser",
 * the flag is switched to "OldUser" and the navigation guide opens; otherwise the main page opens.
 * The splash activity then finishes itself, so it is not left on the back stack.
 */
package com.evrolio.zxx.pages.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.R;
import com.evrolio.zxx.pages.home.MainActivity;
import com.evrolio.zxx.pages.navigate.NavigateActivity;
import com.evrolio.zxx.utils.save.SaveUtil;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int themeId = R.style.SplashNormalTheme;
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(themeId);
        super.onCreate(savedInstanceState);
        checkUserState();
    }

    /**
     * 检查用户的情况，对于新用户，将其带领至操作指导界面
     * 对于老用户立刻跳转到主页
     */
    private void checkUserState() {
        Intent jumpIntent;
        String userState = SaveUtil.getAppOptions("UserState", "NewUser");
        if ("NewUser".equals(userState)) {
            // The flag is written before the jump, so the guide is shown on the first run only.
            SaveUtil.appSave("UserState", "OldUser");
            jumpIntent = new Intent(this, NavigateActivity.class);
        } else {
            jumpIntent = new Intent(this, MainActivity.class);
        }
        startActivity(jumpIntent);
        finish();
    }

}

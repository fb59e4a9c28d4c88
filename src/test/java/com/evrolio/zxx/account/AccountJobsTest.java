/*
 * End-to-end account flows. Each test opens the app from the launcher, taps through the login,
 * registration, code and settings pages, and checks both what TheApp holds and what the server
 * accepts. The helpers at the bottom are shared with the other account tests. click() and type()
 * run queued main-thread work after each action, page() waits for a fragment to become visible,
 * and enterSmsCode() types the code the server issued. Each test uses its own phone number because
 * the server's accounts persist for the whole JVM.
 */
package com.evrolio.zxx.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.pages.home.mine.MineFragment;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.login.code.CodeFragment;
import com.evrolio.zxx.pages.login.forget_pwd.ForgetPwdFragment;
import com.evrolio.zxx.pages.login.login.code_login.LoginByCodeFragment;
import com.evrolio.zxx.pages.login.login.pwd_login.LoginByPwdFragment;
import com.evrolio.zxx.pages.login.regist.RegistFragment;
import com.evrolio.zxx.pages.login.reset_pwd.ResetPwdFragment;
import com.evrolio.zxx.pages.login.set_pwd.SetPwdFragment;
import com.evrolio.zxx.pages.setting.SettingActivity;
import com.evrolio.zxx.pages.setting.setting.SettingFragment;
import com.evrolio.zxx.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 账号相关的用户任务(注册、登录、找回/设置密码、注销)，都从启动器打开应用开始
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void registerWithSmsCodeThenSetPassword() {
        Activity main = home();
        Activity login = mineEntry(main);
        assertEquals(LoginActivity.class, login.getClass());
        click(page(login, LoginByPwdFragment.class), R.id.regist_view);
        View regist = page(login, RegistFragment.class);
        type(regist, R.id.phone_edit_view, "13900050001");
        // 未勾选协议：不能继续
        click(regist, R.id.confirm_view);
        // The expected toast asks the user to accept the service and privacy agreements. The
        // register page must still be shown, so no code was requested.
        assertTrue(ShadowToast.showedToast("请先阅读并同意《用户服务协议》与《隐私协议》"));
        assertTrue(regist.isShown());
        click(regist, R.id.agreement_state_view);
        click(regist, R.id.confirm_view);
        enterSmsCode(login, "13900050001");
        View set = page(login, SetPwdFragment.class);
        type(set, R.id.new_pwd_view, "secret77");
        type(set, R.id.confirm_pwd_view, "secret77");
        click(set, R.id.confirm_view);
        // Saving the password completes registration and signs the user in, after which the login
        // activity finishes itself.
        AppDriver.waitUntil(() -> TheApp.Application.getUserModle() != null);
        assertEquals("13900050001", TheApp.Application.getUserModle().getPhoneNumber());
        assertTrue(login.isFinishing());
        // 服务端认这个新密码
        assertTrue(serverAccepts("13900050001", "secret77"));
    }

    @Test
    public void logInByPasswordThenMineShowsTheUser() {
        AppDriver.register("13900050002", "secret77");
        Activity main = home();
        Activity login = mineEntry(main);
        pwdLogin(login, "13900050002", "secret77");
        assertTrue(login.isFinishing());
        // The Mine page masks the phone number, keeping the first three and last four digits:
        // 13900050002 becomes 139****0002.
        assertEquals("139****0002", mineName(reopenMine()));
    }

    @Test
    public void logInBySmsCodeCreatesAccountWithoutPassword() {
        Activity main = home();
        Activity login = mineEntry(main);
        smsLogin(login, "13900050003");
        assertTrue(login.isFinishing());
        assertEquals("139****0003", mineName(reopenMine()));
        // SMS login on an unknown number creates the account, and the user model then reports no
        // password.
        assertTrue(!TheApp.Application.getUserModle().isHavePassWord());
    }

    @Test
    public void forgottenPasswordResetBySmsThenLogInWithTheNewOne() {
        AppDriver.register("13900050004", "oldpass1");
        Activity login = mineEntry(home());
        click(page(login, LoginByPwdFragment.class), R.id.forget_pwd_view);
        View forget = page(login, ForgetPwdFragment.class);
        type(forget, R.id.phone_edit_view, "13900050004");
        click(forget, R.id.confirm_view);
        enterSmsCode(login, "13900050004");
        View reset = page(login, ResetPwdFragment.class);
        type(reset, R.id.new_pwd_view, "newpass2");
        type(reset, R.id.confirm_pwd_view, "newpass2");
        click(reset, R.id.confirm_view);
        // After the reset-success toast the flow is back on the password login page, which
        // pwdLogin fills next.
        AppDriver.waitUntil(() -> ShadowToast.showedToast("重置密码成功"));
        // 重置后回到登录页，用新密码登录
        pwdLogin(login, "13900050004", "newpass2");
        assertEquals("13900050004", TheApp.Application.getUserModle().getPhoneNumber());
    }

    @Test
    public void setPasswordFromSettingsThenChangeGoesBySmsCode() {
        Activity main = home();
        smsLogin(mineEntry(main), "13900050005");
        Activity settings = settings(main);
        View setting = page(settings, SettingFragment.class);
        // Without a password the settings row reads "set password". After the save it must read
        // "change password", and the server must accept the new password.
        assertEquals("设置密码", text(setting, R.id.pwd_text_view));
        click(setting, R.id.pwd_part_view);
        Activity setPwd = AppDriver.next();
        View set = page(setPwd, SetPwdFragment.class);
        type(set, R.id.new_pwd_view, "fresh123");
        type(set, R.id.confirm_pwd_view, "fresh123");
        click(set, R.id.confirm_view);
        // next() opens the activity queued by the row tap; that activity finishing means the save
        // went through.
        AppDriver.waitUntil(setPwd::isFinishing);
        assertEquals("修改密码", text(setting, R.id.pwd_text_view));
        assertTrue(serverAccepts("13900050005", "fresh123"));
        // 已有密码时改为修改密码：走短信验证后重置(同找回密码)
        click(setting, R.id.pwd_part_view);
        // page() times out unless the activity opened now shows ForgetPwdFragment.
        page(AppDriver.next(), ForgetPwdFragment.class);
    }

    @Test
    public void logOutFromSettingsUpdatesTheOpenMinePage() {
        Activity main = home();
        pwdLoginAfterRegister(mineEntry(main), "13900050006");
        // main now refers to the activity from a fresh launch, and that is the page whose name the
        // logout must refresh.
        main = reopenMine();
        assertEquals("139****0006", mineName(main));
        Activity settings = settings(main);
        click(page(settings, SettingFragment.class), R.id.user_exit_view);
        AppDriver.waitUntil(settings::isFinishing);
        assertNull(TheApp.Application.getUserModle());
        // 注销消息直接刷新了打开着的“我的”页
        assertEquals("请登录", mineName(main));
        assertEquals(LoginActivity.class, mineEntry(main).getClass());
    }

    // ---------------------------------------------------------------------------------------

    /** 服务端是否接受这个手机号与密码 */
    static boolean serverAccepts(String phone, String pwd) {
        // The server's login reply counts as accepted when it contains "code":1.
        return AppDriver.post("v1/user/login_password", "{\"mobile\":\"" + phone + "\",\"password\":\"" + pwd + "\"}")
                .contains("\"code\":1");
    }

    /**
     * The first launch's result is discarded, so tests start from the page a repeat start reaches.
     */
    static Activity home() {
        AppDriver.launch();
        return AppDriver.launch();
    }

    /** 主页的“我的”标签，点头像一栏：未登录时打开登录页，已登录时打开账户中心 */
    static Activity mineEntry(Activity main) {
        click(main.getWindow().getDecorView(), R.id.navigator_mine_view);
        click(mineView(main), R.id.user_info_part_view);
        // Null when the tap queued no activity.
        return AppDriver.next();
    }

    static View mineView(Activity main) {
        return AppDriver.fragment((FragmentActivity) main, MineFragment.class).getView();
    }

    /** 再次打开应用并切到“我的”标签，等它从服务端刷新用户数据 */
    static Activity reopenMine() {
        Activity main = AppDriver.launch();
        click(main.getWindow().getDecorView(), R.id.navigator_mine_view);
        // Needs a signed-in user. Waits until the Mine tab has finished refreshing the user model,
        // so the values read afterwards come from the server.
        AppDriver.waitUntil(() -> !TheApp.Application.getUserModle().isNeedToRefresh());
        return main;
    }

    static String mineName(Activity main) {
        return text(mineView(main), R.id.user_nickname_view);
    }

    static Activity settings(Activity main) {
        click(mineView(main), R.id.setting_part_view);
        Activity settings = AppDriver.next();
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    static void pwdLogin(Activity login, String phone, String pwd) {
        View page = page(login, LoginByPwdFragment.class);
        type(page, R.id.phone_edit_view, phone);
        type(page, R.id.pwd_edit_view, pwd);
        click(page, R.id.confirm_view);
        // Returns only once TheApp holds a user, so wrong credentials end in the 30-second
        // timeout.
        AppDriver.waitUntil(() -> TheApp.Application.getUserModle() != null);
    }

    static void pwdLoginAfterRegister(Activity login, String phone) {
        AppDriver.register(phone, "secret77");
        pwdLogin(login, phone, "secret77");
    }

    static void smsLogin(Activity login, String phone) {
        View page = page(login, LoginByCodeFragment.class);
        type(page, R.id.phone_edit_view, phone);
        // Without the agreement tick the confirm tap never reaches the code page.
        click(page, R.id.agreement_state_view);
        click(page, R.id.confirm_view);
        enterSmsCode(login, phone);
        AppDriver.waitUntil(() -> TheApp.Application.getUserModle() != null);
    }

    /** 等验证码页拿到服务端的答复，再输入“短信”里的验证码 */
    static void enterSmsCode(Activity activity, String phone) {
        View code = page(activity, CodeFragment.class);
        // The toast confirms that the server issued a code. Resetting the toast record keeps a
        // later wait for the same text from matching this one. Typing the code is the last step
        // here; no confirm tap follows.
        AppDriver.waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        ShadowToast.reset();
        type(code, R.id.code_view, ApiServer.lastSmsCode(phone));
    }

    /** 等到该页面显示出来 */
    static View page(Activity activity, Class<? extends Fragment> type) {
        // Polls until the fragment is attached and visible, then looks it up again and returns its
        // root view.
        AppDriver.waitUntil(() -> {
            Fragment f = AppDriver.fragment((FragmentActivity) activity, type);
            return f != null && f.isVisible();
        });
        return AppDriver.fragment((FragmentActivity) activity, type).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点击(两次点击之间隔开，避开连击拦截) */
    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(View view) {
        // Lets 600 ms of main-looper time pass before each tap. The assertion makes a tap on a
        // disabled view fail and name that view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("disabled " + view, view.isEnabled());
        view.performClick();
        AppDriver.idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        // Runs the work the text watchers posted, so error labels and button states are current
        // when asserted.
        AppDriver.idle();
    }
}

/*
 * Drives the login activity under Robolectric to check which inputs the password-login and
 * registration pages refuse before sending anything, and which server refusals reach the user.
 * Each test first seeds an account with AppDriver.register and opens LoginActivity through
 * loginPage. It then finds the current fragment's view with page and feeds fields through refusal.
 * Server-side refusals are awaited as toasts with AppDriver.waitUntil, and each test then checks
 * that no user model was stored.
 */
package com.evrolio.zxx.account;

import static com.evrolio.zxx.account.AccountJobsTest.click;
import static com.evrolio.zxx.account.AccountJobsTest.page;
import static com.evrolio.zxx.account.AccountJobsTest.text;
import static com.evrolio.zxx.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.login.code.CodeFragment;
import com.evrolio.zxx.pages.login.login.pwd_login.LoginByPwdFragment;
import com.evrolio.zxx.pages.login.regist.RegistFragment;
import com.evrolio.zxx.pages.login.set_pwd.SetPwdFragment;
import com.evrolio.zxx.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 登录、注册页在发请求前拒绝的输入，以及服务端拒绝时用户看到的提示
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Opens a fresh LoginActivity after calling AppDriver.server(), so every test starts on the
     * password-login fragment.
     */
    private static Activity loginPage() {
        AppDriver.server();
        return AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
    }

    /** 填入后确认键是否可点，以及页面给出的提示 */
    private static String refusal(View page, int id, String input) {
        type(page, id, input);
        View error = page.findViewById(R.id.error_data_view);
        // Every call also asserts that the error banner is visible exactly when the confirm button
        // is disabled, so a page that shows an error but still lets the user submit fails here.
        assertEquals(error.isShown(), !page.findViewById(R.id.confirm_view).isEnabled());
        // Null means the page accepted the input, so callers use assertNull for the accepted case.
        return error.isShown() ? text(page, R.id.error_data_view) : null;
    }

    @Test
    public void passwordLoginRefusesBadInputBeforeAskingAndShowsAWrongPassword() {
        AppDriver.register("13900052001", "right123");
        Activity login = loginPage();
        View page = page(login, LoginByPwdFragment.class);
        assertFalse(page.findViewById(R.id.confirm_view).isEnabled());   // 空的手机号、密码：不能点
        assertEquals("手机号格式有误", refusal(page, R.id.phone_edit_view, "12900052001"));
        assertEquals("手机号格式有误", refusal(page, R.id.phone_edit_view, "1390005200"));
        // The phone is now valid, so the banner moves on to the still-empty password field, even
        // though the phone field was the one typed into.
        assertEquals("密码不能为空", refusal(page, R.id.phone_edit_view, "13900052001"));
        assertNull(refusal(page, R.id.pwd_edit_view, "wrong123"));

        click(page, R.id.confirm_view);
        AppDriver.waitUntil(() -> ShadowToast.showedToast("密码错误"));
        // A wrong password must leave no logged-in user model, and the next line checks that the
        // login activity stays open.
        assertNull(TheApp.Application.getUserModle());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesBadPhoneTakenNumberWrongCodeAndMismatchedPassword() {
        AppDriver.register("13900052002", "taken123");
        Activity login = loginPage();
        click(page(login, LoginByPwdFragment.class), R.id.regist_view);
        View regist = page(login, RegistFragment.class);
        click(regist, R.id.agreement_state_view);
        assertEquals("手机号格式有误", refusal(regist, R.id.phone_edit_view, "139000520"));
        // Clearing the field gives the empty-phone message, which is distinct from the format
        // message above.
        assertEquals("手机号不能为空", refusal(regist, R.id.phone_edit_view, ""));

        // 已注册的号码：服务端拒绝发验证码，页面可重新发送
        assertNull(refusal(regist, R.id.phone_edit_view, "13900052002"));
        click(regist, R.id.confirm_view);
        View code = page(login, CodeFragment.class);
        AppDriver.waitUntil(() -> ShadowToast.showedToast("该手机号已注册"));
        assertEquals("点击重新发送", text(code, R.id.count_down_view));
        // Going back returns to the password-login fragment, and the registration flow restarts
        // there with a new number.
        click(code, R.id.topback_view);

        // 新号码：输错的验证码由服务端在注册时拒绝
        click(page(login, LoginByPwdFragment.class), R.id.regist_view);
        regist = page(login, RegistFragment.class);
        click(regist, R.id.agreement_state_view);
        type(regist, R.id.phone_edit_view, "13900052003");
        click(regist, R.id.confirm_view);
        code = page(login, CodeFragment.class);
        AppDriver.waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        String right = ApiServer.lastSmsCode("13900052003");
        // The test deliberately types a code that cannot match the one just sent. If the sent code
        // is 000000 it types 111111, and otherwise it types 000000.
        type(code, R.id.code_view, right.equals("000000") ? "111111" : "000000");

        // Entering six digits moves straight on to the password page, because the code is only
        // checked when the registration request is sent.
        View set = page(login, SetPwdFragment.class);
        assertEquals("密码长度为6-16位", refusal(set, R.id.new_pwd_view, "abc"));
        // The first field now holds abcdef1 against an empty confirmation, so the length rule
        // passes and the mismatch message appears.
        assertEquals("两次输入的密码不一致", refusal(set, R.id.new_pwd_view, "abcdef1"));
        assertEquals("两次输入的密码不一致", refusal(set, R.id.confirm_pwd_view, "abcdef2"));
        assertNull(refusal(set, R.id.confirm_pwd_view, "abcdef1"));
        click(set, R.id.confirm_view);
        // The wrong code is reported only after the register request, and no user may be stored
        // afterwards.
        AppDriver.waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(TheApp.Application.getUserModle());
    }
}

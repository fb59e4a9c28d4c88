/*
 * Carries one flag saying whether a login, a password change or a dismiss happened. The setter for
 * each returns the same object so it can be chained off the constructor.
 */
package com.evrolio.zxx.modle.message;

public class LoginStateChangeMessage {
    private static final int LOGIN = 1;
    private static final int CHANGE_PWD = 2;
    private static final int DISMISS = 3;
    /**
     * After the empty constructor this is 0, which matches none of the constants, so all three is*
     * checks return false until a setter runs.
     */
    private int messageFlag;

    public LoginStateChangeMessage() {

    }

    public LoginStateChangeMessage login() {
        this.messageFlag = LOGIN;
        return this;
    }

    public LoginStateChangeMessage changePwd() {
        this.messageFlag = CHANGE_PWD;
        return this;
    }

    public LoginStateChangeMessage dismiss() {
        this.messageFlag = DISMISS;
        return this;
    }

    public boolean isLogin() {
        return messageFlag == LOGIN;
    }

    public boolean isChangePwd() {
        return messageFlag == CHANGE_PWD;
    }

    public boolean isDismiss() {
        return messageFlag == DISMISS;
    }

    public int getMessageFlag() {
        return messageFlag;
    }
}

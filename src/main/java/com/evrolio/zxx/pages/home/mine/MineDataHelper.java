/*
 * Wraps the user model held by TheApp.Application for the mine page: one method reports whether
 * the stored user info is flagged for refresh, the other flags it dirty and stores it back.
 */
package com.evrolio.zxx.pages.home.mine;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.user.UserModle;

import org.json.JSONException;
import org.json.JSONObject;

public class MineDataHelper extends UserOperationDataHelper {

    @Override
    protected void onRequestSuccess(int requestId, JSONObject jsonObject) throws JSONException {
        super.onRequestSuccess(requestId, jsonObject);
    }

    @Override
    protected void doDatabaseOperation(int requestId) {
        super.doDatabaseOperation(requestId);
    }

    public boolean isUserInfoNeedToRefresh() {
        // With no user model the answer is false, so a logged-out state never triggers a user-info
        // fetch.
        if (TheApp.Application.getUserModle() == null) {
            return false;
        }
        return TheApp.Application.getUserModle().isNeedToRefresh();
    }

    public void changeUserInfoToDirty() {
        UserModle userModle = TheApp.Application.getUserModle();
        // Skips a model that is already dirty, so updateUserModle is not called again for no
        // change.
        if (userModle != null && !userModle.isNeedToRefresh()) {
            userModle.changeToDirty();
            TheApp.Application.updateUserModle(userModle);
        }
    }
}

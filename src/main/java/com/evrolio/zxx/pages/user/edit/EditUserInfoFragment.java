/*
 * Edits either the mail address or the nickname of the current user in a single text field.
 * initFragment stores the shared UserInfoDataHelper and puts the edit type into the fragment
 * arguments; initView picks the title, hint and starting text from that type. On save, the input
 * is checked and passed to the helper's network update, and the page closes at once. disposeData
 * hides the keyboard and drops the helper.
 */
package com.evrolio.zxx.pages.user.edit;

import android.os.Bundle;
import android.view.View;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentEditUserInfoBinding;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.pages.user.info.UserInfoDataHelper;
import com.evrolio.zxx.utils.text.TextUtil;

import java.util.List;

/**
 * 修改邮箱、昵称
 * <p>
 * 修改请求由账户中心的数据处理发起,结果在账户中心页面展示
 */
public class EditUserInfoFragment extends BaseFragment {

    //编辑类型 1:邮箱 2:昵称
    private static final int EditMail = 1;
    private static final int EditNickName = 2;

    FragmentEditUserInfoBinding viewBinder;

    private UserInfoDataHelper dataHelper;

    /**
     * Must be called before the fragment is shown: getEditType reads the arguments set here, and
     * initView reads dataHelper.
     */
    public EditUserInfoFragment initFragment(UserInfoDataHelper dataHelper, int editType) {
        this.dataHelper = dataHelper;
        Bundle args = new Bundle();
        args.putInt("EditType", editType);
        setArguments(args);
        return this;
    }

    private int getEditType() {
        // A missing key falls back to EditMail; any value other than EditNickName, e.g. 1 or 3,
        // takes the mail path.
        return getArguments().getInt("EditType", EditMail);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_edit_user_info;
    }

    @Override
    protected void addMarginTopViewList(List<View> marginTopViewList) {
        marginTopViewList.add(viewBinder.toolbarInclude.getRoot());
    }

    @Override
    protected void initView(View rootView) {
        UserModle userModle = dataHelper.getUserInfo();
        if (EditNickName == getEditType()) {
            viewBinder.toolbarInclude.baseToolbarTitle.setText("修改昵称");
            viewBinder.infoEditView.setHint("请输入昵称");
            viewBinder.infoEditView.setText(userModle.getNickName());
        } else {
            viewBinder.toolbarInclude.baseToolbarTitle.setText("修改邮箱");
            viewBinder.infoEditView.setHint("请输入邮箱");
            viewBinder.infoEditView.setText(userModle.getMail());
        }
        viewBinder.toolbarInclude.baseToolbarExtraText.setVisibility(View.VISIBLE);
        viewBinder.toolbarInclude.baseToolbarExtraText.setText("保存");
        viewBinder.infoSearchView.setVisibility(View.GONE);

        // Puts the cursor after the prefilled text, e.g. after the fifth character for a
        // five-letter nickname.
        viewBinder.infoEditView.setSelection(viewBinder.infoEditView.getText().length());
        showSoftInput(viewBinder.infoEditView);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    void onBackClick(View view) {
        pop();
    }

    void onClearClick(View view) {
        viewBinder.infoEditView.setText("");
    }

    void onSaveClick(View view) {
        // The input is trimmed first, so a nickname made only of spaces counts as empty.
        String input = viewBinder.infoEditView.getText().toString().trim();
        if (EditNickName == getEditType()) {
            if (TextUtil.isEmpty(input)) {
                showToast("昵称不能为空");
                return;
            }
            dataHelper.updateUserInfoThroughNet(getBaseActivity(), AppValues.UpdateUserInfoCode, true, AppValues.NickName, input);
        } else {
            if (!TextUtil.isMail(input)) {
                showToast("邮箱格式异常");
                return;
            }
            dataHelper.updateUserInfoThroughNet(getBaseActivity(), AppValues.UpdateUserInfoCode, true, AppValues.Mail, input);
        }
        // Closes on every valid save as soon as the request has been started, not after it has
        // finished.
        pop();
    }

    @Override
    protected void disposeData() {
        super.disposeData();
        // Hides the keyboard opened in initView before the helper reference is released.
        hideSoftInput(viewBinder.infoEditView);
        dataHelper = null;
    }
}

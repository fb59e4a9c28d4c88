/*
 * Hosts a two-page login screen, with code login first and password login second, in a ViewPager
 * linked to a TabLayout. initView builds the pages and adapter first and then hooks up the tabs,
 * so setupWithViewPager finds the adapter and its titles already in place. The selected tab shows
 * a custom TextView in the large text size and primary color. Unselecting a tab removes that view,
 * so the tab falls back to its default title. viewBinder is filled by LoginFragment_DataBinder.
 */
package com.evrolio.zxx.pages.login.login;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.evrolio.zxx.R;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.databinding.FragmentLoginBinding;
import com.evrolio.zxx.pages.login.login.code_login.LoginByCodeFragment;
import com.evrolio.zxx.pages.login.login.pwd_login.LoginByPwdFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment {

    FragmentLoginBinding viewBinder;

    @Override
    protected int initLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Indexes match the order of fragmentList: 0 is the code-login page and 1 is the
     * password-login page.
     */
    private final String[] titles = new String[]{
            "验证码登陆","密码登陆"
    };

    private final List<BaseFragment> fragmentList = new ArrayList<>(2);

    @Override
    protected void initView(View rootView) {
        initPageView();
        initTabView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    private void initTabView(){
        viewBinder.tabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int currentPosition = viewBinder.tabView.getSelectedTabPosition();
                // A new TextView is built on every selection. For example, switching from tab 0 to
                // tab 1 clears the view on tab 0 and builds one with titles[1] for tab 1.
                final TextView customView = new TextView(getActivity());
                customView.setText(titles[currentPosition]);
                // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the
                // dimension to pixels, and a scaled unit here would scale it a second time.
                customView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getActivity()
                        .getResources().getDimensionPixelSize(R.dimen.text_very_large));
                customView.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewBinder.tabView.setupWithViewPager(viewBinder.pageView);
    }

    private void initPageView(){
        fragmentList.add(new LoginByCodeFragment());
        fragmentList.add(new LoginByPwdFragment());
        final LoginPagerAdapter adapter = new LoginPagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,titles,fragmentList);
        viewBinder.pageView.setAdapter(adapter);
    }

    @Override
    protected void addMarginTopViewList(List<View> topList) {

    }

    void onBackClick(View view) {
        pop();
    }
}

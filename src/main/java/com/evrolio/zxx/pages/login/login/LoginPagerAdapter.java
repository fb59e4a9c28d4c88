/*
 * Supplies a ViewPager with fragments and tab titles from two parallel collections given at
 * construction: position i uses fragmentList.get(i) and titles[i].
 */
package com.evrolio.zxx.pages.login.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrolio.zxx.base.fragment.BaseFragment;

import java.util.List;

/**
 * 登陆页分页(验证码登陆/密码登陆)用的Adapter
 */
public class LoginPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;
    private final List<BaseFragment> fragmentList;

    public LoginPagerAdapter(@NonNull FragmentManager fm, int behavior, String[] titles, List<BaseFragment> fragmentList) {
        super(fm, behavior);
        this.titles = titles;
        // The list is kept, not copied, so later changes to it by the caller show up here.
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragmentList alone, so titles needs at least as many entries
        // or getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

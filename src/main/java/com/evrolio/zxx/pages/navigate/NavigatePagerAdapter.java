/*
 * Feeds a fixed list of NavigateFragment pages to a ViewPager by position, and only the visible
 * page is resumed.
 */
package com.evrolio.zxx.pages.navigate;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页分页用的Adapter
 */
public class NavigatePagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as passed, not copied, so the page count and order follow this list.
     */
    private final List<NavigateFragment> fragmentList;

    public NavigatePagerAdapter(@NonNull FragmentManager fm, List<NavigateFragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}

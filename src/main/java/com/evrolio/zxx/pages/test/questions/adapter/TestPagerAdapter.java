/*
 * Supplies one TestQuestionSubFragment per question to a ViewPager, and takes the page count from
 * the callback's question list. Pages made in getItem are kept by position in subPageMap until
 * destroyItem removes them. As a result, refreshExistingFragments reaches only the pages the
 * adapter currently holds.
 */
package com.evrolio.zxx.pages.test.questions.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrolio.zxx.pages.test.questions.TestQuestionCallBack;
import com.evrolio.zxx.pages.test.questions.TestQuestionSubFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 测评题分页用的Adapter
 */
public class TestPagerAdapter extends FragmentStatePagerAdapter {

    private final Map<Integer, TestQuestionSubFragment> subPageMap = new HashMap<>();

    private TestQuestionCallBack callBack;

    public TestPagerAdapter(@NonNull FragmentManager fm, int behavior, TestQuestionCallBack callBack) {
        super(fm, behavior);
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TestQuestionSubFragment subFragment = new TestQuestionSubFragment().initFragment(position, callBack);

        // A new page at a position replaces any earlier entry for that position.
        subPageMap.put(position, subFragment);
        return subFragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        subPageMap.remove(position);

        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Read on each call, so the count follows the current size of the question list.
        return callBack.getDataHelper().getQuestionList().size();
    }

    /**
     * 刷新已存在的子页面(同步选项的选中状态)
     */
    public void refreshExistingFragments() {
        // Pages already destroyed are not in the map; a rebuilt page reads the selected flags
        // again when its list is set up.
        for (TestQuestionSubFragment subFragment : subPageMap.values()) {
            subFragment.refreshSelectState();
        }
    }
}

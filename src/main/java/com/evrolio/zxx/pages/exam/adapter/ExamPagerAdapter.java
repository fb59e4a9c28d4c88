/*
 * Feeds a ViewPager with one question sub page per position. pageCode decides whether each page is
 * an answer page or an analyse page. The page count is the size of the question list held by the
 * callback's data helper. Every page that is live is tracked by position, so a caller can reach it
 * through getTargetSubPage.
 */
package com.evrolio.zxx.pages.exam.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.pages.exam.analyse.ExamAnalyseSubFragment;
import com.evrolio.zxx.pages.exam.answer.ExamAnswerSubFragment;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 问题库分页用的Adapter
 */

public class ExamPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Holds pages made by getItem, keyed by position. A page is removed again when destroyItem
     * releases it.
     */
    private Map<Integer, BaseFragment> subPageMap = new HashMap<>();


    public static final int AnswerSubFragment = 1;
    public static final int AnalyseSubFragment = 2;

    /**
     * The constructor overwrites this value. Any value other than AnswerSubFragment (1) produces
     * analyse pages.
     */
    private int pageCode = 1;   //1时为答题子页面，2时为解析子页面，默认为答题子页面

    private ExamQuestionCallBack callBack;


    public ExamPagerAdapter(FragmentManager fm, int behavior, int pageCode, ExamQuestionCallBack callBack) {
        super(fm, behavior);
        this.pageCode = pageCode;
        this.callBack = callBack;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment subFragment;
        if (pageCode == AnswerSubFragment) {
            // Each page gets its position and the shared callback, and reads its question from the
            // callback.
            subFragment = new ExamAnswerSubFragment().initFragment(position, callBack);
        } else {
            subFragment = new ExamAnalyseSubFragment().initFragment(position, callBack);
        }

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
        // Read on every call, so the callback must already hold a data helper whose question list
        // is set before the pager asks for its count.
        return callBack.getDataHelper().getQuestionList().size();
    }

    /**
     * Returns null for a position whose page has not been created yet or has already been
     * destroyed. For example, a position far from the current page returns null once its fragment
     * has been released.
     */
    public BaseFragment getTargetSubPage(int subPageIndex) {
        if (subPageMap.containsKey(subPageIndex)) {
            return subPageMap.get(subPageIndex);
        }


        return null;
    }
}

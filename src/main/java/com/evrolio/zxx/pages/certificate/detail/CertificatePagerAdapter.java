/*
 * Supplies a pager with pre-built certificate sub-fragments and tab titles, and keeps the shared
 * scroll view bound to whichever page is currently shown. The page count comes from the fragment
 * list, and the titles are looked up by the same index.
 */
package com.evrolio.zxx.pages.certificate.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrolio.zxx.pages.certificate.detail.sub_page.CertificateSubFragment;
import com.evrolio.zxx.widget.scroll_view.ScrollContentView;

import java.util.List;

public class CertificatePagerAdapter extends FragmentStatePagerAdapter {
    private final String[] tabTitles;
    private final List<CertificateSubFragment> fragmentList;
    private CertificateDetailDataHelper dataHelper;
    private ScrollContentView scrollPassView;
    /**
     * Index of the fragment currently bound to the scroll view; starting at 0 means the first page
     * change unbinds fragment 0.
     */
    private int currentPosition=0;

    public CertificatePagerAdapter(@NonNull FragmentManager fm, int behavior, String[] tabTitles, List<CertificateSubFragment> fragmentList, CertificateDetailDataHelper dataHelper, ScrollContentView scrollPassView) {
        super(fm, behavior);
        this.tabTitles=tabTitles;
        this.fragmentList=fragmentList;
        this.dataHelper=dataHelper;
        this.scrollPassView=scrollPassView;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Reuses the already-built fragment at this index rather than creating one, so the
        // position must lie within fragmentList.
        CertificateSubFragment newFragment = fragmentList.get(position);

        return newFragment.initFragment(dataHelper);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // This check rebinds only when the page actually changes, e.g. moving from 0 to 2 unbinds
        // fragment 0, binds fragment 2, then records 2.
        if (position != currentPosition) {
            scrollPassView.unbindMotionProvider(fragmentList.get(currentPosition));
            scrollPassView.bindMotionProvider(fragmentList.get(position));
            currentPosition=position;
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least as many entries as fragmentList, since getCount uses the list
        // size.
        return tabTitles[position];
    }
}

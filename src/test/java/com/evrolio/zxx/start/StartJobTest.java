/*
 * Checks the first-run path: the first launch opens NavigateActivity with two onboarding pages,
 * and its last page leads either to MainActivity or, through login, to the test. A later launch
 * then opens MainActivity directly.
 */
package com.evrolio.zxx.start;

import static com.evrolio.zxx.home.HomeJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.R;
import com.evrolio.zxx.pages.home.MainActivity;
import com.evrolio.zxx.pages.login.LoginActivity;
import com.evrolio.zxx.pages.navigate.NavigateActivity;
import com.evrolio.zxx.pages.navigate.NavigatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private static NavigatePagerAdapter pages(Activity navigate) {
        // The page_view ViewPager's adapter; getItem returns the page fragments, whose views are
        // read directly.
        return (NavigatePagerAdapter) ((ViewPager) navigate.findViewById(R.id.page_view)).getAdapter();
    }

    @Test
    public void firstRunShowsOnboardingThenReturningUserLandsOnHome() {
        Activity first = AppDriver.launch();
        assertEquals(NavigateActivity.class, first.getClass());
        // 两页引导，只有最后一页有“进入主页”“去测评”
        assertEquals(2, pages(first).getCount());
        // Only the first page's button is checked as GONE; the second page's is the one tapped.
        assertEquals(View.GONE, pages(first).getItem(0).getView().findViewById(R.id.to_main_view).getVisibility());
        click(pages(first).getItem(1).getView().findViewById(R.id.to_main_view));
        assertEquals(MainActivity.class, AppDriver.next().getClass());
        // Entering home finishes the onboarding activity, and the next launch skips onboarding.
        assertTrue(first.isFinishing());

        Activity again = AppDriver.launch();
        assertEquals(MainActivity.class, again.getClass());
        assertTrue(again.findViewById(R.id.navigator_view).isShown());
    }

    @Test
    public void onboardingLeadsToTheTestThroughLogin() {
        Activity first = AppDriver.launch();
        // The test button on the last page first sends a user who isn't signed in to
        // LoginActivity.
        click(pages(first).getItem(1).getView().findViewById(R.id.to_test_view));
        assertEquals(LoginActivity.class, AppDriver.next().getClass());
    }
}

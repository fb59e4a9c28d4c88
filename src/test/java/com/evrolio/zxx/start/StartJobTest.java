package com.evrolio.zxx.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrolio.zxx.AppDriver;
import com.evrolio.zxx.pages.home.MainActivity;
import com.evrolio.zxx.pages.navigate.NavigateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstRunShowsOnboardingThenReturningUserLandsOnHome() {
        Activity first = AppDriver.launch();
        assertEquals(NavigateActivity.class, first.getClass());

        Activity again = AppDriver.launch();
        assertEquals(MainActivity.class, again.getClass());
        assertTrue(again.findViewById(com.evrolio.zxx.R.id.navigator_view).isShown());
    }
}

package com.mibevo.answer;

import static org.junit.Assert.assertTrue;

import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash, guide and login on first use; a later start goes straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstUseShowsGuideThenLoginAndLaterStartSkipsGuide() {
        AppDriver first = AppDriver.firstStart();
        assertTrue(first.texts().contains("手机号登录"));
        // Closes the first run so that the next launch starts fresh.
        first.finishAll();

        AppDriver later = new AppDriver().launch();
        // The splash counts down on screen before it moves on.
        later.waitFor("the countdown at 1", () -> later.top() instanceof SplashActivity && later.texts().contains("1"));
        later.waitFor("the main screen", () -> later.top() instanceof MainActivity);
    }
}

package com.mibevo.answer;

import com.mibevo.answer.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command runs this: the backend stand-in, then the app from its launcher,
 * printing each screen's texts and saving a picture of it (-Dscreens=dir). It is not one of the
 * tests (its name does not end in Test); StartTest checks the same path.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("[start] first use: splash, the guide's three pages, the main screen with the login popup");
        AppDriver app = AppDriver.firstStart();
        app.show();
        System.out.println("[start] a later start: splash, then straight to the main screen");
        // Closes every screen of the first run, so the second launch starts from the launcher
        // again and shows what a later start does.
        app.finishAll();
        AppDriver later = new AppDriver().launch();
        // The splash counts down first, so the main screen is waited for rather than expected at
        // once.
        later.waitFor("the main screen", () -> later.top() instanceof MainActivity);
        later.show();
    }
}

package com.mibevo.answer;

import androidx.viewpager2.widget.ViewPager2;

import com.mibevo.answer.feature.guide.GuideActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.splash.SplashActivity;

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
        AppDriver app = firstStart();
        app.show();
        System.out.println("[start] a later start: splash, then straight to the main screen");
        laterStart(app).show();
    }

    /** Splash, the guide's pages and its enter button, then the main screen asking for login. */
    static AppDriver firstStart() {
        AppDriver app = new AppDriver().launch();
        app.waitFor("the guide", () -> app.top() instanceof GuideActivity);
        ViewPager2 pager = app.view(R.id.guide_view_pager);
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page, false);
            app.pass(100);
            app.show();
        }
        app.click(R.id.enter);
        app.waitFor("the login popup", () -> app.top() instanceof MainActivity && app.top().findViewById(R.id.phone_num) != null);
        return app;
    }

    /** Leaves the app and starts it again from the launcher. */
    static AppDriver laterStart(AppDriver first) {
        first.finishAll();
        AppDriver app = new AppDriver().launch();
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        return app;
    }
}

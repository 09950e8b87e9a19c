package com.mibevo.answer;

import static org.junit.Assert.assertEquals;

import com.mibevo.answer.feature.main.MainActivity;
import com.teltavio.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in by phone and SMS code through the login popup. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void guardianLogsInWithSmsCode() {
        Backend.guardian("13900000001");
        AppDriver app = AppDriver.loggedIn("13900000001");
        assertEquals("3", String.valueOf(SPUtils.getInstance().getInt("identify")));
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity && app.top().findViewById(R.id.phone_num) == null);
    }
}

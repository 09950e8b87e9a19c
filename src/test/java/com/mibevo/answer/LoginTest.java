/*
 * Drives the login popup of a first start for a guardian the backend already knows: the phone
 * checks on the get-code button and its countdown, what enables the proceed button, the user
 * agreement popup, a wrong code, then the right one. The real code is read from the backend's
 * record of the last SMS sent to that phone. At the end the test checks what the login saved in
 * SPUtils and that the home tab is selected.
 */
package com.mibevo.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mibevo.answer.widget.ProtocolPopupView;
import com.teltavio.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in by phone and SMS code through the login popup. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void guardianLogsInWithSmsCodeAfterTheChecks() {
        // The guardian exists before the app starts, so this login lands on a user who already has
        // identity 3 and gets no identity popup.
        JsonObject guardian = Backend.guardian("13600000001");
        AppDriver app = AppDriver.firstStart();
        // Get code: the phone is checked first, empty then not a mobile number.
        app.click(R.id.get_verify_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        EditText phone = app.view(R.id.phone_num);
        phone.setText("1360000");
        app.click(R.id.get_verify_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13600000001");
        app.click(R.id.get_verify_code);
        app.waitForToast("验证码已发送");
        // Once a code is sent, the button stays disabled while its countdown text ("seconds until
        // it can be fetched again") is on screen.
        assertFalse(app.view(R.id.get_verify_code).isEnabled());
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("秒后重新获取")));
        String code = AppDriver.server().lastSmsCode("13600000001");
        assertNotNull(code);

        // Proceed needs phone, code and the agreement box.
        View proceed = app.view(R.id.proceed);
        // Picks a wrong code that differs from the real one whatever value the backend made, so
        // the first proceed fails with the wrong-code toast.
        app.<EditText>view(R.id.verify_code).setText("000000".equals(code) ? "111111" : "000000");
        assertFalse(proceed.isEnabled());
        app.click(R.id.agree_protocol);
        assertTrue(proceed.isEnabled());
        // Clearing the phone disables proceed again, so the button follows every field change, not
        // only the agreement click.
        phone.setText("");
        assertFalse(proceed.isEnabled());
        phone.setText("13600000001");

        app.click(R.id.user_protocol);
        ProtocolPopupView protocol = app.find(ProtocolPopupView.class);
        assertTrue(app.texts().contains("用户协议"));
        app.show();
        app.click(protocol.findViewById(R.id.close));
        assertFalse(app.texts().contains("用户协议"));

        app.click(R.id.proceed);
        app.waitForToast("验证码错误");
        assertTrue(app.texts().contains("手机号登录"));

        app.<EditText>view(R.id.verify_code).setText(code);
        app.click(R.id.proceed);
        app.waitForToast("登录成功");
        app.show();
        assertFalse(app.texts().contains("手机号登录"));
        // The stored identify of 3 is the guardian role that Backend.guardian chose.
        assertEquals(Backend.userId(guardian), SPUtils.getInstance().getString("userId"));
        assertFalse(SPUtils.getInstance().getString("userToken").isEmpty());
        assertEquals(3, SPUtils.getInstance().getInt("identify"));
        assertEquals(0, app.<TabLayout>view(R.id.tab_layout).getSelectedTabPosition());
    }
}

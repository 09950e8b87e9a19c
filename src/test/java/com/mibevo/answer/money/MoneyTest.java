/*
 * End-to-end tests of the money screens. Each test drives the app through AppDriver as one
 * signed-in user and checks both the screen and the server, which it reads through Backend as if
 * from another device. Each test uses its own phone numbers. answered() builds a guardian, a child
 * and a teacher with two completed paid sessions, for the records, balance and earnings tests.
 * Payment is switched by PayTask's test flag: while it is off the screen shows a cancel toast and
 * the server is unchanged, and while it is on the purchase is recorded. The flag is cleared after
 * every test.
 */
package com.mibevo.answer.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.amount.AmountDetailActivity;
import com.mibevo.answer.feature.amount.RechargeActivity;
import com.mibevo.answer.feature.balance.BalanceActivity;
import com.mibevo.answer.feature.balance.WithdrawActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.member.MemberActivity;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Membership, top-up and amount records, balance and withdrawal, teacher earnings and answer totals. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @After
    public void unpaid() {
        // A test that turned payment on would otherwise leave it on for the next test in the same
        // run.
        PayTask.setPaidForTest(false);
    }

    /** The user's summary on the server (MySelfBean), read from another device. */
    static JsonObject server(String phone) {
        // Logs in afresh for a token on every call, then returns the result object, whose fields
        // vipDuetime, quickMoney and blance the tests read.
        return Backend.call("GET", "ums/user/userInfo", Backend.token(Backend.login(phone)), null).getAsJsonObject("result");
    }

    /** Today plus each period in turn (a renewal adds to the due date). */
    static String due(int... months) {
        // Each period is added in turn, so due(3, 1) adds three months and then one more. Calendar
        // clamps the day at each step, so starting on the 31st the first step can land on the
        // 30th, and the next step starts from there.
        Calendar c = Calendar.getInstance();
        for (int m : months) c.add(Calendar.MONTH, m);
        // The format matches the vipDuetime string the tests compare against; with no months given
        // it is today's date.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * prefix+"1" a guardian with a paid top-up of 10, prefix+"2" the child 小红 (高一), prefix+"3" a
     * 物理 teacher who completed two of the child's questions (1 minute, 1 速币 each).
     */
    static JsonObject answered(String prefix) {
        // Callers pass a ten-digit prefix, so the guardian, child and teacher numbers end in 1, 2
        // and 3, and tests sign in with prefix plus the role's digit.
        JsonObject guardian = Backend.guardian(prefix + "1");
        // This top-up is the "+ 10" 充值 record that the records test expects at the bottom.
        Backend.recharge(guardian, 10, 10);
        Backend.child(guardian, prefix + "2", "小红", "6");
        JsonObject child = Backend.login(prefix + "2");
        JsonObject teacher = Backend.teacher(prefix + "3", "64");
        // Two sessions, so the records show two "- 1" rows and the teacher's balance and earnings
        // start at 2.
        for (int i = 0; i < 2; i++) Backend.session(child, teacher, "64", "物理题" + i, true);
        return teacher;
    }

    /** The texts of the list's rows. */
    static List<String> rows(AppDriver app) {
        // Each record gives three texts here, which is why the tests read indices 0 and 1, then 3
        // and 4, then 6 and 7, and why two records make a size of 6.
        return AppDriver.texts(app.find(HRecyclerView.class));
    }

    @Test
    public void memberOpensOnlyWhenPaid() {
        Backend.guardian("15111000001");
        AppDriver app = AppDriver.myself("15111000001");
        app.click(R.id.member_enter);
        assertTrue(app.texts().containsAll(Arrays.asList("您还未开通会员", "月卡", "季卡", "半年卡", "年卡", "￥30=3个月", "立即开通")));
        // The quarterly card is picked; after payment, due(3) confirms that three months were
        // granted.
        app.clickText("季卡");
        app.click(R.id.confirm_recharge);
        // The payment flag is still off, so payment reports cancel, the member screen stays open
        // and the server's due time stays empty.
        app.waitForToast("取消支付");
        app.show();
        assertTrue(app.top() instanceof MemberActivity);
        assertEquals("", server("15111000001").get("vipDuetime").getAsString());

        PayTask.setPaidForTest(true);
        app.click(R.id.confirm_recharge);
        // A paid purchase closes the member screen back to MainActivity, and a fresh login reports
        // vip as "1".
        app.waitFor("the member screen to close", () -> app.top() instanceof MainActivity);
        app.waitForToast("充值成功");
        assertEquals("1", Backend.login("15111000001").getAsJsonObject("userInfo").get("vip").getAsString());
        assertEquals(due(3), server("15111000001").get("vipDuetime").getAsString());
    }

    @Test
    public void memberShowsDueTimeAndRenewsTheMonthCard() {
        Backend.openVip(Backend.guardian("15111000011"), 2);
        AppDriver app = AppDriver.myself("15111000011");
        // Waits until the cached vipDueTime is non-empty before opening the member screen, which
        // is expected to show that date followed by 到期.
        app.waitFor("the due time", () -> !SPUtils.getInstance().getString("vipDueTime").isEmpty());
        app.click(R.id.member_enter);
        assertTrue(app.texts().containsAll(Arrays.asList("家长_15111000011", due(3) + " 到期", "立即续费")));
        assertFalse(app.texts().contains("您还未开通会员"));

        PayTask.setPaidForTest(true);
        // No card is tapped, so the month card is renewed and the due date moves one month past
        // the existing one, as in due(3, 1).
        app.click(R.id.confirm_recharge);
        app.waitFor("the member screen to close", () -> app.top() instanceof MainActivity);
        assertEquals(due(3, 1), server("15111000011").get("vipDuetime").getAsString());
    }

    @Test
    public void rechargePaysTheChosenPackageOrTheFirstOnlyWhenPaid() {
        Backend.guardian("15111000021");
        AppDriver app = AppDriver.myself("15111000021");
        app.clickText("速币");
        app.waitForText("100元=120速币");
        // Prices are shown as "￥ 10" with a space, and clickText below must match that exact text.
        assertTrue(app.texts().containsAll(Arrays.asList("￥ 10", "10元=10速币", "￥ 30", "30元=32速币", "50元=55速币")));
        // With payment off, the top-up screen stays open and the server balance stays 0.
        app.click(R.id.confirm_recharge);
        app.waitForToast("取消支付");
        assertTrue(app.top() instanceof RechargeActivity);
        assertEquals(0, server("15111000021").get("quickMoney").getAsInt());

        PayTask.setPaidForTest(true);
        // The 30 package grants 32 速币.
        app.clickText("￥ 30");
        app.click(R.id.confirm_recharge);
        app.waitFor("the top-up screen to close", () -> app.top() instanceof MainActivity);
        app.waitForToast("充值成功");
        // The myself tab asks again for the summary when the top-up screen returns.
        app.waitFor("32 速币 on the myself tab", () -> "32".equals(app.<TextView>view(R.id.fun3_t1).getText().toString()));
        app.show();
        assertEquals(32, server("15111000021").get("quickMoney").getAsInt());

        // Without choosing, the first package is paid.
        app.clickText("速币");
        app.waitForText("10元=10速币");
        // No package is tapped after reopening, so the first one (10 for 10) is paid, giving 32 +
        // 10 = 42.
        app.click(R.id.confirm_recharge);
        app.waitFor("the top-up screen to close", () -> app.top() instanceof MainActivity);
        assertEquals(42, server("15111000021").get("quickMoney").getAsInt());
    }

    @Test
    public void studentWithoutPayAuthorityCannotRecharge() {
        JsonObject guardian = Backend.guardian("15111000041");
        // The child's userId goes into the bind path that changes its settings.
        String childId = Backend.child(guardian, "15111000042", "小刚", "1").get("userId").getAsString();
        JsonObject vo = new JsonObject();
        vo.addProperty("parentId", Backend.userId(guardian));
        vo.addProperty("phone", "15111000042");
        // payAuthority "0" takes recharging away from the child.
        vo.addProperty("payAuthority", "0");
        Backend.call("POST", "ums/user/bindChildsInfo/" + childId, Backend.token(guardian), vo);
        AppDriver app = AppDriver.myself("15111000042");
        app.clickText("速币");
        // The no-authority toast appears, but the packages still load and only the confirm button
        // is disabled.
        app.waitForToast("您当前暂无充值权限，联系家长开通");
        app.waitForText("10元=10速币");
        app.show();
        assertFalse(app.view(R.id.confirm_recharge).isEnabled());
    }

    @Test
    public void amountDetailShowsSignedRecordsAndRefreshesOnPull() {
        answered("1511100005");
        AppDriver app = AppDriver.myself("15111000051");
        app.clickText("速币");
        app.click(R.id.detail);
        app.waitFor("the records", () -> app.top() instanceof AmountDetailActivity && app.texts().contains("+ 10"));
        List<String> rows = rows(app);
        // Newest first: the two "- 1" 消费 rows from the sessions, then the "+ 10" 充值 top-up.
        assertEquals(Arrays.asList("消费", "- 1", "消费", "- 1", "充值", "+ 10"), Arrays.asList(rows.get(0), rows.get(1), rows.get(3), rows.get(4), rows.get(6), rows.get(7)));

        // A top-up paid on another device shows after a pull.
        JsonObject guardian = Backend.login("15111000051");
        // A top-up of 30 granting 32, made on the server only.
        Backend.recharge(guardian, 30, 32);
        app.pass(300);
        // After app.pass(300) the list still lacks the record, so it does not refresh by itself.
        assertFalse(app.texts().contains("+ 32"));
        app.pull(app.view(R.id.record_list));
        app.waitFor("the new record", () -> rows(app).get(1).equals("+ 32"));
        app.show();
        // After the pull the new top-up is the first record.
        assertEquals("充值", rows(app).get(0));
    }

    @Test
    public void withdrawalLowersTheBalanceAndCloses() {
        answered("1511100006");
        AppDriver app = AppDriver.myself("15111000063");
        app.clickText("余额");
        // The teacher's balance is 2, one for each answered session.
        app.waitFor("the balance", () -> "2".equals(app.<TextView>view(R.id.balance).getText().toString()));
        app.click(R.id.withdraw);
        app.waitFor("the amount", () -> app.top() instanceof WithdrawActivity && "2".equals(app.<TextView>view(R.id.amount).getText().toString()));
        app.click(R.id.confirm_withdrawal);
        // With no account entered, a toast refuses the withdrawal and nothing is sent.
        app.waitForToast("请填写支付宝收款账号");
        app.<EditText>view(R.id.account).setText("teacher@example.com");
        app.click(R.id.confirm_withdrawal);
        // A successful withdrawal returns to the balance screen, which now shows 0.
        app.waitFor("the balance screen", () -> app.top() instanceof BalanceActivity && "0".equals(app.<TextView>view(R.id.balance).getText().toString()));
        app.show();
        assertEquals(0, server("15111000063").get("blance").getAsInt());

        app.click(R.id.withdraw);
        // A zero balance stops the withdraw screen from opening.
        app.waitForToast("暂无可提现金额");
        assertTrue(app.top() instanceof BalanceActivity);

        app.click(R.id.detail);
        app.waitFor("the records", () -> app.texts().contains("提现"));
        app.show();
        List<String> rows = rows(app);
        // Newest first: the withdrawal of 2, then a "+ 1" answer record.
        assertEquals(Arrays.asList("提现", "- 2", "解答-小红", "+ 1"), Arrays.asList(rows.get(0), rows.get(1), rows.get(3), rows.get(4)));
    }

    @Test
    public void withdrawalBeyondTheBalanceShowsTheServersMessage() {
        JsonObject teacher = answered("1511100007");
        AppDriver app = AppDriver.myself("15111000073");
        app.clickText("余额");
        app.waitFor("the balance", () -> "2".equals(app.<TextView>view(R.id.balance).getText().toString()));
        app.click(R.id.withdraw);
        app.waitFor("the amount", () -> app.top() instanceof WithdrawActivity && "2".equals(app.<TextView>view(R.id.amount).getText().toString()));
        // Meanwhile 1 is withdrawn on another device: the 2 shown is now beyond the balance.
        Backend.call("POST", "ums/umsRechargeRecord/drawing/other@example.com/1", Backend.token(teacher), null);
        app.<EditText>view(R.id.account).setText("teacher@example.com");
        app.click(R.id.confirm_withdrawal);
        // The server refuses and its message is shown; the withdraw screen stays, and the server
        // balance is the 1 left after the other withdrawal.
        app.waitForToast("提现金额超出余额");
        app.show();
        assertTrue(app.top() instanceof WithdrawActivity);
        assertEquals(1, server("15111000073").get("blance").getAsInt());
    }

    @Test
    public void teacherSeesEarningsAndAnswerTotals() {
        answered("1511100008");
        AppDriver app = AppDriver.myself("15111000083");
        // fun1_t1 on the myself tab is expected to read 2, one for each answered session.
        app.waitFor("the counters", () -> "2".equals(app.<TextView>view(R.id.fun1_t1).getText().toString()));
        // An answer record: the child's name, the role, the minutes, then the amount earned.
        List<String> answer = Arrays.asList("解答-小红学生-1分钟", "+ 1");
        app.clickText("我的收益");
        app.waitFor("the earnings", () -> app.texts().contains("+ 1"));
        assertEquals("2", app.<TextView>view(R.id.earnings).getText().toString());
        assertEquals(answer, rows(app).subList(0, 2));
        // Both sessions are alike, so the first and second records have the same texts.
        assertEquals(answer, rows(app).subList(3, 5));
        app.click(R.id.back);
        // The today and all-time screens are checked the same way: a total of 2 and exactly two
        // records of three texts each.
        for (String screen : new String[]{"今日解答", "累计解答"}) {
            app.clickText(screen);
            app.waitFor(screen, () -> app.texts().contains("+ 1"));
            app.show();
            assertEquals("2", app.<TextView>view(R.id.total).getText().toString());
            assertEquals(answer, rows(app).subList(0, 2));
            assertEquals(6, rows(app).size());
            app.click(R.id.back);
        }
    }
}

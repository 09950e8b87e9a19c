/*
 * Calls the app's repositories directly against the server that AppDriver.server starts, checking
 * the codes and bodies of the replies. Each call blocks on the repository's Flowable, and the
 * login helpers read the SMS code the server recorded for a phone. The token and user id stored in
 * SPUtils decide which account a repository call acts for, so use must run before each switch of
 * account. The question test switches between guardian, child and teacher in this way. Results
 * come back as JSON and are parsed with Gson into the app's response beans.
 */
package com.mibevo.answer.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.model.request.BindChildVO;
import com.mibevo.answer.model.request.QuestionVO;
import com.mibevo.answer.model.request.QuickMoneyVO;
import com.mibevo.answer.model.response.AddQuestionBean;
import com.mibevo.answer.model.response.AnswerRecordBean;
import com.mibevo.answer.model.response.BindChildBean;
import com.mibevo.answer.model.response.ChildInfoBean;
import com.mibevo.answer.model.response.LiveRoomBean;
import com.mibevo.answer.model.response.LoginResult;
import com.mibevo.answer.model.response.QuestionBean;
import com.mibevo.answer.request.data.repository.AnswerRepository;
import com.mibevo.answer.request.data.repository.LoginRepository;
import com.mibevo.answer.request.data.repository.ManageDataRepository;
import com.mibevo.answer.request.data.repository.PersonalRepository;
import com.mibevo.answer.request.data.repository.QuestionRepository;
import com.mibevo.answer.request.data.repository.RechargeRepository;
import com.teltavio.library.model.RestBean;
import com.teltavio.library.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

/**
 * The app's repositories (built by AppController through HttpController) against the backend
 * stand-in on the port of the base_url resource.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryServerTest {

    /**
     * Shared by all tests, and started once before any of them runs.
     */
    private static StubServer sServer;

    @BeforeClass
    public static void startServer() {
        sServer = AppDriver.server();
    }

    @Test
    public void smsCodeThenLoginGivesTokenAndUser() {
        LoginRepository login = new LoginRepository();
        String phone = "13800000001";
        // Once the code request succeeds, the server has recorded the code sent to that phone.
        assertEquals(200, call(login.getVerifyCode(phone)).getCode());
        String code = sServer.lastSmsCode(phone);
        // Appending a digit to the code makes it wrong, so this login is refused.
        assertNotEquals(200, call(login.registerLogin(phone, code + "9")).getCode());

        RestBean bean = call(login.registerLogin(phone, code));
        assertEquals(200, bean.getCode());
        LoginResult result = new Gson().fromJson(bean.getResult(), LoginResult.class);
        assertFalse(result.getToken().isEmpty());
        assertEquals(phone, result.getUserInfo().getPhone());
        // Identity 0 on a first login, because no identity has been chosen yet.
        assertEquals(0, result.getUserInfo().getIdentity());
        assertFalse(result.getGradeInfo().isEmpty());
    }

    @Test
    public void unknownTokenAnswers401() {
        // The repository sends whatever token is stored, so this value reaches the server.
        SPUtils.getInstance().put("userToken", "not-a-token");
        assertEquals(401, call(new PersonalRepository().userInfo()).getCode());
    }

    @Test
    public void childBoundByGuardianLogsInAsStudent() {
        LoginResult guardian = loginAs("13800000011", 3, "");
        String childPhone = "13800000012";
        BindChildBean child = bindChild(guardian, childPhone);

        LoginResult student = login(childPhone);
        // A child bound by a guardian logs in with identity 1. Both the user and the view info
        // carry the id returned by the binding.
        assertEquals(1, student.getUserInfo().getIdentity());
        assertEquals(child.getUserId(), student.getUserInfo().getId());
        assertEquals(child.getUserId(), student.getViewInfo().getUserId());
    }

    @Test
    public void questionGoesToTeacherAndThroughAcceptAndComplete() throws IOException {
        LoginResult teacher = login("13800000021");
        // The teacher takes the first subject of the first grade, and the question below is asked
        // in the same subject.
        String subjectId = teacher.getGradeInfo().get(0).getSubjectList().get(0).getId();
        identify(teacher, 2, subjectId);
        PersonalRepository personal = new PersonalRepository();
        // The upload's message carries the file's URL, which is used for both certificate
        // pictures.
        String card = call(personal.upload(picture())).getMessage();
        assertTrue(card, card.startsWith("http://localhost:8089/files/"));
        assertEquals(200, call(personal.teacherCert(card, card)).getCode());
        AnswerRepository answers = new AnswerRepository();
        // No question is waiting yet, so the teacher's queue request is refused.
        assertNotEquals(200, call(answers.teacherWaitAnswer()).getCode());

        bindChild(loginAs("13800000022", 3, ""), "13800000023");
        QuickMoneyVO order = new QuickMoneyVO();
        // rechageMoney 10 matches the amounts passed to recharge.
        order.setRechageMoney(10);
        RestBean recharge = call(new RechargeRepository().recharge("10", "10", order));
        assertEquals(recharge.getMessage(), 200, recharge.getCode());
        // The result is a JSON string, so its quotes are stripped to get the order string.
        payAsAlipay(recharge.getResult().replace("\"", ""));
        // The child now acts, drawing on the guardian's credit.
        use(login("13800000023"));
        QuestionVO question = new QuestionVO();
        question.setSubjectId(subjectId);
        question.setContent("2x + 1 = 5");
        RestBean added = call(new QuestionRepository().addQuickAnswer(question));
        assertEquals(added.getMessage(), 200, added.getCode());
        AddQuestionBean asked = new Gson().fromJson(added.getResult(), AddQuestionBean.class);

        use(teacher);
        RestBean waiting = call(answers.teacherWaitAnswer());
        assertEquals(200, waiting.getCode());
        QuestionBean offered = new Gson().fromJson(waiting.getResult(), QuestionBean.class);
        String answerId = asked.getUmsQuickAnswer().getId();
        // The offered question is the one the child asked, matched by id and by content.
        assertEquals(answerId, offered.getAnswerId());
        assertEquals("2x + 1 = 5", offered.getContent());

        RestBean accepted = call(answers.acceptAnswer(answerId));
        assertEquals(200, accepted.getCode());
        LiveRoomBean room = new Gson().fromJson(accepted.getResult(), LiveRoomBean.class);
        // The room given on accept is the one announced when the question was added.
        assertEquals(asked.getRoomId(), String.valueOf(room.getRoomId()));
        assertEquals(200, call(answers.completeAnswer(answerId)).getCode());
        // A completed question is no longer offered, and the teacher's cumulative record holds
        // this one session.
        assertNotEquals(200, call(answers.teacherWaitAnswer()).getCode());
        AnswerRecordBean record = new Gson().fromJson(
                call(answers.cumulativeAnswers()).getResult(), AnswerRecordBean.class);
        assertEquals(1, record.getRecord().size());
    }

    private static RestBean call(Flowable<RestBean> flowable) {
        // blockingFirst waits for the first emitted RestBean and rethrows any error.
        return flowable.blockingFirst();
    }

    /**
     * A new phone's SMS code and login; the session is not stored.
     */
    private static LoginResult login(String phone) {
        LoginRepository login = new LoginRepository();
        // The code request must come first, so that lastSmsCode has a code for this phone.
        call(login.getVerifyCode(phone));
        RestBean bean = call(login.registerLogin(phone, sServer.lastSmsCode(phone)));
        assertEquals(bean.getMessage(), 200, bean.getCode());
        return new Gson().fromJson(bean.getResult(), LoginResult.class);
    }

    private static LoginResult loginAs(String phone, int identity, String subjectIds) {
        return identify(login(phone), identity, subjectIds);
    }

    /**
     * Picks the identity of a new user (2 teacher with subjects, 3 guardian) and stores the
     * session as the app does.
     */
    private static LoginResult identify(LoginResult result, int identity, String subjectIds) {
        assertEquals(200, call(new LoginRepository()
                .identifySetting(result.getToken(), identity, subjectIds)).getCode());
        use(result);
        return result;
    }

    private static void use(LoginResult result) {
        SPUtils.getInstance().put("userToken", result.getToken());
        // Stores the token and user id under the keys the repositories read, so later calls act
        // for this account.
        SPUtils.getInstance().put("userId", result.getUserInfo().getId());
    }

    private static BindChildBean bindChild(LoginResult guardian, String childPhone) {
        // The guardian's session is stored first, so both binding and listing act for the
        // guardian.
        use(guardian);
        BindChildVO vo = new BindChildVO();
        vo.setParentId(guardian.getUserInfo().getId());
        vo.setName("Kid " + childPhone);
        vo.setPhone(childPhone);
        // The child gets the guardian's first listed grade.
        vo.setGradeId(guardian.getGradeInfo().get(0).getGrade().getId());
        vo.setPayAuthority("1");
        RestBean bean = call(new ManageDataRepository().bindChildInfo(vo));
        assertEquals(bean.getMessage(), 200, bean.getCode());
        List<ChildInfoBean> children = new Gson().fromJson(
                call(new ManageDataRepository().childList()).getResult(),
                new TypeToken<List<ChildInfoBean>>() { }.getType());
        // The guardian is new, so the list holds just this child.
        assertEquals(childPhone, children.get(0).getPhone());
        BindChildBean child = new Gson().fromJson(bean.getResult(), BindChildBean.class);
        assertNotNull(child.getUserId());
        return child;
    }

    /**
     * What Alipay's servers do once the order is paid: post the notify form to the order's
     * notify_url.
     */
    private static void payAsAlipay(String orderString) throws IOException {
        Map<String, String> params = new HashMap<>();
        // Each pair splits at its first '=', so values that contain '=' stay whole, and each value
        // is URL-decoded.
        for (String pair : orderString.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        // biz_content is JSON that holds the trade number and amount repeated in the notify form.
        JsonObject biz = new Gson().fromJson(params.get("biz_content"), JsonObject.class);
        FormBody form = new FormBody.Builder()
                .add("out_trade_no", biz.get("out_trade_no").getAsString())
                .add("trade_status", "TRADE_SUCCESS")
                .add("total_amount", biz.get("total_amount").getAsString())
                .build();
        // The form is posted with TRADE_SUCCESS to the order's notify URL, and the response is
        // closed without being read.
        new OkHttpClient().newCall(new Request.Builder().url(params.get("notify_url")).post(form).build())
                .execute().close();
    }

    private static String picture() throws IOException {
        // Writes a temp file with four fixed bytes and a .jpg name for the upload, and returns its
        // path.
        File file = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getPath();
    }
}

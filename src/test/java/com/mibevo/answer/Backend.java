package com.mibevo.answer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Prepares what a job needs on the backend stand-in through its routes, as other users' devices
 * would (a guardian who bound a child, a certified teacher, a paid top-up). It never touches the
 * app's own session.
 */
public final class Backend {
    private static final String BASE = "http://localhost:" + AppDriver.PORT + "/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Calls a route and returns the envelope; a non-200 code fails. */
    public static JsonObject call(String method, String path, String token, Object body) {
        Request.Builder request = new Request.Builder().url(BASE + path);
        // The SMS and login routes are called without a token.
        if (token != null) request.header("X-Access-Token", token);
        // A ready RequestBody such as the multipart upload goes out as is. Any other POST body is
        // sent as JSON, and a null body as {}. A GET never carries a body.
        if (body instanceof RequestBody) request.method(method, (RequestBody) body);
        else if (method.equals("POST"))
            request.post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(body == null ? new JsonObject() : body)));
        AppDriver.server();
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject envelope = new Gson().fromJson(response.body().string(), JsonObject.class);
            // Only the envelope's code decides success, not the HTTP status. Anything but 200
            // fails the test with the path and the whole envelope.
            if (envelope.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + envelope);
            return envelope;
        } catch (IOException e) {
            // Rethrown unchecked so that tests calling these helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** SMS code and login of a phone; returns the login result (token, userInfo, viewInfo...). */
    public static JsonObject login(String phone) {
        call("GET", "ums/user/sms/" + phone, null, null);
        JsonObject vo = new JsonObject();
        vo.addProperty("phone", phone);
        vo.addProperty("code", AppDriver.server().lastSmsCode(phone));
        return call("POST", "ums/user/registerLogin", null, vo).getAsJsonObject("result");
    }

    public static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    public static String userId(JsonObject login) {
        return login.getAsJsonObject("userInfo").get("id").getAsString();
    }

    /** A new user who chose the guardian role; returns the login result. */
    public static JsonObject guardian(String phone) {
        // A guardian chooses no subjects, so the subject list is empty.
        return identity(phone, 3, "");
    }

    /** A new teacher of the given subjects, certified; returns the login result. */
    public static JsonObject teacher(String phone, String subjectIds) {
        JsonObject login = identity(phone, 2, subjectIds);
        // Any bytes will do as the picture. The one upload serves as both the teacher image and
        // the card image.
        String picture = upload(login, "card.jpg", new byte[]{1, 2, 3});
        call("GET", "ums/user/teacherCert?teacherImg=" + picture + "&cardImg=" + picture, token(login), null);
        return login;
    }

    /** Uploads a file as that user; returns its URL. */
    public static String upload(JsonObject login, String name, byte[] content) {
        // This route returns the uploaded file's URL in message, not in result.
        return call("POST", "ums/user/upload", token(login), new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.get("application/octet-stream"), content)).build())
                .get("message").getAsString();
    }

    /** A new user who chose that role (2 teacher, not yet certified, of the subjects; 3 guardian); returns the login result. */
    public static JsonObject identity(String phone, int identity, String subjectIds) {
        JsonObject login = login(phone);
        JsonObject vo = new JsonObject();
        vo.addProperty("identity", identity);
        vo.addProperty("subjectIdList", subjectIds);
        call("POST", "ums/user/identity", token(login), vo);
        return login;
    }

    /** Binds a child (a student who may pay) in the given grade; returns the bound child. */
    public static JsonObject child(JsonObject guardian, String childPhone, String name, String gradeId) {
        JsonObject vo = new JsonObject();
        vo.addProperty("parentId", userId(guardian));
        vo.addProperty("name", name);
        vo.addProperty("phone", childPhone);
        vo.addProperty("gradeId", gradeId);
        // "1" is what makes the bound child a student who may pay.
        vo.addProperty("payAuthority", "1");
        return call("POST", "ums/user/bindChildsInfo/null", token(guardian), vo).getAsJsonObject("result");
    }

    /**
     * A live session: the child asks about the subject, the teacher takes the question and the
     * recording starts; completed (a minute charged) if asked. Returns the answer id.
     */
    public static String session(JsonObject child, JsonObject teacher, String subjectId, String content, boolean complete) {
        JsonObject question = new JsonObject();
        question.addProperty("subjectId", subjectId);
        question.addProperty("content", content);
        JsonObject added = call("POST", "ums/quickAnswer/add/" + userId(child), token(child), question).getAsJsonObject("result");
        String answerId = added.getAsJsonObject("umsQuickAnswer").get("id").getAsString();
        call("POST", "ums/quickAnswer/acceptAnswer/" + answerId, token(teacher), null);
        // Recording starts by the room id from the add result, not by the answer id.
        call("POST", "ums/quickAnswer/startRecord/" + added.get("RoomId").getAsString(), token(teacher), null);
        // Without completion the session stays open and no minute is charged.
        if (complete) call("POST", "ums/quickAnswer/completeAnswer/" + answerId, token(teacher), null);
        return answerId;
    }

    /** A top-up of the given package, paid: Alipay's notify reaches the backend. */
    public static void recharge(JsonObject login, int money, int coins) {
        JsonObject vo = new JsonObject();
        // The key is spelled as the route reads it.
        vo.addProperty("rechageMoney", money);
        vo.addProperty("source", 1);
        vo.addProperty("type", 1);
        vo.addProperty("userId", userId(login));
        // The result is the Alipay order string that pay() turns into the notify.
        pay(call("POST", "api/aliPay/add/" + money + "/" + coins, token(login), vo).get("result").getAsString());
    }

    /** A membership of the given card type (1-4), paid: Alipay's notify reaches the backend. */
    public static void openVip(JsonObject login, int type) {
        pay(call("GET", "api/aliPay/openVip/" + userId(login) + "/" + type, token(login), null).get("result").getAsString());
    }

    private static void pay(String order) {
        Map<String, String> params = new HashMap<>();
        try {
            for (String pair : order.split("&"))
                params.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            JsonObject biz = new Gson().fromJson(params.get("biz_content"), JsonObject.class);
            // Posts straight to the order's notify_url, without a token. The reply is only closed,
            // never checked.
            HTTP.newCall(new Request.Builder().url(params.get("notify_url")).post(new FormBody.Builder()
                    .add("out_trade_no", biz.get("out_trade_no").getAsString())
                    .add("trade_status", "TRADE_SUCCESS")
                    .add("total_amount", biz.get("total_amount").getAsString()).build()).build()).execute().close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

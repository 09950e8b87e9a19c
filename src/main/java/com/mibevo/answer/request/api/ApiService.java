/*
 * Declares the Retrofit endpoints of the answer backend. Each method maps to one HTTP call whose
 * relative path is resolved against the Retrofit base URL, and its result arrives as a Flowable of
 * the shared RestBean wrapper. Every method except getVerifyCode and registerLogin sends the
 * X-Access-Token header. Path arguments are percent-encoded into single segments, and null query
 * values are dropped. The request.data interfaces expose narrower forms of these calls, and all of
 * them except LoginDataSource.identifySetting leave out the token.
 */
package com.mibevo.answer.request.api;

import com.teltavio.library.model.RestBean;
import com.mibevo.answer.model.request.BindChildVO;
import com.mibevo.answer.model.request.CommentVO;
import com.mibevo.answer.model.request.FeedbackVO;
import com.mibevo.answer.model.request.IdentifyVO;
import com.mibevo.answer.model.request.QuestionVO;
import com.mibevo.answer.model.request.QuickMoneyVO;
import com.mibevo.answer.model.request.UserEditVO;
import com.mibevo.answer.model.request.VerifyCodeVO;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The grade id fills one path segment, so a gradeId of "7" requests umsGrade/subjectList/7.
     * Retrofit rejects a null path value with an exception instead of sending the request.
     */
    @GET("umsGrade/subjectList/{gradeId}")
    Flowable<RestBean> subjectList(
            @Header("X-Access-Token") String token, @Path("gradeId") String id);

    /**
     * All three filters are optional query parameters, and Retrofit leaves out any that are null.
     * For example, listGrade(token, null, null, null) requests umsGrade/list with no query string.
     */
    @GET("umsGrade/list")
    Flowable<RestBean> listGrade(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            @Query("modifyTime") String modifyTime,
            @Query("name") String name);

    /**
     * Takes the same id, modifyTime and name filters as listGrade and drops null values the same
     * way, but sends them to queryGradeSubjectList.
     */
    @GET("umsGrade/queryGradeSubjectList")
    Flowable<RestBean> queryGradeSubjectList(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            @Query("modifyTime") String modifyTime,
            @Query("name") String name);

    @GET("ums/record/profitInfo")
    Flowable<RestBean> profitInfo(@Header("X-Access-Token") String token);

    /**
     * The type string becomes the final path segment, so type "1" requests
     * ums/record/amountDetail/1.
     */
    @GET("ums/record/amountDetail/{type}")
    Flowable<RestBean> amountDetail(@Header("X-Access-Token") String token, @Path("type") String type);

    @GET("ums/user/userInfo")
    Flowable<RestBean> userInfo(@Header("X-Access-Token") String token);

    @GET("ums/record/cumulativeStudy")
    Flowable<RestBean> cumulativeStudy(@Header("X-Access-Token") String token);

    @GET("ums/record/cumulativeRecord/{subjectId}")
    Flowable<RestBean> cumulativeRecord(@Header("X-Access-Token") String token, @Path("subjectId") String subjectId);

    @GET("ums/record/todayCumulativeAnswers")
    Flowable<RestBean> todayCumulativeAnswers(@Header("X-Access-Token") String token);

    @GET("ums/record/cumulativeAnswers")
    Flowable<RestBean> cumulativeAnswers(@Header("X-Access-Token") String token);

    @GET("ums/quickAnswer/teacherAuth")
    Flowable<RestBean> teacherAuth(@Header("X-Access-Token") String token);

    @GET("ums/record/remainTime")
    Flowable<RestBean> remainTime(@Header("X-Access-Token") String token);

    /**
     * Both the user id and the int type are path segments, and type is written in decimal. For
     * example, userId "u1" with type 2 gives api/aliPay/openVip/u1/2.
     */
    @GET("api/aliPay/openVip/{userId}/{type}")
    Flowable<RestBean> openVip(@Header("X-Access-Token") String token, @Path("userId") String id, @Path("type") int type);

    /**
     * Retrofit percent-encodes the reason because it is a path segment: "no time" is sent as
     * no%20time and a slash inside it as %2F. This keeps exactly three segments after giveAnswer.
     */
    @POST("ums/quickAnswer/giveAnswer/{answerId}/{reason}/{subjectId}")
    Flowable<RestBean> giveAnswer(@Header("X-Access-Token") String token, @Path("answerId") String answerId, @Path("reason") String reason, @Path("subjectId") String subjectId);

    @GET("ums/quickAnswer/gradeInfo/{userId}")
    Flowable<RestBean> gradeInfo(@Header("X-Access-Token") String token, @Path("userId") String userId);

    /**
     * roomId is an int, so it cannot be null and is sent in decimal, for example startRecord/1024.
     */
    @POST("ums/quickAnswer/startRecord/{roomId}")
    Flowable<RestBean> startRecord(@Header("X-Access-Token") String token, @Path("roomId") int roomId);

    /**
     * The answer id goes in the path, and the QuestionVO is serialized as the request body by the
     * configured converter. addQuickAnswer uses the same body type.
     */
    @POST("ums/quickAnswer/editAnswer/{answerId}")
    Flowable<RestBean> editAnswer(@Header("X-Access-Token") String token, @Path("answerId") String answerId, @Body QuestionVO question);

    @POST("ums/quickAnswer/acceptAnswer/{answerId}")
    Flowable<RestBean> acceptAnswer(@Header("X-Access-Token") String token, @Path("answerId") String answerId);

    @POST("ums/quickAnswer/completeAnswer/{answerId}")
    Flowable<RestBean> completeAnswer(@Header("X-Access-Token") String token, @Path("answerId") String answerId);

    /**
     * The Java names differ from the paths: giveReview posts to cancleTopic and startReview posts
     * to clickTopic. Search by path when matching these to server handlers.
     */
    @POST("ums/quickAnswer/cancleTopic/{answerId}")
    Flowable<RestBean> giveReview(@Header("X-Access-Token") String token, @Path("answerId") String answerId);

    @POST("ums/quickAnswer/clickTopic/{answerId}")
    Flowable<RestBean> startReview(@Header("X-Access-Token") String token, @Path("answerId") String answerId);

    @GET("ums/quickAnswer/teacherWaitAnswer")
    Flowable<RestBean> teacherWaitAnswer(@Header("X-Access-Token") String token);

    @GET("ums/quickAnswer/studentWaitAnswer/{answerId}")
    Flowable<RestBean> studentWaitAnswer(@Header("X-Access-Token") String token, @Path("answerId") String answerId);

    @POST("ums/quickAnswer/playbackVideo")
    Flowable<RestBean> reviewVideoList(@Header("X-Access-Token") String token);

    @POST("umsFeedback/add")
    Flowable<RestBean> addFeedback(@Header("X-Access-Token") String token, @Body FeedbackVO feedback);

    @POST("ums/user/appUserEdit")
    Flowable<RestBean> appUserEdit(@Header("X-Access-Token") String token, @Body UserEditVO userEdit);

    @POST("ums/user/appUserSearch")
    Flowable<RestBean> appUserSearch(@Header("X-Access-Token") String token);

    @POST("ums/user/delete/{cId}")
    Flowable<RestBean> deleteChild(@Header("X-Access-Token") String token, @Path("cId") String cId);

    @GET("ums/user/childList")
    Flowable<RestBean> childList(@Header("X-Access-Token") String token);

    /**
     * The phone and code are both path segments, so they appear in the request URL. Because both
     * are Strings, a code such as "0123" keeps its leading zero.
     */
    @GET("ums/user/bindChildsValidate/{phone}/{code}")
    Flowable<RestBean> bindChildsValidate(@Header("X-Access-Token") String token, @Path("phone") String phone, @Path("code") String verifyCode);

    /**
     * The uid fills the same path segment that bindChildInfo fixes to the literal text null. Both
     * send a BindChildVO body.
     */
    @POST("ums/user/bindChildsInfo/{uid}")
    Flowable<RestBean> changeChildInfo(@Header("X-Access-Token") String token, @Path("uid") String uid, @Body BindChildVO bindChild);

    @POST("ums/user/bindChildsInfo/null")
    Flowable<RestBean> bindChildInfo(@Header("X-Access-Token") String token, @Body BindChildVO bindChild);

    /**
     * pid comes before cid in the path, so swapping the two arguments sends a different request
     * with no compile error.
     */
    @POST("ums/user/switchIdentity/{pid}/{cid}")
    Flowable<RestBean> switchIdentity(@Header("X-Access-Token") String token, @Path("pid") String pid, @Path("cid") String cid);


    @GET("ums/quickAnswer/cancleConnection/{answerId}")
    Flowable<RestBean> cancelConnection(@Header("X-Access-Token") String token, @Path("answerId") String answerId);

    @POST("ums/quickAnswer/add/{userId}")
    Flowable<RestBean> addQuickAnswer(@Header("X-Access-Token") String token, @Path("userId") String userId, @Body QuestionVO question);

    @Multipart
    @POST("ums/user/upload")
    Flowable<RestBean> upload(@Header("X-Access-Token") String token, @Part MultipartBody.Part file);

    /**
     * Sends no token header. Only this call and registerLogin can be sent without an access token.
     */
    @GET("ums/user/sms/{phone}")
    Flowable<RestBean> getVerifyCode(@Path("phone") String phone);


    /**
     * The phone and code travel inside the VerifyCodeVO body, so unlike bindChildsValidate they
     * are not in the URL.
     */
    @POST("ums/user/registerLogin")
    Flowable<RestBean> registerLogin(@Body VerifyCodeVO verifyCode);

    @POST("ums/user/identity")
    Flowable<RestBean> identity(@Header("X-Access-Token") String token, @Body IdentifyVO identifyVO);

    /**
     * Although this is a GET, both image values travel as query parameters, with teacherImg ahead
     * of cardImg in the argument list. A null value is omitted from the query.
     */
    @GET("ums/user/teacherCert")
    Flowable<RestBean> teacherCert(@Header("X-Access-Token") String token, @Query("teacherImg") String teacherImg, @Query("cardImg") String cardImg);


    @GET("ums/umsRechargeRecord/quickMoneyList")
    Flowable<RestBean> quickMoneyList(@Header("X-Access-Token") String token);

    /**
     * Both amounts are Strings placed in the path, so the exact text the caller formats is sent.
     * For example, "9.90" stays "9.90", and a slash in it would be encoded as %2F.
     */
    @POST("api/aliPay/add/{rechageMoney}/{quickMoney}")
    Flowable<RestBean> recharge(@Header("X-Access-Token") String token, @Path("rechageMoney") String rechageMoney, @Path("quickMoney") String quickMoney, @Body QuickMoneyVO quickMoneyVO);

    /**
     * The account and amount are both path segments and are percent-encoded like the other path
     * arguments.
     */
    @POST("ums/umsRechargeRecord/drawing/{account}/{money}")
    Flowable<RestBean> withdrawal(@Header("X-Access-Token") String token, @Path("account") String account, @Path("money") String money);

    @POST("umsEvaluate/add/{answerId}")
    Flowable<RestBean> addComment(@Header("X-Access-Token") String token, @Path("answerId") String answerId, @Body CommentVO commentVO);

    @GET("umsEvaluate/evaluateList/{type}")
    Flowable<RestBean> commentList(@Header("X-Access-Token") String token, @Path("type") String type);
}

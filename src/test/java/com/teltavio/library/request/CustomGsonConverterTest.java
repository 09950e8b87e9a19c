/*
 * Tests the response envelope rules of CustomGsonConverterFactory end to end. setUp starts a local
 * HttpServer on a free port and builds a Retrofit client on it with that converter and the RxJava2
 * adapter. The server records each request's body and Content-Type and answers with whatever the
 * test put in mAnswer. The tests then check the RestBean the converter builds from that answer,
 * and the JSON it sent.
 */
package com.teltavio.library.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.teltavio.library.model.RestBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The envelope rules of CustomGsonConverterFactory, through Retrofit against a tiny local server.
 */
public class CustomGsonConverterTest {
    interface Api {
        @POST("api/echo")
        Flowable<RestBean> post(@Body Vo body);
    }

    /**
     * Gson writes these fields in declaration order, which is the order the expected request body
     * asserts.
     */
    static class Vo {
        String phone = "13000000000";
        String content = "你好";
    }

    private HttpServer mServer;
    /**
     * Set by each test before the call; the server's handler reads it on its own thread when the
     * request arrives.
     */
    private String mAnswer;
    private String mRequestBody;
    private String mContentType;
    private Api mApi;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for a free port, which the Retrofit base URL reads back.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            mContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] b = new byte[4096];
                // Reads until the stream reports no more bytes, so bodies longer than one
                // 4096-byte chunk are kept whole.
                for (int n; (n = in.read(b)) > 0; ) {
                    buffer.write(b, 0, n);
                }
            }
            mRequestBody = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            byte[] answer = mAnswer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since each Chinese
            // character takes three bytes.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();
        // Retrofit requires the base URL to end with a slash, which is why one is appended after
        // the port.
        mApi = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/")
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void code200KeepsResultAsRawJsonAndSendsBodyAsUtf8Json() {
        mAnswer = "{\"code\":200,\"success\":true,\"message\":\"操作成功\",\"result\":{\"list\":[1,2]}}";
        RestBean bean = mApi.post(new Vo()).blockingFirst();

        assertEquals(200, bean.getCode());
        assertTrue(bean.isSuccess());
        assertEquals("操作成功", bean.getMessage());
        // The result object comes back as its raw JSON text, not as a parsed object.
        assertEquals("{\"list\":[1,2]}", bean.getResult());
        assertEquals("{\"phone\":\"13000000000\",\"content\":\"你好\"}", mRequestBody);
        assertEquals("application/json; charset=UTF-8", mContentType);

        // A JSON null result is kept as the text "null", which is not empty.
        mAnswer = "{\"code\":200,\"success\":true,\"message\":\"\",\"result\":null}";
        assertEquals("null", mApi.post(new Vo()).blockingFirst().getResult());
    }

    @Test
    public void otherCodesKeepOnlyCodeAndMessage() {
        // The body says success true, yet the assertions expect false and a null result, because
        // any code other than 200 keeps only code and message.
        mAnswer = "{\"code\":401,\"success\":true,\"message\":\"token失效\",\"result\":{\"a\":1}}";
        RestBean bean = mApi.post(new Vo()).blockingFirst();

        assertEquals(401, bean.getCode());
        assertEquals("token失效", bean.getMessage());
        assertFalse(bean.isSuccess());
        assertNull(bean.getResult());
    }
}

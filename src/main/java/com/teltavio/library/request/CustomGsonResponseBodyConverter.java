/*
 * Turns a raw HTTP response body into a RestBean. It parses the body as a JSON object and copies
 * its code and message, adding success and result only when the code is 200. A body that is not an
 * object, or that lacks a required field, surfaces as a JsonParseException, which NetworkViewModel
 * classifies as a server error.
 */
package com.teltavio.library.request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.teltavio.library.model.RestBean;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Response body Converter.
 *
 */
public class CustomGsonResponseBodyConverter implements Converter<ResponseBody, RestBean> {

    private final JsonParser jsonParser;

    public CustomGsonResponseBodyConverter(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    @Override
    public RestBean convert(ResponseBody value) throws IOException {
        String response = value.string();
        RestBean restBean;
        try {
            restBean = new RestBean();
            JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
            int code = jsonObject.get("code").getAsInt();
            // Only a 200 reply reads success and result. For example, {"code":401,"message":"x"}
            // yields code 401 and message "x", with success and result left at their defaults.
            if (code == 200) {
                boolean success = jsonObject.get("success").getAsBoolean();
                // toString keeps the result as raw JSON text, whatever its shape, for callers to
                // parse into their own types.
                restBean.setResult(jsonObject.get("result").toString());
                restBean.setSuccess(success);
            }
            // The message field is required for every code.
            String message = jsonObject.get("message").getAsString();
            restBean.setCode(code);
            restBean.setMessage(message);
        } catch (IllegalStateException | NullPointerException e) {
            // A body that is not an object, or lacks a field, is a malformed reply from the server.
            throw new JsonParseException(e);
        }finally {
            // Closing in finally releases the body even when parsing throws.
            value.close();
        }
        return restBean;
    }
}

package com.teltavio.library.model;

/**
 * Envelope of every response, filled by CustomGsonResponseBodyConverter. result holds the raw JSON
 * text of the "result" field; callers parse it into their own type.
 */
public class RestBean {
    private int code;
    private boolean success;
    private String message;
    /**
     * Kept as text, so it fits any response shape; the caller picks the type when parsing.
     */
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

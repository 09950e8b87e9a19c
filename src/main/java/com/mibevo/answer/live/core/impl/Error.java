/*
 * Error codes paired with English messages: 40001 means invalid config parameters, and 40005 means
 * the caller has not joined a class yet.
 */
package com.mibevo.answer.live.core.impl;

/**
 * 错误码
 */
public class Error {
    public static final int ERR_INVALID_PARAMS = 40001;
    public static final String ERR_MSG_INVALID_PARAMS = "invalid config params, pls check.";
    public static final int ERR_NOT_IN_CLASS = 40005;
    public static final String ERR_MSG_NOT_IN_CLASS = "please join class first.";
}

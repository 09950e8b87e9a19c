package com.mibevo.answer.model.event;

/**
 * 登录事件
 */
public class LoginEvent {
}

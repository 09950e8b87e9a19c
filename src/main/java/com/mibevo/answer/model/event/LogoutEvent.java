package com.mibevo.answer.model.event;

/**
 * 退出事件
 */
public class LogoutEvent {
}

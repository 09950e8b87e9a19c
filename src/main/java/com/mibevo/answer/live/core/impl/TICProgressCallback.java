package com.mibevo.answer.live.core.impl;

/**
 * 带进度的回调
 */
public interface TICProgressCallback<T> {
    /** 成功回调
     *  @param data 根据 T 的不同获取不同的数据
     */
    void onSuccess(T data);
    /** 错误回调
     *  @param module 错误模块
     *  @param errCode 错误码
     *  @param errInfo 错误详情
     */
    void onError(String module, int errCode, String errInfo);
    /** 进度回调
     * @param progress   progress
     */
    void onProgress(int progress);
}

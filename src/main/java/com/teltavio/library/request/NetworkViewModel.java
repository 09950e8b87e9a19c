/*
 * Base ViewModel for REST calls made with RxJava. Subclasses register each subscription through
 * addDisposable so it is disposed when the ViewModel is cleared. Failures are routed through
 * networkError(Throwable), which picks the server or network path by exception type. Each error
 * path shows a long toast and sets a RequestStatus on mRequestStatus. The checkStatus and
 * tokenInvalid helpers compare a RestBean's code with 200 and 401.
 */
package com.teltavio.library.request;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonParseException;
import com.teltavio.library.model.RestBean;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.utils.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

/**
 * A ViewModel of REST client Using RxJava.
 *
 */
public class NetworkViewModel extends ViewModel {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_INVALID = 401;

    public SingleLiveEvent<RequestStatus> mRequestStatus;
    private CompositeDisposable mCompositeDisposable;

    protected NetworkViewModel() {
        mCompositeDisposable = new CompositeDisposable();
        mRequestStatus = new SingleLiveEvent<>();
    }

    /**
     * 异常或出错的处理流程
     */
    protected void networkError(Throwable throwable) {
        throwable.printStackTrace();

        // JSON failures, including the JsonParseException thrown by the response converter, count
        // as server errors. Any other throwable, such as an IOException from a dropped connection,
        // takes the network-error path.
        if (throwable instanceof JSONException || throwable instanceof JsonParseException) {
            serverError();
        } else {
            KLog.e("networkError", throwable.getMessage());
            networkError();
        }
    }

    protected void networkError() {
        ToastUtils.showLong("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        mRequestStatus.setValue(new RequestStatus(RequestStatus.Status.NetworkError));
    }

    protected void serverError() {
        ToastUtils.showLong("\u670d\u52a1\u5668\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        mRequestStatus.setValue(new RequestStatus(RequestStatus.Status.ServerError));
    }

    protected void otherError(String throwableMsg) {
        ToastUtils.showLong("\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
        // The String constructor marks the status as OtherError and keeps the given message.
        mRequestStatus.setValue(new RequestStatus(throwableMsg));
    }

    /**
     * 检测请求到的数据的状态。
     *
     * @param bean 请求返回的数据
     * @return 如果请求到的数据是成功的，那么就返回 true；其他情况返回 false。
     */
    protected boolean checkStatus(RestBean bean) {
        // For a bean with code 401 this returns false, while tokenInvalid returns true.
        return CODE_SUCCESS == bean.getCode();
    }

    protected boolean checkStatus(int statusCode) {
        return CODE_SUCCESS == statusCode;
    }

    protected boolean tokenInvalid(RestBean bean) {
        return CODE_TOKEN_INVALID == bean.getCode();
    }

    protected void addDisposable(Disposable d) {
        mCompositeDisposable.add(d);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every registered subscription, so their callbacks stop once the ViewModel
        // is gone.
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}

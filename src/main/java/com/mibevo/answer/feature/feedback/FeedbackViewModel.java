/*
 * Sends feedback text through FeedbackDataSource and signals success on mSubmitFeedback.
 */
package com.mibevo.answer.feature.feedback;

import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.request.data.FeedbackDataSource;
import com.mibevo.answer.request.data.repository.FeedbackRepository;

public class FeedbackViewModel extends NetworkViewModel {

    public SingleLiveEvent<Boolean> mSubmitFeedback = new SingleLiveEvent<>();

    private FeedbackDataSource mFeedbackDataSource = new FeedbackRepository();

    public void addFeedback(String content) {
        addDisposable(mFeedbackDataSource.addFeedback(content).compose(RxUtils.flowableOnMainThread())
                .subscribe(response -> {
                    if (response == null) {
                        return;
                    }
                    // Only a successful status fires the event that closes the screen. An invalid
                    // token also posts LogoutEvent, and other failures fire nothing, which leaves
                    // the user on the form.
                    if (checkStatus(response)) {
                        mSubmitFeedback.call();
                    } else if (tokenInvalid(response)) {
                        RxBus.get().post(new LogoutEvent());
                    }
                    // The server message is shown as a toast for both success and failure; a null
                    // response returns earlier with no toast, and network errors go to
                    // networkError instead.
                    ToastUtils.showLong(response.getMessage());
                }, throwable -> networkError(throwable)));
    }
}

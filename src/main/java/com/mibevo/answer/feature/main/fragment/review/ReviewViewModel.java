/*
 * Fetches the review video list from VideoRepository and publishes it through mHistoryVideoData
 * for the fragment to render. The response's result string is parsed as a JSON array of
 * HistoryVideoBean. An empty result or a network error still fires the event so observers can end
 * their refresh state, and an invalid token also posts a LogoutEvent on RxBus.
 */
package com.mibevo.answer.feature.main.fragment.review;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.HistoryVideoBean;
import com.mibevo.answer.request.data.VideoDataSource;
import com.mibevo.answer.request.data.repository.VideoRepository;

import java.lang.reflect.Type;
import java.util.List;

public class ReviewViewModel extends NetworkViewModel {

    private VideoDataSource mVideoDataSource;

    public SingleLiveEvent<List<HistoryVideoBean>> mHistoryVideoData = new SingleLiveEvent<>();

    public ReviewViewModel() {
        mVideoDataSource = new VideoRepository();
    }

    public void getReviewVideo() {

        // The subscription is registered through addDisposable, and its callbacks run on the main
        // thread via flowableOnMainThread.
        addDisposable(mVideoDataSource.reviewVideoList()
                .compose(RxUtils.flowableOnMainThread())
                .subscribe(restBean -> {

                    if (restBean != null) {
                        String result = restBean.getResult();
                        if (!StringUtils.isEmpty(result)) {

                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic
                            // List<HistoryVideoBean> type that erasure would otherwise lose, so
                            // Gson builds HistoryVideoBean elements; a JSON "[]" yields an empty
                            // list.
                            Type type = new TypeToken<List<HistoryVideoBean>>() {
                            }.getType();
                            List<HistoryVideoBean> historyVideoBeans = gson.fromJson(result, type);

                            mHistoryVideoData.postValue(historyVideoBeans);

                        } else {

                            // An empty result is treated as a failure. The server's message is
                            // shown as a long toast after the event fires.
                            if (tokenInvalid(restBean)) {
                                RxBus.get().post(new LogoutEvent());
                            }

                            mHistoryVideoData.call();
                            ToastUtils.showLong(restBean.getMessage());

                        }
                    }

                }, throwable -> {
                    // Fires the event without a list before reporting the error, so the fragment's
                    // observer still runs and stops refreshing.
                    mHistoryVideoData.call();
                    networkError(throwable);
                }));

    }

}

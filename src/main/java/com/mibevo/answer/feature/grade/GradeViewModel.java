/*
 * Fetches the grade list and hands it to the screen through mGradeListData. listGrade subscribes
 * on the main thread, parses the JSON result into a GradeList and posts its records. Every other
 * outcome fires call() with no value, and an invalid token also posts a LogoutEvent on RxBus.
 */
package com.mibevo.answer.feature.grade;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.teltavio.library.utils.ToastUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.GradeBean;
import com.mibevo.answer.model.response.GradeList;
import com.mibevo.answer.request.data.GradeDataSource;
import com.mibevo.answer.request.data.repository.GradeRepository;

import java.util.List;

public class GradeViewModel extends NetworkViewModel {

    private GradeDataSource mGradeDataSource;

    /**
     * Single-shot event read by GradeActivity; a value is the parsed records, while an empty event
     * means there is nothing to show.
     */
    public SingleLiveEvent<List<GradeBean>> mGradeListData = new SingleLiveEvent<>();

    public GradeViewModel(){

        mGradeDataSource = new GradeRepository();
    }

    /**
     * 查询年级列表
     */
    public void listGrade(){

        // The subscription is registered with addDisposable so it is held with the view model's
        // other disposables; all three arguments are passed as empty strings.
        addDisposable(mGradeDataSource.listGrade("", "", "").compose(RxUtils.flowableOnMainThread()).subscribe(restBean -> {

            if(null != restBean){

                if(checkStatus(restBean)){

                    String result = restBean.getResult();

                    if(!StringUtils.isEmpty(result)){

                        Gson gson = new Gson();
                        // The result string holds a JSON object, and the rows are read from its
                        // records.
                        GradeList gradeList = gson.fromJson(result, GradeList.class);

                        List<GradeBean> records = gradeList.getRecords();

                        mGradeListData.postValue(records);
                    }else{
                        mGradeListData.call();

                        ToastUtils.showLong(restBean.getMessage());
                    }
                }else{
                    if(tokenInvalid(restBean)) RxBus.get().post(new LogoutEvent());

                    mGradeListData.call();

                    ToastUtils.showLong(restBean.getMessage());
                }
            }
        }, throwable -> {

            mGradeListData.call();

            networkError(throwable);
        }, () -> mGradeListData.call()));
    }
}

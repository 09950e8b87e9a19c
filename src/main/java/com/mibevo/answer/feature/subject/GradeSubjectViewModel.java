/*
 * Fetches the grade and subject catalogue and flattens it into one list of rows for the
 * grade-subject grid. The response's result string is parsed with Gson as a list of GradeInfoBean.
 * Each grade then becomes a title row followed by its subject rows, all unchecked. On success or a
 * bad status a list, possibly empty, is posted to mGradeSubjectData, and on error a bare call() is
 * made, so the screen can dismiss its loading popup in both cases.
 */
package com.mibevo.answer.feature.subject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.GradeBean;
import com.mibevo.answer.model.response.GradeInfoBean;
import com.mibevo.answer.model.response.GradeSubjectBean;
import com.mibevo.answer.model.response.SubjectListBean;
import com.mibevo.answer.request.data.SubjectDataSource;
import com.mibevo.answer.request.data.repository.SubjectRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GradeSubjectViewModel extends NetworkViewModel {
  private SubjectDataSource mSubjectDataSource = new SubjectRepository();

  public SingleLiveEvent<List<GradeSubjectBean>> mGradeSubjectData = new SingleLiveEvent<>();

  public void getGradeSubjectList() {
    addDisposable(mSubjectDataSource.queryGradeSubjectList()
      .compose(RxUtils.flowableOnMainThread())
      .map(value -> {
        // Starts empty, so a null response, a bad status or a blank result still yields an empty
        // list.
        List<GradeSubjectBean> datas = new ArrayList<>();
        if (null != value) {
          if (checkStatus(value)) {
            String beanJson = value.getResult();
            if (!StringUtils.isEmpty(beanJson)) {
              Type listType = new TypeToken<List<GradeInfoBean>>() {}.getType();
              List<GradeInfoBean> gradeInfoList =
                new Gson().fromJson(beanJson, listType);

              if (null != gradeInfoList && !gradeInfoList.isEmpty()) {
                // Flatten into a title row per grade followed by its subjects
                for (int i = 0, size = gradeInfoList.size(); i < size; i++) {

                  GradeInfoBean gradeInfoBean = gradeInfoList.get(i);

                  if (null != gradeInfoBean) {
                    GradeBean grade = gradeInfoBean.getGrade();
                    List<SubjectListBean> subjectList = gradeInfoBean.getSubjectList();
                    // Grades without a grade object or without subjects are dropped whole, title
                    // included; for example, grades with 3 and 0 subjects give 4 rows: one title
                    // and three subjects.
                    if (null != grade && null != subjectList && !subjectList.isEmpty()) {
                      datas.add(
                        new GradeSubjectBean(true, grade.getId(), false, grade.getName()));

                      for (int j = 0, subjectSize = subjectList.size(); j < subjectSize; j++) {
                        SubjectListBean subjectListBean = subjectList.get(j);
                        datas.add(new GradeSubjectBean(false, subjectListBean.getId(), false,
                          subjectListBean.getName()));
                      }
                    }
                  }
                }
              }
            }
          } else {
            // On a failed status only an invalid token triggers a logout broadcast; either way the
            // empty list is returned.
            if (tokenInvalid(value)) {
              RxBus.get().post(new LogoutEvent());
            }
          }
        }
        return datas;
      }).subscribe(datas -> {
        mGradeSubjectData.postValue(datas);
      }, (e) -> {
        mGradeSubjectData.call();
        networkError(e);
      }));
  }
}

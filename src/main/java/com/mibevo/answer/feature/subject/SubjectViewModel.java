/*
 * Loads the subject list for one grade and publishes it to SubjectActivity through
 * mSubjectListData. The result string is parsed as a JSON object whose subjectList member is
 * serialized back to text and decoded with Gson into SubjectListBean objects. A missing piece, a
 * bad status or a network error ends in call() instead of a list, so the observer still gets a
 * chance to dismiss its loading popup.
 */
package com.mibevo.answer.feature.subject;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.teltavio.library.model.SingleLiveEvent;
import com.teltavio.library.request.NetworkViewModel;
import com.teltavio.library.utils.RxUtils;
import com.teltavio.library.utils.StringUtils;
import com.mibevo.answer.model.event.LogoutEvent;
import com.mibevo.answer.model.response.SubjectListBean;
import com.mibevo.answer.request.data.SubjectDataSource;
import com.mibevo.answer.request.data.repository.SubjectRepository;

import java.lang.reflect.Type;
import java.util.List;

public class SubjectViewModel extends NetworkViewModel {
  private SubjectDataSource mSubjectDataSource = new SubjectRepository();

  private static final String SUBJECT_LIST_KEY = "subjectList";

  public SingleLiveEvent<List<SubjectListBean>> mSubjectListData = new SingleLiveEvent<>();

  public void getSubjectList(String gradeId) {
    addDisposable(mSubjectDataSource.subjectList(gradeId)
      .compose(RxUtils.flowableOnMainThread())
      .subscribe(value -> {
        if (null != value) {
          if (checkStatus(value)) {
            String data = value.getResult();
            if (!StringUtils.isEmpty(data)) {
              JsonObject jsonObject =
                new JsonParser().parse(data).getAsJsonObject();
              if (null != jsonObject && jsonObject.has(SUBJECT_LIST_KEY)) {
                // toString re-serializes the member, so the Gson decode below works on plain JSON
                // text; a JSON null member becomes the text null, which decodes to a null list.
                String subjectList = jsonObject.get(SUBJECT_LIST_KEY).toString();
                if (!StringUtils.isEmpty(subjectList)) {
                  Type listType = new TypeToken<List<SubjectListBean>>() {}.getType();
                  List<SubjectListBean> subjectInfoList =
                    new Gson().fromJson(subjectList, listType);
                  mSubjectListData.postValue(subjectInfoList);
                } else {
                  mSubjectListData.call();
                }
              } else {
                mSubjectListData.call();
              }
            } else {
              mSubjectListData.call();
            }
          } else {
            // A bad status signals the observer as well, after a logout broadcast when the token
            // is invalid.
            if (tokenInvalid(value)) {
              RxBus.get().post(new LogoutEvent());
            }
            mSubjectListData.call();
          }
        }
      }, (e) -> {
        mSubjectListData.call();
        networkError(e);
      }));
  }
}

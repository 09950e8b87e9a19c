/*
 * Groups a token string with a UserInfoBean, a ViewInfoBean and a list of GradeInfoBean, each
 * returned as stored and never copied.
 */
package com.mibevo.answer.model.response;

import java.util.List;

public class LoginResult {

    private UserInfoBean userInfo;
    private String token;
    private ViewInfoBean viewInfo;
    /**
     * The getter hands out the same List reference that was set, so a caller's changes to it show
     * up here.
     */
    private List<GradeInfoBean> gradeInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public ViewInfoBean getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfoBean viewInfo) {
        this.viewInfo = viewInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<GradeInfoBean> getGradeInfo() {
        return gradeInfo;
    }

    public void setGradeInfo(List<GradeInfoBean> gradeInfo) {
        this.gradeInfo = gradeInfo;
    }
}

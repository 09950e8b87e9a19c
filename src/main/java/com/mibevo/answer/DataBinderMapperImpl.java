/*
 * Maps this module's 63 layout resource ids and root-view tags to their binding classes, answering
 * the androidx data binding runtime through the DataBinderMapper overrides. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense internal number from 1 to 63.
 * getDataBinder then reads the root view's tag and picks one of two switch helpers by (internalId
 * - 1) / 50. The matching case checks the exact tag string before it builds the binding.
 * getLayoutId does the reverse through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Every table is static, filled once in a static initializer and only read
 * afterwards, so the three tables and both switch helpers must list the same layouts and tag
 * strings.
 */
package com.mibevo.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.databinding.ActivityAmountDetailBindingImpl;
import com.mibevo.answer.databinding.ActivityAnswerBindingImpl;
import com.mibevo.answer.databinding.ActivityAnswerRecordBindingImpl;
import com.mibevo.answer.databinding.ActivityBalanceBindingImpl;
import com.mibevo.answer.databinding.ActivityFamilyProtectionBindingImpl;
import com.mibevo.answer.databinding.ActivityFeedbackBindingImpl;
import com.mibevo.answer.databinding.ActivityGradeBindingImpl;
import com.mibevo.answer.databinding.ActivityGradeSubjectBindingImpl;
import com.mibevo.answer.databinding.ActivityGuideBindingImpl;
import com.mibevo.answer.databinding.ActivityIdentityBindingImpl;
import com.mibevo.answer.databinding.ActivityMainBindingImpl;
import com.mibevo.answer.databinding.ActivityManagerBindingImpl;
import com.mibevo.answer.databinding.ActivityMemberBindingImpl;
import com.mibevo.answer.databinding.ActivityMyCommentBindingImpl;
import com.mibevo.answer.databinding.ActivityPersonalBindingImpl;
import com.mibevo.answer.databinding.ActivityPostCommentBindingImpl;
import com.mibevo.answer.databinding.ActivityQuestionBindingImpl;
import com.mibevo.answer.databinding.ActivityRechargeBindingImpl;
import com.mibevo.answer.databinding.ActivityRemainingTimeBindingImpl;
import com.mibevo.answer.databinding.ActivityRewardCommentBindingImpl;
import com.mibevo.answer.databinding.ActivitySplashBindingImpl;
import com.mibevo.answer.databinding.ActivityStudentStudioBindingImpl;
import com.mibevo.answer.databinding.ActivitySubjectBindingImpl;
import com.mibevo.answer.databinding.ActivityTeacherAuthBindingImpl;
import com.mibevo.answer.databinding.ActivityTeacherEarningsBindingImpl;
import com.mibevo.answer.databinding.ActivityTeacherStudioBindingImpl;
import com.mibevo.answer.databinding.ActivityTodayAnswerBindingImpl;
import com.mibevo.answer.databinding.ActivityTotalAnswerBindingImpl;
import com.mibevo.answer.databinding.ActivityTotalStudyBindingImpl;
import com.mibevo.answer.databinding.ActivityVideoPlayBindingImpl;
import com.mibevo.answer.databinding.ActivityWithdrawBindingImpl;
import com.mibevo.answer.databinding.FragmentHomeBindingImpl;
import com.mibevo.answer.databinding.FragmentMyselfBindingImpl;
import com.mibevo.answer.databinding.FragmentReviewBindingImpl;
import com.mibevo.answer.databinding.ItemAmountRecordBindingImpl;
import com.mibevo.answer.databinding.ItemAnswerImageBindingImpl;
import com.mibevo.answer.databinding.ItemAnswerRecordBindingImpl;
import com.mibevo.answer.databinding.ItemChildBindingImpl;
import com.mibevo.answer.databinding.ItemDropListBindingImpl;
import com.mibevo.answer.databinding.ItemEarningsTotalBindingImpl;
import com.mibevo.answer.databinding.ItemFamilyChildBindingImpl;
import com.mibevo.answer.databinding.ItemGradeBindingImpl;
import com.mibevo.answer.databinding.ItemHistoryVideoBindingImpl;
import com.mibevo.answer.databinding.ItemMyCommentBindingImpl;
import com.mibevo.answer.databinding.ItemQuestionImageBindingImpl;
import com.mibevo.answer.databinding.ItemRechargeBindingImpl;
import com.mibevo.answer.databinding.ItemRegisterGradeBindingImpl;
import com.mibevo.answer.databinding.ItemRegisterIdentifyBindingImpl;
import com.mibevo.answer.databinding.ItemRegisterSubjectBindingImpl;
import com.mibevo.answer.databinding.ItemRemainingTimeBindingImpl;
import com.mibevo.answer.databinding.ItemRewardCommentBindingImpl;
import com.mibevo.answer.databinding.ItemStudyRecordBindingImpl;
import com.mibevo.answer.databinding.LayoutBindPhonePopupBindingImpl;
import com.mibevo.answer.databinding.LayoutFamilyFooterBindingImpl;
import com.mibevo.answer.databinding.LayoutGuidePagerBindingImpl;
import com.mibevo.answer.databinding.LayoutIdentityPopupBindingImpl;
import com.mibevo.answer.databinding.LayoutLoginPopupBindingImpl;
import com.mibevo.answer.databinding.LayoutProtocolPopupBindingImpl;
import com.mibevo.answer.databinding.LayoutReasonGivingPopupBindingImpl;
import com.mibevo.answer.databinding.LayoutStartReviewPopupBindingImpl;
import com.mibevo.answer.databinding.LayoutTabHomeBindingImpl;
import com.mibevo.answer.databinding.LayoutTabMyselfBindingImpl;
import com.mibevo.answer.databinding.LayoutTabReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state: every table is static, so all instances share the same lookups, and
 * the overrides below only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense internal numbers for each layout, counting up from 1 in the order the layouts are
   * listed. 0 is left unused because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts". The values also drive dispatch: 1 to 50
   * go to internalGetViewDataBinding0 and 51 to 63 go to internalGetViewDataBinding1. Inserting or
   * renumbering a layout can therefore move which helper must hold its case.
   */
  private static final int LAYOUT_ACTIVITYAMOUNTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYANSWER = 2;

  private static final int LAYOUT_ACTIVITYANSWERRECORD = 3;

  private static final int LAYOUT_ACTIVITYBALANCE = 4;

  private static final int LAYOUT_ACTIVITYFAMILYPROTECTION = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYGRADE = 7;

  private static final int LAYOUT_ACTIVITYGRADESUBJECT = 8;

  private static final int LAYOUT_ACTIVITYGUIDE = 9;

  private static final int LAYOUT_ACTIVITYIDENTITY = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMANAGER = 12;

  private static final int LAYOUT_ACTIVITYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 14;

  private static final int LAYOUT_ACTIVITYPERSONAL = 15;

  private static final int LAYOUT_ACTIVITYPOSTCOMMENT = 16;

  private static final int LAYOUT_ACTIVITYQUESTION = 17;

  private static final int LAYOUT_ACTIVITYRECHARGE = 18;

  private static final int LAYOUT_ACTIVITYREMAININGTIME = 19;

  private static final int LAYOUT_ACTIVITYREWARDCOMMENT = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYSTUDENTSTUDIO = 22;

  private static final int LAYOUT_ACTIVITYSUBJECT = 23;

  private static final int LAYOUT_ACTIVITYTEACHERAUTH = 24;

  private static final int LAYOUT_ACTIVITYTEACHEREARNINGS = 25;

  private static final int LAYOUT_ACTIVITYTEACHERSTUDIO = 26;

  private static final int LAYOUT_ACTIVITYTODAYANSWER = 27;

  private static final int LAYOUT_ACTIVITYTOTALANSWER = 28;

  private static final int LAYOUT_ACTIVITYTOTALSTUDY = 29;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 30;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 31;

  /**
   * The fragment layouts take 32 to 34 and, like every number up to 50, are handled by the first
   * switch helper.
   */
  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTMYSELF = 33;

  private static final int LAYOUT_FRAGMENTREVIEW = 34;

  /**
   * Numbers 35 to 52 cover the item_ layouts; this block straddles the split between the two
   * helpers.
   */
  private static final int LAYOUT_ITEMAMOUNTRECORD = 35;

  private static final int LAYOUT_ITEMANSWERIMAGE = 36;

  private static final int LAYOUT_ITEMANSWERRECORD = 37;

  private static final int LAYOUT_ITEMCHILD = 38;

  private static final int LAYOUT_ITEMDROPLIST = 39;

  private static final int LAYOUT_ITEMEARNINGSTOTAL = 40;

  private static final int LAYOUT_ITEMFAMILYCHILD = 41;

  private static final int LAYOUT_ITEMGRADE = 42;

  private static final int LAYOUT_ITEMHISTORYVIDEO = 43;

  private static final int LAYOUT_ITEMMYCOMMENT = 44;

  private static final int LAYOUT_ITEMQUESTIONIMAGE = 45;

  private static final int LAYOUT_ITEMRECHARGE = 46;

  private static final int LAYOUT_ITEMREGISTERGRADE = 47;

  private static final int LAYOUT_ITEMREGISTERIDENTIFY = 48;

  private static final int LAYOUT_ITEMREGISTERSUBJECT = 49;

  /**
   * 50 is the highest number routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMREMAININGTIME = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1, so
   * this layout's case lives in the second switch.
   */
  private static final int LAYOUT_ITEMREWARDCOMMENT = 51;

  private static final int LAYOUT_ITEMSTUDYRECORD = 52;

  private static final int LAYOUT_LAYOUTBINDPHONEPOPUP = 53;

  private static final int LAYOUT_LAYOUTFAMILYFOOTER = 54;

  private static final int LAYOUT_LAYOUTGUIDEPAGER = 55;

  private static final int LAYOUT_LAYOUTIDENTITYPOPUP = 56;

  private static final int LAYOUT_LAYOUTLOGINPOPUP = 57;

  private static final int LAYOUT_LAYOUTPROTOCOLPOPUP = 58;

  private static final int LAYOUT_LAYOUTREASONGIVINGPOPUP = 59;

  private static final int LAYOUT_LAYOUTSTARTREVIEWPOPUP = 60;

  private static final int LAYOUT_LAYOUTTABHOME = 61;

  private static final int LAYOUT_LAYOUTTABMYSELF = 62;

  /**
   * 63 is the highest number and gives (63 - 1) / 50 = 1. A number of 101 or more would give 2,
   * which neither branch in getDataBinder handles, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_LAYOUTTABREVIEW = 63;

  /**
   * Translates R.layout resource ids, whose values are arbitrary and sparse, into the dense
   * numbers above. Its capacity equals its 63 entries, and an id missing from the table reads as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs one resource id with its internal number. The same layout must also be in
    // InnerLayoutIdLookup and have a switch case. If it is missing here, getDataBinder returns
    // null for it even though getLayoutId can still find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amount_detail, LAYOUT_ACTIVITYAMOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_record, LAYOUT_ACTIVITYANSWERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_protection, LAYOUT_ACTIVITYFAMILYPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade, LAYOUT_ACTIVITYGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_subject, LAYOUT_ACTIVITYGRADESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity, LAYOUT_ACTIVITYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager, LAYOUT_ACTIVITYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_comment, LAYOUT_ACTIVITYPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remaining_time, LAYOUT_ACTIVITYREMAININGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_comment, LAYOUT_ACTIVITYREWARDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_studio, LAYOUT_ACTIVITYSTUDENTSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject, LAYOUT_ACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_auth, LAYOUT_ACTIVITYTEACHERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_earnings, LAYOUT_ACTIVITYTEACHEREARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_studio, LAYOUT_ACTIVITYTEACHERSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_answer, LAYOUT_ACTIVITYTODAYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_answer, LAYOUT_ACTIVITYTOTALANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_study, LAYOUT_ACTIVITYTOTALSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myself, LAYOUT_FRAGMENTMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount_record, LAYOUT_ITEMAMOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_image, LAYOUT_ITEMANSWERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_record, LAYOUT_ITEMANSWERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child, LAYOUT_ITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drop_list, LAYOUT_ITEMDROPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_earnings_total, LAYOUT_ITEMEARNINGSTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_child, LAYOUT_ITEMFAMILYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade, LAYOUT_ITEMGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_video, LAYOUT_ITEMHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_image, LAYOUT_ITEMQUESTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_grade, LAYOUT_ITEMREGISTERGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_identify, LAYOUT_ITEMREGISTERIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_subject, LAYOUT_ITEMREGISTERSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remaining_time, LAYOUT_ITEMREMAININGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_comment, LAYOUT_ITEMREWARDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_record, LAYOUT_ITEMSTUDYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bind_phone_popup, LAYOUT_LAYOUTBINDPHONEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_family_footer, LAYOUT_LAYOUTFAMILYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_pager, LAYOUT_LAYOUTGUIDEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_identity_popup, LAYOUT_LAYOUTIDENTITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_popup, LAYOUT_LAYOUTLOGINPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_protocol_popup, LAYOUT_LAYOUTPROTOCOLPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reason_giving_popup, LAYOUT_LAYOUTREASONGIVINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_start_review_popup, LAYOUT_LAYOUTSTARTREVIEWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_home, LAYOUT_LAYOUTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_myself, LAYOUT_LAYOUTTABMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_review, LAYOUT_LAYOUTTABREVIEW);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts exactly one tag string:
   * layout/ plus the layout's name plus _0. It calls equals on the literal, so a tag that is not a
   * String fails the match instead of causing a cast error, and a failed match throws
   * IllegalArgumentException. tag is never null on entry because getDataBinder rejects a null tag
   * first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For example, a view with layoutId R.layout.activity_amount_detail and tag
      // "layout/activity_amount_detail_0" gets a new ActivityAmountDetailBindingImpl built over
      // that view with the given component. Any other tag, such as one belonging to a different
      // layout, means the layout id and the view disagree, and the case throws instead of binding.
      case  LAYOUT_ACTIVITYAMOUNTDETAIL: {
        if ("layout/activity_amount_detail_0".equals(tag)) {
          return new ActivityAmountDetailBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so a tag of any type still shows up in
        // the message, which helps trace which view was passed in.
        throw new IllegalArgumentException("The tag for activity_amount_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWER: {
        if ("layout/activity_answer_0".equals(tag)) {
          return new ActivityAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERRECORD: {
        if ("layout/activity_answer_record_0".equals(tag)) {
          return new ActivityAnswerRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCE: {
        if ("layout/activity_balance_0".equals(tag)) {
          return new ActivityBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYPROTECTION: {
        if ("layout/activity_family_protection_0".equals(tag)) {
          return new ActivityFamilyProtectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_protection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADE: {
        if ("layout/activity_grade_0".equals(tag)) {
          return new ActivityGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADESUBJECT: {
        if ("layout/activity_grade_subject_0".equals(tag)) {
          return new ActivityGradeSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITY: {
        if ("layout/activity_identity_0".equals(tag)) {
          return new ActivityIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity is invalid. Received: " + tag);
      }
      // Same check as every other case: only the exact literal is accepted. The binding class name
      // is always the layout name in camel case followed by BindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGER: {
        if ("layout/activity_manager_0".equals(tag)) {
          return new ActivityManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBER: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOMMENT: {
        if ("layout/activity_my_comment_0".equals(tag)) {
          return new ActivityMyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTCOMMENT: {
        if ("layout/activity_post_comment_0".equals(tag)) {
          return new ActivityPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMAININGTIME: {
        if ("layout/activity_remaining_time_0".equals(tag)) {
          return new ActivityRemainingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remaining_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDCOMMENT: {
        if ("layout/activity_reward_comment_0".equals(tag)) {
          return new ActivityRewardCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTSTUDIO: {
        if ("layout/activity_student_studio_0".equals(tag)) {
          return new ActivityStudentStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBJECT: {
        if ("layout/activity_subject_0".equals(tag)) {
          return new ActivitySubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERAUTH: {
        if ("layout/activity_teacher_auth_0".equals(tag)) {
          return new ActivityTeacherAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHEREARNINGS: {
        if ("layout/activity_teacher_earnings_0".equals(tag)) {
          return new ActivityTeacherEarningsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_earnings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERSTUDIO: {
        if ("layout/activity_teacher_studio_0".equals(tag)) {
          return new ActivityTeacherStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYANSWER: {
        if ("layout/activity_today_answer_0".equals(tag)) {
          return new ActivityTodayAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALANSWER: {
        if ("layout/activity_total_answer_0".equals(tag)) {
          return new ActivityTotalAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOTALSTUDY: {
        if ("layout/activity_total_study_0".equals(tag)) {
          return new ActivityTotalStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_total_study is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      // Fragment layouts are bound exactly like activity layouts; nothing in the mapper tells the
      // two kinds apart beyond the tag string and the class it builds.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSELF: {
        if ("layout/fragment_myself_0".equals(tag)) {
          return new FragmentMyselfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myself is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEW: {
        if ("layout/fragment_review_0".equals(tag)) {
          return new FragmentReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMOUNTRECORD: {
        if ("layout/item_amount_record_0".equals(tag)) {
          return new ItemAmountRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERIMAGE: {
        if ("layout/item_answer_image_0".equals(tag)) {
          return new ItemAnswerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERRECORD: {
        if ("layout/item_answer_record_0".equals(tag)) {
          return new ItemAnswerRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILD: {
        if ("layout/item_child_0".equals(tag)) {
          return new ItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDROPLIST: {
        if ("layout/item_drop_list_0".equals(tag)) {
          return new ItemDropListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drop_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEARNINGSTOTAL: {
        if ("layout/item_earnings_total_0".equals(tag)) {
          return new ItemEarningsTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_earnings_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAMILYCHILD: {
        if ("layout/item_family_child_0".equals(tag)) {
          return new ItemFamilyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRADE: {
        if ("layout/item_grade_0".equals(tag)) {
          return new ItemGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYVIDEO: {
        if ("layout/item_history_video_0".equals(tag)) {
          return new ItemHistoryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOMMENT: {
        if ("layout/item_my_comment_0".equals(tag)) {
          return new ItemMyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONIMAGE: {
        if ("layout/item_question_image_0".equals(tag)) {
          return new ItemQuestionImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGE: {
        if ("layout/item_recharge_0".equals(tag)) {
          return new ItemRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERGRADE: {
        if ("layout/item_register_grade_0".equals(tag)) {
          return new ItemRegisterGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERIDENTIFY: {
        if ("layout/item_register_identify_0".equals(tag)) {
          return new ItemRegisterIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_identify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERSUBJECT: {
        if ("layout/item_register_subject_0".equals(tag)) {
          return new ItemRegisterSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_subject is invalid. Received: " + tag);
      }
      // Last case in this helper. Moving item_remaining_time to another number above 50 would also
      // require moving this case to internalGetViewDataBinding1.
      case  LAYOUT_ITEMREMAININGTIME: {
        if ("layout/item_remaining_time_0".equals(tag)) {
          return new ItemRemainingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remaining_time is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. getDataBinder sends only 1 to 50 to this
    // helper, and each of those numbers has a case, so this return is not hit from that path.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal numbers 51 to 63
   * (item_reward_comment through layout_tab_review). The split follows the arithmetic in
   * getDataBinder, so each case must sit in the helper that its number selects.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second helper; its number 51 lands here because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMREWARDCOMMENT: {
        if ("layout/item_reward_comment_0".equals(tag)) {
          return new ItemRewardCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYRECORD: {
        if ("layout/item_study_record_0".equals(tag)) {
          return new ItemStudyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record is invalid. Received: " + tag);
      }
      // The tag is layout/ followed by the full layout name, which for these layouts itself begins
      // with layout_, so the literal reads layout/layout_bind_phone_popup_0.
      case  LAYOUT_LAYOUTBINDPHONEPOPUP: {
        if ("layout/layout_bind_phone_popup_0".equals(tag)) {
          return new LayoutBindPhonePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bind_phone_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAMILYFOOTER: {
        if ("layout/layout_family_footer_0".equals(tag)) {
          return new LayoutFamilyFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_family_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEPAGER: {
        if ("layout/layout_guide_pager_0".equals(tag)) {
          return new LayoutGuidePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDENTITYPOPUP: {
        if ("layout/layout_identity_popup_0".equals(tag)) {
          return new LayoutIdentityPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_identity_popup is invalid. Received: " + tag);
      }
      // Example route: layout_login_popup has number 57, and (57 - 1) / 50 = 1 sends it here; a
      // tag of "layout/layout_login_popup_0" yields a LayoutLoginPopupBindingImpl.
      case  LAYOUT_LAYOUTLOGINPOPUP: {
        if ("layout/layout_login_popup_0".equals(tag)) {
          return new LayoutLoginPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROTOCOLPOPUP: {
        if ("layout/layout_protocol_popup_0".equals(tag)) {
          return new LayoutProtocolPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_protocol_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREASONGIVINGPOPUP: {
        if ("layout/layout_reason_giving_popup_0".equals(tag)) {
          return new LayoutReasonGivingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reason_giving_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTARTREVIEWPOPUP: {
        if ("layout/layout_start_review_popup_0".equals(tag)) {
          return new LayoutStartReviewPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_start_review_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABHOME: {
        if ("layout/layout_tab_home_0".equals(tag)) {
          return new LayoutTabHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABMYSELF: {
        if ("layout/layout_tab_myself_0".equals(tag)) {
          return new LayoutTabMyselfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_myself is invalid. Received: " + tag);
      }
      // Last case. No internal number above 63 can arrive, since INTERNAL_LAYOUT_ID_LOOKUP holds
      // none.
      case  LAYOUT_LAYOUTTABREVIEW: {
        if ("layout/layout_tab_review_0".equals(tag)) {
          return new LayoutTabReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_review is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 63, which getDataBinder never passes here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps layoutId to its internal number,
   * requires a non-null tag on the view, then dispatches by block of 50 to the helper that checks
   * the tag and constructs the binding. A known layout with a wrong tag throws from inside the
   * helper. An unknown layout returns null without reading the tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an absent key, which is why no layout was
    // given number 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids absent from the table read as 0 and skip straight to the final return null,
    // without touching the view's tag.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A null tag is rejected here with its own message, before any case's equals check could
      // report it as a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts the numbers into blocks of 50: 1 to 50 give 0, and 51 to 100 give 1.
      // Subtracting 1 first keeps 50 in the first block. Without the subtraction, 50 / 50 = 1
      // would send item_remaining_time to the second helper, which has no case for it, and the
      // result would be null.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Returned for layout ids not in the table, and for any block number other than 0 or 1.
    return null;
  }

  /**
   * Override for a binding built over several root views, taking the tag from the first view. A
   * null or empty array returns null. For a known layout the first view must carry a tag, or a
   * RuntimeException is thrown. After that check every path returns null, since nothing here maps
   * any layout to a multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-unknown rule as the single-view getDataBinder.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id; for example, "layout/activity_main_0"
   * yields R.layout.activity_main. A null tag or a string not in the table returns 0, the same
   * value INTERNAL_LAYOUT_ID_LOOKUP gives for a miss, so 0 means "no layout known here" in both
   * directions.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so without this check a null tag would just miss; returning early
    // keeps the result at 0 without touching the table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what triggers its static initializer. The
    // null check below avoids a NullPointerException when the Integer is unboxed to int on a miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two more mappers: the androidx base adapters mapper
   * and the mapper of the library module. Through them the data binding runtime can resolve
   * layouts and variable ids that this class's tables do not hold. The list's capacity of 2
   * matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teltavio.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id names are kept in a nested class, so the JVM builds this table the first time
   * convertBrIdToString reads it, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named _all; id 1, viewModel, is the only other entry, so any id from 2 up converts
      // to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId; like InnerBrLookup, it is built on first use
   * rather than when the outer class loads. Its keys are the same strings the switch cases compare
   * against, so a tag that getDataBinder accepts maps back to its own layout id here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity argument equals the 63 entries that follow.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each key must match its switch case's literal character for character, and each value must
      // be the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps for the same layout. Otherwise
      // getLayoutId would return an id whose binding then fails the tag check in getDataBinder, or
      // a valid tag would map to 0.
      sKeys.put("layout/activity_amount_detail_0", R.layout.activity_amount_detail);
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_answer_record_0", R.layout.activity_answer_record);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_family_protection_0", R.layout.activity_family_protection);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_grade_0", R.layout.activity_grade);
      sKeys.put("layout/activity_grade_subject_0", R.layout.activity_grade_subject);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_identity_0", R.layout.activity_identity);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manager_0", R.layout.activity_manager);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_my_comment_0", R.layout.activity_my_comment);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_post_comment_0", R.layout.activity_post_comment);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_remaining_time_0", R.layout.activity_remaining_time);
      sKeys.put("layout/activity_reward_comment_0", R.layout.activity_reward_comment);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_student_studio_0", R.layout.activity_student_studio);
      sKeys.put("layout/activity_subject_0", R.layout.activity_subject);
      sKeys.put("layout/activity_teacher_auth_0", R.layout.activity_teacher_auth);
      sKeys.put("layout/activity_teacher_earnings_0", R.layout.activity_teacher_earnings);
      sKeys.put("layout/activity_teacher_studio_0", R.layout.activity_teacher_studio);
      sKeys.put("layout/activity_today_answer_0", R.layout.activity_today_answer);
      sKeys.put("layout/activity_total_answer_0", R.layout.activity_total_answer);
      sKeys.put("layout/activity_total_study_0", R.layout.activity_total_study);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_myself_0", R.layout.fragment_myself);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/item_amount_record_0", R.layout.item_amount_record);
      sKeys.put("layout/item_answer_image_0", R.layout.item_answer_image);
      sKeys.put("layout/item_answer_record_0", R.layout.item_answer_record);
      sKeys.put("layout/item_child_0", R.layout.item_child);
      sKeys.put("layout/item_drop_list_0", R.layout.item_drop_list);
      sKeys.put("layout/item_earnings_total_0", R.layout.item_earnings_total);
      sKeys.put("layout/item_family_child_0", R.layout.item_family_child);
      sKeys.put("layout/item_grade_0", R.layout.item_grade);
      sKeys.put("layout/item_history_video_0", R.layout.item_history_video);
      sKeys.put("layout/item_my_comment_0", R.layout.item_my_comment);
      sKeys.put("layout/item_question_image_0", R.layout.item_question_image);
      sKeys.put("layout/item_recharge_0", R.layout.item_recharge);
      sKeys.put("layout/item_register_grade_0", R.layout.item_register_grade);
      sKeys.put("layout/item_register_identify_0", R.layout.item_register_identify);
      sKeys.put("layout/item_register_subject_0", R.layout.item_register_subject);
      sKeys.put("layout/item_remaining_time_0", R.layout.item_remaining_time);
      sKeys.put("layout/item_reward_comment_0", R.layout.item_reward_comment);
      sKeys.put("layout/item_study_record_0", R.layout.item_study_record);
      sKeys.put("layout/layout_bind_phone_popup_0", R.layout.layout_bind_phone_popup);
      sKeys.put("layout/layout_family_footer_0", R.layout.layout_family_footer);
      sKeys.put("layout/layout_guide_pager_0", R.layout.layout_guide_pager);
      sKeys.put("layout/layout_identity_popup_0", R.layout.layout_identity_popup);
      sKeys.put("layout/layout_login_popup_0", R.layout.layout_login_popup);
      sKeys.put("layout/layout_protocol_popup_0", R.layout.layout_protocol_popup);
      sKeys.put("layout/layout_reason_giving_popup_0", R.layout.layout_reason_giving_popup);
      sKeys.put("layout/layout_start_review_popup_0", R.layout.layout_start_review_popup);
      sKeys.put("layout/layout_tab_home_0", R.layout.layout_tab_home);
      sKeys.put("layout/layout_tab_myself_0", R.layout.layout_tab_myself);
      // Last entry; the table ends with the same layout as the internal numbering,
      // layout_tab_review at 63.
      sKeys.put("layout/layout_tab_review_0", R.layout.layout_tab_review);
    }
  }
}

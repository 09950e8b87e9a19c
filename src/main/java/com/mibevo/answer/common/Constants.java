/*
 * Groups the app's constant keys and values as nested annotation types that serve only as
 * namespaces. Fields declared in an annotation type are implicitly public static final, so they
 * are read as Constants.IntentAction.USER_ID and the like, and none of these types is instantiated
 * or applied as an annotation.
 */
package com.mibevo.answer.common;

public @interface Constants {
    @interface APP {
        int SDK_APP_ID = 0;
        String MOBILE_NUM = "13000000000";
        String PROTOCOL_PREFIX = "live://";
    }

    @interface IntentAction {
        /**
         * String keys; two entries with the same value would collide if used in the same map.
         */
        String USER_ID = "user_id";
        String ROOM_ID = "room_id";
        String CHILD_INFO_BEAN = "child_info_bean";
        String PHOTOS = "photos";
        String GRADE_SUBJECT = "grade_subject";
        String SUBJECT_BEAN = "subject_bean";
        String GRADE_BEAN = "grade_bean";
        String RECORD_USER_SIG = "recordUserSig";
        String ANSWER_ID = "answer_id";
        String ANSWER_USER_ID = "answer_user_id";

        String VIDEO_URL = "video_url";
        String USER_SIG = "user_sig";
    }

    @interface FileNames {
        String PHOTO_NAME = "photo.jpeg";
        String CROP_PHOTO_NAME = "cropImage.jpeg";
    }

    @interface Dirs {
        String SOUND_RECORD_DIR = "/record";
    }

    @interface Identify {
        /**
         * Role codes are distinct ints, so a stored or compared value matches exactly one role.
         */
        int STUDENT = 1;
        int TEACHER = 2;
        int GUARDIAN = 3;
    }

    @interface SpKeys {
        /**
         * Changing a key string here means any value stored under the old string can no longer be
         * reached through the new key.
         */
        String USED = "used";
        String IDENTIFY = "identify";

        String USER_NAME = "userName";
        String NICK_NAME = "nickName";
        String USER_HEADER = "userHeader";
        String USER_ID = "userId";
        String USER_PHONE = "userPhone";
        String USER_TOKEN = "userToken";
        String USER_PAY_AUTH = "payAuthority";
        String USER_STATUS = "userStatus";
        String USER_VIP = "userVip";
        String VIP_DUE_TIME = "vipDueTime";
        String USER_ADDRESS = "userAddress";
        String USER_GRADE = "userGrade";
        String USER_GRADE_ID = "userGradeId";
        String USER_CHILD = "userChild";
        String USER_CHILD_ID = "userChildId";
    }
}

package com.mibevo.answer.live.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * 课堂参数
 */
public class TICClassroomOption {
    /** 课堂 id，也是 IM 群组和音视频房间的 id */
    public int classId;
    /** 白板事件回调 */
    public TEduBoardController.TEduBoardCallback boardCallback;
    /** 白板初始化参数 */
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}

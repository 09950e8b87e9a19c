/*
 * Centered overlay for voice recording that switches between two image-and-text pairs. recording
 * and updateVoiceLevel drive the first pair, while wantToCancel and tooShort hide it and show the
 * second pair with a cancel or warning image. Every state method does nothing unless the popup is
 * showing, so callers must show it first.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.mibevo.answer.R;

public class RecordPopupView extends CenterPopupView {

    private Context mContext;
    private RelativeLayout imgBg;
    private RelativeLayout imgBg2;
    private TextView tipsTxt;
    private TextView tipsTxt2;

    public RecordPopupView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imgBg = findViewById(R.id.dm_rl_bg);
        tipsTxt = findViewById(R.id.dm_tv_txt);

        imgBg2 = findViewById(R.id.dm_rl_bg2);
        tipsTxt2 = findViewById(R.id.dm_tv_txt2);
    }

    /**
     * 录制中
     */
    public void recording() {
        if (isShow()) {
            imgBg.setVisibility(View.VISIBLE);
            tipsTxt.setVisibility(View.VISIBLE);

            imgBg2.setVisibility(View.GONE);
            tipsTxt2.setVisibility(View.GONE);
            // Entering the recording state always resets the image to level 1 until the next
            // updateVoiceLevel call.
            imgBg.setBackgroundResource(R.drawable.yuyin_voice_1);
            tipsTxt.setText(R.string.up_for_cancel);
        }
    }

    public void wantToCancel() {
        if (isShow()) {
            imgBg.setVisibility(View.GONE);
            tipsTxt.setVisibility(View.GONE);

            imgBg2.setVisibility(View.VISIBLE);
            tipsTxt2.setVisibility(View.VISIBLE);
            imgBg2.setBackgroundResource(R.drawable.yuyin_cancel);
            tipsTxt2.setText(R.string.want_to_cancle);
        }
    }

    public void tooShort() {
        if (isShow()) {
            imgBg2.setVisibility(View.VISIBLE);
            tipsTxt2.setVisibility(View.VISIBLE);

            imgBg.setVisibility(View.GONE);
            tipsTxt.setVisibility(View.GONE);
            imgBg2.setBackgroundResource(R.drawable.yuyin_gantanhao);
            tipsTxt2.setText(R.string.time_too_short);
        }
    }

    public void updateVoiceLevel(int level) {
        // Levels outside 1 to 5 become 5, so both 0 and 7 show yuyin_voice_5, while 3 shows
        // yuyin_voice_3. The drawable is looked up by that name.
        if (level <= 0 || level >= 6) {
            level = 5;
        }
        if (isShow()) {
            //麦克风图片显示的动画效果
            int resId = mContext.getResources().getIdentifier("yuyin_voice_" + level, "drawable", mContext.getPackageName());
            // Only the first pair's image changes. In the cancel or too-short state the new level
            // stays hidden until recording is called again.
            imgBg.setBackgroundResource(resId);
        }
    }

    public TextView getTipsTxt() {
        return tipsTxt;
    }

    /**
     * Replacing this view changes which TextView recording, wantToCancel and tooShort write to and
     * hide.
     */
    public void setTipsTxt(TextView tipsTxt) {
        this.tipsTxt = tipsTxt;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_record_popup;
    }
}

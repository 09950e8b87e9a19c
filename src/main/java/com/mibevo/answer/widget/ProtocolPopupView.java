package com.mibevo.answer.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.mibevo.answer.R;

/**
 * Centred popup showing the user agreement; its close button dismisses it.
 */
public class ProtocolPopupView extends CenterPopupView {

    public ProtocolPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_protocol_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // findViewById returns null if the layout has no R.id.close, and this line would then
        // throw.
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    /**
     * Dividing first drops the remainder, e.g. 1081 / 5 * 4 = 864, not 864.8.
     */
    @Override
    protected int getPopupWidth() {
        // Four fifths of the screen width, e.g. 1080 / 5 * 4 = 864.
        return getResources().getDisplayMetrics().widthPixels / 5 * 4;
    }
}

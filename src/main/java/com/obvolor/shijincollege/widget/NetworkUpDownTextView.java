/*
 * A horizontal bar with up and down network indicators. setUpDown colours the two level labels and
 * the two delay labels by threshold, writes the delays as millisecond text, and can hide the down
 * pair.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class NetworkUpDownTextView extends LinearLayout {

    private TextView tv_up;
    private TextView tv_down;

    private TextView tv_up_text;
    private TextView tv_down_text;

    public NetworkUpDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_network_up_down_textview, this);
        tv_down = inflate.findViewById(R.id.tv_down);
        tv_down_text = inflate.findViewById(R.id.tv_down_text);
        tv_up = inflate.findViewById(R.id.tv_up);
        tv_up_text = inflate.findViewById(R.id.tv_up_text);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_network_text);
    }

    public void setUpDown(int upLevel, int downLevel, int upDelay, int downDelay, boolean hide) {
        // Only the down pair is hidden; the up labels stay visible whatever hide is.
        if (hide) {
            tv_down.setVisibility(GONE);
            tv_down_text.setVisibility(GONE);
        } else {
            tv_down.setVisibility(VISIBLE);
            tv_down_text.setVisibility(VISIBLE);
        }
        // Uses the same level bands as NetworkLevelDrawable: up to EXCELLENT, up to MEDIUM, or
        // worse. Only the colour is set here, and the level labels keep the text they already
        // have.
        if (upLevel <= ZegoStreamQualityLevel.EXCELLENT.value()) {
            tv_up.setTextColor(ResUtil.getColor(R.color.network_level_excellent));
        } else if (upLevel <= ZegoStreamQualityLevel.MEDIUM.value()) {
            tv_up.setTextColor(ResUtil.getColor(R.color.network_level_bad));
        } else {
            tv_up.setTextColor(ResUtil.getColor(R.color.network_level_die));
        }

        if (downLevel <= ZegoStreamQualityLevel.EXCELLENT.value()) {
            tv_down.setTextColor(ResUtil.getColor(R.color.network_level_excellent));
        } else if (downLevel <= ZegoStreamQualityLevel.MEDIUM.value()) {
            tv_down.setTextColor(ResUtil.getColor(R.color.network_level_bad));
        } else {
            tv_down.setTextColor(ResUtil.getColor(R.color.network_level_die));
        }

        // Delay bands: 200 or more gets the die colour, 100 to 199 the bad colour, and below 100
        // the excellent colour; for example 150 shows "150ms" in the bad colour. Zero or negative
        // values are printed as they are, with no clamping.
        if (downDelay >= 200) {
            tv_down_text.setTextColor(ResUtil.getColor(R.color.network_level_die));
        } else if (downDelay >= 100) {
            tv_down_text.setTextColor(ResUtil.getColor(R.color.network_level_bad));
        } else {
            tv_down_text.setTextColor(ResUtil.getColor(R.color.network_level_excellent));
        }
        tv_down_text.setText(downDelay + "ms");

        // The up delay uses the same bands as the down delay.
        if (upDelay >= 200) {
            tv_up_text.setTextColor(ResUtil.getColor(R.color.network_level_die));
        } else if (upDelay >= 100) {
            tv_up_text.setTextColor(ResUtil.getColor(R.color.network_level_bad));
        } else {
            tv_up_text.setTextColor(ResUtil.getColor(R.color.network_level_excellent));
        }
        tv_up_text.setText(upDelay + "ms");
    }
}

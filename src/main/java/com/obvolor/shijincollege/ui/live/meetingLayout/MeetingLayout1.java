/*
 * Single-tile meeting layout that inflates widget_meeting_layout_1 into itself and registers its
 * one MeetingView under tag 1_1, so refresh can give it the scene slot with that child id.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.obvolor.shijincollege.R;

import io.reactivex.annotations.Nullable;

public class MeetingLayout1 extends BaseMeetingLayout {

    public MeetingView meetingView1;

    /**
     * Each constructor lets super finish the LinearLayout before init inflates children into it.
     */
    public MeetingLayout1(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayout1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayout1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void initLiveViews() {
        meetingView1.setLayoutTag("1_1");
        meetingViews.add(meetingView1);
    }

    /**
     * With attachToRoot true, inflate adds the views to this layout and returns it, so the lookup
     * searches this layout's own children; initComplete comes last because initLiveViews needs
     * meetingView1 assigned.
     */
    private void init(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_1, this, true);
        meetingView1 = inflate.findViewById(R.id.meeting_view1);
        setOrientation(HORIZONTAL);
        initComplete();
    }
}

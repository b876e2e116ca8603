/*
 * Two-tile horizontal layout that inflates widget_meeting_layout_10, binds meeting_view1 and
 * meeting_view2 and registers them under tags 10_1 and 10_2, in that order.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class MeetingLayout10 extends BaseMeetingLayout {

    public MeetingView meeting_view1;
    public MeetingView meeting_view2;

    public MeetingLayout10(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayout10(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayout10(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayout10(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Add order matters: meeting_view1 becomes entry 0, the tile that receives a shared stream in
     * speaker mode.
     */
    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("10_1");
        meeting_view2.setLayoutTag("10_2");
        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
    }

    /**
     * initComplete runs last because initLiveViews calls setLayoutTag on both fields, which are
     * null until the lookups here assign them; a slot missing for either tag leaves that tile with
     * a null slot after refresh.
     */
    private void init(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_10, this, true);
        meeting_view1 = inflate.findViewById(R.id.meeting_view1);
        meeting_view2 = inflate.findViewById(R.id.meeting_view2);
        setOrientation(HORIZONTAL);
        initComplete();
    }
}

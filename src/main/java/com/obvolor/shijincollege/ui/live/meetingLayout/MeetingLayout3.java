/*
 * Inflates widget_meeting_layout_3 into itself, binds two MeetingView children, sets horizontal
 * orientation and calls initComplete; each of the four constructors does this through init.
 * initLiveViews tags the views "3_1" and "3_2" and appends them to the base class's meetingViews
 * in that order.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * A layout with a main view and a smaller one beside it, tagged "3_1" and "3_2".
 */
public class MeetingLayout3 extends BaseMeetingLayout {

    public MeetingView meeting_view1;
    public MeetingView meeting_view2;

    public MeetingLayout3(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayout3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayout3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayout3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The tag suffix matches insertion order: "3_1" is added first and "3_2" second.
     */
    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("3_1");
        meeting_view2.setLayoutTag("3_2");
        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true the inflated children join this view, and the lookups below
        // search them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_3, this, true);
        meeting_view1 = inflate.findViewById(R.id.meeting_view1);
        meeting_view2 = inflate.findViewById(R.id.meeting_view2);
        setOrientation(HORIZONTAL);
        initComplete();
    }
}

/*
 * Inflates widget_meeting_layout_16 into itself, looks up its five MeetingView children, sets
 * vertical orientation and calls initComplete, all from each of the four constructors through
 * init. initLiveViews gives each view the tag "16_" plus its number and appends the views to the
 * base class's meetingViews in that same order, so the order in the list follows the tags.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * A vertical layout with two views over three, tagged "16_1" to "16_5".
 */
public class MeetingLayout16 extends BaseMeetingLayout {

    /**
     * Bound in init by id from the inflated layout; a view missing from the layout would leave its
     * field null.
     */
    public MeetingView meeting_view1;
    public MeetingView meeting_view2;
    public MeetingView meeting_view3;
    public MeetingView meeting_view4;
    public MeetingView meeting_view5;

    public MeetingLayout16(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayout16(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayout16(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayout16(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Tags and list order match: meeting_view1 gets "16_1" and is added first, through
     * meeting_view5 with "16_5" added last.
     */
    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("16_1");
        meeting_view2.setLayoutTag("16_2");
        meeting_view3.setLayoutTag("16_3");
        meeting_view4.setLayoutTag("16_4");
        meeting_view5.setLayoutTag("16_5");
        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
        meetingViews.add(meeting_view3);
        meetingViews.add(meeting_view4);
        meetingViews.add(meeting_view5);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true adds the layout's children to this view and returns
        // this view, so the lookups below search its own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_16, this, true);
        meeting_view1 = inflate.findViewById(R.id.meeting_view1);
        meeting_view2 = inflate.findViewById(R.id.meeting_view2);
        meeting_view3 = inflate.findViewById(R.id.meeting_view3);
        meeting_view4 = inflate.findViewById(R.id.meeting_view4);
        meeting_view5 = inflate.findViewById(R.id.meeting_view5);
        // Orientation is set here in code after inflation, so the five views stack top to bottom.
        setOrientation(VERTICAL);
        initComplete();
    }
}

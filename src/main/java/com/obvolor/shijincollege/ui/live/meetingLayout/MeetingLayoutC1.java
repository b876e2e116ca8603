/*
 * Inflates a four-view grid into this view and stacks it vertically. All constructors go through
 * init, which stores the four meeting views before calling initComplete. initLiveViews tags each
 * view and appends all four to the inherited meetingViews list in numeric order, so list position
 * and tag suffix line up.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Four-tile meeting grid, two rows of two, tagged "17_1" to "17_4".
 */
public class MeetingLayoutC1 extends BaseMeetingLayout {

    /**
     * All four are found by id in init; initLiveViews dereferences each one, so every id must
     * exist in the layout.
     */
    public MeetingView meeting_view1;
    public MeetingView meeting_view2;
    public MeetingView meeting_view3;
    public MeetingView meeting_view4;

    public MeetingLayoutC1(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayoutC1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayoutC1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayoutC1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void initLiveViews() {
        // Tag suffixes 1 to 4 follow the field numbers, not screen positions computed here; the
        // layout file decides where each id sits.
        meeting_view1.setLayoutTag("17_1");
        meeting_view2.setLayoutTag("17_2");
        meeting_view3.setLayoutTag("17_3");
        meeting_view4.setLayoutTag("17_4");
        // Added in the same order as tagged, so meetingViews index 0 holds "17_1" and index 3
        // holds "17_4".
        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
        meetingViews.add(meeting_view3);
        meetingViews.add(meeting_view4);
    }

    private void init(Context context, AttributeSet attrs) {
        // Returns this layout because attachToRoot is true, so the lookups search the rows just
        // inflated.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_c1, this, true);
        meeting_view1 = inflate.findViewById(R.id.meeting_view1);
        meeting_view2 = inflate.findViewById(R.id.meeting_view2);
        meeting_view3 = inflate.findViewById(R.id.meeting_view3);
        meeting_view4 = inflate.findViewById(R.id.meeting_view4);
        // Vertical orientation stacks the inflated content top to bottom.
        setOrientation(VERTICAL);
        initComplete();
    }
}

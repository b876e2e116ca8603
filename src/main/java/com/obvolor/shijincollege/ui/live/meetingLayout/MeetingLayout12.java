/*
 * Three-tile horizontal layout: inflates widget_meeting_layout_12, binds three MeetingViews and
 * registers them under tags 12_1, 12_2 and 12_3 so refresh can match each to its scene slot.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class MeetingLayout12 extends BaseMeetingLayout {

    public MeetingView meeting_view1;
    public MeetingView meeting_view2;
    public MeetingView meeting_view3;

    /**
     * Every constructor ends in init, so the tiles are inflated and registered whichever way the
     * layout is created.
     */
    public MeetingLayout12(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayout12(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayout12(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayout12(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The tag text must equal the child id the scene sends; a tile whose tag has no matching slot
     * gets a null slot on refresh. meeting_view1 goes in first and takes the share in speaker
     * mode.
     */
    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("12_1");
        meeting_view2.setLayoutTag("12_2");
        meeting_view3.setLayoutTag("12_3");
        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
        meetingViews.add(meeting_view3);
    }

    /**
     * Lookups come before initComplete, whose initLiveViews call would otherwise find these fields
     * still null.
     */
    private void init(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_12, this, true);
        meeting_view1 = inflate.findViewById(R.id.meeting_view1);
        meeting_view2 = inflate.findViewById(R.id.meeting_view2);
        meeting_view3 = inflate.findViewById(R.id.meeting_view3);
        // HORIZONTAL lays this layout's children out left to right.
        setOrientation(HORIZONTAL);
        initComplete();
    }
}

/*
 * Inflates a single-view speaker layout into this view with a horizontal orientation. Each
 * constructor calls init to find the meeting view and then call initComplete. initLiveViews gives
 * the view its "2_1" tag and adds it to the inherited meetingViews list.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Horizontal speaker layout: the speaker view, tagged "2_1"; the other members scroll in LiveActivity's strip.
 */
public class MeetingLayoutA2 extends BaseMeetingLayout {

    /**
     * Set in init from the inflated layout and used by initLiveViews, which assumes it was found.
     */
    public MeetingView meeting_view1;

    public MeetingLayoutA2(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayoutA2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayoutA2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MeetingLayoutA2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("2_1");
        // This layout adds just one view to meetingViews.
        meetingViews.add(meeting_view1);
    }

    private void init(Context context, AttributeSet attrs) {
        // Same pattern as the vertical variant; only the layout resource and the tag differ.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_a2, this, true);
        meeting_view1 = inflate.findViewById(R.id.meeting_view1);
        setOrientation(HORIZONTAL);
        initComplete();
    }
}

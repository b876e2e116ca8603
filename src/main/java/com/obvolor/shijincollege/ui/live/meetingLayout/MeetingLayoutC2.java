/*
 * Builds a six-tile meeting grid. Each constructor inflates the c2 layout into this view, looks up
 * its six MeetingView tiles and sets vertical orientation, in that order. It then calls
 * initComplete. initLiveViews gives the tiles the tags "18_1" to "18_6" and appends them to the
 * inherited meetingViews list in tile order 1 to 6.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class MeetingLayoutC2 extends BaseMeetingLayout {
    public MeetingLayoutC2(Context context) {
        super(context);
        init(context, null);
    }

    public MeetingLayoutC2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeetingLayoutC2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public MeetingLayoutC2(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    public MeetingView meeting_view1;
    public MeetingView meeting_view2;
    public MeetingView meeting_view3;
    public MeetingView meeting_view4;
    public MeetingView meeting_view5;
    public MeetingView meeting_view6;

    /**
     * Every constructor calls this after super, so all four ways of creating the view end with the
     * same children. Inflating with attachToRoot true puts the layout's contents directly under
     * this view.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_c2, this, true);

        // findViewById returns null when an id is absent from the inflated layout, and
        // initLiveViews would then throw on that tile.
        meeting_view1 = findViewById(R.id.meeting_view1);
        meeting_view2 = findViewById(R.id.meeting_view2);
        meeting_view3 = findViewById(R.id.meeting_view3);
        meeting_view4 = findViewById(R.id.meeting_view4);
        meeting_view5 = findViewById(R.id.meeting_view5);
        meeting_view6 = findViewById(R.id.meeting_view6);
        setOrientation(LinearLayout.VERTICAL);
        initComplete();
    }

    /**
     * Dereferences all six tile fields, so it only works after init has looked them up.
     */
    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("18_1");
        meeting_view2.setLayoutTag("18_2");
        meeting_view3.setLayoutTag("18_3");
        meeting_view4.setLayoutTag("18_4");
        meeting_view5.setLayoutTag("18_5");
        meeting_view6.setLayoutTag("18_6");

        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
        meetingViews.add(meeting_view3);
        meetingViews.add(meeting_view4);
        meetingViews.add(meeting_view5);
        meetingViews.add(meeting_view6);
    }
}

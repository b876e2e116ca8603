/*
 * Builds a nine-tile meeting grid the same way as the six-tile one. Each constructor inflates the
 * c3 layout, looks up its nine MeetingView tiles, sets vertical orientation and then calls
 * initComplete. initLiveViews gives the tiles the tags "19_1" to "19_9" and appends them to the
 * inherited meetingViews list in tile order 1 to 9. A tile's tag suffix therefore matches the
 * position it was appended in.
 */
package com.obvolor.shijincollege.ui.live.meetingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class MeetingLayoutC3 extends BaseMeetingLayout {
    public MeetingLayoutC3(Context context) {
        super(context);
        init(context,null);
    }

    public MeetingLayoutC3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public MeetingLayoutC3(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    public MeetingLayoutC3(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context,attrs);
    }

    public MeetingView meeting_view1;
    public MeetingView meeting_view2;
    public MeetingView meeting_view3;
    public MeetingView meeting_view4;
    public MeetingView meeting_view5;
    public MeetingView meeting_view6;
    public MeetingView meeting_view7;
    public MeetingView meeting_view8;
    public MeetingView meeting_view9;

    /**
     * All four constructors run this after super, so every way of creating the view ends with the
     * same nine children attached directly under this view.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_meeting_layout_c3, this, true);

        // A tile id missing from the inflated layout leaves its field null, and initLiveViews
        // would throw on it.
        meeting_view1 = findViewById(R.id.meeting_view1);
        meeting_view2 = findViewById(R.id.meeting_view2);
        meeting_view3 = findViewById(R.id.meeting_view3);
        meeting_view4 = findViewById(R.id.meeting_view4);
        meeting_view5 = findViewById(R.id.meeting_view5);
        meeting_view6 = findViewById(R.id.meeting_view6);
        meeting_view7 = findViewById(R.id.meeting_view7);
        meeting_view8 = findViewById(R.id.meeting_view8);
        meeting_view9 = findViewById(R.id.meeting_view9);
        setOrientation(LinearLayout.VERTICAL);
        initComplete();
    }

    /**
     * Reads all nine fields without null checks, so it must only run after init has filled them.
     * Adding a tile means adding a field, a lookup in init, a tag here and an append here.
     */
    @Override
    public void initLiveViews() {
        meeting_view1.setLayoutTag("19_1");
        meeting_view2.setLayoutTag("19_2");
        meeting_view3.setLayoutTag("19_3");
        meeting_view4.setLayoutTag("19_4");
        meeting_view5.setLayoutTag("19_5");
        meeting_view6.setLayoutTag("19_6");
        meeting_view7.setLayoutTag("19_7");
        meeting_view8.setLayoutTag("19_8");
        meeting_view9.setLayoutTag("19_9");

        meetingViews.add(meeting_view1);
        meetingViews.add(meeting_view2);
        meetingViews.add(meeting_view3);
        meetingViews.add(meeting_view4);
        meetingViews.add(meeting_view5);
        meetingViews.add(meeting_view6);
        meetingViews.add(meeting_view7);
        meetingViews.add(meeting_view8);
        meetingViews.add(meeting_view9);
    }
}

/*
 * Shows a screen where the user picks one meeting reminder lead time from six option views and
 * hands the choice back to the caller. init registers this activity as the binding's click
 * listener, collects the six option views in a fixed order and highlights the option held in
 * viewModel.remindEnum. Each tap on an option goes through selectBtn, which marks only the
 * matching view and stores the enum in the view model. The complete button then returns that
 * stored enum through the view model, while back closes without a result.
 */
package com.obvolor.shijincollege.ui.meeting.remind;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMeetingRemindBinding;
import com.obvolor.shijincollege.enums.MeetingRemindEnum;
import com.obvolor.shijincollege.widget.MeetingRemindView;

import java.util.ArrayList;

public class MeetingRemindActivity extends BaseAppActivity<ActivityMeetingRemindBinding,
        MeetingRemindViewModel> implements View.OnClickListener {

    /**
     * The order here (none, 5 min, 15 min, 30 min, 1 hour, 1 day) is the index that
     * getSelectedIndex reports.
     */
    public ArrayList<MeetingRemindView> meetingRemindViews = new ArrayList<>();

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_remind;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initRemindBtnList();

        // Must run after initRemindBtnList; with an empty list no view would be highlighted.
        selectBtn(viewModel.remindEnum);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.group_back) {
            viewModel.back(this);
        } else if (id == R.id.btn_complete) {
            viewModel.clickComplete(this);
        } else if (id == R.id.btn_none) {
            selectBtn(MeetingRemindEnum.NONE);
        } else if (id == R.id.btn_5min) {
            selectBtn(MeetingRemindEnum.BEFORE_5_MIN);
        } else if (id == R.id.btn_15min) {
            selectBtn(MeetingRemindEnum.BEFORE_15_MIN);
        } else if (id == R.id.btn_30min) {
            selectBtn(MeetingRemindEnum.BEFORE_30_MIN);
        } else if (id == R.id.btn_1hour) {
            selectBtn(MeetingRemindEnum.BEFORE_1_HOUR);
        } else if (id == R.id.btn_1day) {
            selectBtn(MeetingRemindEnum.BEFORE_1_DAY);
        }
    }

    private void initRemindBtnList() {
        meetingRemindViews.add(dataBinding.btnNone);
        meetingRemindViews.add(dataBinding.btn5min);
        meetingRemindViews.add(dataBinding.btn15min);
        meetingRemindViews.add(dataBinding.btn30min);
        meetingRemindViews.add(dataBinding.btn1hour);
        meetingRemindViews.add(dataBinding.btn1day);
    }

    /**
     * Matches each view's getStrName against the enum's text, so the layout names must equal the
     * enum texts; if none match, every view ends up unselected but the enum is still stored.
     */
    private void selectBtn(MeetingRemindEnum remindEnum) {
        for (int i = 0; i < meetingRemindViews.size(); i++) {
            if (meetingRemindViews.get(i).getStrName().equals(remindEnum.text)) {
                meetingRemindViews.get(i).setSelected(true);
            } else {
                meetingRemindViews.get(i).setSelected(false);
            }
        }
        viewModel.remindEnum = remindEnum;
    }

    /**
     * Returns the position of the first selected view, for example 3 for the 30 minute option;
     * when nothing is selected it returns 0, the same as the none option.
     */
    public int getSelectedIndex() {
        int result = 0;
        for (int i = 0; i < meetingRemindViews.size(); i++) {
            if (meetingRemindViews.get(i).isSelected()) {
                result = i;
                break;
            }
        }
        return result;
    }
}

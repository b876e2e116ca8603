/*
 * Keeps the chosen reminder for the reminder picker and carries it in and out of the screen
 * through intent extras under the key "remind".
 */
package com.obvolor.shijincollege.ui.meeting.remind;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.enums.MeetingRemindEnum;

public class MeetingRemindViewModel extends BaseViewModel<MeetingRemindModel> {

    public MeetingRemindEnum remindEnum;

    public MeetingRemindViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MeetingRemindModel createModel() {
        return new MeetingRemindModel();
    }

    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);
        remindEnum = (MeetingRemindEnum) activity.getIntent().getSerializableExtra("remind");
        // A missing or absent extra falls back to NONE, so the screen always has an option to
        // highlight.
        if (remindEnum == null) {
            remindEnum = MeetingRemindEnum.NONE;
        }
    }

    public void back(Activity activity) {
        activity.finish();
    }

    public void clickComplete(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("remind", remindEnum);
        // -1 is Activity.RESULT_OK; the caller reads the chosen enum from the "remind" extra of
        // this intent.
        activity.setResult(-1, intent);
        activity.finish();
    }
}

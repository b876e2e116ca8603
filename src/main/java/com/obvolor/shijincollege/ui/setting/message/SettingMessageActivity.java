/*
 * Shows four message categories with unread badges and a preview of the latest message, and opens
 * each category's screen. On every resume it first draws the unread counts cached in UserUtil,
 * then asks the view model for fresh ones. Fresh counts arrive through numLiveData and are drawn
 * by the same showMessage, so both paths render alike. showMessage sums the sub-counts for each
 * category, and setItem applies the badge and preview rules to one row.
 */
package com.obvolor.shijincollege.ui.setting.message;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivitySettingMessageBinding;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.ui.pan.moment.PanFileMomentActivity;
import com.obvolor.shijincollege.ui.setting.messageinteraction.SettingMessageInteractionActivity;
import com.obvolor.shijincollege.ui.setting.messagenewfans.NewFansActivity;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;
import com.obvolor.shijincollege.utils.UserUtil;

/**
 * 消息中心：互动、新粉丝、通知、云盘动态
 */
public class SettingMessageActivity extends BaseAppActivity<ActivitySettingMessageBinding, SettingMessageViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_message;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void initObserver() {
        viewModel.numLiveData.observe(this, new Observer<SystemMessageReadNumBean>() {
            @Override
            public void onChanged(SystemMessageReadNumBean bean) {
                showMessage(bean);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 先显示缓存的未读数，再向服务器刷新
        if (UserUtil.getInstance().getSystemMessageReadNumBean() != null) {
            showMessage(UserUtil.getInstance().getSystemMessageReadNumBean());
        }
        // Runs on every resume, so the counts update after returning from a category screen.
        viewModel.getNewMsg();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_interaction) {
            startActivity(new Intent(this, SettingMessageInteractionActivity.class));
        } else if (id == R.id.group_fans) {
            startActivity(new Intent(this, NewFansActivity.class));
        } else if (id == R.id.group_notification) {
            startActivity(new Intent(this, SettingMessageNotificationActivity.class));
        } else if (id == R.id.group_pan) {
            startActivity(new Intent(this, PanFileMomentActivity.class));
        }
    }

    private void showMessage(SystemMessageReadNumBean bean) {
        // The interaction row adds the two hudong unread counts, and the notification row adds the
        // sys and group unread counts. The fans and cloud-drive rows each use a single count.
        setItem(dataBinding.tvInteractionNumber, dataBinding.tvInteractionMesage, dataBinding.groupInteractionTime, dataBinding.tvInteractionTime,
                bean.getHudong_comment_un_read() + bean.getHudong_zan_un_read(), bean.getHudong_new());
        setItem(dataBinding.tvFansNumber, dataBinding.tvFansMesage, dataBinding.groupFansTime, dataBinding.tvFansTime,
                bean.getFocus_un_read(), bean.getFocus_new());
        setItem(dataBinding.tvNotificationNumber, dataBinding.tvNotificationMesage, dataBinding.groupNotificationTime, dataBinding.tvNotificationTime,
                bean.getSys_sys_un_read() + bean.getSys_group_un_read(), bean.getSys_new());
        setItem(dataBinding.tvPanNumber, dataBinding.tvPanMesage, dataBinding.groupPanTime, dataBinding.tvPanTime,
                bean.getCloud_storage_un_read(), bean.getCloud_storage_new());
    }

    private void setItem(TextView tvNumber, TextView tvMessage, LinearLayout groupTime, TextView tvTime, int num, SettingMessageBean messageBean) {
        // The badge shows only for a positive count. Zero or a negative count hides it.
        if (num > 0) {
            tvNumber.setVisibility(View.VISIBLE);
            // 超过99显示99+
            if (num <= 99) {
                // Example: 7 shows "7" in the big size, while 150 shows the chat_max_number string
                // in the small size.
                tvNumber.setText(num + "");
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_big));
            } else {
                tvNumber.setText(R.string.chat_max_number);
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_small));
            }
        } else {
            tvNumber.setVisibility(View.GONE);
        }
        // With no latest message, the row shows the empty text and hides the time. Otherwise it
        // shows the content, with the time formatted by TimeUtil.getChatTime from create_time.
        if (messageBean == null) {
            tvMessage.setText(R.string.setting_message_empty);
            groupTime.setVisibility(View.GONE);
        } else {
            tvMessage.setText(messageBean.getContent());
            groupTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtil.getChatTime(messageBean.getCreate_time()));
        }
    }
}

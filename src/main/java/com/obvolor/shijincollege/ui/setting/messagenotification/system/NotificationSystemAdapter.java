/*
 * Binds each system message row in the notification list. It picks the title and body from the
 * message's params content_type and shows an unread dot and a chat-style timestamp.
 */
package com.obvolor.shijincollege.ui.setting.messagenotification.system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SystemMessageBean;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementing LoadMoreModule is what lets the fragment call getLoadMoreModule for paging.
 */
public class NotificationSystemAdapter extends BaseQuickAdapter<SettingMessageBean<SystemMessageBean>, BaseViewHolder> implements LoadMoreModule {

    public NotificationSystemAdapter(@Nullable List<SettingMessageBean<SystemMessageBean>> data) {
        super(R.layout.item_notification_system, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SettingMessageBean<SystemMessageBean> item) {
        // Type 1 fills a format string with the current user's name. Types 2 and 3 choose a
        // success or failure title, with result 1 meaning success, and show the message content.
        // Any other type sets neither text.
        switch (item.getParams().getContent_type()) {
            case 1:
                holder.setText(R.id.tv_list_title, ResUtil.getString(R.string.app_name) + ResUtil.getString(R.string.message_official));
                String userName = UserUtil.getInstance().getUserName();
                holder.setText(R.id.tv_list_content, String.format(ResUtil.getString(R.string.help_message_content), userName));
                break;
            case 2:
            case 3:
                if (item.getParams().getResult() == 1) {
                    holder.setText(R.id.tv_list_title, R.string.message_authentication_success);
                } else {
                    holder.setText(R.id.tv_list_title, R.string.message_authentication_fail);
                }
                holder.setText(R.id.tv_list_content, item.getContent());
                break;
            default:
                break;
        }
        // The dot is hidden only when read equals 1, so any other read value shows it.
        holder.setGone(R.id.view_list_dot, item.getRead() == 1);
        holder.setText(R.id.tv_list_time, TimeUtil.getChatTime(item.getCreate_time()));
    }
}

/*
 * Binds one group notification per row: the title, then a rounded avatar that shows the default
 * portrait while loading or on error. After that, the content, agree button, status text, arrow
 * and background are chosen by show_type and, for type 2, by apply_status. It also implements
 * LoadMoreModule, which lets the activity drive the paging footer through getLoadMoreModule().
 */
package com.obvolor.shijincollege.ui.group.notification;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupNotificationAdapter extends BaseQuickAdapter<GroupNotificationBean, BaseViewHolder> implements LoadMoreModule {
    public GroupNotificationAdapter(@Nullable List<GroupNotificationBean> data) {
        super(R.layout.item_group_notification, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupNotificationBean item) {
        helper.setText(R.id.tv_list_name, item.getTitle());
        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(((RequestOptions) GlideUtil.getInstance().getRoundOptions()
                        .placeholder(R.drawable.ic_default_portrait))
                        .error(R.drawable.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.img_list_user));
        switch (item.getShow_type()) {
            case 2:
                // 申请
                helper.setText(R.id.tv_list_content, item.getContent() + item.getGroup_name());
                helper.setGone(R.id.img_list_arrow, true);
                // Pending rows show the agree button and hide the status text. The button is
                // disabled when has_do is 1, so a row already handled cannot send another agree.
                if (item.getApply_status() == 0) {
                    helper.setGone(R.id.btn_list_ok, false);
                    helper.setGone(R.id.tv_status, true);
                    helper.setText(R.id.btn_list_ok, R.string.widget_title_view_agree);
                    if (item.getHas_do() == 1) {
                        helper.setEnabled(R.id.btn_list_ok, false);
                    } else {
                        helper.setEnabled(R.id.btn_list_ok, true);
                    }
                    helper.setBackgroundResource(R.id.group_list_item, R.drawable.bg_list);
                } else if (item.getApply_status() == 1) {
                    helper.setGone(R.id.btn_list_ok, true);
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_status, R.string.group_notification_agree);
                    helper.setBackgroundResource(R.id.group_list_item, R.color.bg_ffffff);
                } else if (item.getApply_status() == 2) {
                    helper.setGone(R.id.btn_list_ok, true);
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_status, R.string.group_notification_refuse);
                    helper.setBackgroundResource(R.id.group_list_item, R.color.bg_ffffff);
                }
                break;
            case 5:
                // 拒绝
                helper.setText(R.id.tv_list_content, item.getContent());
                helper.setGone(R.id.btn_list_ok, true);
                helper.setGone(R.id.tv_status, true);
                helper.setGone(R.id.img_list_arrow, false);
                helper.setBackgroundResource(R.id.group_list_item, R.drawable.bg_list);
                break;
            default:
                // Any other type gets content text only, with no button, status text or arrow.
                helper.setText(R.id.tv_list_content, item.getContent());
                helper.setGone(R.id.btn_list_ok, true);
                helper.setGone(R.id.tv_status, true);
                helper.setGone(R.id.img_list_arrow, true);
                helper.setBackgroundResource(R.id.group_list_item, R.color.bg_ffffff);
                break;
        }
    }
}

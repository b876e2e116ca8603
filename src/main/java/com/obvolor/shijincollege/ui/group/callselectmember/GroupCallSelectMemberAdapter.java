/*
 * Binds the member picker's rows. Header rows show the value of getPy(). Data rows show the remark
 * name, a host or admin tag, the avatar and a checkbox. Each checkbox writes its state straight
 * into the member bean and then reports it through onCheckedChangeListener, which the activity
 * uses to keep a running count. The bean, not the view, holds the checked state, so rebinding a
 * recycled row restores it from isSelected.
 */
package com.obvolor.shijincollege.ui.group.callselectmember;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.member.MemberAdapter;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupCallSelectMemberAdapter extends BaseMultiItemQuickAdapter<GroupBean.MemberDTO, BaseViewHolder> {
    public GroupCallSelectMemberAdapter(@Nullable List<GroupBean.MemberDTO> data) {
        super(data);
        // Each bean's getItemType picks the layout: header rows use TYPE_CHARACTER and member rows
        // use TYPE_DATA.
        addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
        addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_group_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupBean.MemberDTO memberBean) {
        if (memberBean.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            holder.setText(R.id.tv_character, memberBean.getPy());
        } else {
            // The row's OK button is always hidden in this picker.
            holder.setGone(R.id.btn_member_list_ok, true);
            holder.setText(R.id.tv_member_name, memberBean.getRemark_name());
            // Type 1 hides the tag, 2 shows the admin tag and 3 the host tag. Any other value
            // leaves the tag as the recycled view last had it.
            switch (memberBean.getType()) {
                case 1:
                    holder.setGone(R.id.tv_list_admin, true);
                    break;
                case 2:
                    holder.setGone(R.id.tv_list_admin, false);
                    holder.setBackgroundResource(R.id.tv_list_admin, R.drawable.bg_group_list_item_tag_admin);
                    holder.setText(R.id.tv_list_admin, R.string.group_admin_admin);
                    break;
                case 3:
                    holder.setGone(R.id.tv_list_admin, false);
                    holder.setBackgroundResource(R.id.tv_list_admin, R.drawable.bg_group_list_item_tag_host);
                    holder.setText(R.id.tv_list_admin, R.string.group_admin_host);
                    break;
            }
            Glide.with(getContext())
                    .load(memberBean.getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into((ImageView) holder.getView(R.id.img_member_user));
            RelativeLayout groupListItem = holder.getView(R.id.group_list_item);
            CheckBox checkBox = holder.getView(R.id.cb_member);
            // The listener is cleared before setChecked. Otherwise restoring a recycled row's
            // state would fire the previous row's listener, which would flip that bean and change
            // the count.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(memberBean.isSelected());
            // Members whose isbCancel is false show their stored state but cannot be toggled.
            checkBox.setEnabled(memberBean.isbCancel());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    memberBean.setSelected(isChecked);
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(isChecked);
                    }
                }
            });
        }
    }

    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a member has changed.
         *
         * @param isChecked The new checked state.
         */
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Receives each check change made by the user. When it is null, the bean still updates but
     * nothing is counted.
     */
    public MemberAdapter.OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(MemberAdapter.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}

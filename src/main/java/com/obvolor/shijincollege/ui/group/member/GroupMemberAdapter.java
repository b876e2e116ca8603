/*
 * Binds group members to two row layouts: letter header rows showing the py text, and member rows
 * showing name, role tag and avatar. In selection mode a member row gets a checkbox only when the
 * viewer's identity is greater than the member's type. Tapping the row or the box toggles the
 * member's selected flag and reports each change to OnCheckedChangeListener, which the activity
 * uses to keep the selected count.
 */
package com.obvolor.shijincollege.ui.group.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupMemberAdapter
        extends BaseMultiItemQuickAdapter<GroupBean.MemberDTO, BaseViewHolder> {

    /**
     * Set from the activity's bDelete; when false, member rows show no checkbox.
     */
    private boolean isSelectedMode = false;

    private boolean isShowCommitButton = false;

    private String btnText = "";

    public OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Each MemberDTO's item type picks the layout: TYPE_CHARACTER for a letter header, TYPE_DATA
     * for a member row.
     */
    public GroupMemberAdapter(@Nullable List<GroupBean.MemberDTO> data) {
        super(data);
        addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
        addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_group_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GroupBean.MemberDTO memberBean) {
        if (memberBean.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            baseViewHolder.setText(R.id.tv_character, memberBean.getPy());
        } else {
            if (isSelectedMode) {
                // For example, identity 3 can check members of type 2 and 1, identity 2 only type
                // 1, and identity 1 none; rows of equal or higher type get no box.
                if (identity > memberBean.getType()) {  // 只有自己的管理员权限级别大于成员才可以删除
                    baseViewHolder.setGone(R.id.cb_member, false);
                    // A row tap toggles the box through setChecked, which fires the listener
                    // below, so the flag and the count are updated in one place.
                    baseViewHolder.getView(R.id.group_list_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CheckBox) baseViewHolder.getView(R.id.cb_member)).setChecked(
                                    !memberBean.isSelected());
                        }
                    });
                    ((CheckBox) baseViewHolder.getView(R.id.cb_member)).setOnCheckedChangeListener(null);
                    ((CheckBox) baseViewHolder.getView(R.id.cb_member)).setChecked(
                            memberBean.isSelected());

                    ((CheckBox) baseViewHolder.getView(R.id.cb_member)).setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                        boolean isChecked) {
                                    memberBean.setSelected(isChecked);
                                    if (onCheckedChangeListener != null) {
                                        onCheckedChangeListener.onCheckedChanged(isChecked);
                                    }
                                }
                            });
                } else {
                    // Protected rows lose the row click and the box, so they cannot be toggled.
                    baseViewHolder.getView(R.id.group_list_item).setOnClickListener(null);
                    baseViewHolder.setVisible(R.id.cb_member, false);
                }
            } else {
                baseViewHolder.setGone(R.id.cb_member, true);
            }
            // The confirm button is hidden on every member row in this list.
            baseViewHolder.setGone(R.id.btn_member_list_ok, true);
            baseViewHolder.setText(R.id.tv_member_name, memberBean.getRemark_name());

            // Type 1 is a plain member with no tag, 2 an admin and 3 the host; with no default
            // case, any other value leaves the tag as the recycled view had it.
            switch (memberBean.getType()) {
                case 1:
                    baseViewHolder.setGone(R.id.tv_list_admin, true);
                    break;
                case 2:
                    baseViewHolder.setGone(R.id.tv_list_admin, false);
                    baseViewHolder.setBackgroundResource(R.id.tv_list_admin,
                            R.drawable.bg_group_list_item_tag_admin);
                    baseViewHolder.setText(R.id.tv_list_admin, R.string.group_admin_admin);
                    break;
                case 3:
                    baseViewHolder.setGone(R.id.tv_list_admin, false);
                    baseViewHolder.setBackgroundResource(R.id.tv_list_admin,
                            R.drawable.bg_group_list_item_tag_host);
                    baseViewHolder.setText(R.id.tv_list_admin, R.string.group_admin_host);
                    break;
            }
            // The avatar loads with GlideUtil's round options and falls back to the default
            // portrait on error.
            Glide.with(getContext()).load(memberBean.getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions()
                            .error(R.drawable.ic_default_portrait))
                    .into(((ImageView) baseViewHolder.getView(R.id.img_member_user)));
        }
    }

    public void setSelectedMode(boolean selectedMode) {
        isSelectedMode = selectedMode;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * 0 until setIdentity is called, which would leave every member row without a checkbox.
     */
    private int identity;

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}

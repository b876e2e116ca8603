/*
 * Binds group members into two kinds of list rows: letter headers that show the item's getPy
 * value, and member rows that show a name, a round avatar and a role tag. Each item's getItemType
 * picks one of the two layouts registered in the constructor, and convert fills the row that
 * layout produced.
 */
package com.obvolor.shijincollege.ui.group.memberselect;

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

public class GroupMemberSelectAdapter extends BaseMultiItemQuickAdapter<GroupBean.MemberDTO, BaseViewHolder> {

    public GroupMemberSelectAdapter(@Nullable List<GroupBean.MemberDTO> data) {
        super(data);
        addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
        addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_group_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupBean.MemberDTO dtoEntity) {
        if (dtoEntity.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            holder.setText(R.id.tv_character, dtoEntity.getPy());
        } else {
            // The shared member row also carries a checkbox and a confirm button; both are hidden
            // because this screen selects by a plain tap.
            holder.setGone(R.id.cb_member, true);
            holder.setGone(R.id.btn_member_list_ok, true);
            holder.setText(R.id.tv_member_name, dtoEntity.getName());
            // Type 1 shows no tag, type 2 an admin tag and type 3 a host tag; each case sets the
            // tag's visibility itself because rows are recycled.
            switch (dtoEntity.getType()){
                case 1:{
                    holder.setGone(R.id.tv_list_admin, true);
                    break;
                }
                case 2:{
                    holder.setGone(R.id.tv_list_admin,false);
                    holder.setBackgroundResource(R.id.tv_list_admin, R.drawable.bg_group_list_item_tag_admin);
                    holder.setText(R.id.tv_list_admin, R.string.group_admin_admin);
                    break;
                }
                case 3:{
                    holder.setGone(R.id.tv_list_admin,false);
                    holder.setBackgroundResource(R.id.tv_list_admin, R.drawable.bg_group_list_item_tag_host);
                    holder.setText(R.id.tv_list_admin, R.string.group_admin_host);
                    break;
                }
            }
            // The avatar loads asynchronously into img_member_user with the round options from
            // GlideUtil.
            Glide.with(getContext())
                    .load(dtoEntity.getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into((ImageView) holder.getView(R.id.img_member_user));
        }
    }
}

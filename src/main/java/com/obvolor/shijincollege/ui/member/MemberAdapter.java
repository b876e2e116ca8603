/*
 * Binds a member list that mixes letter header rows and member rows, showing member rows either
 * plainly or with a selection check box. The four setters only change flags read inside convert
 * and do not refresh rows, so the caller must redraw for a change to show. In selection mode each
 * check box writes its state straight into the FriendBean and forwards it to the
 * OnCheckedChangeListener. Header rows show only the bean's py value.
 */
package com.obvolor.shijincollege.ui.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MemberAdapter extends BaseMultiItemQuickAdapter<FriendBean, BaseViewHolder> {

    /**
     * When true, the name label uses getMaybeTrueName instead of getUsername.
     */
    private boolean isFirstTrueName = false;
    private boolean isSelectedMode = false,isShowCommitButton=false;
    private String btnText = "";

    public OnCheckedChangeListener onCheckedChangeListener;


    public MemberAdapter(@Nullable List<FriendBean> data) {
        super(data);
        addItemType(SortStatusEnum.TYPE_CHARACTER, R.layout.item_meeting_member_character);
        addItemType(SortStatusEnum.TYPE_DATA, R.layout.item_meeting_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FriendBean item) {
        if (item.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            helper.setText(R.id.tv_character, item.getPy());
        } else {
            // The box listener is cleared before setChecked and attached again after, because a
            // recycled holder still holds the listener of the row it showed before, and setChecked
            // would otherwise change that old bean and fire a spurious callback.
            if (isSelectedMode) {
                helper.setGone(R.id.cb_member, false);
                // Tapping anywhere on the row sets the box to the opposite of the bean's stored
                // state, which then runs the box listener below.
                helper.getView(R.id.group_list_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) helper.getView(R.id.cb_member)).setChecked(!item.isSelected());
                    }
                });

                ((CheckBox) helper.getView(R.id.cb_member)).setOnCheckedChangeListener(null);
                ((CheckBox) helper.getView(R.id.cb_member)).setChecked(item.isSelected());
                ((CheckBox) helper.getView(R.id.cb_member)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setSelected(isChecked);
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(isChecked);
                        }
                    }
                });

                // When isCancelSelected is false both the box and the row are disabled, so that
                // member's selection cannot be changed from the list.
                if (item.isCancelSelected()) {
                    helper.setEnabled(R.id.cb_member, true);
                    helper.setEnabled(R.id.group_list_item, true);
                } else {
                    helper.setEnabled(R.id.cb_member, false);
                    helper.setEnabled(R.id.group_list_item, false);
                }
            } else {
                // Plain mode removes the row click listener, so a holder reused from selection
                // mode stops toggling a hidden box.
                helper.getView(R.id.group_list_item).setOnClickListener(null);
                helper.setGone(R.id.cb_member, true);
            }
            
            // The commit button appears only while the flag is set, and its enabled state follows
            // each bean's isEnable.
            if (isShowCommitButton){
                helper.setGone(R.id.btn_member_list_ok,false);
                if (item.isEnable()){
                    helper.setEnabled(R.id.btn_member_list_ok,true);
                }else{
                    helper.setEnabled(R.id.btn_member_list_ok,false);
                }
            }else{
                helper.setGone(R.id.btn_member_list_ok,true);
            }

            // The text is set even when the button is hidden; it stays empty until setBtnText is
            // called.
            helper.setText(R.id.btn_member_list_ok,btnText);
            helper.setText(R.id.tv_member_name, isFirstTrueName ? item.getMaybeTrueName() : item.getUsername());
            // The avatar comes from the bean's head_img, with the rounded options from GlideUtil.
            Glide.with(getContext()).load(item.head_img)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into((ImageView) helper.getView(R.id.img_member_user));
        }
    }

    public void setSelectedMode(boolean selectedMode) {
        isSelectedMode = selectedMode;
    }

    public void setShowCommitButton(boolean showCommitButton) {
        isShowCommitButton = showCommitButton;
    }

    public void setFirstTrueName(boolean firstTrueName) {
        isFirstTrueName = firstTrueName;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}

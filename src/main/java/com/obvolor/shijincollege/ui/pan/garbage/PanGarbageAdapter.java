/*
 * Binds cloud-drive trash entries to list rows, showing name, optional group chat name, an icon
 * sized by file kind, and a line with size, the user who deleted it and the deletion time. In
 * select mode each row shows a checkbox that writes straight into the bean's select flag, so the
 * selection lives in the data rather than in the views. Callers switch modes with setSelectMode
 * and must refresh the rows themselves.
 */
package com.obvolor.shijincollege.ui.pan.garbage;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanGarbageAdapter extends BaseQuickAdapter<PanServiceFileBean, BaseViewHolder> {

    /**
     * Read on every bind; changing it has no effect on rows until they are bound again.
     */
    public boolean isSelectMode;

    public PanGarbageAdapter(@Nullable List<PanServiceFileBean> data) {
        super(R.layout.item_pan_garbage, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PanServiceFileBean fileBean) {
        helper.setText(R.id.tv_file_name, fileBean.getName());
        CheckBox checkBox = helper.getView(R.id.cb_file);
        if (isSelectMode){
            checkBox.setVisibility(View.VISIBLE);
            helper.setGone(R.id.group_more, true);
            // The old listener is removed before setChecked, so a recycled row does not write the
            // previous bean's state into this bean.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(fileBean.isSelect());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each tap updates the bound bean directly; select-all and delete actions
                    // elsewhere can read the flag from the data list.
                    fileBean.setSelect(isChecked);
                }
            });

        }else {
            checkBox.setVisibility(View.GONE);
            // In normal mode the listener is cleared so a hidden checkbox cannot change any bean.
            checkBox.setOnCheckedChangeListener(null);
            helper.setVisible(R.id.group_more, true);
        }
        // Rows without a group name hide the group label entirely instead of showing an empty
        // prefix.
        if (TextUtils.isEmpty(fileBean.getGroup_name())){
            helper.setGone(R.id.tv_file_group, true);
        }else {
            helper.setVisible(R.id.tv_file_group, true);
            helper.setText(R.id.tv_file_group, "群聊: " + fileBean.getGroup_name());
        }
        ImageView iv = helper.getView(R.id.img_file_icon);

        String info1 = "";
        // An empty oss_url is treated as a folder: fixed folder icon drawn at 32 by 34, with no
        // size text.
        if (TextUtils.isEmpty(fileBean.getOss_url())) {
            //这里是一个文件夹
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext())
                    .load(R.drawable.ic_file_folder)
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(iv);
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
        }else {
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            // Pictures and videos get a square 32 by 32 icon, and every other file type gets a
            // taller 32 by 41 icon.
            if (PanUtil.isPic(fileBean.getFilename()) || PanUtil.isVideo(fileBean.getFilename())) {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            // Only files get the formatted size followed by two spaces; for a folder info1 stays
            // empty, so the line starts with the user name.
            info1 = FileUtil.getFormatSize(fileBean.getFilesize()) + "  ";
            PanUtil.setFileIcon(getContext(),fileBean.getFilename(), fileBean.getOss_url(), true, iv);
        }
        helper.setText(R.id.tv_file_info, info1 + fileBean.getUpdate_username() +
                "  " + TimeUtil.getChatTime(fileBean.getUpdate_time()) + " 删除");


    }

    /**
     * Sets the flag without notifying the adapter; the caller has to trigger a rebind for rows to
     * change.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }
}

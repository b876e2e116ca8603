/*
 * Binds cloud-drive file entries to list rows, each showing the name, an icon sized by the entry's
 * kind, and an info line with size, creator and creation time. The public select-mode flag decides
 * whether a row shows a checkbox tied to the item's selection state or the "more" group. The flag
 * is read only when a row is bound, so changing it affects only rows bound afterwards. Every
 * checkbox change first updates the item, then goes to the optional external listener.
 */
package com.obvolor.shijincollege.ui.pan;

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

public class PanFileAdapter extends BaseQuickAdapter<PanServiceFileBean, BaseViewHolder> {
    public boolean isSelectMode;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public PanFileAdapter(@Nullable List<PanServiceFileBean> data) {
        super(R.layout.item_pan_file, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PanServiceFileBean item) {
        helper.setText(R.id.tv_file_name, item.getName());
        CheckBox checkBox = helper.getView(R.id.cb_file);
        if (isSelectMode) {
            checkBox.setVisibility(View.VISIBLE);
            helper.setGone(R.id.group_more, true);
            // Clearing the listener before setChecked keeps a recycled row's previous listener
            // from firing and writing this state into the item that row showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelect());
            // A new listener is created per bind so it captures the current item; the external
            // listener, if set, is told only after the item's selection flag is updated.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setSelect(isChecked);
                    if (checkedChangeListener != null) {
                        checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
            // Also cleared outside select mode, so a hidden checkbox keeps no listener pointing at
            // an older item.
            checkBox.setOnCheckedChangeListener(null);
            helper.setVisible(R.id.group_more, true);
        }
        // Stays empty for folders, so their info line starts directly with the creator name.
        String info = "";
        ImageView imgIcon = helper.getView(R.id.img_file_icon);
        // An empty oss_url is what marks an entry as a folder. Folders get a fixed drawable at 32
        // by 34 dimension units, pictures and videos 32 by 32, and other files 32 by 41.
        if (TextUtils.isEmpty(item.getOss_url())) {
            //文件夹
            imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(R.drawable.ic_file_folder).apply(GlideUtil.getInstance().getNormalOptions()).into(imgIcon);
            ViewGroup.LayoutParams params = imgIcon.getLayoutParams();
            params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
        } else {
            //不是文件夹
            info = FileUtil.getFormatSize(item.getFilesize()) + "  ";
            ViewGroup.LayoutParams params = imgIcon.getLayoutParams();
            if (PanUtil.isPic(item.getFilename()) || PanUtil.isVideo(item.getFilename())) {
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), item.getFilename(), item.getOss_url(), true, imgIcon);
        }
        // For a file the result reads as formatted size, two spaces, creator name, two spaces,
        // chat-style time, then " 创建"; for a folder the size part is absent.
        info += item.getCreate_username() + "  " + TimeUtil.getChatTime(item.getCreate_time()) + " 创建";
        helper.setText(R.id.tv_file_info, info);
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}

/*
 * Binds each cloud-drive entry to a row that shows its name, an icon and an info line of size,
 * creator and creation time. An empty oss_url marks a folder, which gets a fixed folder icon and
 * no size. Files get a size and an icon that PanUtil chooses from the file name. The adapter only
 * renders rows; item taps are wired by the activity.
 */
package com.obvolor.shijincollege.ui.pan.selectfolder;

import android.text.TextUtils;
import android.view.ViewGroup;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanSelectFolderAdapter extends BaseQuickAdapter<PanServiceFileBean, BaseViewHolder> {
    public ArrayList<File> selectFiles = new ArrayList<>();

    public PanSelectFolderAdapter(@Nullable List<PanServiceFileBean> data) {
        super(R.layout.item_pan_select_folder, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PanServiceFileBean pan) {
        holder.setText(R.id.tv_file_name, pan.getName());
        String fileSize = "";
        ImageView imgIcon = holder.getView(R.id.img_file_icon);
        // Rows are recycled, so both branches set the view_list visibility and the icon size every
        // time to clear whatever a previous entry left.
        if (TextUtils.isEmpty(pan.getOss_url())) {
            // 文件夹
            holder.setVisible(R.id.view_list, false);
            imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext())
                    .load(R.drawable.ic_file_folder)
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(imgIcon);
            // Folder icons are 32 wide by 34 tall; in the file branch, pictures and videos get 32
            // by 32 and other files get 32 by 41.
            ViewGroup.LayoutParams params = imgIcon.getLayoutParams();
            params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
        } else {
            // 文件
            holder.setVisible(R.id.view_list, true);
            // The two trailing spaces separate the size from the creator name; folders keep
            // fileSize empty, so their line starts with the creator.
            fileSize = FileUtil.getFormatSize(pan.getFilesize()) + "  ";
            ViewGroup.LayoutParams params = imgIcon.getLayoutParams();
            if (PanUtil.isPic(pan.getFilename()) || PanUtil.isVideo(pan.getFilename())) {
                // 视频、图片
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                // 其他
                params.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                params.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), pan.getFilename(), pan.getOss_url(), true, imgIcon);
        }
        holder.setText(R.id.tv_file_info, fileSize + pan.getCreate_username() + "  " + TimeUtil.getChatTime(pan.getCreate_time()) + " 创建");
    }

    public void setSelectFiles(ArrayList<File> selectFiles) {
        this.selectFiles = selectFiles;
    }
}

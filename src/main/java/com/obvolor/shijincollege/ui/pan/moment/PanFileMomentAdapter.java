/*
 * Binds each upload-message row: the sender's avatar, the message text, a chat-style time, the
 * file name and a file icon sized by file type. A record with an empty oss_url is drawn as a
 * folder with no size line; otherwise the formatted size is shown and PanUtil loads the type icon.
 * Implementing LoadMoreModule is what gives the activity getLoadMoreModule() for paging.
 */
package com.obvolor.shijincollege.ui.pan.moment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.PanGroupMomentBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanFileMomentAdapter extends BaseQuickAdapter<SettingMessageBean<PanGroupMomentBean>, BaseViewHolder> implements LoadMoreModule {

    public ArrayList<File> selectFiles = new ArrayList<>();

    public PanFileMomentAdapter(@Nullable List<SettingMessageBean<PanGroupMomentBean>> data) {
        // Rows inflate item_pan_file_moment and read from the list passed in.
        super(R.layout.item_pan_file_moment, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, SettingMessageBean<PanGroupMomentBean> settingMessageBean) {
        // The file record is in the message's params, while the text and time come from the
        // message itself.
        PanGroupMomentBean bean = settingMessageBean.getParams();

        // The avatar uses the shared round options from GlideUtil.
        Glide.with(getContext())
                .load(bean.getHead_img())
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into((ImageView) baseViewHolder.getView(R.id.img_user_head));

        baseViewHolder.setText(R.id.tv_item_content, settingMessageBean.getContent());
        baseViewHolder.setText(R.id.tv_item_date, TimeUtil.getChatTime(settingMessageBean.getCreate_time()));

        baseViewHolder.setText(R.id.tv_file_name, bean.getFilename());
        ImageView imgFile = (ImageView) baseViewHolder.getView(R.id.img_file_icon);

        // An empty or null oss_url is drawn as a folder icon instead of a file icon.
        if (TextUtils.isEmpty(bean.getOss_url())) {
            imgFile.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext())
                    .load(R.drawable.ic_file_folder)
                    .apply(GlideUtil.getInstance().getNormalOptions())
                    .into(imgFile);

            // The size is written into the view's existing layout params, 32 by 34 dimension units
            // for folders. Rows are recycled, so each branch sets both width and height.
            ViewGroup.LayoutParams layoutParams = imgFile.getLayoutParams();
            layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);

            // Folders have no size line; the other branch turns the line visible again for a
            // recycled row.
            baseViewHolder.setGone(R.id.tv_file_info, true);
        } else {
            // The info text is the formatted file size followed by two spaces.
            String size = FileUtil.getFormatSize(bean.getFilesize());
            StringBuilder info = new StringBuilder();
            info.append(size);
            info.append("  ");

            baseViewHolder.setVisible(R.id.tv_file_info, true);
            baseViewHolder.setText(R.id.tv_file_info, info);

            ViewGroup.LayoutParams layoutParams = imgFile.getLayoutParams();

            // Pictures and videos get a square 32 by 32 icon; all other files get 32 by 41.
            if (PanUtil.isPic(bean.getFilename())
                    || PanUtil.isVideo(bean.getFilename())) {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            // PanUtil chooses and loads the icon from the file name and URL; the true flag is
            // passed through unchanged.
            PanUtil.setFileIcon(getContext(), bean.getFilename(), bean.getOss_url(), true, imgFile);
        }
    }

    public void setSelectFiles(ArrayList<File> selectFiles) {
        this.selectFiles = selectFiles;
    }


}

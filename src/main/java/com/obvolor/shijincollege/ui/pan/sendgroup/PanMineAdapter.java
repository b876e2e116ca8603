/*
 * Binds each PanServiceFileBean to an item_pan_mine row showing a name, an icon and an info line.
 * Items with an empty oss_url are drawn as folders: a fixed folder drawable in a 32x34 slot and no
 * size text. Files get a size prefix and an icon from PanUtil.setFileIcon. Pictures and videos get
 * a 32x32 slot and other files a 32x41 slot.
 */
package com.obvolor.shijincollege.ui.pan.sendgroup;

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

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanMineAdapter extends BaseQuickAdapter<PanServiceFileBean, BaseViewHolder> {

    public PanMineAdapter(@Nullable List<PanServiceFileBean> data) {
        super(R.layout.item_pan_mine, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PanServiceFileBean item) {
        helper.setText(R.id.tv_file_name, item.getName());
        String sizeInfo = "";
        ImageView imgIcon = helper.getView(R.id.img_file_icon);
        if (TextUtils.isEmpty(item.getOss_url())) {
            // 文件夹
            imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(R.drawable.ic_file_folder).apply(GlideUtil.getInstance().getNormalOptions()).into(imgIcon);
            // The layout params are changed in place. Each branch sets both width and height, so a
            // recycled row that last showed a different kind of item does not keep its old icon
            // size.
            ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
            layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
        } else {
            // The size is followed by two spaces. Folders leave sizeInfo empty, so their info line
            // starts directly with the creator's name.
            sizeInfo = FileUtil.getFormatSize(item.getFilesize()) + "  ";

            ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
            if (PanUtil.isPic(item.getFilename()) || PanUtil.isVideo(item.getFilename())) {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            } else {
                layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                layoutParams.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), item.getFilename(), item.getOss_url(), true, imgIcon);
        }
        // The result reads "<size>  <creator>  <chat-style time> 创建", with the size part left out
        // for folders.
        helper.setText(R.id.tv_file_info, sizeInfo + item.getCreate_username() + "  " + TimeUtil.getChatTime(item.getCreate_time()) + " 创建");
    }
}

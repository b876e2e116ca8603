/*
 * Binds each recent cloud-drive file to an item_pan_lately_file row, showing its name, an icon
 * sized by file kind and a one-line source label. The fragment passes the view model's list into
 * the constructor, so rows are read from that list each time the fragment calls
 * notifyDataSetChanged. Every branch sets both icon width and height, so a recycled row never
 * keeps the previous row's size.
 */
package com.obvolor.shijincollege.ui.pan.main.lately;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PanFileLatelyAdapter extends BaseQuickAdapter<PanServiceFileBean,BaseViewHolder> {

    public PanFileLatelyAdapter(@Nullable List<PanServiceFileBean> data) {
        super(R.layout.item_pan_lately_file, data);

    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, PanServiceFileBean f) {
        holder.setText(R.id.tv_file_name,f.getName());

        CheckBox cbFile = holder.getView(R.id.cb_file);
        // Hidden on every bind because holders are recycled and nothing in this list ever shows
        // the checkbox.
        cbFile.setVisibility(View.GONE);

        ImageView view = holder.getView(R.id.img_file_icon);
        // Entries without an oss_url get the folder drawable in a 32 by 34 slot. The existing
        // layout params object is changed in place rather than replaced.
        if(TextUtils.isEmpty(f.getOss_url())){
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(R.drawable.ic_file_folder).apply(GlideUtil.getInstance().getNormalOptions()).into(view);
            ViewGroup.LayoutParams lps = view.getLayoutParams();
            lps.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            lps.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_34);
        }else{
            ViewGroup.LayoutParams lps = view.getLayoutParams();
            // Pictures and videos get a square 32 by 32 slot and other files a taller 32 by 41
            // slot. PanUtil.setFileIcon then loads the icon from the filename and oss_url, with
            // true passed as its flag.
            if(PanUtil.isPic(f.getFilename()) || PanUtil.isVideo(f.getFilename())){
                lps.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lps.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
            }else{
                lps.width = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_32);
                lps.height = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_41);
            }
            PanUtil.setFileIcon(getContext(), f.getFilename(),f.getOss_url(),true, view);
        }

        // The subtitle has three sources in priority order. A group name wins. Otherwise, if the
        // uid matches the signed-in user, the path is shown under the root label: "/" shows the
        // label alone and "/docs" is appended to it. Any other uid shows the creator's name after
        // the from label.
        if(!TextUtils.isEmpty(f.getGroup_name())){
            holder.setText(R.id.tv_file_info, "群聊: " + f.getGroup_name());
        } else if(f.getUid() == UserUtil.getInstance().getUid()){
            if(f.getReal_path().equals("/")){
                holder.setText(R.id.tv_file_info, ResUtil.getString(R.string.pan_root_path));
            }else {
                holder.setText(R.id.tv_file_info, ResUtil.getString(R.string.pan_root_path) + f.getReal_path());
            }
        }else{
            holder.setText(R.id.tv_file_info, ResUtil.getString(R.string.pan_root_from) + f.getCreate_username());
        }
    }


}

/*
 * Binds each selected photo or video into a thumbnail row: Glide loads the photo URI, or the video
 * URI for a video, into img_list using the app's normal options.
 */
package com.obvolor.shijincollege.ui.circle.release;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.CirclePhotoVideoBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircleReleasePicAdapter extends BaseQuickAdapter<CirclePhotoVideoBean, BaseViewHolder> {

    public CircleReleasePicAdapter(@Nullable List<CirclePhotoVideoBean> data) {
        super(R.layout.item_circle_release_pic, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CirclePhotoVideoBean item) {
        Glide.with(getContext()).load(item.isPhoto() ? item.getPhotoUri() : item.getVideoUri())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into((ImageView) holder.getView(R.id.img_list));
        // The play button is hidden for photos and shown for videos; setting it on every bind
        // stops a recycled row from keeping the previous item's state.
        holder.setGone(R.id.btn_play, item.isPhoto());
    }
}

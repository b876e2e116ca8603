/*
 * Binds banner beans to pages of a carousel built on the youth banner library's BannerAdapter.
 * Each page inflates item_discover_banner and loads the bean's image with GlideUtil's shared
 * banner options. It also hides the avatar and text views, so a page shows only the picture.
 */
package com.obvolor.shijincollege.ui.main.discover.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.BannerBean;
import com.obvolor.shijincollege.part.GlideCircleBorderTransform;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DiscoverBannerAdapter extends BannerAdapter<BannerBean, DiscoverBannerAdapter.BannerViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private RequestOptions options;

    public DiscoverBannerAdapter(Context context, List<BannerBean> data) {
        super(data);
        mLayoutInflater = LayoutInflater.from(context);
        options = new RequestOptions()
                .placeholder(R.drawable.ic_default_portrait)
                .centerCrop();
        // This assignment replaces the options built just above instead of adding to them, so the
        // placeholder and centerCrop are dropped. What remains is a white circle-border transform
        // of width 3, with DiskCacheStrategy.DATA caching only the undecoded source data.
        options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(3, ResUtil.getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.DATA);//变换模式
    }

    /**
     * Looks up the item's views once, so onBindView needs no findViewById calls.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_item_banner, img_item_head;
        public TextView tv_item_title, tv_item_name, tv_item_data;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            img_item_banner = itemView.findViewById(R.id.img_item_banner);
            img_item_head = itemView.findViewById(R.id.img_item_head);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_data = itemView.findViewById(R.id.tv_item_data);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the carousel's RecyclerView adds the view itself. parent
        // is passed only so the layout params resolve against it.
        View view = mLayoutInflater.inflate(R.layout.item_discover_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.img_item_banner.getContext())
                .load(data.getImage())
                .apply(GlideUtil.getInstance().getBannerOptions())
                .into(holder.img_item_banner);
        // These views are hidden on every bind, whatever the bean holds, so a recycled holder
        // never shows text or an avatar.
        holder.img_item_head.setVisibility(View.GONE);
        holder.tv_item_title.setVisibility(View.GONE);
        holder.tv_item_name.setVisibility(View.GONE);
        holder.tv_item_data.setVisibility(View.GONE);
    }
}

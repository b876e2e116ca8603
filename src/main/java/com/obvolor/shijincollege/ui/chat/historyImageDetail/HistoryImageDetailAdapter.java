/*
 * Pages a list of chat images as zoomable PhotoViews, one built fresh per page and added to the
 * pager container. Scale, tap and long-press events on each view are passed to listeners the host
 * sets, and each listener is skipped while it is null. The view returned from instantiateItem is
 * also the page key, so isViewFromObject and destroyItem work on it directly.
 */
package com.obvolor.shijincollege.ui.chat.historyImageDetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 查看某个人或群的聊天图片
 */
public class HistoryImageDetailAdapter extends PagerAdapter {

    /**
     * Receives the view's current total scale from getScale(), not the per-gesture factor. It has
     * no setter and is assigned directly.
     */
    public OnScaleChangedListener onScaleChangedListener;//监听缩放

    public View.OnClickListener onClickListener;

    public onLongClickListener onLongClickListener;

    public PicAlphaListener picAlphaListener;

    /**
     * getCount reads its size each time, so changes appear after notifyDataSetChanged.
     */
    public ArrayList<HistoryImageBean> data;

    public HistoryImageDetailAdapter(ArrayList<HistoryImageBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {

        // A new PhotoView per page. Views are not reused between positions.
        final PhotoView photoView = new PhotoView(container.getContext());
        photoView.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        photoView.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {

                if (onScaleChangedListener != null) {
                    onScaleChangedListener.onScaleChange(photoView.getScale(), focusX, focusY);
                }
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onLongClickListener!=null){
                    onLongClickListener.onLongClick(position);
                }
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
        // Cancels any Glide request tied to this view before starting the load for this position.
        Glide.with(container.getContext()).clear(photoView);
        Glide.with(container.getContext())
                .load(data.get(position).getUrl())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(photoView);
        // The view must be in the container before being returned, or the pager would have no page
        // to show.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added for this page.
        container.removeView((View) object);
    }

    public void setPicAlphaListener(PicAlphaListener picAlphaListener) {
        this.picAlphaListener = picAlphaListener;
    }

    /**
     * Receives the page index captured when the page was created.
     */
    public interface onLongClickListener {
        void onLongClick(int position);
    }

    public void setOnLongClickListener(onLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

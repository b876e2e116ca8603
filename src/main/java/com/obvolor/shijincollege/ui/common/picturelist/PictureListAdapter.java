/*
 * Pager adapter that creates one DragPhotoView per Uri and loads the image into it with Glide.
 * Each page forwards its alpha, scale and click events to listeners held on the adapter, checking
 * them for null when an event fires, so they may be set after construction. A drag-to-exit gesture
 * finishes the activity AppUtil reports as current.
 */
package com.obvolor.shijincollege.ui.common.picturelist;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.OnViewDragListener;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.widget.DragPhotoView;

import java.util.ArrayList;

public class PictureListAdapter extends PagerAdapter {

    /**
     * Read by getCount and instantiateItem on each call, so list changes show once
     * notifyDataSetChanged runs.
     */
    public ArrayList<Uri> data;
    public PicAlphaListener picAlphaListener;

    public View.OnClickListener onClickListener;
    public OnScaleChangedListener onScaleChangedListener;

    public PictureListAdapter(ArrayList<Uri> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by the view itself, which instantiateItem returns as the page object.
        return view == o;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A new view is built per call and none is reused; destroyItem removes it from the
        // container.
        DragPhotoView photoView = new DragPhotoView(container.getContext());
        photoView.setOnViewDragListener(new OnViewDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                LogUtil.v("photoview", "onDrag: x: " + dx + "   y: " + dy);
            }
        });
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float x, float y, float xVelocity, float yVelocity) {
                // Finishes directly without setting a result, so in PictureListActivity this path
                // skips back() and its RESULT_OK list.
                AppUtil.getCurrentActivity().finish();
            }
        });
        photoView.setOnAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {
                if (picAlphaListener != null) {
                    picAlphaListener.onAlpha(alpha);
                }
            }
        });
        photoView.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                if (onScaleChangedListener != null) {
                    // Sends getScale(), the view's total zoom, in place of the per-gesture
                    // scaleFactor, so listeners compare against absolute zoom.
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
        Glide.with(container.getContext())
                .load(data.get(position))
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(photoView);

        // -1 for width and height is MATCH_PARENT, so each photo fills its page.
        container.addView(photoView, -1, -1);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setPicAlphaListener(PicAlphaListener picAlphaListener) {
        this.picAlphaListener = picAlphaListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }
}

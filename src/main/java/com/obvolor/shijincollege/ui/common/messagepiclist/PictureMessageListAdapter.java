/*
 * ViewPager adapter that builds one DragPhotoView page per HistoryImageBean in a list it holds by
 * reference. Each page loads its URL with Glide behind an animated placeholder. Drag-alpha, scale
 * and click events go to the listeners set by the owning activity, each called only when it is
 * non-null. Dragging a photo out finishes the current activity. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged rebuilds all pages, which keeps them correct after
 * the caller removes items from the list.
 */
package com.obvolor.shijincollege.ui.common.messagepiclist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.widget.DragPhotoView;

import java.util.ArrayList;

public class PictureMessageListAdapter extends PagerAdapter {

    /**
     * Not copied: getCount and instantiateItem read this list directly, so changes the caller
     * makes show up after notifyDataSetChanged.
     */
    public ArrayList<HistoryImageBean> data;

    public PictureMessageListAdapter(ArrayList<HistoryImageBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        DragPhotoView photoView = new DragPhotoView(container.getContext());
        photoView.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float translationX, float translationY, float startVelocityX, float startVelocityY) {
                // Finishes whatever activity AppUtil reports as current; the adapter holds no
                // reference to its activity.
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
                    // Forwards photoView.getScale(), the view's current scale, instead of the
                    // callback's scaleFactor argument; the activity's 1.003 threshold is compared
                    // against this value.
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

        // Cycles the placeholder drawable's level from 0 to 10000 every 800 ms, forever, until the
        // load succeeds or fails or the view leaves the window.
        ObjectAnimator anim = ObjectAnimator.ofInt(photoView, "ImageLevel", 0, 10000);
        anim.setDuration(800);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        // The listener captures anim, so a page the pager detaches stops its repeating animation
        // even if Glide never reports a result.
        photoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                anim.cancel();
            }
        });

        // CENTER shows the placeholder at its own size. Once the image arrives, the scale type
        // switches to CENTER_INSIDE, which fits the image within the page without enlarging it.
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(container.getContext())
                .load(data.get(position).getUrl())
                .placeholder(R.drawable.fdnavi_chat_audio_progress)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        anim.cancel();
                        // Returning false tells Glide the event was not handled here, so it still
                        // applies its usual error handling to the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        anim.cancel();
                        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Returning false lets Glide set the loaded drawable on photoView as
                        // normal.
                        return false;
                    }
                })
                .into(photoView);
        // The page fills the pager in both directions before being returned as its key object.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    public void setPicAlphaListener(PicAlphaListener picAlphaListener) {
        this.picAlphaListener = picAlphaListener;
    }

    public PicAlphaListener picAlphaListener;

    public OnScaleChangedListener onScaleChangedListener;
    public View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener onScaleChangedListener) {
        this.onScaleChangedListener = onScaleChangedListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be recreated on notifyDataSetChanged. For example, after item 1 of
        // 3 is removed, index 1 is rebuilt and shows the former item 2 instead of a stale page.
        return POSITION_NONE;
    }
}

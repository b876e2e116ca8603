/*
 * Shows each string in the list as a zoomable, draggable photo page loaded with Glide. Each page
 * is a new DragPhotoView whose alpha, scale and click events are forwarded to the adapter's
 * listener fields; those fields are read when an event fires, so they may be set before or after
 * pages exist. While an image loads, a looping level animation runs on the placeholder, and it is
 * cancelled when the load succeeds or fails or the page is detached. Dragging a page out finishes
 * the current activity.
 */
package com.obvolor.shijincollege.ui.common.stringpicturelist;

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
import com.obvolor.shijincollege.widget.DragPhotoView;

import java.util.ArrayList;

public class PictureStringListAdapter extends PagerAdapter {

    /**
     * May stay null; every forwarding lambda checks for null before calling it.
     */
    public OnScaleChangedListener onScaleChangedListener;

    public void setOnScaleChangedListener(OnScaleChangedListener onScaleChangedListener) {
        this.onScaleChangedListener = onScaleChangedListener;
    }

    public View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PicAlphaListener picAlphaListener;

    public void setPicAlphaListener(PicAlphaListener picAlphaListener) {
        this.picAlphaListener = picAlphaListener;
    }

    /**
     * Held by reference, so getCount reads its size live and a change to the list is only seen by
     * the pager after notifyDataSetChanged.
     */
    public ArrayList<String> data;

    public PictureStringListAdapter(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        DragPhotoView photoView = new DragPhotoView(container.getContext());
        photoView.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        // The exit position and size are ignored; leaving a page by drag always closes the whole
        // screen.
        photoView.setOnExitListener((view, x, y, width, height) -> AppUtil.getCurrentActivity().finish());
        photoView.setOnAlphaListener(alpha -> {
            if (picAlphaListener != null) {
                picAlphaListener.onAlpha(alpha);
            }
        });
        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
            if (onScaleChangedListener != null) {
                // Passes the view's absolute scale instead of the incremental scaleFactor, so a
                // listener sees the current zoom level (for example 2.0 after two steps of 1.41).
                onScaleChangedListener.onScaleChange(photoView.getScale(), focusX, focusY);
            }
        });
        photoView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        // Cycles the placeholder drawable's level from 0 to 10000 every 800 ms so a level-based
        // progress drawable appears to spin; it repeats until the load succeeds or fails or the
        // view leaves the window.
        ObjectAnimator anim = ObjectAnimator.ofInt(photoView, "ImageLevel", 0, 10000);
        anim.setDuration(800);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
        photoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Without this, the infinite animator would keep running and keep a reference to
                // the discarded page.
                anim.cancel();
            }
        });
        // CENTER keeps the placeholder at its own size while loading; a successful load switches
        // to CENTER_INSIDE so the full image fits.
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(container.getContext())
                .load(data.get(position))
                .placeholder(R.drawable.fdnavi_chat_audio_progress)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        anim.cancel();
                        // Returning false lets Glide go on with its normal handling and update the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        anim.cancel();
                        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        return false;
                    }
                })
                .into(photoView);

        // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
        container.addView(photoView, -1, -1);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView.
        container.removeView((View) object);
    }
}

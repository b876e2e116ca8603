/*
 * Supplies one DragPhotoView page per file in the list it was given, loading each image from
 * getOss_url with Glide. While loading, the page shows a placeholder driven by an endlessly
 * repeating level animation and drawn unscaled in the centre; when the image arrives the animation
 * stops and the image is fitted inside the page. Tap and alpha callbacks set on the adapter are
 * passed on to each page.
 */
package com.obvolor.shijincollege.ui.pan.imgpreview;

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
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.widget.DragPhotoView;

import java.util.ArrayList;

public class PanImagePreviewAdapter extends PagerAdapter {

    /**
     * Held by reference, so getCount reads its current size; whoever changes the list must call
     * notifyDataSetChanged.
     */
    public ArrayList<PanServiceFileBean> data;
    public PicAlphaListener picAlphaListener;
    public View.OnClickListener onClickListener;

    public PanImagePreviewAdapter(ArrayList<PanServiceFileBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches its key by
        // identity.
        return view == object;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        DragPhotoView photoView = new DragPhotoView(container.getContext());
        photoView.setEnableDrag(false);
        photoView.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float x, float y, float w, float h) {
            }
        });
        photoView.setOnAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {
                if (picAlphaListener != null)
                    picAlphaListener.onAlpha(alpha);
            }
        });
        // The listener is read when the page is created, so it must be set before the adapter is
        // attached or those pages get none.
        photoView.setOnClickListener(onClickListener);

        // Loading indicator rotation, stopped once the image loads or fails
        ObjectAnimator animator = ObjectAnimator.ofInt(photoView, "ImageLevel", new int[]{0, 10000});
        animator.setDuration(800);
        // Because it repeats forever, it stops through the Glide callbacks below, or when the
        // page view is detached from the window.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        photoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });

        // CENTER keeps the placeholder at its natural size while loading; it is switched once the
        // image is ready.
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(container.getContext())
                .load(data.get(position).getOss_url())
                .placeholder(R.drawable.fdnavi_chat_audio_progress)
                .error(R.drawable.ic_glide_fail)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        animator.cancel();
                        // Returning false lets Glide still put the error drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        animator.cancel();
                        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Returning false lets Glide set the loaded drawable as usual.
                        return false;
                    }
                })
                .into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view is dropped; returning to that position builds a new view and loads the
        // image again.
        container.removeView((View) object);
    }

    public void setPicAlphaListener(PicAlphaListener picAlphaListener) {
        this.picAlphaListener = picAlphaListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

/*
 * Shows one image full screen. The URL comes from the "url" intent extra and Glide loads it as a
 * bitmap into a custom target, while a progress view stays up until the load succeeds or fails.
 * Both outcomes hide the progress view and show the image view, filled either with the bitmap or
 * with the error drawable from the applied options. Tapping the back group, the image, the content
 * group or the progress view closes the screen with a fade.
 */
package com.obvolor.shijincollege.ui.chat.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityImageBinding;
import com.obvolor.shijincollege.utils.GlideUtil;

public class ImageActivity extends BaseAppActivity<ActivityImageBinding, ImageViewModel> {

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
        dataBinding.setOnClickListener(this);

        String url = getIntent().getStringExtra("url");
        LogUtil.i("ImageActivity", "url: " + url);

        // The target writes straight to the binding, so the image view stays hidden until one of
        // the two callbacks below runs.
        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.imageView.setVisibility(View.VISIBLE);
                dataBinding.imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                dataBinding.progress.setVisibility(View.GONE);
                dataBinding.imageView.setVisibility(View.VISIBLE);
                // errorDrawable is whatever the applied options supply and may be null, which
                // leaves the image view empty.
                dataBinding.imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        Glide.with(this)
                .asBitmap()
                .load(url)
                .override(1000, 1000)
                .apply(GlideUtil.getInstance().getNormalOptions().placeholder(R.drawable.ic_glide_fail_big))
                .into(customTarget);

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int id, View v) {
        // Any of these four ids closes the viewer, so a tap almost anywhere dismisses it; other
        // ids are ignored.
        if (id == R.id.group_back || id == R.id.image_view || id == R.id.group_content || id == R.id.progress) {
            finish();
            // The fade is applied to the activity that AppUtil reports as current, right after
            // finish is requested.
            AppUtil.getCurrentActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

}

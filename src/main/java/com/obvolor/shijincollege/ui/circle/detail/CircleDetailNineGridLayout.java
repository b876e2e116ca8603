/*
 * Shows a post's images in a nine-cell grid for the trend detail screen. Each image loads through
 * Glide with the shared normal options. When the grid holds exactly one image, the same url is
 * loaded a second time as a bitmap, and its pixel size sets that cell's layout. Tapping any image
 * opens PictureStringListActivity with the full url list and the tapped index.
 */
package com.obvolor.shijincollege.ui.circle.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PictureStringListActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.widget.ninegridlayout.DetailNineGridLayout;
import com.obvolor.shijincollege.widget.ninegridlayout.RatioImageView;

import java.util.ArrayList;

public class CircleDetailNineGridLayout extends DetailNineGridLayout {

    public CircleDetailNineGridLayout(Context context) {
        super(context);
    }

    public CircleDetailNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always loads the url into the view first, so a thumbnail appears before the bitmap pass
     * resizes the cell. Returns false in every case.
     */
    @Override
    public boolean displayOneImage(final RatioImageView imageView, final String url, int parentWidth) {
        Glide.with(getContext()).load(url)
                .apply(GlideUtil.getInstance().getNormalOptions()).into(imageView);
        if (getUrlSize() == 1) {
            //单图 根据图片高宽比来合理显示
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    //处理最长边
                    float scale = GlideUtil.measureImageScale(resource.getWidth(), resource.getHeight(), getWidth());
                    int w = (int) (resource.getWidth() * scale);
                    int h = (int) (resource.getHeight() * scale);
                    setOneImageLayoutParams(imageView, w, h);
                }

                // Nothing to release here, because the bitmap is only read for its dimensions and
                // is never shown by this target.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            Glide.with(getContext()).asBitmap().load(url)
                    .apply(GlideUtil.getInstance().getNormalOptions().placeholder(R.drawable.ic_glide_fail))
                    .into(target);
        }
        return false;
    }

    @Override
    public void displayImage(final RatioImageView imageView, final String url) {
        Glide.with(getContext()).load(url)
                .apply(GlideUtil.getInstance().getNormalOptions()).into(imageView);
    }

    @Override
    public void onClickImage(int i, String url, ArrayList<String> urlList) {
        // The receiving screen reads the list under "list" and the starting index under
        // "position".
        Intent intent = new Intent(getContext(), PictureStringListActivity.class);
        intent.putStringArrayListExtra("list", urlList);
        intent.putExtra("position", i);
        getContext().startActivity(intent);
    }
}

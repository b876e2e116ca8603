/*
 * A chat-specific image grid that fills FourGridLayout's display and click hooks. Each image loads
 * through Glide. When the message has exactly one URL, a second bitmap load measures the image and
 * resizes its view to match. Tapping an image opens the full picture list at the tapped position.
 */
package com.obvolor.shijincollege.widget.chat;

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
import com.obvolor.shijincollege.widget.ninegridlayout.FourGridLayout;
import com.obvolor.shijincollege.widget.ninegridlayout.RatioImageView;

import java.util.ArrayList;

public class ChatFourGridLayout extends FourGridLayout {
    public ChatFourGridLayout(Context context) {
        super(context);
    }

    public ChatFourGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean displayOneImage(RatioImageView imageView, String url, final int parentWidth) {
        Glide.with(getContext()).load(url).apply(GlideUtil.getInstance().getBigRoundOptions()
                .placeholder(R.color.bg_holder)
        ).into(imageView);

        // Multi-image grids keep the layout's own cell sizes, so the measuring load runs only when
        // the grid holds a single URL.
        if (getUrlSize() == 1) {
            // A single image is sized to the scaled dimensions of the loaded bitmap
            CustomTarget<Bitmap> simpleTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Both sides are multiplied by the same factor, which keeps the aspect ratio.
                    // For example, an 800x600 bitmap with a ratio of 0.5 becomes 400x300, and the
                    // int cast drops any fraction.
                    float ratio = GlideUtil.measureImageScale(resource.getWidth(), resource.getHeight());
                    int width = (int) (resource.getWidth() * ratio);
                    int height = (int) (resource.getHeight() * ratio);
                    setOneImageLayoutParams(imageView, width, height);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            // Loads as a Bitmap to read the raw pixel width and height, which a Drawable target
            // would not expose as directly.
            Glide.with(getContext()).asBitmap().load(url).apply(GlideUtil.getInstance().getNormalOptions()
                    .placeholder(R.drawable.ic_glide_fail)
            ).into(simpleTarget);
        }
        return false;
    }

    @Override
    public void displayImage(RatioImageView imageView, String url) {
        Glide.with(getContext()).load(url).apply(GlideUtil.getInstance().getNormalOptions()
        ).into(imageView);
    }

    /**
     * Passes the full URL list and the tapped index so the viewer opens on the tapped picture.
     */
    @Override
    public void onClickImage(int i, String url, ArrayList<String> urlList) {
        Intent intent = new Intent(getContext(), PictureStringListActivity.class);
        intent.putStringArrayListExtra("list", urlList);
        intent.putExtra("position", i);
        getContext().startActivity(intent);
    }
}

package com.obvolor.shijincollege.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

/**
 * Glide request options. Each getter returns a new RequestOptions, because callers chain
 * placeholder() and error() on the result, which changes the options in place.
 */
public class GlideUtil {
    private static volatile GlideUtil instance;

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        if (instance == null) {
            synchronized (GlideUtil.class) {
                if (instance == null) {
                    instance = new GlideUtil();
                }
            }
        }
        return instance;
    }

    // 普通图片
    public RequestOptions getNormalOptions() {
        return new RequestOptions().error(R.drawable.ic_glide_fail);
    }

    // 小圆角头像
    public RequestOptions getRoundOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_default_portrait)
                .error(R.drawable.ic_default_portrait)
                .transform(new CenterCrop(), new RoundedCorners((int) ResUtil.dp2px(4)));
    }

    // 大圆角图片
    public RequestOptions getBigRoundOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_default_portrait)
                .error(R.drawable.ic_default_portrait)
                .transform(new CenterCrop(), new RoundedCorners((int) ResUtil.dp2px(8)));
    }

    // 圆形头像
    public RequestOptions getHeadCircleOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_default_portrait)
                .error(R.drawable.ic_default_portrait)
                .transform(new CircleCrop());
    }

    // 轮播图
    public RequestOptions getBannerOptions() {
        return new RequestOptions()
                .placeholder(R.color.bg_holder)
                .transform(new CenterCrop(), new RoundedCorners((int) ResUtil.dp2px(8)));
    }

    // 按窗口宽度计算
    public static float measureImageScale(int width, int height) {
        return measureImageScale(width, height, GlobalUtil.getWindowSize().x);
    }

    /**
     * 处理最长边: the longest side becomes two thirds of maxWidth; e.g. 2000x1000 in 900 gives 0.3.
     */
    public static float measureImageScale(int width, int height, int maxWidth) {
        return maxWidth * 2f / 3 / Math.max(width, height);
    }
}

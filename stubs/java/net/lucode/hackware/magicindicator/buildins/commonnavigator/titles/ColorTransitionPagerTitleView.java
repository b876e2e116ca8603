// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A title whose colour goes from normal to selected; the listener hears each selection change. */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    public interface OnPageChangeListener {
        void onSelected();

        void onUneSelected();
    }

    private int normalColor;
    private int selectedColor;
    private OnPageChangeListener onPageChangeListener;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onSelected() {
        // The library leaves colour alone on selection and sets it only while scrolling.
        setTextColor(selectedColor);
        if (onPageChangeListener != null) {
            onPageChangeListener.onSelected();
        }
    }

    @Override
    public void onDeselected() {
        setTextColor(normalColor);
        if (onPageChangeListener != null) {
            onPageChangeListener.onUneSelected();
        }
    }

    @Override
    public void onSkim(float fraction) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, fraction));
    }
}

/*
 * Builds a vertical, centered button with an icon above a label from an inflated layout. init()
 * applies the icon, text, icon size, text color, text size and the gap above the label, all read
 * from XML attributes. setText() changes the label later. When no attributes are given, the
 * inflated layout is left as it is.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;

public class IconButtonView extends LinearLayout {
    private ImageView img_icon;
    private TextView tv_name;
    private int resIcon, iconWidth, iconHeight, textColor, textSize, textMarginTop;
    private String strName;

    public IconButtonView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public IconButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public IconButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_icon_button_view,this,true);
        img_icon = findViewById(R.id.img_icon);
        tv_name = findViewById(R.id.tv_name);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        setClickable(true);

        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.widget_icon_button_view);
            resIcon = typedArray.getResourceId(R.styleable.widget_icon_button_view_icon, R.drawable.ic_main_search);
            strName = typedArray.getString(R.styleable.widget_icon_button_view_text);
            iconWidth = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconWidth, 100);
            iconHeight = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconHeight, 100);
            textColor = typedArray.getColor(R.styleable.widget_icon_button_view_textColor, Color.parseColor("#000000"));
            textSize = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_textSize, 10);
            // The gap above the label defaults to a dimension resource when the attribute is not
            // set; the other defaults are a search icon, a 100 px icon and black text at 10 px.
            textMarginTop = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_textMarginTop, ResUtil.getDimensionPixelSize(R.dimen.widget_icon_button_marginTop));
            typedArray.recycle();

            img_icon.setImageResource(resIcon);
            tv_name.setText(strName);

            // This is LinearLayout.LayoutParams, so the cast holds only if the label's parent in
            // the layout is a LinearLayout.
            LayoutParams layoutParams1 = (LayoutParams) tv_name.getLayoutParams();
            layoutParams1.setMargins(0, textMarginTop, 0, 0);

            // Setting the params again makes the view request a new layout with the new top
            // margin.
            tv_name.setLayoutParams(layoutParams1);

            // Changed in place with no set call; the change is still used because the first
            // measure has not happened yet.
            ViewGroup.LayoutParams layoutParams = img_icon.getLayoutParams();

            layoutParams.width = iconWidth;
            layoutParams.height = iconHeight;

            // The size is in pixels because getDimensionPixelSize() has already converted it.
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_name.setTextColor(textColor);
        }
    }

    public void setText(String str){
        tv_name.setText(str);
    }
}

/*
 * Builds a vertical, centered button with an icon, a name label and a number label from an
 * inflated layout. init() looks up the child views and applies the icon, text, sizes and color
 * read from XML attributes. After that, setNumberText() is the only way to change the display.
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

import com.obvolor.shijincollege.R;

public class IconButtonNumberView extends LinearLayout {
    private ImageView img_icon;
    private TextView tv_name, tv_number;
    private int resIcon, iconWidth, iconHeight, textColor, textSize;
    private String strName;

    public IconButtonNumberView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public IconButtonNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public IconButtonNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Inflated with this view as the root, so the lookups below find the children inside this
        // view.
        LayoutInflater.from(context).inflate(R.layout.widget_icon_button_number_view,this,true);
        img_icon = findViewById(R.id.img_icon);
        tv_name = findViewById(R.id.tv_name);
        tv_number = findViewById(R.id.tv_number);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        setClickable(true);

        // Without XML attributes, as with the one-argument constructor, the layout's own icon and
        // text are kept.
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.widget_icon_button_view);
            // Defaults used when an attribute is missing: a search icon, a 100 px by 100 px icon,
            // black text at 10 px.
            resIcon = typedArray.getResourceId(R.styleable.widget_icon_button_view_icon, R.drawable.ic_main_search);
            strName = typedArray.getString(R.styleable.widget_icon_button_view_text);
            iconWidth = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconWidth, 100);
            iconHeight = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconHeight, 100);
            textColor = typedArray.getColor(R.styleable.widget_icon_button_view_textColor, Color.parseColor("#000000"));
            textSize = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_textSize, 10);
            typedArray.recycle();

            img_icon.setImageResource(resIcon);
            tv_name.setText(strName);

            // The icon's existing params are changed in place; this happens in the constructor,
            // before the first measure, so the new size is used when the view is first laid out.
            ViewGroup.LayoutParams layoutParams = img_icon.getLayoutParams();

            layoutParams.width = iconWidth;
            layoutParams.height = iconHeight;

            // The size is given in pixels because getDimensionPixelSize() has already converted
            // it.
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_name.setTextColor(textColor);
        }
    }

    public void setNumberText(String number){
        tv_number.setText(number);
    }

}

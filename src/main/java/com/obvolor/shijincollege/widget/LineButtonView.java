/*
 * Builds a clickable row with an icon and a label over a list-item background. The icon size, all
 * four icon margins, the label text, its color and its size come from the same attribute set the
 * icon buttons use. Everything is applied once in init(), and no method changes it later.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class LineButtonView extends RelativeLayout {
    private ImageView img_icon;
    private TextView tv_name;
    private int resIcon, iconWidth, iconHeight, iconMarginLeft, iconMarginRight, iconMarginTop, iconMarginBottom, textColor, textSize;
    private String strName;

    public LineButtonView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public LineButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LineButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_line_button_view,this,true);
        img_icon = findViewById(R.id.img_icon);
        tv_name = findViewById(R.id.tv_name);

        setClickable(true);
        // Set in code, so it replaces any background given in XML for this view.
        setBackgroundResource(R.drawable.bg_list);

        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.widget_icon_button_view);
            resIcon = typedArray.getResourceId(R.styleable.widget_icon_button_view_icon, R.drawable.ic_main_search);
            strName = typedArray.getString(R.styleable.widget_icon_button_view_text);
            iconWidth = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconWidth, 100);
            iconHeight = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconHeight, 100);

            // Each icon margin defaults to 100 px when its attribute is missing, the same default
            // as the icon's width and height.
            iconMarginLeft = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconMarginLeft, 100);
            iconMarginRight = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconMarginRight, 100);
            iconMarginTop = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconMarginTop, 100);
            iconMarginBottom = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_iconMarginBottom, 100);

            textColor = typedArray.getColor(R.styleable.widget_icon_button_view_textColor, Color.parseColor("#000000"));
            textSize = typedArray.getDimensionPixelSize(R.styleable.widget_icon_button_view_textSize, 10);
            typedArray.recycle();

            img_icon.setImageResource(resIcon);
            tv_name.setText(strName);

            // The cast to RelativeLayout.LayoutParams holds only if the icon's parent in the
            // layout is a RelativeLayout; the margins are changed in place before the first
            // layout.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) img_icon.getLayoutParams();

            layoutParams.width = iconWidth;
            layoutParams.height = iconHeight;
            layoutParams.leftMargin = iconMarginLeft;
            layoutParams.rightMargin = iconMarginRight;
            layoutParams.topMargin = iconMarginTop;
            layoutParams.bottomMargin = iconMarginBottom;


            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_name.setTextColor(textColor);
        }
    }

}

/*
 * Builds a title bar by inflating widget_title_view into this RelativeLayout and copying XML
 * attributes onto its children: a left text, a left image, a centre title and two right buttons.
 * Each constructor calls init after the superclass constructor, and all setup happens there once.
 * The fields only hold attribute values read during that setup. With the one-argument constructor,
 * or with no attributes, the children keep whatever the layout file defines.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public class TitleView extends RelativeLayout {
    private TextView btn_left;
    private ImageView img_left;
    private Button btn_right1;
    private Button btn_right2;


    /**
     * Filled from the widget_title_view styleable in init. The defaults below apply where the XML
     * omits an attribute.
     */
    private int leftRes;
    private String leftText;
    private String titleText;
    private int leftImageWidth;
    private int leftImageHeight;
    /**
     * Raw int passed straight to setVisibility, so the attribute's values have to be the View
     * constants VISIBLE, INVISIBLE or GONE.
     */
    private int leftImageVisibility;

    private String rightText;
    private int rightTextColor;
    private int rightTextSize;
    private int rightRes;
    private int rightImageWidth;
    private int rightImageHeight;
    private int rightImageVisibility;
    private String right2Text;
    private int right2TextColor;
    private int right2TextSize;
    private int right2Res;
    private int right2ImageWidth;
    private int right2ImageHeight;
    private int right2ImageVisibility;
    private TextView tv_title;


    public TitleView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true adds the layout's children to this view, so the findViewById calls
        // below can only run after this line.
        LayoutInflater.from(context).inflate(R.layout.widget_title_view, this, true);
        btn_left = (TextView) findViewById(R.id.btn_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_left = (ImageView) findViewById(R.id.img_left);
        // The right buttons use ids named img_right1 and img_right2 but are cast to Button, so the
        // layout has to declare them as Button or a subclass, or the cast throws.
        btn_right1 = (Button) findViewById(R.id.img_right1);
        btn_right2 = (Button) findViewById(R.id.img_right2);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_title_view);//布局中所有属性
            leftText = a.getString(R.styleable.widget_title_view_left_text);
            titleText = a.getString(R.styleable.widget_title_view_title_text);
            // A missing left_image falls back to the btn_title_back_n drawable. Dimension defaults
            // below are raw pixels, so 20 means 20 px, not 20 dp.
            leftRes = a.getResourceId(R.styleable.widget_title_view_left_image, R.drawable.btn_title_back_n);
            leftImageWidth = a.getDimensionPixelSize(R.styleable.widget_title_view_left_image_width, 20);
            leftImageHeight = a.getDimensionPixelSize(R.styleable.widget_title_view_left_image_height, 20);
            leftImageVisibility = a.getInt(R.styleable.widget_title_view_left_image_visibility, View.GONE);


            rightText = a.getString(R.styleable.widget_title_view_right_text);
            rightTextColor = a.getColor(R.styleable.widget_title_view_right_text_color, Color.BLACK);
            // The default of 10 px is applied later with COMPLEX_UNIT_PX, so the text size stays
            // in pixels and is not rescaled as sp.
            rightTextSize = a.getDimensionPixelSize(R.styleable.widget_title_view_right_text_size, 10);
            // 0 here means no right_image was given, and the background branch below tests for it.
            rightRes = a.getResourceId(R.styleable.widget_title_view_right_image, 0);
            rightImageWidth = a.getDimensionPixelSize(R.styleable.widget_title_view_right_image_width, 20);
            rightImageHeight = a.getDimensionPixelSize(R.styleable.widget_title_view_right_image_height, 20);
            rightImageVisibility = a.getInt(R.styleable.widget_title_view_right_image_visibility, View.GONE);


            right2Text = a.getString(R.styleable.widget_title_view_right2_text);
            right2TextColor = a.getColor(R.styleable.widget_title_view_right2_text_color, Color.BLACK);
            right2TextSize = a.getDimensionPixelSize(R.styleable.widget_title_view_right2_text_size, 10);
            right2Res = a.getResourceId(R.styleable.widget_title_view_right2_image, 0);
            right2ImageWidth = a.getDimensionPixelSize(R.styleable.widget_title_view_right2_image_width, 20);
            right2ImageHeight = a.getDimensionPixelSize(R.styleable.widget_title_view_right2_image_height, 20);
            right2ImageVisibility = a.getInt(R.styleable.widget_title_view_right2_image_visibility, View.GONE);


            // Recycled only after every value has been copied into fields, because the TypedArray
            // cannot be read after recycle.
            a.recycle();

            // A missing text attribute yields null, which leaves the view showing no text.
            btn_left.setText(leftText);
            tv_title.setText(titleText);
            img_left.setImageResource(leftRes);
            img_left.setVisibility(leftImageVisibility);

            btn_right1.setText(rightText);
            btn_right1.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            btn_right1.setTextColor(rightTextColor);

            // A resource id of 0 gives a transparent background instead of the default button
            // background; otherwise the drawable replaces it.
            if (rightRes == 0) {
                btn_right1.setBackgroundColor(Color.TRANSPARENT);
            } else {
                btn_right1.setBackgroundResource(rightRes);
            }
            // Visibility applies to the whole button, text included. The default is GONE, so an
            // unconfigured right button takes no space.
            btn_right1.setVisibility(rightImageVisibility);


            btn_right2.setText(right2Text);
            btn_right2.setTextSize(TypedValue.COMPLEX_UNIT_PX, right2TextSize);
            btn_right2.setTextColor(right2TextColor);

            if (right2Res == 0) {
                btn_right2.setBackgroundColor(Color.TRANSPARENT);
            } else {
                btn_right2.setBackgroundResource(right2Res);
            }
            btn_right2.setVisibility(right2ImageVisibility);


            //左标题部分宽高
            ViewGroup.LayoutParams layoutParams = img_left.getLayoutParams();
            // Replaces the size from the layout file; with default attributes both sides become 20
            // px.
            layoutParams.width = leftImageWidth;
            layoutParams.height = leftImageHeight;

            ViewGroup.LayoutParams layoutParams1 = btn_right1.getLayoutParams();
            layoutParams1.width = rightImageWidth;
            layoutParams1.height = rightImageHeight;
            // Reassigning the params requests a relayout with the new 20 px default or configured
            // size.
            btn_right1.setLayoutParams(layoutParams1);
            //右标题部分宽高
            ViewGroup.LayoutParams layoutParams2 = btn_right2.getLayoutParams();
            layoutParams2.width = right2ImageWidth;
            layoutParams2.height = right2ImageHeight;
            btn_right2.setLayoutParams(layoutParams2);
        }
    }
}

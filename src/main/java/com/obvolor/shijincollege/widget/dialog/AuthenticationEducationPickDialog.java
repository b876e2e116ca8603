/*
 * Bottom-anchored picker for one education level out of six fixed labels. The constructor calls
 * the overridden create(), which inflates the layout and wires OK and cancel. It then fills the
 * wheel through init() and sizes the window full width at content height. OK passes the wheel's
 * current string to the OnDateTimePickWheelListen callback and then dismisses, while cancel only
 * dismisses.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:选择学历弹窗
 */

public class AuthenticationEducationPickDialog extends Dialog {

    private TextView tv_date_time_pick_title;
    private Button   btn_wheel_cancel;
    private Button   btn_wheel_ok;
    private EasyPickerView loopView_education;

    private OnDateTimePickWheelListen onDateTimePickWheelListen;
    /**
     * The Activity, used for the inflater and for its window manager, which supplies the display
     * height.
     */
    private Activity                  mContext;

    /**
     * Public; init() appends the labels here and hands the same list to the wheel.
     */
    public List<String> listEducation = new ArrayList<>();

    public AuthenticationEducationPickDialog(Activity context) {
        super(context, R.style.dialog_date_time_pick);
        this.mContext = context;
        // create() relies on mContext, so the assignment above must come first.
        create();
    }

    @Override
    public void create() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View l = inflater.inflate(R.layout.dialog_education_pick, null);
        addContentView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));

        tv_date_time_pick_title = (TextView) l.findViewById(R.id.tv_date_time_pick_title);
        loopView_education = (EasyPickerView) l.findViewById(R.id.loopView_education);

        btn_wheel_cancel = (Button) l.findViewById(R.id.btn_date_time_pick_cancel);
        btn_wheel_ok = (Button) l.findViewById(R.id.btn_date_time_pick_ok);
        btn_wheel_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when OK is tapped, so the label the wheel shows at that moment is the one
                // returned.
                String strSelect = loopView_education.getCurString();
                if (onDateTimePickWheelListen != null) {
                    onDateTimePickWheelListen.onOkClick(strSelect);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        btn_wheel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run after loopView_education is found above, since it calls setDataList on that
        // view.
        init();

        setContentView(l);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);  //设置来源底部
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // y is set to the display height in pixels reported by the activity's default display.
        attributes.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(attributes);
        // Tapping outside does not close this picker; only the buttons do.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化数据源
     *
     */
    public void init() {
        // The order added here is the order shown on the wheel, from the lowest level to the
        // highest. Each call to init appends all six again, so the list only holds each label once
        // if init runs once.
        listEducation.add("大专以下");
        listEducation.add("大专");
        listEducation.add("本科");
        listEducation.add("研究生");
        listEducation.add("博士");
        listEducation.add("博士后");
        loopView_education.setDataList(listEducation);
    }

    public void setTitleText(String titleText) {
        tv_date_time_pick_title.setText(titleText);
    }

    public void setOnDateTimePickWheelListen(OnDateTimePickWheelListen onDateTimePickWheelListen) {
        this.onDateTimePickWheelListen = onDateTimePickWheelListen;
    }

    /**
     * onOkClick receives the selected education label as a String, or nothing at all if no
     * listener was set.
     */
    public interface OnDateTimePickWheelListen {

        void onOkClick(String seletedTime);
    }

}

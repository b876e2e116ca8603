/*
 * Bottom-anchored picker for one year out of the 100 years ending with the current one, newest
 * first. The constructor calls the overridden create(), which inflates the layout and wires OK and
 * cancel. It then builds the year list through init() and sizes the window full width at content
 * height. OK sends the wheel's current string to the OnDateTimePickWheelListen callback and then
 * dismisses, while cancel only dismisses.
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
import java.util.Calendar;
import java.util.List;

/**
 * description:选择年份弹窗
 */

public class AuthenticationYearPickDialog extends Dialog {

    private TextView                  tv_date_time_pick_title;
    private Button                    btn_wheel_cancel;
    private Button                    btn_wheel_ok;
    private EasyPickerView            loopView_year;
    /**
     * The Activity, used for the inflater and for the display height taken from its window
     * manager.
     */
    private Activity                  mContext;
    private OnDateTimePickWheelListen onDateTimePickWheelListen;

    /**
     * Used only inside init() to find the current year.
     */
    private Calendar    mCalendar;
    private static final String DATE_FORMAT = "yyyy/MM/ddEEEE";

    /**
     * Public; init() fills it and passes the same list to the wheel.
     */
    public List<String> listYear = new ArrayList<>();

    public AuthenticationYearPickDialog(Activity context) {
        super(context, R.style.dialog_date_time_pick);
        this.mContext = context;
        // create() reads mContext, so it has to be assigned before this call.
        create();
    }

    @Override
    public void create() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View l = inflater.inflate(R.layout.dialog_year_pick, null);
        addContentView(l, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));

        tv_date_time_pick_title = (TextView) l.findViewById(R.id.tv_date_time_pick_title);
        loopView_year = (EasyPickerView) l.findViewById(R.id.loopView_year);

        btn_wheel_cancel = (Button) l.findViewById(R.id.btn_date_time_pick_cancel);
        btn_wheel_ok = (Button) l.findViewById(R.id.btn_date_time_pick_ok);
        btn_wheel_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when OK is tapped, so the year then shown on the wheel is returned as text.
                String strSelect = loopView_year.getCurString();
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

        // Must follow the lookup of loopView_year above, since init calls setDataList on it.
        init();

        setContentView(l);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(attributes);
        // Tapping outside leaves the picker open; only the buttons close it.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化数据源：从今年起往前共100年
     *
     */
    public void init() {
        // Example: a current year Y yields the labels Y, Y-1, ..., Y-99, which is 100 entries. A
        // further call would append another 100 to the same list.
        mCalendar = Calendar.getInstance();
        int curYear = mCalendar.get(Calendar.YEAR);
        for (int i = 0; i < 100; i++) {
            listYear.add("" + (curYear - i));
        }
        loopView_year.setDataList(listYear);
    }

    public void setTitleText(String titleText) {
        tv_date_time_pick_title.setText(titleText);
    }

    public void setOnDateTimePickWheelListen(OnDateTimePickWheelListen onDateTimePickWheelListen) {
        this.onDateTimePickWheelListen = onDateTimePickWheelListen;
    }

    /**
     * onOkClick receives the chosen year as its decimal string, and is skipped when no listener is
     * set.
     */
    public interface OnDateTimePickWheelListen {

        void onOkClick(String seletedTime);
    }

}

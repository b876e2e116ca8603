/*
 * Shows a bottom dialog with year and month wheels and reports a Calendar for the chosen month.
 * init() lists 200 years around the current year and takes the months from a resource array. It
 * then positions both wheels at the initial time, where 0 means now. On OK, the year and month
 * suffixes are stripped and the numbers are parsed. The result is built from the current moment,
 * with the year and month replaced and the day clamped to the chosen month. Unlike the day picker,
 * both lists are fixed and never grow.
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

import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateTimePickDialog2 extends Dialog {

    private Activity mContext;
    private long initDateTime;
    private Button btn_wheel_cancel;
    private Button btn_wheel_ok;

    private TextView tv_date_time_pick_title;
    private EasyPickerView loopView_year;//滚动控件
    private EasyPickerView loopView_month;//滚动控件

    public List<String> listYear = new ArrayList<>();
    public List<String> listMonth = new ArrayList<>();
    private Calendar mCalendar;
    private int curLoadMoreSize = 0;

    public DateTimePickDialog2(Activity context, long initDateTime) {
        super(context, R.style.dialog_date_time_pick);
        this.mContext = context;
        this.initDateTime = initDateTime;
        // Builds the dialog at construction, so the wheels are filled before any setter is called.
        create();
    }


    @Override
    public void create() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_date_time_pick2, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));

        tv_date_time_pick_title = view.findViewById(R.id.tv_date_time_pick_title);
        loopView_year = view.findViewById(R.id.loopView_year);
        loopView_month = view.findViewById(R.id.loopView_month);

        btn_wheel_cancel = (Button) view.findViewById(R.id.btn_date_time_pick_cancel);
        btn_wheel_ok = (Button) view.findViewById(R.id.btn_date_time_pick_ok);

        btn_wheel_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Year entries are built as the number followed by 年, so removing the suffix
                // leaves the plain number. Month entries must likewise be a number followed by 月,
                // or parseInt throws.
                final String strYear = loopView_year.getCurString().replace("年", "");

                final String strMonth = loopView_month.getCurString().replace("月", "");

                int year = Integer.parseInt(strYear);
                int month = Integer.parseInt(strMonth);

                // Starts from the current time, so time-of-day keeps today's value, the day is kept
                // where the chosen month allows it, and year and month are replaced. The month is
                // shifted back to Calendar's 0-based form.
                final Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The day is set to 1 first so that changing the year and month cannot roll over.
                // On the 31st, picking February in a non-leap year would otherwise land in March.
                // Here the captured 31 is clamped to 28 instead.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

                if (onDateTimePickWheelListen != null) {
                    // The dialog stays open after OK; the listener has to dismiss it if needed.
                    onDateTimePickWheelListen.onOkClick(calendar);
                }

            }
        });
        btn_wheel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 初始化日期数据
        init();

        setContentView(view);
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.dialog_camera_animation);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        // The window is full width and sized to its content, offset vertically by the display
        // height, and ignores taps outside it.
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(false);
    }

    public void init() {
        mCalendar = Calendar.getInstance(); // 系统当前时间

        Calendar initDateCal;
        // As in init of the day picker, a value of 0 stands for the current moment.
        if (initDateTime != 0) {
            initDateCal = TimeUtil.longToCalendar(initDateTime);
        } else {
            initDateCal = Calendar.getInstance();
        }

        // Covers the years from Y-100 to Y+99, which is 200 entries, because the upper bound is
        // exclusive.
        for (int i = mCalendar.get(Calendar.YEAR) - 100; i < mCalendar.get(Calendar.YEAR) + 100; i++) {
            listYear.add(i + "年");
        }

        listMonth = Arrays.asList(mContext.getResources().getStringArray(R.array.array_month));

        loopView_year.setDataList(listYear);
        // Entry 0 is Y-100, so the initial year sits at its offset from Y plus 100.
        loopView_year.setScrollPosition1(initDateCal.get(Calendar.YEAR) - mCalendar.get(Calendar.YEAR) + 100);

        loopView_month.setDataList(listMonth);
        // Calendar.MONTH is 0-based, like the wheel index, so entry 0 of array_month must be the
        // first month. March (value 2) selects index 2.
        int curMonth = initDateCal.get(Calendar.MONTH);
        loopView_month.setScrollPosition1(curMonth);
    }


    public void setTitleText(String title) {
        tv_date_time_pick_title.setText(title);
    }


    private OnDateTimePickWheelListen onDateTimePickWheelListen;

    public void setOnDateTimePickWheelListen(OnDateTimePickWheelListen listener) {
        this.onDateTimePickWheelListen = listener;
    }

    public interface OnDateTimePickWheelListen {
        void onOkClick(Calendar calendar);
    }
}

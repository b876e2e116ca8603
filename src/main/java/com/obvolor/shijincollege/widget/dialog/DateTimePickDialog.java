/*
 * Shows a bottom dialog with three wheels (day, hour and minute) and reports the chosen moment to
 * a registered listener. create() inflates the layout, wires the buttons and the day-wheel scroll
 * listener, and then calls init(), which fills the wheels and scrolls them to the initial time.
 * The day list starts at the current day and grows by 30 entries whenever the user scrolls near
 * its end. curLoadMoreSize records how long the list should be after the latest batch. On OK, the
 * selected day text is parsed back with the same pattern used to build it, and the hour and minute
 * are applied on top.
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

import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateTimePickDialog extends Dialog {

    private Activity mContext;
    private long initDateTime;
    private Button btn_wheel_cancel;
    private Button btn_wheel_ok;

    /**
     * The same pattern builds the day entries and parses the selected one on OK: year/month/day
     * followed directly by the full weekday name, with no separator. Both uses must stay identical
     * so the wheel text can be read back.
     */
    private static final String DATE_FORMAT = "yyyy/MM/ddEEEE";

    private TextView tv_date_time_pick_title;
    private EasyPickerView loopView_date;//滚动控件
    private EasyPickerView loopView_hour;//滚动控件
    private EasyPickerView loopView_minute;//滚动控件

    public List<String> listDate = new ArrayList<>();
    public List<String> listHour = new ArrayList<>();
    public List<String> listMinute = new ArrayList<>();
    /**
     * Holds the current time captured in init(). Every later batch of days is built from this same
     * base.
     */
    private Calendar mCalendar;
    /**
     * The length listDate is expected to have after the latest load. addMoreDay appends only when
     * the real size equals it, so a batch that is already counted is not requested again.
     */
    private int curLoadMoreSize = 0;

    public DateTimePickDialog(Activity context, long initDateTime) {
        super(context, R.style.dialog_date_time_pick);
        this.mContext = context;
        this.initDateTime = initDateTime;
        // Builds the dialog right away, so the views and lists exist before the caller sets a
        // title or a listener.
        create();
    }


    @Override
    public void create() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_date_time_pick, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));

        tv_date_time_pick_title = view.findViewById(R.id.tv_date_time_pick_title);
        loopView_date = view.findViewById(R.id.loopView_date);
        loopView_hour = view.findViewById(R.id.loopView_hour);
        loopView_minute = view.findViewById(R.id.loopView_min);
        btn_wheel_cancel = (Button) view.findViewById(R.id.btn_date_time_pick_cancel);
        btn_wheel_ok = (Button) view.findViewById(R.id.btn_date_time_pick_ok);

        btn_wheel_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the date part of the result comes from the day text; the hour and minute
                // are set on it below.
                final Calendar calendar = TimeUtil.stringToCalendar(loopView_date.getCurString(), DATE_FORMAT);

                final String strHour = loopView_hour.getCurString();
                final String strMinute = loopView_minute.getCurString();

                // The wheel strings are parsed as plain integers, so the hour and minute arrays
                // must hold numeric text; for example, "08" parses to 8.
                calendar.set(Calendar.HOUR, Integer.parseInt(strHour));
                calendar.set(Calendar.MINUTE, Integer.parseInt(strMinute));

                if (onDateTimePickWheelListen != null) {
                    // The month is shifted from Calendar's 0-based value to the range 1 to 12. The
                    // dialog is not dismissed here, so the listener has to close it if needed.
                    onDateTimePickWheelListen.onOkClick(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH),
                            TimeUtil.arr[calendar.get(Calendar.DAY_OF_WEEK) - 1],
                            strHour,
                            strMinute,
                            calendar);
                }

            }
        });
        btn_wheel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Both callbacks load more days once the wheel is within the last five entries. With 60
        // days loaded, reaching index 55 triggers a batch of 30 more.
        loopView_date.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                LogUtil.i("Date", "curIndex: " + curIndex);
                if (curIndex >= listDate.size() - 5) {
                    addMoreDay();
                }
            }

            @Override
            public void onScrollFinished(int curIndex) {
                if (curIndex >= listDate.size() - 5) {
                    addMoreDay();
                }
            }
        });

        // 初始化日期数据
        init();

        setContentView(view);
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.dialog_camera_animation);
        // The window is full width and sized to its content, and it is offset vertically by the
        // display height. A tap outside does not close it.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * An initDateTime of 0 means "now". The date list always begins at today, so the day gap to
     * the initial date is its wheel index. At least 60 days are loaded, or one more than the gap
     * when that is larger.
     */
    public void init() {
        mCalendar = Calendar.getInstance(); // 系统当前时间

        Calendar initDateCal;
        if (initDateTime != 0) {
            initDateCal = TimeUtil.longToCalendar(initDateTime);
        } else {
            initDateCal = Calendar.getInstance();
        }

        // The gap is used directly as the day wheel index, so an initial date 75 days ahead
        // selects index 75.
        int initDatePosition = TimeUtil.getGapCount(mCalendar, initDateCal);

        // A gap of 75 loads 76 days, so that index 75 exists. A gap of 10 still loads the minimum
        // of 60.
        int loadMoreSize = Math.max(initDatePosition + 1, 60);
        listDate.addAll(TimeUtil.getDateListAdd(mCalendar, loadMoreSize, DATE_FORMAT));
        // Starts the load counter at the real size, so the first call to addMoreDay passes its
        // guard.
        curLoadMoreSize = listDate.size();

        // The empty lists are replaced with fixed-size lists backed by the resource arrays.
        listHour = Arrays.asList(mContext.getResources().getStringArray(R.array.array_hour));
        listMinute = Arrays.asList(mContext.getResources().getStringArray(R.array.array_minute));

        loopView_date.setDataList(listDate);
        loopView_date.setScrollPosition1(initDatePosition);

        loopView_hour.setDataList(listHour);
        int curHour = initDateCal.get(Calendar.HOUR_OF_DAY);
        // The hour index equals HOUR_OF_DAY (0 to 23), so entry i of array_hour must be hour i. A
        // time of 14:30 selects index 14 here and index 30 on the minute wheel.
        loopView_hour.setScrollPosition1(curHour);

        loopView_minute.setDataList(listMinute);
        int curMinute = initDateCal.get(Calendar.MINUTE);
        loopView_minute.setScrollPosition1(curMinute);
    }


    /**
     * Appends 30 more days, reloads the wheel, and scrolls to the entry that was last before the
     * append. With 60 days loaded, curLoadMoreSize goes from 60 to 90 and the wheel scrolls to
     * index 59.
     */
    private void addMoreDay() {
        if (curLoadMoreSize == listDate.size()) {
            // The counter is raised before the append, so it equals the new length whenever the
            // batch brings exactly 30 entries and the next load can run.
            curLoadMoreSize += 30;
            LogUtil.i("Date", "addMoreDay");
            final int curIndex = listDate.size() - 1;
            listDate.addAll(TimeUtil.getDateListAdd(mCalendar, 30, DATE_FORMAT));
            loopView_date.setDataList(listDate);
            loopView_date.setScrollPosition1(curIndex);
        }
    }


    public void setTitleText(String title) {
        tv_date_time_pick_title.setText(title);
    }


    /**
     * Called only from the OK button; when it is null, OK does nothing.
     */
    private OnDateTimePickWheelListen onDateTimePickWheelListen;

    public void setOnDateTimePickWheelListen(OnDateTimePickWheelListen listener) {
        this.onDateTimePickWheelListen = listener;
    }

    /**
     * The listener receives the year, the 1-based month, the day of month, the weekday text, the
     * raw hour and minute strings, and the full Calendar.
     */
    public interface OnDateTimePickWheelListen {

        void onOkClick(int year, int month, int day, String dayOfWeek, String hourStr, String minuteStr, Calendar calendar);

    }
}

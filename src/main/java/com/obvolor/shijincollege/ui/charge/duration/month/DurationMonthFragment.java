/*
 * Draws a twelve-month line chart with hellocharts. initCharts fills randomNumbersTab with fresh
 * random values, builds one filled, labelled line plotted at x = 1..12, labels that axis by month,
 * and replaces the chart's whole data set. It runs once in init and again on every ChargeSwitch
 * change. setLineData instead swaps the values on the existing line, so initCharts must have run
 * first.
 */
package com.obvolor.shijincollege.ui.charge.duration.month;

import android.graphics.Color;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentDurationMonthBinding;
import com.obvolor.shijincollege.widget.ChargeSwitch;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

/**
 * 每个月度时长
 */
public class DurationMonthFragment extends BaseFragment<FragmentDurationMonthBinding, DurationMonthViewModel> {

    /**
     * Must not exceed randomNumbersTab's length of 12, or the fill and plot loops index past the
     * array.
     */
    private int numberOfPoints = 12;
    public float[] randomNumbersTab = new float[12];
    private LineChartData mLineData;

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initCharts();
        dataBinding.chargeSwitch.setChargeSwitchListener(new ChargeSwitch.ChargeSwitchListener() {
            @Override
            public void onChange(boolean b) {
                // Both switch states do the same thing: rebuild the chart with new random values.
                initCharts();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duration_month;
    }

    @Override
    public void initObserver() {

    }

    /**
     * Requires mLineData, which initCharts creates; called before that, getLines() is invoked on
     * null.
     */
    private void setLineData() {
        setPointsValues();
        List<PointValue> values = new ArrayList<>();
        for (int i = 0; i < numberOfPoints; ++i) {
            // x starts at 1 so each point lines up with the month axis values built in initCharts.
            values.add(new PointValue(i + 1, randomNumbersTab[i]));
        }
        Line line = mLineData.getLines().get(0);
        line.setValues(values);
    }

    private void initCharts() {
        setPointsValues();
        List<PointValue> values = new ArrayList<>();
        for (int i = 0; i < numberOfPoints; ++i) {
            values.add(new PointValue(i + 1, randomNumbersTab[i]));
        }

        List<Line> lines = new ArrayList<>();
        Line line = new Line(values);
        line.setColor(ResUtil.getColor(R.color.bg_main_color));
        line.setShape(ValueShape.CIRCLE);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setPointColor(ResUtil.getColor(R.color.bg_main_color));
        line.setCubic(false);
        line.setFilled(true);
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(false);
        lines.add(line);
        mLineData = new LineChartData(lines);
        // A base value of negative infinity makes the filled area under the line reach the chart's
        // bottom edge instead of stopping at y = 0.
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);

        Axis xAxis = new Axis();
        Axis yAxis = new Axis();

        // Only the y axis draws grid lines, giving horizontal guides across the chart.
        yAxis.setHasLines(true);
        xAxis.setTextColor(Color.GRAY);
        yAxis.setTextColor(Color.GRAY);

        List<AxisValue> values1 = new ArrayList<AxisValue>();
        for (int i = 0; i < numberOfPoints; i++) {
            AxisValue value = new AxisValue(i + 1);
            // Labels run from "1月" to "12月" at x positions 1 to 12.
            value.setLabel((i + 1) + "月");
            values1.add(value);
        }
        xAxis.setValues(values1);

        mLineData.setAxisXBottom(xAxis);
        mLineData.setAxisYLeft(yAxis);
        dataBinding.chart.setLineChartData(mLineData);
    }

    private void setPointsValues() {
        for (int i = 0; i < numberOfPoints; ++i) {
            // Math.random() is in [0, 1), so each value is in [0, 100); for example, 0.437 becomes
            // 43.7.
            randomNumbersTab[i] = (float) Math.random() * 100f;
        }
    }

    /**
     * Sets no arguments bundle; every instance starts with the same empty state.
     */
    public static DurationMonthFragment newInstance() {
        DurationMonthFragment fragment = new DurationMonthFragment();
        return fragment;
    }
}

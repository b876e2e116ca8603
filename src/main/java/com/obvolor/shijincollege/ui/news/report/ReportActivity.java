/*
 * Report screen with five type buttons, one selected at a time and the first selected on start.
 * Tapping a type button moves the selection, and the complete button hands off to
 * ReportViewModel.report.
 */
package com.obvolor.shijincollege.ui.news.report;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityReportBinding;
import com.obvolor.shijincollege.widget.MeetingRemindView;

import java.util.ArrayList;

public class ReportActivity extends BaseAppActivity<ActivityReportBinding, ReportViewModel> {
    /**
     * Order matters: index i here matches the btn_(i+1) branch in onMyClick, and selectBtn relies
     * on it.
     */
    public ArrayList<MeetingRemindView> typeViews = new ArrayList<>();

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initBtnList();

    }

    private void initBtnList() {
        typeViews.add(dataBinding.btn1);
        typeViews.add(dataBinding.btn2);
        typeViews.add(dataBinding.btn3);
        typeViews.add(dataBinding.btn4);
        typeViews.add(dataBinding.btn5);
        selectBtn(0);
    }

    /**
     * Selects the button at position and clears every other one; a position outside 0 to 4 clears
     * them all.
     */
    private void selectBtn(int position) {
        for (int i = 0; i < typeViews.size(); i++) {
            MeetingRemindView btn = typeViews.get(i);
            if (i == position) {
                btn.setSelected(true);
            } else {
                btn.setSelected(false);
            }
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_complete) {
            // Only the activity is passed, so the selected type stays in the views and is not sent
            // to report.
            viewModel.report(this);

        } else if (id == R.id.btn_1) {
            selectBtn(0);
        } else if (id == R.id.btn_2) {
            selectBtn(1);
        } else if (id == R.id.btn_3) {
            selectBtn(2);
        } else if (id == R.id.btn_4) {
            selectBtn(3);
        } else if (id == R.id.btn_5) {
            selectBtn(4);
        }

    }


}

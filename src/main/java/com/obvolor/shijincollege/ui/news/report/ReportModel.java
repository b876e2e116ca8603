/*
 * Empty model for the report screen, returned by ReportViewModel.createModel.
 */
package com.obvolor.shijincollege.ui.news.report;

import com.obvolor.shijincollege.base.BaseAppModel;

public class ReportModel extends BaseAppModel {

    public ReportModel() {
    }
}

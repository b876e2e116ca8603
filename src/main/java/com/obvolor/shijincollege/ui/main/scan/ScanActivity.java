/*
 * Camera scan screen that decodes QR codes only, inside a non-full recognition area. The decoded
 * text is parsed with GsonUtil into an ErcodeResultBean, and an "Authentication" action opens the
 * authentication list. The base class decides what the callback returns.
 */
package com.obvolor.shijincollege.ui.main.scan;

import android.content.Intent;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.ErcodeResultBean;
import com.obvolor.shijincollege.ui.user.authenticationlist.AuthenticationListActivity;

/**
 * @description 扫码界面
 * @package com.obvolor.shijincollege.ui.main.scan
 */
public class ScanActivity extends CaptureActivity {

    @Override
    public void initCameraScan() {
        // Base camera setup runs first; the scanner from getCameraScan is then reconfigured below.
        super.initCameraScan();

        DecodeConfig decodeConfig = new DecodeConfig();

        // Full-area scan is off, so only the region set by the 0.8 ratio and zero offsets is
        // analysed.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(false)//设置是否全区域识别
                .setAreaRectRatio(0.8f)//设置识别区域比例
                .setAreaRectVerticalOffset(0)//设置识别区域垂直方向偏移量
                .setAreaRectHorizontalOffset(0);//设置识别区域水平方向偏移量

        // The config reaches decoding only through this analyzer.
        getCameraScan().setVibrate(true)
                .setNeedAutoZoom(true)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        String resultContent = result.getText();
        // 处理扫码结果
        if (!TextUtils.isEmpty(resultContent)) {
            ErcodeResultBean mErcodeResultBean = GsonUtil.fromLocalJson(resultContent, ErcodeResultBean.class);
            if (mErcodeResultBean != null) {
                final String action = mErcodeResultBean.getAction();
                // Switching on a null String would throw, so a missing action is skipped.
                if (action != null) {
                    switch (action) {
                        case "Authentication":
                            startActivity(new Intent(this, AuthenticationListActivity.class));
                            break;
                        // Unrecognised actions are ignored without navigation.
                        default:
                            break;
                    }
                }
            }
        }

        // The base class decides the return value whether or not an activity was started.
        return super.onScanResultCallback(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }
}

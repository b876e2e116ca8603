/*
 * Handles the intent that returns to this screen after a certification flow. Both the launching
 * intent, in init, and any later intent, in onNewIntent, are logged and passed to
 * queryCertifyResult. That method reads the queryResult parameter of the intent's data URI and
 * clears waitForResult when the value is "true".
 */
package com.obvolor.shijincollege.ui.common.alibaba;

import android.content.Intent;
import android.net.Uri;

import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityAlibabaAuthencationBinding;

public class ALiAuthenticationActivity extends BaseActivity<ActivityAlibabaAuthencationBinding, AliAuthenticationViewModel> {

    /**
     * Starts false and is only ever cleared, by queryCertifyResult, when the callback URI carries
     * queryResult=true.
     */
    private boolean waitForResult = false;

    @Override
    public void init() {
        LogUtil.d("zfb", getIntent().toString());
        queryCertifyResult(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Uses the passed intent directly, because getIntent() keeps returning the original
        // launching intent unless setIntent is called.
        super.onNewIntent(intent);
        LogUtil.d("zfb", intent.toString());
        queryCertifyResult(intent);
    }

    /**
     * Returns with no change when the intent or its data URI is null. A missing parameter, or any
     * value other than exactly "true", also leaves the flag as it was, because equals is called on
     * the literal and accepts null.
     */
    public void queryCertifyResult(Intent callback) {
        if (callback == null) {
            return;
        }

        Uri uri = callback.getData();
        if (uri == null) {
            return;
        }

        if ("true".equals(uri.getQueryParameter("queryResult"))) {
            waitForResult = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alibaba_authencation;
    }

    @Override
    public void initObserver() {

    }
}

/*
 * Shows one of several agreement pages in a WebView inside the settings area. The caller picks the
 * page with the isService int extra, and init turns that value into a title and a server id. init
 * then sets a WebViewClient and loads the agreement page from the debug or release host, chosen by
 * AppConfigs.getNetIpDebug(). Links tapped inside the page go to other apps instead of loading
 * here.
 */
package com.obvolor.shijincollege.ui.setting.servertext;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityServerTextBinding;

public class ServerTextActivity extends BaseAppActivity<ActivityServerTextBinding, ServerTextViewModel> {
    /**
     * Agreement id sent as the id query parameter; it stays 0 when isService matches no case.
     */
    public int id;

    @Override
    public void init() {
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        // maps the requested page to its title and the agreement id on the server
        int isService = getIntent().getIntExtra("isService", 2);
        switch (isService) {
            case 1:
                dataBinding.tvTitle.setText(R.string.server_title1);
                id=4;
                break;
            case 2:
                dataBinding.tvTitle.setText(R.string.server_title2);
                id=2;
                break;
            case 3:
                dataBinding.tvTitle.setText(R.string.server_title3);
                id=9;
                break;
            case 4:
                dataBinding.tvTitle.setText(R.string.server_title4);
                id=20;
                break;
        }

        dataBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abandon the load that hit the certificate error
                // instead of going on with it.
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every navigation becomes an ACTION_VIEW intent, and returning true stops the
                // WebView from loading the address itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });
        // Must run after the client is set and id is assigned. For example, id 9 with debug off
        // requests agreement.html?id=9 from the release host.
        dataBinding.webview.loadUrl((AppConfigs.getNetIpDebug() ? "http://test-api.app.example:9010/" : "https://api.app.example/") + "agreement.html?id=" + id);
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_text;
    }

    @Override
    public void initObserver() {

    }
}

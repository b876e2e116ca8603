/*
 * Shows the help screen. It sets the title and builds a formatted message containing the user's
 * name, with a tappable range that opens UserInfoActivity. It then hides that text and loads a
 * fixed help page in the WebView instead. The WebView runs JavaScript, cancels loading when a
 * certificate check fails, and sends links the page navigates to an outside viewer through
 * ACTION_VIEW.
 */
package com.obvolor.shijincollege.ui.setting.helpmessage;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityHelpMessageBinding;
import com.obvolor.shijincollege.part.CustomLinkMovementMethod;
import com.obvolor.shijincollege.ui.setting.userinfo.UserInfoActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

public class HelpMessageActivity extends BaseAppActivity<ActivityHelpMessageBinding, HelpMessageViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_message;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // Of the routed clicks, only group_back is handled in onMyClick.
        dataBinding.setOnClickListener(this);
        setContent();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int resId, View v) {
        switch (resId) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    private void setContent() {
        dataBinding.tvTitle.setText(ResUtil.getString(R.string.mine_help));
        // getUserName must not return null, because its length sets the link offsets below.
        String userName = UserUtil.getInstance().getUserName();
        String text = String.format(ResUtil.getString(R.string.help_message_content), userName);
        // Both spans are placed relative to the name's length. A 4-character name puts the range
        // at characters 10 through 20 (the end index 21 is excluded), which is 11 characters long.
        int index = userName.length();
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(HelpMessageActivity.this, UserInfoActivity.class);
                startActivity(intent);
            }
        };
        // the link sits at fixed offsets after the user name in the formatted text
        spannableString.setSpan(clickableSpan, index + 6, index + 17 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Overrides the drawing so the range is colored txt_main_color and has no underline, even
        // though it is an UnderlineSpan.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.txt_main_color));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, index + 6,  index + 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A ClickableSpan responds to taps only when the TextView has a link movement method, and
        // a custom one is set here.
        dataBinding.tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
        dataBinding.tvContent.setText(spannableString);

        // The spanned text is hidden, so the visible help content comes from the WebView.
        dataBinding.tvContent.setVisibility(View.GONE);
        dataBinding.webview.getSettings().setJavaScriptEnabled(true);
        dataBinding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null){
                    handler.cancel();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                //用Intent启动这个浏览器，实现点击a标签的响应事件
                startActivity(intent);
                // Returning true keeps the WebView from loading the URL itself, so it shows only
                // the page loaded below.
                return true;
            }
        });

        dataBinding.webview.loadUrl("https://docs.example/web/#/p/7d0f3e64b1196470720c94635536b739");
    }
}

/*
 * Builds the header view of the news detail list and hosts a TRSWebView for the article body.
 * getView must run first: it inflates item_news_content, and initView looks up the title, time,
 * read and comment text views and the web view that the setters and loadUrl then use. The web view
 * client reports page completion to an optional DetailLoadListener and sends link taps to other
 * apps. releaseWebView detaches and destroys the web view.
 */
package com.obvolor.shijincollege.ui.news.newsdetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.TRSWebView;

public class NewsDetailHeader {
    private View mRootView;
    private TRSWebView mWebView;
    private TextView tv_detail_title;
    private TextView tv_detail_time;
    private TextView tv_detail_read;
    private TextView tv_detail_comment;
    /**
     * Receives resize calls from the web view's content-change listener.
     */
    public WebAppInterface webAppInterface = new WebAppInterface();
    public int lastMeasureHeight = 0;

    public View getView(RecyclerView recyclerView) {
        // Passing the RecyclerView's parent with attachToRoot false gives the inflated layout that
        // parent's layout params without adding the view to it.
        mRootView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_news_content, (ViewGroup) recyclerView.getParent(), false);
        initView();
        return mRootView;
    }

    public void initView() {
        tv_detail_title = mRootView.findViewById(R.id.tv_detail_title);
        tv_detail_time = mRootView.findViewById(R.id.tv_detail_time);
        tv_detail_read = mRootView.findViewById(R.id.tv_detail_read);
        tv_detail_comment = mRootView.findViewById(R.id.tv_detail_comment);

        mWebView = mRootView.findViewById(R.id.root_webview);
        initWebView(mWebView);
    }

    private void initWebView(TRSWebView webView) {
        // 网页内容的设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        // Wide view port lets the page's viewport tag set the layout width, while zoom stays
        // disabled.
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // 设置不可以长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override

            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setWebViewClient(new MyCustomWebViewClient());
        // Back key presses go through the web view's own history first; only when it cannot go
        // back does it return false and let the key go on.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Each content change that TRSWebView reports is forwarded to webAppInterface.resize.
        webView.setOnContentChangeListener(() -> {
            LogUtil.v("mWebView", "setOnContentChangeListener");
            webAppInterface.resize();
        });
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void setTitle(String title) {
        tv_detail_title.setText(title);
    }

    public void setTime(String time) {
        tv_detail_time.setText(time);
    }

    public void setRead(String read) {
        tv_detail_read.setText(read);
    }

    public void setComment(int commentNo) {
        // Zero or negative counts clear the text instead of showing a number.
        if (commentNo > 0) {
            tv_detail_comment.setText(commentNo + "");
        } else {
            tv_detail_comment.setText("");
        }
    }

    public class MyCustomWebViewClient extends WebViewClient {

        private MyCustomWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (detailLoadListener != null) {
                detailLoadListener.onLoadComplete();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The hit test separates a user tap from other loads. A tap on a link or an image link
            // opens an ACTION_VIEW intent in another app. Any other load, including one with a
            // null hit test, stays in this web view. Returning true means every URL is handled
            // here rather than by the default loader.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (hitTestResult != null) {
                int type = hitTestResult.getType();
                if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // With no current activity, or no app for the link, the tap is ignored.
                    if (AppUtil.getCurrentActivity() != null) {
                        try {
                            AppUtil.getCurrentActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            LogUtil.v("mWebView", "no activity for " + url);
                        }
                    }
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    public interface DetailLoadListener {
        void onLoadComplete();
    }

    public DetailLoadListener detailLoadListener;

    public void setDetailLoadListener(DetailLoadListener listener) {
        detailLoadListener = listener;
    }

    public class WebAppInterface {

        // 回调方法
        @JavascriptInterface
        public void resize() {
        }
    }

    /**
     * Removes the web view from its parent before destroy(). mWebView is then set to null, so a
     * second call does nothing.
     */
    public void releaseWebView() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
            LogUtil.v("ztt", "releaseWebView");
        }
    }
}

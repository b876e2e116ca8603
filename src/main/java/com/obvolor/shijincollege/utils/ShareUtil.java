/*
 * Turns news items, moments, classes, meetings and groups into ShareSDK share parameters, shows a
 * ShareDialog for them, and opens the item an incoming share link names. Every showShareDialog
 * overload builds three things and hands them to show: the params (webPage, text or moment), a
 * Runnable for the inside row, and an onShared Runnable. show wires the dialog's clicks. The two
 * WeChat rows call share with their platform name, and the inside row runs its Runnable. share
 * posts onShared only when ShareSDK reports completion. Errors are logged and cancels are ignored,
 * so in those cases the listener hears nothing.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.widget.dialog.ShareDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Share sheet for news, moments, classes, meetings and groups. The outside rows share to WeChat
 * friends or moments; the inside row opens PickSelectActivity for result 2014, and the caller's
 * onActivityResult sends the item to the picked friend or group. The listener, which may be null,
 * hears onSuccess after a WeChat share completes.
 */
public class ShareUtil {
    /**
     * Request code for PickSelectActivity. The caller's onActivityResult must test for 2014 to
     * tell this result apart from its other requests.
     */
    private static final int REQUEST_INSIDE = 2014;

    /**
     * Passes the application context to ShareSDK.initSDK; share relies on ShareSDK having been set
     * up this way.
     */
    public static void init() {
        ShareSDK.initSDK(GlobalUtil.getApplication());
    }

    /**
     * Opens the item a shared link points to, e.g. ...?type=news&id=12 opens news 12 and
     * type=moment opens that moment. Only for a logged-in user; other links are ignored.
     */
    public static void getShareData(Intent intent) {
        // A null intent, or an intent without data, ends here with nothing opened.
        Uri uri = intent == null ? null : intent.getData();
        // Requires a logged-in user (uid above 0) and a non-empty id. The type is checked only
        // after the id has been parsed.
        if (uri == null || UserUtil.getInstance().getUid() <= 0 || TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            return;
        }
        LogUtil.i("ShareUtil", "getShareData: " + uri);
        int id;
        try {
            // A non-numeric id such as "id=abc", or one outside int range, throws, and the link is
            // dropped.
            id = Integer.parseInt(uri.getQueryParameter("id"));
        } catch (NumberFormatException e) {
            return;
        }
        Intent open;
        // Types are compared exactly and are case-sensitive. The two detail screens read the id
        // under different extra keys: "aid" for news, "id" for moments.
        if ("news".equals(uri.getQueryParameter("type"))) {
            open = new Intent(GlobalUtil.getApplication(), NewsDetailActivity.class);
            open.putExtra("aid", id);
        } else if ("moment".equals(uri.getQueryParameter("type"))) {
            open = new Intent(GlobalUtil.getApplication(), TrendDetailActivity.class);
            open.putExtra("id", id);
        } else {
            return;
        }
        // An activity on top starts the screen in its own task. The application context is not an
        // activity, so it needs FLAG_ACTIVITY_NEW_TASK to start one.
        Activity activity = AppUtil.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(open);
        } else {
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalUtil.getApplication().startActivity(open);
        }
    }

    // 新闻: 只有外部分享
    public static void showShareDialog(Activity activity, NewsBean newsBean) {
        // No inside row and no listener, but the WeChat rows still show because this overload
        // passes showOutside as true.
        showShareDialog(activity, newsBean, false, null);
    }

    /**
     * A completed WeChat share of a news item is reported with addShareNumber before the listener
     * hears of it.
     */
    public static void showShareDialog(Activity activity, NewsBean newsBean, boolean showInside, CommonListener listener) {
        show(activity, showInside, true, insideOf(activity),
                webPage(newsBean.getTitle(), newsBean.getThumb(), newsBean.getContent_url()),
                new Runnable() {
                    @Override
                    public void run() {
                        // The count request runs on the io scheduler and its result is handled on
                        // the main thread. The listener is called from onNext, so it hears only
                        // after the request returns a result.
                        ObvoLorService.getObvoLorService().addShareNumber(newsBean.getAid(), UserUtil.getInstance().getToken())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseAppObserver<BaseBean>() {
                                    @Override
                                    public void onNext(@NonNull BaseBean baseBean) {
                                        if (listener != null) {
                                            listener.onSuccess(null);
                                        }
                                    }
                                });
                    }
                });
    }

    public static void showShareDialog(Fragment fragment, TrendsBean trendsBean, boolean showInside, CommonListener listener) {
        // The picker is started from the fragment, so the 2014 result goes to the fragment's
        // onActivityResult rather than its activity's.
        show(fragment.getActivity(), showInside, true, new Runnable() {
            @Override
            public void run() {
                fragment.startActivityForResult(new Intent(fragment.getActivity(), PickSelectActivity.class), REQUEST_INSIDE);
            }
        }, moment(trendsBean), success(listener));
    }

    public static void showShareDialog(Activity activity, TrendsBean trendsBean, boolean showInside, CommonListener listener) {
        show(activity, showInside, true, insideOf(activity), moment(trendsBean), success(listener));
    }

    public static void showShareDialog(Activity activity, GoodClassBean classBean, boolean showInside, CommonListener listener) {
        // Classes share their share_url as a web page; meetings below share record_url instead.
        show(activity, showInside, true, insideOf(activity),
                webPage(classBean.getTitle(), classBean.getImg(), classBean.getShare_url()), success(listener));
    }

    public static void showShareDialog(Activity activity, GoodMeetingBean meetingBean, boolean showInside, CommonListener listener) {
        show(activity, showInside, true, insideOf(activity),
                webPage(meetingBean.getTitle(), meetingBean.getImg(), meetingBean.getRecord_url()), success(listener));
    }

    public static void showShareDialog(Activity activity, GroupBean groupBean, boolean showInside, boolean showOutside, CommonListener listener) {
        // Groups go out as plain text in the form "name\ncontent". With showOutside false, only
        // the inside row can be used.
        show(activity, showInside, showOutside, insideOf(activity),
                text(groupBean.getGroup_name() + "\n" + groupBean.getContent()), success(listener));
    }

    public static void showShareDialog(Activity activity, MeetingBean meetingBean, boolean showInside, boolean showOutside, CommonListener listener) {
        // Shares the meeting title and its number as two lines of text.
        show(activity, showInside, showOutside, insideOf(activity),
                text(meetingBean.getTitle() + "\n" + meetingBean.getNumber()), success(listener));
    }

    /**
     * The picker's result comes back to this activity's onActivityResult with request code 2014.
     */
    private static Runnable insideOf(Activity activity) {
        return new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(new Intent(activity, PickSelectActivity.class), REQUEST_INSIDE);
            }
        };
    }

    /**
     * Guards against a null listener and always reports success with a null argument.
     */
    private static Runnable success(CommonListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        };
    }

    /**
     * Without showInside the inside row and its placeholder are both removed.
     */
    private static void show(Activity activity, boolean showInside, boolean showOutside, Runnable onInside,
                             Platform.ShareParams params, Runnable onShared) {
        ShareDialog dialog = new ShareDialog(activity);
        if (showInside) {
            dialog.showInside(true);
        } else {
            dialog.hideAllGroupShare();
        }
        dialog.showOutside(showOutside);
        // Both WeChat rows share the very same params object; only the platform name differs.
        dialog.setOnShareClick(new ShareDialog.OnShareClick() {
            @Override
            public void onWeChatClick() {
                share(Wechat.NAME, params, onShared);
            }

            @Override
            public void onWeChatCircleClick() {
                share(WechatMoments.NAME, params, onShared);
            }

            @Override
            public void onInsideClick() {
                onInside.run();
            }
        });
        dialog.show();
    }

    /**
     * ShareSDK calls back on its own thread; onShared runs on the main thread.
     */
    private static void share(String platformName, Platform.ShareParams params, Runnable onShared) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // onShared is posted to GlobalUtil's handler rather than run here, so listener
                // code never runs on ShareSDK's thread.
                GlobalUtil.getHandler().post(onShared);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // On error only a log line is written; onShared is not run, so no share count is
                // added and the listener is not called.
                LogUtil.e("ShareUtil", platformName + " share error: " + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // The listener is attached before share is called, so the outcome of this share reaches
        // it.
        platform.share(params);
    }

    private static Platform.ShareParams webPage(String title, String imageUrl, String url) {
        Platform.ShareParams params = new Platform.ShareParams();
        // A web-page share carries the title, the thumbnail image URL and the link URL.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        return params;
    }

    private static Platform.ShareParams text(String text) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_TEXT);
        params.setText(text);
        return params;
    }

    // 动态: 有图分享第一张图片, 否则分享文字
    private static Platform.ShareParams moment(TrendsBean trendsBean) {
        // The params start as a text share of the content. They switch to an image share when imgs
        // is non-empty. The text stays set in both cases.
        Platform.ShareParams params = text(trendsBean.getContent());
        if (!TextUtils.isEmpty(trendsBean.getImgs())) {
            params.setShareType(Platform.SHARE_IMAGE);
            // imgs is a comma-separated list of URLs. For example, "a.jpg,b.jpg" shares only
            // a.jpg.
            params.setImageUrl(trendsBean.getImgs().split(",")[0]);
        }
        return params;
    }
}

/*
 * Opens when the user taps a push notification. It reads the payload from the intent's data URI or
 * its "JMessageExtra" extra, parses it as JSON and reports the open to JPush with the message id
 * and channel type. It then counts MainActivity instances. If one exists, the parsed extras go to
 * JPushUtil.clickNotification. If none exists, SplashActivity starts with the call details as
 * extras. Both routes finish this activity.
 */
package com.obvolor.shijincollege.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.shijincollege.net.bean.JPushDataBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.splash.SplashActivity;
import com.obvolor.shijincollege.utils.JPushUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于接收点击通知的回调,在用户点击通知后消失时点击打开通知时,SDK会调用此 Activity 来接收 Notification 内容
 */
public class OpenClickActivity extends Activity {

    /**
     * Same log tag that JPushIntentService uses.
     */
    private static final String TAG = "CustomJPushReceiver";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * A numeric channel code in the payload, cast to a byte below for the open report.
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type"; // 厂商相关参数
    private static final String KEY_MSGID = "msg_id";

    /**
     * A blank view, set as the content so the activity has a layout while it routes the tap.
     */
    private TextView mTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        // 获取用户点击通知栏打开应用的 extras 内容
        String data = null;
        int activities = 0;
        // The data URI takes priority; the JMessageExtra extra is read only when the URI is absent
        // or empty.
        if(getIntent().getData() != null){
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + data);

        // With no payload the method returns before reporting or routing, and this activity is not
        // finished.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject contentJSON = new JSONObject(data);
            String msgID = contentJSON.optString(KEY_MSGID);
            // optInt yields 0 when the key is missing, so the report then gets channel type 0.
            byte pushSDKType = (byte) contentJSON.optInt(KEY_WHICH_PUSH_SDK);
            // Title and content are read, but their values are not used.
            contentJSON.optString(KEY_TITLE);
            contentJSON.optString(KEY_CONTENT);
            String extrasString = contentJSON.optString(KEY_EXTRAS);
            JPushInterface.reportNotificationOpened(this, msgID, pushSDKType);

            // A null activity list counts as zero MainActivity instances, which takes the
            // cold-start path.
            ArrayList<Activity> list = AppUtil.getActivities();
            if(null != list){
                for (Activity activity : list) {
                    if(activity instanceof MainActivity){
                        activities++;
                    }
                }
            }

            JPushDataBean jPushDataBean = GsonUtil.fromLocalJson(extrasString, JPushDataBean.class);
            if(activities != 0){ //已经启动起来了
                JPushUtil.clickNotification(jPushDataBean);
                finish();
            }else{ //没启动起来.启动首页
                // Cold start: SplashActivity gets chatCalling true plus the type, caller and room
                // and group ids.
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("chatCalling", true);
                intent.putExtra("chatCallType", jPushDataBean.getType());
                intent.putExtra("fromUserId", jPushDataBean.getMember_id());
                intent.putExtra("fromUserName", jPushDataBean.getUsername());
                intent.putExtra("fromUserHead", jPushDataBean.getHead_img());
                intent.putExtra("roomId", jPushDataBean.getRoom_id());
                intent.putExtra("groupId", jPushDataBean.getGroup_id());
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            // A malformed payload only logs; nothing is reported or opened, and the activity stays
            // open.
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Maps the channel code to a lowercase push-channel name: 1 to 6 and 8 have their own names,
     * and 7, 0 or any other value falls back to "jpush".
     */
    private String getPushSDKName(byte pushSDKType) {
        String pushSDKName;
        switch (pushSDKType) {
            case 1:
                pushSDKName = "xiaomi";
                break;
            case 2:
                pushSDKName = "huawei";
                break;
            case 3:
                pushSDKName = "meizu";
                break;
            case 4:
                pushSDKName = "oppo";
                break;
            case 5:
                pushSDKName = "vivo";
                break;
            case 6:
                pushSDKName = "asus";
                break;
            case 8:
                pushSDKName = "fcm";
                break;
            default:
                pushSDKName = "jpush";
        }
        return pushSDKName;
    }
}

/*
 * Watches SMS content changes and, for any uri other than the raw SMS uri, reads the newest inbox
 * message. If its body contains a fixed marker, the first six-digit run is passed to the listener
 * registered through setOnSMSListener. With no listener set, a match is dropped.
 */
package com.obvolor.shijincollege.part.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 短信验证码观察
 */
public class SmsObserver extends ContentObserver {

  private Context mContext;

  public SmsObserver(Context context, Handler handler) {
    super(handler);
    mContext = context;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    super.onChange(selfChange, uri);
    //判断信息的内容
    if (uri.toString().equals("content://sms/raw")) {
      return;
    }
    getValidateCode();
  }

  /**
   * 获取验证码的方法
   */
  private void getValidateCode() {
    Uri inboxUri = Uri.parse("content://sms/inbox");
    //获取内容解析者
    Cursor cursor = mContext.getContentResolver().query(inboxUri, null, null, null,
        "date desc");
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        String address = cursor.getString(cursor.getColumnIndex("address"));//发短信的电话号码
        String person = cursor.getString(cursor.getColumnIndex("body"));//获取信息内容
        //筛选(按个人需求筛选)
        if (!person.contains("endotop")) {
          // Closed here because this early return skips the close at the end of the method.
          cursor.close();
          return;
        }
        //利用正则截取6位数字
        Pattern p = Pattern.compile("(\\d{6})");
        Matcher m = p.matcher(person);

        if (m.find()) {
          //取得6位验证码
          String validateCode = m.group(0);
          if (onSMSListener != null) {
            onSMSListener.onReceiveSms(validateCode);
          }
        }
      }
      cursor.close();
    }
  }

  public OnSMSListener onSMSListener;

  public interface OnSMSListener {

    void onReceiveSms(String sms);
  }

  public void setOnSMSListener(OnSMSListener listener) {
    this.onSMSListener = listener;
  }
}

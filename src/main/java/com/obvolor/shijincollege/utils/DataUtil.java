/*
 * Builds a list of device contacts and uploads one image as a multipart form. readContacts returns
 * a cold Observable: the contact queries run only on subscribe, on whatever scheduler the
 * subscriber picks, and emit one list and then complete. uploadImg sends on the io scheduler and
 * delivers the response to the given observer on the main thread.
 */
package com.obvolor.shijincollege.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.UploadBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 数据相关的工具类
 */
public class DataUtil {

    /**
     * 获取设备联系人列表
     * context：获取上下文
     * @return 联系人列表
     */
    public static Observable<ArrayList<FriendBean>> readContacts(Context context) {
        // No query runs until subscribe; each subscription scans the contacts again.
        return Observable.create(new ObservableOnSubscribe<ArrayList<FriendBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<FriendBean>> emitter) throws Exception {
                // 1.获取内容解析者
                ContentResolver contentResolver = context.getContentResolver();
                // Every contact row adds one FriendBean, including contacts that have no phone
                // number, whose phone is left unset.
                ArrayList<FriendBean> mFriends = new ArrayList<>();

                // 2.获取内容提供者的地址：com.android.contacts
                Uri contacts = ContactsContract.Contacts.CONTENT_URI;

                // 3.获取联系人在表结构
                Cursor cursor = contentResolver.query(contacts, null, null, null, null);

                // 4.遍历查询
                while (cursor.moveToNext()){
                    // The contact _id is used below to filter the phone table for this contact
                    // only.
                    FriendBean friendBean = new FriendBean();
                    // 5.获取联系人id
                    String id = cursor.getString(cursor.getColumnIndex("_id"));

                    // 6.获取联系人姓名
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // A contact with a null or empty display name gets a fixed placeholder name,
                    // so the username is never empty.
                    if (TextUtils.isEmpty(name)) { name = "未命名"; }
                    friendBean.setUsername(name);

                    // 7.获取联系人手机地址
                    Cursor data = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +"="+id, null, null);

                    // 8.遍历获取手机数字
                    while (data.moveToNext()){
                        // Each number has dashes and spaces removed, so "138-0000 0000" becomes
                        // "13800000000". The loop keeps calling setPhone, so the last number
                        // listed for the contact is the one kept.
                        String phone = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phone = phone.replace("-", "");
                        phone = phone.replace(" ", "");
                        friendBean.setPhone(phone);
                    }
                    mFriends.add(friendBean);
                    // 9.关闭data
                    data.close();
                }

                // 10.关闭cursor
                cursor.close();
                // The whole list is emitted once at the end, not per contact; an exception thrown
                // while scanning goes to the subscriber's onError.
                emitter.onNext(mFriends);
                emitter.onComplete();
            }
        });
    }

    /**
     * 上传图片
     * File file 上传文件
     * BaseAppObserver<BaseBean<UploadBean>> baseAppObserver 回调
     */
    public static void uploadImg(File file, BaseAppObserver<BaseBean<UploadBean>> baseAppObserver) {
        // One form part named "file" is sent with media type image/jpg whatever the file's real
        // type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // This value is used only if encoding throws; otherwise the name is URL-encoded, so "my
        // pic.jpg" becomes "my+pic.jpg".
        String fileName = "aaa";
        try { fileName = URLEncoder.encode(file.getName(), "UTF-8"); }
        catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        builder.addFormDataPart("file", fileName, requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // The request runs on io, and the caller's observer receives the result on the main
        // thread, so it can update views directly.
        ObvoLorService.getObvoLorService().upImg(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseAppObserver);
    }
}

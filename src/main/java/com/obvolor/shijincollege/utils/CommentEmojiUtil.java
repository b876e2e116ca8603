/*
 * Emoji for comments: text tokens such as "[OK]" are matched with a regex and replaced by image
 * spans. The emoji list starts as a built-in set of asset images. updateAppEmoji swaps in a list
 * saved earlier and asks the server for a newer set. startDownload keeps the server data, and
 * HandleFile unzips the downloaded archive and saves the new list and version. If no update is
 * found, notNew keeps the saved list only when every image file is on disk, and otherwise falls
 * back to the built-in set. Drawables are loaded lazily and cached on each EmojiBean, so repeated
 * formatting reuses them.
 */
package com.obvolor.shijincollege.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.EmojiBean;
import com.obvolor.shijincollege.net.bean.EmojiDataBean;
import com.obvolor.shijincollege.widget.CenterImageSpan;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 动态评论的表情相关
 */
public class CommentEmojiUtil {
    /**
     * Current emoji list, read by every lookup. It can be replaced by initEmojiList,
     * updateAppEmoji or HandleFile; HandleFile does this on a pool thread.
     */
    private static ArrayList<EmojiBean> emojiBeans = new ArrayList<>();
    /**
     * Server data kept by startDownload for HandleFile to use later; it is null until
     * startDownload gets a bean with a download url.
     */
    private static EmojiDataBean emojiDataBean;

    /**
     * Matches a bracketed run of CJK ideographs or ASCII letters. For example, in "hi[OK]!" it
     * finds "[OK]" from index 2 to 6. Digits, spaces or punctuation inside the brackets stop a
     * match.
     */
    private static final String EMOJI = "\\[[\\u4e00-\\u9fa5a-zA-Z]+]";

    static {
        // Runs on class load, so lookups always have the built-in set even before any update
        // check.
        initEmojiList();
    }

    /**
     * Built-in set: the true flag marks each entry as an asset, and iconDrawable then opens
     * "emoji/" plus its file name, which already includes ".png".
     */
    private static void initEmojiList(){
        ArrayList<EmojiBean> emojiBeans = new ArrayList<>();
        emojiBeans.add(new EmojiBean("[开心]", "ic_emoji_grinning_face.png", true));
        emojiBeans.add(new EmojiBean("[带着汗水的笑脸]", "ic_emoji_grinning_face_with_sweat.png", true));
        emojiBeans.add(new EmojiBean("[笑脸与心眼]", "ic_emoji_smiling_face_with_heart_eyes.png", true));
        emojiBeans.add(new EmojiBean("[生气]", "ic_emoji_pouting_face.png", true));
        emojiBeans.add(new EmojiBean("[大声哭泣]", "ic_emoji_loudly_crying_face.png", true));
        emojiBeans.add(new EmojiBean("[衰]", "ic_emoji_decline.png", true));
        emojiBeans.add(new EmojiBean("[委屈]", "ic_emoji_aggravation.png", true));
        emojiBeans.add(new EmojiBean("[心碎]", "ic_emoji_heartbroken.png", true));
        emojiBeans.add(new EmojiBean("[得意]", "ic_emoji_delighted.png", true));
        emojiBeans.add(new EmojiBean("[比心]", "ic_emoji_compare_hearts.png", true));
        emojiBeans.add(new EmojiBean("[惊讶]", "ic_emoji_amazing.png", true));
        emojiBeans.add(new EmojiBean("[小恶魔]", "ic_emoji_little_devil.png", true));
        emojiBeans.add(new EmojiBean("[星星眼]", "ic_emoji_starry_eyes.png", true));
        emojiBeans.add(new EmojiBean("[OK]", "ic_emoji_ok.png", true));
        emojiBeans.add(new EmojiBean("[奋斗]", "ic_emoji_struggle.png", true));
        emojiBeans.add(new EmojiBean("[抠鼻子]", "ic_emoji_pick_your_nose.png", true));
        emojiBeans.add(new EmojiBean("[亲亲]", "ic_emoji_kisses.png", true));
        emojiBeans.add(new EmojiBean("[赞]", "ic_emoji_likes.png", true));
        emojiBeans.add(new EmojiBean("[拖脸]", "ic_emoji_pull_a_face.png", true));
        emojiBeans.add(new EmojiBean("[疑问]", "ic_emoji_questions.png", true));
        emojiBeans.add(new EmojiBean("[爱心]", "ic_emoji_love.png", true));
        emojiBeans.add(new EmojiBean("[眩晕]", "ic_emoji_giddiness.png", true));
        emojiBeans.add(new EmojiBean("[赞同]", "ic_emoji_endorsement.png", true));
        // The field is assigned once, after the local list is filled, so other code never sees a
        // half-filled list.
        CommentEmojiUtil.emojiBeans = emojiBeans;
    }

    /**
     * 检查更新并下载
     */
    public static void updateAppEmoji(){
        // A list saved by an earlier HandleFile is used at once, before the network check, so
        // downloaded emoji render while the check runs.
        String emojiString = AppPreferences.getInstance().getString("appEmojiData");
        if (!TextUtils.isEmpty(emojiString)){
            ArrayList<EmojiBean> emojiBeans = (ArrayList<EmojiBean>) GsonUtil.fromLocalJson(emojiString, new TypeToken<ArrayList<EmojiBean>>(){}.getType());
            if (emojiBeans != null && emojiBeans.size() > 0){
                CommentEmojiUtil.emojiBeans = emojiBeans;
            }
        }
        // Version 0 when nothing was saved, so the server is asked for its full current set.
        int emojiVersion = AppPreferences.getInstance().getInt("appEmojiVersion", 0);
        ObvoLorService.getObvoLorService()
                .emojiUpdate(1, emojiVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<EmojiDataBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<EmojiDataBean> response) {
                        // A response with data and a non-empty download url means a newer set
                        // exists. A null body or empty url, or any error below, counts as no
                        // update.
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getDownload_url())){
                            // 开始下载
                            CommentEmojiUtil.startDownload(response.getData());
                        }else {
                            CommentEmojiUtil.notNew();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        CommentEmojiUtil.notNew();
                    }
                });
    }

    /**
     * 没找到表情包更新
     */
    public static void notNew() {
        // This method never assigns the saved list itself; updateAppEmoji has already done that.
        // Returning early keeps that list, and falling through resets to the built-in set.
        String emojiString =
                AppPreferences.getInstance().getString("appEmojiData");
        if (!TextUtils.isEmpty(emojiString)) {
            ArrayList<EmojiBean> emojiBeans =
                    (ArrayList<EmojiBean>) GsonUtil.fromLocalJson(
                            emojiString, new TypeToken<ArrayList<EmojiBean>>() {}.getType());
            if (emojiBeans != null && emojiBeans.size() > 0) {
                // Set when any saved emoji has no "<file_name>.png" in files/emoji. One missing
                // image is enough to discard the whole downloaded set.
                boolean hasNotFount = false;
                String filePath =
                        GlobalUtil.getApplication().getFilesDir() + "/emoji";
                File file = new File(filePath);
                if (file.isDirectory()) {
                    String[] tempList = file.list();
                    if (tempList != null) {
                        for (EmojiBean emojiBean : emojiBeans) {
                            // 这里是为了验证有没有图片完全下载
                            boolean hasFound = false;
                            for (String tempFileName : tempList) {
                                if (tempFileName.equals(emojiBean.getFile_name() + ".png")) {
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (!hasFound) {
                                hasNotFount = true;
                                break;
                            }
                        }
                        // Reached only when the saved list is non-empty, the directory exists and
                        // can be listed, and every image is present. In every other case the code
                        // falls through to initEmojiList.
                        if (!hasNotFount) {
                            return;
                        }
                    }
                }
            }
        }
        initEmojiList();
    }

    /**
     * 开始下载表情包
     */
    public static void startDownload(EmojiDataBean emojiDataBean) {
        if (emojiDataBean != null
                && !TextUtils.isEmpty(emojiDataBean.getDownload_url())) {
            // Stored before the download starts because HandleFile reads this field after
            // unzipping. If HandleFile runs before any startDownload, that field is still null.
            CommentEmojiUtil.emojiDataBean = emojiDataBean;
            // The archive is saved as "emoji.zip" under the "EMOJI" tag. HandleFile expects it at
            // cache/SaitsuCollege/download/emoji.zip.
            DownloadUtil.startTask(emojiDataBean.getDownload_url(), "emoji.zip", "EMOJI");
        }
    }

    /**
     * 处理下载好的表情包文件
     */
    public static void HandleFile() {
        // 子线程处理文件
        ThreadPoolUtil.getInstance()
                .getFixedThreadPool()
                .execute(
                        new Runnable() {
                            // Runs on the fixed pool so that unzipping and preference writes stay
                            // off the caller's thread.
                            @Override
                            public void run() {
                                String localPath =
                                        GlobalUtil.getApplication().getCacheDir()
                                                + "/SaitsuCollege/download/emoji.zip";
                                // relatedPath and destPath name the same directory; destPath is
                                // cleared or created, and relatedPath is the unzip target.
                                String relatedPath =
                                        GlobalUtil.getApplication().getFilesDir() + "/emoji";
                                String destPath =
                                        GlobalUtil.getApplication().getFilesDir() + "/emoji";
                                // 判断下载的zip文件是否存在
                                File temp = new File(localPath);
                                // No archive means nothing to install, and the current list and
                                // saved version stay unchanged.
                                if (!temp.exists()) {
                                    return;
                                }
                                // 判断解压目标文件夹是否存在，如果存在则清空，不存在则新建
                                File destFile = new File(destPath);
                                // The target directory is emptied before unzipping, so images left
                                // from an older set cannot satisfy the file check in notNew.
                                if (!destFile.exists()) {
                                    destFile.mkdirs();
                                } else {
                                    // 删除里面的文件
                                    FileUtil.deleteDir(destFile, true);
                                }
                                // 开始解压
                                if (!UnzipUtil.decompressFile(relatedPath, localPath)) {
                                    return;
                                }

                                // 存入表情数据
                                emojiBeans = emojiDataBean.getContent();
                                // List and version are saved only after a whole extraction, so a
                                // missing zip or a failed extraction leaves the old version and
                                // triggers a new download next check.
                                AppPreferences.getInstance()
                                        .setString(
                                                "appEmojiData",
                                                GsonUtil.toJson(emojiBeans));
                                // The server create_time is saved as the version; updateAppEmoji
                                // sends it on the next check.
                                AppPreferences.getInstance()
                                        .setInt(
                                                "appEmojiVersion",
                                                emojiDataBean.getCreate_time());
                            }
                        });
    }

    /**
    * 解析消息的文字
    */
    public static SpannableString formatEmojiString(String str) {
        // Null input gives an empty string instead of throwing; the SpannableString overload does
        // the same.
        if (str == null) {
            return new SpannableString("");
        }
        // Copies the text into a new spannable, so the caller's string is not changed; the other
        // overload adds spans to the object it is given.
        SpannableString spannableString = new SpannableString(str);
        Pattern pattern = Pattern.compile(EMOJI);
        Matcher matcher = pattern.matcher(spannableString);
        boolean result = matcher.find();
        while (result) {
            // Tokens with no matching emoji, or whose image fails to load, stay as plain text; the
            // loop just moves to the next match.
            EmojiBean emojiBean = getEmoji(matcher.group());
            if (emojiBean != null) {
                Drawable drawable = iconDrawable(emojiBean);
                if (drawable != null) {
                    // Each image is sized to the chat_edit_emoji_size dimension on both sides.
                    // Cached drawables are shared, so every call sets the same bounds again.
                    drawable.setBounds(
                            0,
                            0,
                            ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size),
                            ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size));
                    CenterImageSpan span = new CenterImageSpan(drawable);
                    // The span covers the whole token, brackets included. EXCLUSIVE_EXCLUSIVE
                    // keeps text typed at either edge outside the image.
                    spannableString.setSpan(
                            span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            result = matcher.find();
        }
        return spannableString;
    }

    /**
     * 解析消息的文字
     */
    public static SpannableString formatEmojiString(SpannableString spannableString) {
        // Works in place: spans are added to the given object, which is also returned.
        if(spannableString == null) {
            return new SpannableString("");
        }
        Pattern pattern = Pattern.compile(EMOJI);
        Matcher matcher = pattern.matcher(spannableString);
        boolean result = matcher.find();
        while (result) {
            EmojiBean emojiBean = getEmoji(matcher.group());
            if (emojiBean != null) {
                Drawable drawable = iconDrawable(emojiBean);
                if (drawable != null) {
                    drawable.setBounds(
                            0,
                            0,
                            ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size),
                            ResUtil.getDimensionPixelSize(R.dimen.chat_edit_emoji_size));
                    CenterImageSpan span = new CenterImageSpan(drawable);
                    spannableString.setSpan(
                            span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            result = matcher.find();
        }
        return spannableString;
    }

    /**
     * 获取对应表情
     */
    public static EmojiBean getEmoji(String emojiString) {
        // Linear search by exact name; the first match wins, and null is returned when no entry
        // has that name, such as "[unknown]".
        EmojiBean t_emojiBean = null;
        for (EmojiBean emojiBean : emojiBeans) {
            if (emojiBean.getChinese_name().equals(emojiString)) {
                t_emojiBean = emojiBean;
                break;
            }
        }
        return t_emojiBean;
    }

    /**
     * 获取drawable
     */
    public static Drawable iconDrawable(EmojiBean emojiBean) {
        if (emojiBean == null) {
            return null;
        }
        // Returns the drawable cached by an earlier call, so each image file is decoded at most
        // once per bean.
        if (emojiBean.getDrawable() != null) {
            return emojiBean.getDrawable();
        }
        Drawable drawable = null;
        // Built-in entries are read from assets/emoji using the file name as stored. Downloaded
        // entries are read from files/emoji with ".png" appended to the name.
        if (emojiBean.isAsset()) {
            AssetManager am = GlobalUtil.getApplication().getAssets();
            InputStream is = null;
            try {
                is = am.open("emoji/" + emojiBean.getFile_name());
                drawable = Drawable.createFromStream(is, null);
            } catch (IOException e) {
                // On an asset read error the drawable stays null, and null is what gets cached and
                // returned.
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            InputStream inputStream = null;
            try {
                inputStream =
                        new FileInputStream(
                                new File(
                                        GlobalUtil.getApplication().getFilesDir()
                                                + "/emoji/"
                                                + emojiBean.getFile_name()
                                                + ".png"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            drawable =
                    new BitmapDrawable(GlobalUtil.getApplication().getResources(), bitmap);
        }
        // The result is cached even when it is null.
        emojiBean.setDrawable(drawable);
        return drawable;
    }

    /**
     * 获取对应表情的中文字符串
     */
    public static String getEmojiString(int position) {
        // Maps a picker position to its token text; any position outside the list, such as -1 or
        // size(), gives an empty string.
        if (position >= 0 && position < emojiBeans.size()) {
            return emojiBeans.get(position).getChinese_name();
        }
        return "";
    }

    /**
     * 获取所有表情
     */
    public static ArrayList<EmojiBean> getEmojiBeans() {
        // Returns the field itself, so callers see later replacements only if they call again.
        return emojiBeans;
    }
}

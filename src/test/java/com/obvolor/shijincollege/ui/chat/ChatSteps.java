package com.obvolor.shijincollege.ui.chat;

import static com.obvolor.shijincollege.TestServer.press;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.system.photomultiple.PhotoMultipleActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Steps the chat and call tests share: a device with a microphone, camera and photos, and the chat's call menu. */
public final class ChatSteps {
    private ChatSteps() {
    }

    /** The device lets the app record, film and read photos, and plays the ring tone. */
    public static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());
    }

    /** Waits until the image of the row's view shows its picture, as a person waits for a picture to load before tapping it. */
    public static ImageView loaded(RecyclerView list, int position, int id) {
        ImageView[] image = new ImageView[1];
        TestServer.waitFor(() -> (image[0] = TestServer.shownRow(list, position).findViewById(id)).getDrawable() != null);
        return image[0];
    }

    /** A person's tap on the row of a bottom sheet that shows the word (a device keeps the sheet inside the screen; the host leaves it below, at y = the display's height). */
    public static void pick(Dialog sheet, String word) {
        WindowManager.LayoutParams lp = sheet.getWindow().getAttributes();
        lp.y = 0;
        sheet.getWindow().setAttributes(lp);
        ViewGroup rows = (ViewGroup) sheet.findViewById(R.id.btn_cancel).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (rows.getChildAt(i).hasOnClickListeners() && title != null && title.getText().toString().equals(word)) {
                press(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + word);
    }

    /** Chat › + › 视频通话, then the voice or video row of the sheet. */
    public static void call(Activity chat, int row) {
        press(chat, R.id.btn_chat_more);
        press(chat, R.id.btn_chat_more_video);
        pick(TestServer.dialogWith(R.id.img_dialog_icon), chat.getString(row));
    }

    /** The device's photo store holds pictures of these widths (30 px high), newest last. */
    public static void photos(int... widths) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        for (int width : widths) {
            Bitmap picture = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3366cc);
            File file = new File(dir, "photo" + (Photos.FILES.size() + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Photos.FILES.add(file);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(Photos.uri(Photos.FILES.size()), () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        Robolectric.setupContentProvider(Photos.class, "media");
    }

    /** The photo's file ends after a few bytes, as a broken download does. */
    public static void damage(int photo) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/photo" + photo + ".png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
    }

    /** The friend's profile › 聊天: the chat opens and has loaded its history (the list offers no older page). */
    public static SingleChatActivity openChat(int friend) {
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        press(info, R.id.btn_chat);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, TestServer.started(info, SingleChatActivity.class)).setup().get();
        TestServer.waitFor(() -> !chat.adapter.getLoadMoreModule().isEnableLoadMore());
        return chat;
    }

    /** Chat › + › 照片: the picker's one photo is ticked and sent back to the chat. */
    public static void sendOnlyPhoto(Activity chat) {
        press(chat, R.id.btn_chat_more);
        press(chat, R.id.btn_chat_more_photo);
        Intent pick = TestServer.started(chat, PhotoMultipleActivity.class);
        PhotoMultipleActivity picker = Robolectric.buildActivity(PhotoMultipleActivity.class, pick).setup().get();
        TestServer.waitFor(() -> picker.adapter.getData().size() == 2);
        press(loaded(picker.findViewById(R.id.recycler_history), 1, R.id.img_list_pic));
        press(picker, R.id.btn_upload);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** MediaStore's image table over the test's files, as the photo pickers query it. */
    public static class Photos extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();
        private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};

        static Uri uri(int id) {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
            for (int id = 1; id <= FILES.size(); id++) {
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.equals(uri(id))) {
                    File file = FILES.get(id - 1);
                    Object[] all = {id, file.getAbsolutePath(), file.getName(), 1700000000L + id, file.length()};
                    Object[] row = new Object[cursor.getColumnCount()];
                    for (int c = 0; c < row.length; c++) {
                        row[c] = all[java.util.Arrays.asList(COLUMNS).indexOf(cursor.getColumnName(c))];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

/*
 * Runs texts and photos through a one-to-one chat against the stub server. The test logs in, makes
 * a friend and opens the chat, then sends three texts, of which the last is refused. Next it picks
 * two device photos in the photo picker and hands the picker's result back to the chat. sent
 * filters stored messages by the friend's id, and the list shows the newest at row 0. The waits
 * are needed because messages reach the store asynchronously.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.system.photomultiple.PhotoMultipleActivity;

import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** G2: "chat" on a friend's profile opens the chat; typed texts show as bubbles and reach the friend, a forbidden word is refused; photos picked from the device are uploaded and sent. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatSendTextTest {

    @Test
    public void textsAndPhotosReachTheFriend() throws Exception {
        TestServer.login("13800000206", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000206")).id();
        int friend = store.addUser("13800000207", "abc12345", "张老师").id();
        TestServer.friends(me, friend);
        ChatSteps.device();
        ChatSteps.photos(40, 90);

        SingleChatActivity chat = ChatSteps.openChat(friend);
        // The chat's title must show the friend's name.
        assertEquals("张老师", shownText(chat, R.id.tv_title));
        for (String text : new String[]{"明天的会议几点开始？", "请带上病历", "一起去赌博"}) {
            enter(chat, R.id.edt_chat_input, text);
            press(chat, R.id.btn_chat_send);
        }
        // The third text holds a forbidden word: the toast names the word and the text is not
        // stored, so only two messages reach the friend.
        assertEquals("当前内容包含敏感词:  赌博", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> sent(store, friend).size() == 2);
        assertEquals("明天的会议几点开始？", ((Rec) sent(store, friend).get(0).get("body")).s("content"));
        RecyclerView list = chat.findViewById(R.id.recycler);
        assertEquals("请带上病历", shownText(shownRow(list, 0), R.id.tv_message_out));
        assertEquals("明天的会议几点开始？", shownText(shownRow(list, 1), R.id.tv_message_out));

        // The input is emptied before the more menu is opened.
        enter(chat, R.id.edt_chat_input, "");
        press(chat, R.id.btn_chat_more);
        press(chat, R.id.btn_chat_more_photo);
        Intent pick = started(chat, PhotoMultipleActivity.class);
        PhotoMultipleActivity picker = Robolectric.buildActivity(PhotoMultipleActivity.class, pick).setup().get();
        press(picker, R.id.btn_upload);
        // Uploading with nothing picked is refused with a toast, and the picker stays open for the
        // picks below.
        assertEquals(picker.getString(R.string.pan_upload_empty), ShadowToast.getTextOfLatestToast());
        RecyclerView grid = picker.findViewById(R.id.recycler_history);
        // The test waits until the grid holds 3 entries, then picks entries 1 and 2.
        TestServer.waitFor(() -> picker.adapter.getData().size() == 3);
        press(ChatSteps.loaded(grid, 1, R.id.img_list_pic));
        press(ChatSteps.loaded(grid, 2, R.id.img_list_pic));
        press(picker, R.id.btn_upload);
        // Robolectric does not route results between activities built on their own, so the
        // picker's result intent is delivered to the chat by hand, matched to the pick intent.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Two texts plus two photos make four stored messages.
        TestServer.waitFor(() -> sent(store, friend).size() == 4);
        float[] shapes = new float[2];
        for (int i = 0; i < 2; i++) {
            Rec extra = (Rec) ((Rec) sent(store, friend).get(2 + i).get("body")).get("extra");
            assertEquals("ImgMsg", extra.s("messageType"));
            Bitmap uploaded = BitmapFactory.decodeStream(new URL(extra.s("url")).openStream());
            shapes[i] = (float) uploaded.getWidth() / uploaded.getHeight();
        }
        // The photos may be stored in either order, so the ratios are sorted before comparing:
        // 40/30 ≈ 1.33 and 90/30 = 3.0, each within 0.05.
        java.util.Arrays.sort(shapes);
        assertEquals(40f / 30, shapes[0], 0.05f);
        assertEquals(90f / 30, shapes[1], 0.05f);
        ChatSteps.loaded(list, 0, R.id.img_out);
    }

    /**
     * Returns the stored messages addressed to the friend, read under the store's lock.
     */
    private static List<Rec> sent(Store store, int friend) {
        synchronized (store) {
            return store.rows("msg").stream().filter(m -> m.i("to_uid") == friend).collect(Collectors.toList());
        }
    }
}

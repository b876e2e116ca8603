/*
 * Fills the stub store with six one-to-one messages between the signed-in user and a new friend:
 * three texts, two pictures of one stored PNG and one article link. The test then goes from the
 * friend's profile to the chat history, accepts the sync offer and waits for its success toast.
 * Only after the sync are the search, the link list and the picture grid checked, each screen
 * built from the intent the history screen started. The text and picture helpers build message
 * bodies whose extra record names the message type.
 */
package com.obvolor.shijincollege.ui.chat.history;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.historyImageDetail.HistoryImageDetailActivity;
import com.obvolor.shijincollege.ui.chat.historyImageList.ChatHistoryImageActivity;
import com.obvolor.shijincollege.ui.chat.historyLink.ChatHistoryLinkActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfomore.FriendInfoMoreActivity;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** G5: a friend's chat history offers to sync the server's messages; a search finds the matching text, the pictures and the links are listed, a picture opens full size. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistorySearchTest {

    @Test
    public void syncThenSearchPicturesAndLinks() {
        TestServer.login("13800000208", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000208")).id();
        int friend = store.addUser("13800000209", "abc12345", "张老师").id();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small 40×30 PNG gives the picture messages real bytes to load from the stored file
        // URL.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = store.putFile("https://api.service.example/", "ward.png", png.toByteArray());
        Rec[] bodies = {text("下午三点开会"), text("记得带病历"), text("收到，谢谢"), picture(url), picture(url),
                new Rec().with("content", "").with("extra", new Rec().with("messageType", "ArticleMsg").with("articleId", 1).with("articleTitle", "基层医院开展远程会诊的几点体会"))};
        // Each message gets a sent time one millisecond after the one before (i = 0..5 adds 0..5),
        // so their order is fixed. Message 0 goes from me to the friend, and the other five go
        // from the friend to me.
        for (int i = 0; i < bodies.length; i++) {
            ((Rec) bodies[i].get("extra")).put("sentTime", 1700000000000L + i);
            store.rows("msg").add(new Rec().with("id", i + 1).with("kind", 1).with("send_uid", i == 0 ? me : friend).with("to_uid", i == 0 ? friend : me).with("body", bodies[i]));
        }

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        press(info, R.id.btn_more);
        FriendInfoMoreActivity more = Robolectric.buildActivity(FriendInfoMoreActivity.class, started(info, FriendInfoMoreActivity.class)).setup().get();
        press(more, R.id.group_history);
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, started(more, ChatHistoryActivity.class)).setup().get();
        // The sync offer appears as a dialog, and pressing its second button starts the sync whose
        // success toast is awaited next.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);
        TestServer.waitFor(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));

        ((SimpleSearchView) shown(history, R.id.edt_simple_search)).setText("病历");
        // The search word matches only message 1, which the friend sent, so the first result row
        // shows the friend's name and that text.
        RecyclerView found = history.findViewById(R.id.recycler_history);
        assertEquals("张老师", shownText(shownRow(found, 0), R.id.tv_list_name));
        assertEquals("记得带病历", shownText(shownRow(found, 0), R.id.tv_list_content));
        ((SimpleSearchView) shown(history, R.id.edt_simple_search)).setText("");

        // Only the article message has a title, so the first link row must show it.
        press(history, R.id.group_type_url);
        ChatHistoryLinkActivity links = Robolectric.buildActivity(ChatHistoryLinkActivity.class, started(history, ChatHistoryLinkActivity.class)).setup().get();
        assertEquals("基层医院开展远程会诊的几点体会", shownText(shownRow((RecyclerView) links.findViewById(R.id.recycler_history), 0), R.id.tv_item_news_title));

        press(history, R.id.group_type_pic);
        ChatHistoryImageActivity pictures = Robolectric.buildActivity(ChatHistoryImageActivity.class, started(history, ChatHistoryImageActivity.class)).setup().get();
        RecyclerView grid = pictures.findViewById(R.id.recycler_history);
        // Rows 1 and 2 of the grid hold the two picture messages, and both must have loaded before
        // one is pressed.
        ChatSteps.loaded(grid, 1, R.id.img_list_pic);
        ChatSteps.loaded(grid, 2, R.id.img_list_pic);
        press(shownRow(grid, 2));
        HistoryImageDetailActivity detail = Robolectric.buildActivity(HistoryImageDetailActivity.class, started(pictures, HistoryImageDetailActivity.class)).setup().get();
        // Pressing row 2 opens the second of the two pictures, so the title reads 2/2.
        assertEquals("2/2", shownText(detail, R.id.tv_title));
    }

    /**
     * Text messages carry their words in content and only the type in extra.
     */
    private static Rec text(String content) {
        return new Rec().with("content", content).with("extra", new Rec().with("messageType", "TxtMsg"));
    }

    /**
     * Picture messages leave content empty and put the file URL in extra.
     */
    private static Rec picture(String url) {
        return new Rec().with("content", "").with("extra", new Rec().with("messageType", "ImgMsg").with("url", url));
    }
}

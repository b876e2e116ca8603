/*
 * Seeds a top comment on article 2 and one reply to it, each by a different user, then logs in a
 * third user and opens the thread screen with the extras the article's reply count passes. It
 * waits until the top comment and the reply are bound, sends a reply through the screen's input,
 * and checks that the reply is stored under the top comment and that the title count rises to two.
 */
package com.obvolor.shijincollege.ui.news.comment;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** C3: an article comment's thread, opened as the article's reply count opens it, shows the comment and its reply; my reply is stored. */
@RunWith(RobolectricTestRunner.class)
public class CommentThreadReplyTest {

    @Test
    public void threadIsShownAndReplyIsStored() {
        Store store = TestServer.get().store();
        // Each addUser returns a record whose id becomes the uid of a seeded comment, so neither
        // comment belongs to the user who logs in.
        int wang = store.addUser("13800006216", "abc12345", "王医生").id(), zhao = store.addUser("13800006226", "abc12345", "赵医生").id();
        store.rows("comment").add(new Rec().with("id", 9501).with("target", "article").with("tid", 2).with("uid", wang).with("content", "很实用").with("parent", 0));
        // Parent 9501 makes this row a reply to the comment above, whose parent of 0 marks it as a
        // top comment.
        store.rows("comment").add(new Rec().with("id", 9502).with("target", "article").with("tid", 2).with("uid", zhao).with("content", "同意").with("parent", 9501));
        MainActivity main = TestServer.login("13800006206", "回复人");
        Intent intent = new Intent(main, NewsCommentActivity.class).putExtra("commentId", 9501).putExtra("aid", 2).putExtra("position", 0);
        NewsCommentActivity thread = Robolectric.buildActivity(NewsCommentActivity.class, intent).setup().get();
        // The adapter holds the replies but not the top comment, so the one seeded reply gives
        // size 1, and topView has to be awaited on its own.
        TestServer.waitFor(() -> thread.topView != null && thread.newsSecondCommentAdapter.getData().size() == 1);
        assertEquals("很实用", shownText(thread.topView, R.id.tv_list_comment));
        assertEquals("同意", shownText(shownRow(thread.dataBinding.recycler, 1), R.id.tv_list_comment));

        press(thread, R.id.btn_reply_comment);
        enter(thread, R.id.et_comment, "收藏了，谢谢分享");
        press(thread, R.id.btn_send);
        // Size 2 means the sent reply was added to the one seeded reply.
        TestServer.waitFor(() -> thread.newsSecondCommentAdapter.getData().size() == 2);
        int me = UserUtil.getInstance().getUid();
        // Matching on the logged-in uid, parent 9501 and the text proves the reply was filed under
        // the top comment.
        assertNotNull(store.first("comment", c -> c.i("uid") == me && c.i("parent") == 9501 && c.s("content").equals("收藏了，谢谢分享")));
        assertEquals("评论(2)", shownText(thread, R.id.tv_title));
    }
}

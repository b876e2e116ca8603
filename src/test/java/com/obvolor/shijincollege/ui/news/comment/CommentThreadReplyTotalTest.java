/*
 * Seeds one article comment with twelve replies and opens its thread screen. It checks that the
 * title counts all twelve replies while the list holds only the first ten.
 */
package com.obvolor.shijincollege.ui.news.comment;

import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** C3: a comment with more replies than one page holds shows its full reply total in the thread's title. */
@RunWith(RobolectricTestRunner.class)
public class CommentThreadReplyTotalTest {

    @Test
    public void titleShowsAllRepliesBeyondTheFirstPage() {
        Store store = TestServer.get().store();
        int li = store.addUser("13800006236", "abc12345", "李医生").id(), sun = store.addUser("13800006246", "abc12345", "孙医生").id();
        store.rows("comment").add(new Rec().with("id", 9511).with("target", "article").with("tid", 2).with("uid", li).with("content", "讲得很清楚").with("parent", 0));
        // Ids 9512 to 9523 all have parent 9511, so the thread has 12 replies, more than the 10
        // rows the first page loads.
        for (int i = 1; i <= 12; i++) {
            store.rows("comment").add(new Rec().with("id", 9511 + i).with("target", "article").with("tid", 2).with("uid", sun).with("content", "第" + i + "条回复").with("parent", 9511));
        }
        MainActivity main = TestServer.login("13800006256", "读者");
        Intent intent = new Intent(main, NewsCommentActivity.class).putExtra("commentId", 9511).putExtra("aid", 2).putExtra("position", 0);
        NewsCommentActivity thread = Robolectric.buildActivity(NewsCommentActivity.class, intent).setup().get();
        // The wait requires exactly 10 rows, which ties the test to a page size of ten.
        TestServer.waitFor(() -> thread.topView != null && thread.newsSecondCommentAdapter.getData().size() == 10);
        assertEquals("讲得很清楚", shownText(thread.topView, R.id.tv_list_comment));
        // The title reads 12 while only 10 rows are loaded, so it must take the total from the
        // server's reply count and not from the loaded rows.
        assertEquals("评论(12)", shownText(thread, R.id.tv_title));
    }
}

/*
 * Opens article 2's detail page as a freshly logged-in user and checks its title and today's date,
 * then favourites the article and comments on it. Each action is checked three ways: by its toast,
 * by the count shown on the page, and by the row written to the stub store under the user's uid.
 */
package com.obvolor.shijincollege.ui.news.newsdetail;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** C2: an article opened as the search results open it shows its date; favouriting and commenting are stored, an empty comment is refused, the comment is listed. */
@RunWith(RobolectricTestRunner.class)
public class NewsFavoriteCommentTest {

    @Test
    public void favouriteAndCommentAreStored() {
        MainActivity main = TestServer.login("13800005110", "读者");
        Intent intent = new Intent(main, NewsDetailActivity.class).putExtra("aid", 2).putExtra("position", 0);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Waiting until liveData holds the loaded article means the title and date below are read
        // only after the page has bound them.
        TestServer.waitFor(() -> news.viewModel.liveData.getValue() != null);
        assertEquals("高血压患者家庭血压测量建议", shownText(news, R.id.tv_detail_title));
        // LocalDate.toString gives yyyy-MM-dd, so the page must show today's date in exactly that
        // form.
        assertEquals(LocalDate.now().toString(), shownText(news, R.id.tv_detail_time));
        int uid = UserUtil.getInstance().getUid();

        View favourite = TestServer.shown(news, R.id.group_favorite);
        press(favourite);
        TestServer.waitFor(() -> news.dataBinding.btnFavorite.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shownText(news, R.id.tv_favorite));
        // The favourite row's target is "articles", while the comment row below uses "article";
        // each query must use the spelling its table holds.
        assertNotNull(TestServer.get().store().first("collect", c -> c.i("uid") == uid && c.s("target").equals("articles") && c.i("tid") == 2));

        press(news, R.id.btn_comment);
        // Pressing send while the input is still empty raises the refusal toast checked next.
        press(news, R.id.btn_send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        enter(news, R.id.et_comment, "测量前要静坐五分钟");
        press(news, R.id.btn_send);
        // One item in commentLiveData's list means the new comment was loaded; it is then read
        // from row 1 of the recycler.
        TestServer.waitFor(() -> news.viewModel.commentLiveData.getList().size() == 1);
        assertNotNull(TestServer.get().store().first("comment", c -> c.i("uid") == uid && c.s("target").equals("article")
                && c.i("tid") == 2 && c.s("content").equals("测量前要静坐五分钟")));
        assertEquals("1", shownText(news, R.id.tv_message));
        assertEquals("测量前要静坐五分钟", shownText(shownRow(news.dataBinding.recyclerview, 1), R.id.tv_list_comment));
    }
}

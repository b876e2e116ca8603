package com.obvolor.shijincollege.ui.news.newsdetail;

import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C2: an article opened as the search results open it; favouriting and commenting are stored, the comment is listed. */
@RunWith(RobolectricTestRunner.class)
public class NewsFavoriteCommentTest {

    @Test
    public void favouriteAndCommentAreStored() {
        MainActivity main = TestServer.login("13800005110", "读者");
        Intent intent = new Intent(main, NewsDetailActivity.class).putExtra("aid", 2).putExtra("position", 0);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> news.viewModel.liveData.getValue() != null);
        assertEquals("高血压患者家庭血压测量建议", news.dataBinding.tvDetailTitle.getText().toString());
        int uid = UserUtil.getInstance().getUid();

        View favourite = news.findViewById(R.id.group_favorite);
        tap(favourite);
        TestServer.waitFor(() -> news.dataBinding.btnFavorite.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", news.dataBinding.tvFavorite.getText().toString());
        assertNotNull(TestServer.get().store().first("collect", c -> c.i("uid") == uid && c.s("target").equals("articles") && c.i("tid") == 2));

        tap(news.findViewById(R.id.btn_comment));
        TestServer.type(news, R.id.et_comment, "测量前要静坐五分钟");
        tap(news.findViewById(R.id.btn_send));
        TestServer.waitFor(() -> news.viewModel.commentLiveData.getList().size() == 1);
        assertNotNull(TestServer.get().store().first("comment", c -> c.i("uid") == uid && c.s("target").equals("article")
                && c.i("tid") == 2 && c.s("content").equals("测量前要静坐五分钟")));
        assertEquals("1", news.dataBinding.tvMessage.getText().toString());
        news.dataBinding.recyclerview.measure(0, 0);
        news.dataBinding.recyclerview.layout(0, 0, 1080, 4000);
        View row = news.dataBinding.recyclerview.getLayoutManager().findViewByPosition(1);
        assertEquals("测量前要静坐五分钟", ((TextView) row.findViewById(R.id.tv_list_comment)).getText().toString());
    }
}

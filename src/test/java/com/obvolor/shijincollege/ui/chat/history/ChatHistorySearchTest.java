package com.obvolor.shijincollege.ui.chat.history;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfomore.FriendInfoMoreActivity;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** G5: a friend's chat history offers to sync the server's messages, then a search finds the matching one. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistorySearchTest {

    @Test
    public void syncThenSearch() {
        TestServer.login("13800000208", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000208")).id();
        int friend = store.addUser("13800000209", "abc12345", "张老师").id();
        String[] texts = {"下午三点开会", "记得带病历", "收到，谢谢"};
        for (int i = 0; i < texts.length; i++) {
            store.rows("msg").add(new Rec().with("id", i + 1).with("kind", 1).with("send_uid", i == 1 ? friend : me).with("to_uid", i == 1 ? me : friend)
                    .with("body", new Rec().with("content", texts[i]).with("extra", new Rec().with("messageType", "TxtMsg").with("sentTime", 1700000000000L + i))));
        }

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("friendId", friend)).setup().get();
        TestServer.waitFor(() -> info.viewModel.friendBean.getValue() != null);
        tap(info.findViewById(R.id.btn_more));
        FriendInfoMoreActivity more = Robolectric.buildActivity(FriendInfoMoreActivity.class,
                started(info, FriendInfoMoreActivity.class)).setup().get();
        tap(more.findViewById(R.id.group_history));
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class,
                started(more, ChatHistoryActivity.class)).setup().get();

        tap(TestServer.dialogWith(R.id.dialog_btn2).findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
        ((SimpleSearchView) history.findViewById(R.id.edt_simple_search)).setText("病历");
        RecyclerView list = history.adapter.getRecyclerView();
        TestServer.waitFor(() -> history.adapter.getData().size() == 1 && list.getChildCount() > 0);
        assertEquals("张老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());
        assertEquals("记得带病历", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_content)).getText().toString());
    }
}

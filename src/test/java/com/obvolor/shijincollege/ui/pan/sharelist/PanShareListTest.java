package com.obvolor.shijincollege.ui.pan.sharelist;

import static com.obvolor.shijincollege.TestServer.fileName;
import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** J14: a folder sent to a friend from my files shows as a card in the chat; the card opens the shared folder and its subfolder. */
@RunWith(RobolectricTestRunner.class)
public class PanShareListTest {

    @Test
    public void folderCardOpensSharedFolder() {
        MainActivity main = TestServer.login("13800000614", "孙医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> "13800000614".equals(u.s("cellphone"))).id();
        int friend = store.addUser("13800000615", "abc12345", "钱主任").id();
        store.rows("follow").add(new Rec().with("id", 6141).with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("id", 6142).with("uid", friend).with("to_uid", me));
        storeFolder(6141, me, 0, "/", "病例资料");
        storeFolder(6142, me, 0, "/病例资料", "影像");
        storeFile(6143, me, 0, "/病例资料/影像", "胸部CT.pdf", 4096L, "https://api.service.example/files/k");
        PanMainActivity pan = openCloudDisk(main).get();
        tap(pan.findViewById(R.id.group_tab_mine));
        tap(row(pan.mineFragment.dataBinding.recycler).findViewById(R.id.btn_more));
        tap(TestServer.dialogWith(R.id.group_dialog_send).findViewById(R.id.group_dialog_send));
        // The picker answers with the friend chosen in it.
        FriendBean bean = new FriendBean();
        bean.setFriend_id(friend);
        bean.setUsername("钱主任");
        shadowOf(pan).receiveResult(started(pan, PickSelectActivity.class), Activity.RESULT_OK, new Intent().putExtra("friendBean", bean));

        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, started(pan, SingleChatActivity.class)).setup().get();
        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == friend) != null);
        // The row is looked up after the tap's second: the list may bind the sent message again meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(chat.findViewById(R.id.recycler)).findViewById(R.id.group_cloud_out).performClick();
        PanShareListActivity share = Robolectric.buildActivity(PanShareListActivity.class, started(chat, PanShareListActivity.class)).setup().get();
        TextView title = share.findViewById(R.id.tv_title);
        assertEquals("病例资料", title.getText().toString());
        RecyclerView list = share.findViewById(R.id.recycler);
        assertEquals("影像", fileName(row(list)));
        tap(row(list));
        TestServer.waitFor(() -> "胸部CT.pdf".equals(fileName(row(list))));
        assertEquals("影像", title.getText().toString());
    }
}

package com.obvolor.shijincollege.ui.group.callselectmember;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;
import stubserver.Store.Rec;

/** G9: group chat › + › voice; the picked member (not the other one) is rung: the call is stored and the call screen lists them. */
@RunWith(RobolectricTestRunner.class)
public class GroupVoiceCallTest {

    @Test
    public void pickedMemberIsRung() {
        Store store = TestServer.get().store();
        int picked = store.addUser("13900001402", "abc12345", "刘主任").id();
        int other = store.addUser("13900001403", "abc12345", "陈护士").id();
        TestServer.login("13900001401", "赵医生");
        int me = store.first("user", u -> "13900001401".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 911).with("number", "32345678").with("group_name", "心内科群")
                .with("avatar", "").with("content", "病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 911).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 911).with("uid", picked).with("type", 1));
        store.rows("member").add(new Rec().with("group_id", 911).with("uid", other).with("type", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("groupId", 911)).setup().get();
        TestServer.waitFor(() -> info.viewModel.mutableLiveData.getValue() != null);
        tap(info.findViewById(R.id.btn_chat));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                started(info, GroupChatActivity.class)).setup().get();
        TestServer.waitFor(() -> chat.viewModel.groupBean.getValue() != null && chat.viewModel.groupBean.getValue().getMember() != null);
        tap(chat.findViewById(R.id.btn_chat_more_video));
        ViewGroup menu = (ViewGroup) TestServer.dialogWith(R.id.img_dialog_icon).findViewById(R.id.btn_cancel).getParent();
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.tv_title);
            if (menu.getChildAt(i).getId() == View.NO_ID && title != null && title.getText().toString().equals(chat.getString(R.string.chat_voice_title))) {
                tap(menu.getChildAt(i));
            }
        }
        GroupCallSelectMemberActivity select = Robolectric.buildActivity(GroupCallSelectMemberActivity.class,
                started(chat, GroupCallSelectMemberActivity.class)).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler);
        TestServer.waitFor(() -> select.adapter.getData().size() >= 3 && list.getChildCount() > 0);
        int index = 0;
        while (select.adapter.getItemViewType(index) == SortStatusEnum.TYPE_CHARACTER || select.adapter.getData().get(index).getUid() != picked) {
            index++;
        }
        final int at = index;
        list.scrollToPosition(at);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        tap(list.findViewHolderForAdapterPosition(at).itemView);
        tap(select.findViewById(R.id.btn_commit));
        GroupSendVoiceActivity call = Robolectric.buildActivity(GroupSendVoiceActivity.class,
                started(select, GroupSendVoiceActivity.class)).setup().get();

        Rec row = store.first("call", c -> c.i("group_id") == 911);
        assertEquals("GroupVoice", row.s("type"));
        assertEquals(List.of(picked), row.list("answers"));
        RecyclerView tiles = call.findViewById(R.id.recycler);
        TestServer.waitFor(() -> tiles.getChildCount() == 2);
        assertEquals("刘主任", ((TextView) tiles.getChildAt(1).findViewById(R.id.tv_list_name)).getText().toString());
    }
}

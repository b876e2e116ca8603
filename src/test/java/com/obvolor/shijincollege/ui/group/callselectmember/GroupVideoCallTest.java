/*
 * Rings one of two group members by video through the shared call steps, then checks both the
 * stored call and the call screen's foot. The call row for group 913 must have type GroupVideo and
 * list only the picked uid as answers. Each foot control must show its word, and the camera label
 * must fit on one line.
 */
package com.obvolor.shijincollege.ui.group.callselectmember;

import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.groupsendvideo.GroupSendVideoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G9: group chat › + › 视频通话 › 视频通话; the picked member is rung by video, and the call's foot shows each control's word on one line. */
@RunWith(RobolectricTestRunner.class)
public class GroupVideoCallTest {

    @Test
    public void pickedMemberIsRungByVideo() {
        Store store = TestServer.get().store();
        int picked = store.addUser("13900001422", "abc12345", "刘主任").id();
        int other = store.addUser("13900001423", "abc12345", "陈护士").id();
        TestServer.login("13900001421", "赵医生");
        int me = store.first("user", u -> "13900001421".equals(u.s("cellphone"))).id();
        // Group id 913 belongs to this test alone; the video title resource selects the video
        // entry on the call sheet.
        GroupCallSelectMemberActivity select = GroupCallSteps.ring(913, me, picked, other, R.string.chat_video_title);
        GroupSendVideoActivity call = Robolectric.buildActivity(GroupSendVideoActivity.class,
                started(select, GroupSendVideoActivity.class)).setup().get();

        // The call row is read after the call screen has been built from the intent the picker
        // started.
        Rec row = store.first("call", c -> c.i("group_id") == 913);
        assertEquals("GroupVideo", row.s("type"));
        // List.of(picked) also shows that neither the other member nor the caller is among the
        // answers.
        assertEquals(List.of(picked), row.list("answers"));
        TestServer.shownWord(call, R.id.btn_float, "悬浮");
        TestServer.shownWord(call, R.id.btn_add, "邀请");
        TestServer.shownWord(call, R.id.img_hand_free, "免提");
        // getLineCount is checked on the laid-out label, so text that wraps to a second line fails
        // the test.
        TextView camera = shown(call, R.id.tv_video_camera);
        assertEquals("摄像头已开", camera.getText().toString());
        assertEquals(1, camera.getLineCount());
    }
}

package com.obvolor.shijincollege.ui.chat.singleSendVideo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.Store.Rec;

/** G8: chat › + › 视频通话 › 视频通话 stores a video call; when the friend's device joins the room and publishes, the screen turns to talking
 * (the camera and 切换 controls show on the grey of a friend with no head picture, in both states); hang up is stored. */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoCallTest {

    @Test
    public void callAnsweredThenEnded() {
        TestServer.login("13900001301", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13900001301")).id();
        int friend = store.addUser("13900001302", "abc12345", "张老师").id();
        TestServer.friends(me, friend);
        ChatSteps.device();

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        press(info, R.id.btn_chat);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, started(info, SingleChatActivity.class)).setup().get();
        ChatSteps.call(chat, R.string.chat_video_title);
        SingleSendVideoActivity call = Robolectric.buildActivity(SingleSendVideoActivity.class, started(chat, SingleSendVideoActivity.class)).setup().get();
        // The call row is written asynchronously after the calling screen opens.
        TestServer.waitFor(() -> store.first("call", c -> c.i("caller") == me) != null);
        Rec row = store.first("call", c -> c.i("caller") == me);
        assertEquals("SingleVideo", row.s("type"));
        shown(call, R.id.btn_cancel);
        assertEquals("张老师", shownText(call, R.id.tv_username_name));
        TestServer.shownWord(call, R.id.btn_float, "悬浮");
        TestServer.shownWord(call, R.id.btn_camera_change, "切换");

        // The friend's phone answers: it joins the room and publishes its stream.
        ZegoExpressEngine callee = ZegoExpressEngine.createEngine(0, "", false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null);
        // It joins the exact room named in the stored row, using the friend's id as its user id.
        callee.loginRoom(row.s("room_id"), new ZegoUser(friend + "", "张老师"), null);
        // The stream id follows the singlevoice_<user id> pattern.
        callee.startPublishingStream("singlevoice_" + friend);
        // The friend's camera is off and the friend has no head picture: the screen behind the controls is the grey placeholder.
        shown(call, R.id.btn_end);
        // Once the call is talking, img_blur holds the grey placeholder that the controls are
        // drawn on.
        TestServer.waitFor(() -> ((ImageView) call.findViewById(R.id.img_blur)).getDrawable() != null);
        View camera = shown(call, R.id.img_camera);
        int[] on = drawn(camera);
        // on[1] is the grey just left of the icon. If the centre had the same colour, the icon
        // would not be visible at all.
        assertNotEquals("摄像头已开 not seen", on[1], on[0]);
        press(call, R.id.btn_camera);
        // Turning the camera off must visibly change the icon.
        assertNotEquals("摄像头已关 looks like 摄像头已开", on[0], drawn(camera)[0]);
        View change = shown(call, R.id.btn_camera_change);
        int front = drawn(change)[0];
        change.performClick();
        int[] back = drawn(change);
        // Switching to the back camera must change the icon, and the new icon must still stand out
        // from the grey.
        assertNotEquals("the back camera not seen", back[1], back[0]);
        assertNotEquals("the back camera looks like the front", front, back[0]);
        press(call, R.id.btn_end);
        // After hang up, the cancel button of the ringing state stays hidden.
        assertEquals(View.GONE, call.findViewById(R.id.btn_cancel).getVisibility());
        TestServer.waitFor(() -> row.s("status").equals("end"));
    }

    /** The colour the screen shows in the middle of the view, and just left of it. */
    private static int[] drawn(View view) {
        // The view is settled first, so its size and its drawing are final before any pixel is
        // read.
        TestServer.settle(view);
        int y = view.getHeight() / 2;
        return new int[]{TestServer.drawnAt(view, view.getWidth() / 2, y), TestServer.drawnAt(view, -1, y)};
    }
}

/*
 * Shares the second class card's detail to a seeded friend, through the share dialog, its inside
 * choice, the pick screen and then the friend list. Two results are passed back by hand and in
 * order: first the friend list's result to the pick screen, then the pick screen's result to the
 * class detail. The order matters because the pick screen's result is read only after it has
 * received the friend. The test then builds the single chat the detail started and waits for the
 * Store to hold a message to the friend. That message's body extra must name the class message
 * type and class id 2.
 */
package com.obvolor.shijincollege.ui.home.goodclassinfo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveTest;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** B3: the class shared to a friend from its detail is stored as a class message that carries the class's id. */
@RunWith(RobolectricTestRunner.class)
public class ClassShareTest {

    @Test
    public void sharedClassCarriesItsId() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800005105", "abc12345", "分享人").id();
        int friend = store.addUser("13800005106", "abc12345", "钱主任").id();
        TestServer.friends(me, friend);
        MainActivity main = TestServer.login("13800005105", "分享人");
        DiscoverLiveTest.showRecommendTab(main);
        ViewGroup classes = main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.groupClassContent;
        // Waits for all three class cards before pressing the one at index 1.
        TestServer.waitFor(() -> classes.getChildCount() == 3);
        press(classes.getChildAt(1));
        GoodClassInfoActivity info = Robolectric.buildActivity(GoodClassInfoActivity.class, started(main, GoodClassInfoActivity.class)).setup().get();
        TestServer.waitFor(() -> info.viewModel.classLiveData.getValue() != null);
        press(info, R.id.group_share);
        // dialogWith finds the shown dialog that holds the inside-share view, and that view is
        // then pressed.
        press(dialogWith(R.id.group_share_inside), R.id.group_share_inside);
        Intent pickIntent = started(info, PickSelectActivity.class);
        PickSelectActivity pick = Robolectric.buildActivity(PickSelectActivity.class, pickIntent).setup().get();
        press(pick, R.id.group_friend);
        Intent friendsIntent = started(pick, SingleSelectFriendActivity.class);
        SingleSelectFriendActivity friends = Robolectric.buildActivity(SingleSelectFriendActivity.class, friendsIntent).setup().get();
        // rowWith picks the friend's row by the name it shows, not by its position.
        press(rowWith(TestServer.shown(friends, R.id.recycler), R.id.tv_member_name, "钱主任"));
        // Hands the chosen friend back to the pick screen first, so the pick screen has a result
        // intent to pass on.
        shadowOf(pick).receiveResult(friendsIntent, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        // Then passes the pick screen's result to the class detail against its original request.
        shadowOf(info).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        // Builds the single chat activity that the detail started, and the message to the friend
        // is awaited after that.
        open(info, SingleChatActivity.class);
        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == friend) != null);
        // The message row's body is a nested Rec whose extra field is another Rec, and both casts
        // rely on that shape.
        Store.Rec extra = (Store.Rec) ((Store.Rec) store.first("msg", m -> m.i("to_uid") == friend).get("body")).get("extra");
        assertEquals("GoodClassMsg", extra.s("messageType"));
        // Id 2 is the class behind the card at index 1, the same class ClassFavoriteTest
        // favourites.
        assertEquals(2, extra.i("classId"));
    }
}

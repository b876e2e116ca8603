/*
 * Checks that a damaged device photo fails in a one-to-one chat. The test logs in, makes a friend,
 * prepares photos with one damaged, opens the chat through ChatSteps and sends a photo. It then
 * checks the newest bubble and confirms the store has no message addressed to the friend.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** G2: a damaged photo picked from the device cannot be read; its bubble in the chat shows that it failed, and nothing reaches the friend. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatDamagedPhotoTest {

    @Test
    public void damagedPhotoShowsFailed() throws Exception {
        TestServer.login("13800000216", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000216")).id();
        int friend = store.addUser("13800000217", "abc12345", "张老师").id();
        TestServer.friends(me, friend);
        ChatSteps.device();
        ChatSteps.photos(40);
        // The argument to damage is passed as it stands; the checks below expect the photo sent to
        // fail.
        ChatSteps.damage(1);

        SingleChatActivity chat = ChatSteps.openChat(friend);
        ChatSteps.sendOnlyPhoto(chat);

        RecyclerView list = chat.findViewById(R.id.recycler);
        // Row 0 is the newest bubble: its failure mark is shown and its spinner is gone.
        shown(shownRow(list, 0), R.id.img_out_status);
        assertEquals(View.GONE, shownRow(list, 0).findViewById(R.id.progress).getVisibility());
        // Under the store's lock, no stored message may be addressed to the friend.
        synchronized (store) {
            assertEquals(0, store.rows("msg").stream().filter(m -> m.i("to_uid") == friend).count());
        }
    }
}

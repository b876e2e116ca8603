/*
 * Seeds a group and three moments by its owner, two tagged with the group and one with group_id 0,
 * then opens the group's profile as another user. The trends tab must list just the two group
 * moments, 9341 before 9340. A like pressed on the first must raise its count to 1 and be stored
 * as a like on that moment by the viewer.
 */
package com.obvolor.shijincollege.ui.group.info.trends;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** D5: a group's profile (opened as a moment's group tag opens it) lists the group's two moments, not the others; a like there is stored and counted. */
@RunWith(RobolectricTestRunner.class)
public class GroupTrendsLikeTest {

    @Test
    public void groupMomentIsListedAndLiked() {
        TestServer.login("13800009341", "杨医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009341")).id();
        int other = store.addUser("13800009342", "abc12345", "朱主任").id();
        store.rows("group").add(new Rec().with("id", 9341).with("number", "93419341").with("group_name", "骨科交流群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 9341).with("uid", other).with("type", 3));
        // create_time is in seconds, and every moment gets the same value, so the order checked
        // below cannot come from differing times.
        long now = System.currentTimeMillis() / 1000;
        // Each triple is id, content and group_id; the third has group_id 0, so it must stay out
        // of the list.
        for (Object[] m : new Object[][]{{9340, "骨折复位技巧", 9341}, {9341, "术后康复要点", 9341}, {9342, "不在群里的动态", 0}})
            store.rows("moment").add(new Rec().with("id", m[0]).with("uid", other).with("content", m[1]).with("imgs", "")
                    .with("media_type", 1).with("group_id", m[2]).with("hits", 0).with("create_time", now));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", 9341)).setup().get();
        RecyclerView list = info.trendsFragment.dataBinding.recycler;
        View row = shownRow(list, 0);
        assertEquals("朱主任", shownText(row, R.id.tv_list_name));
        assertEquals("术后康复要点", shownText(row, R.id.tv_list_content));
        assertEquals("骨折复位技巧", shownText(shownRow(list, 1), R.id.tv_list_content));
        // The adapter holding exactly two items is what proves the moment with group_id 0 was left
        // out.
        assertEquals(2, info.trendsFragment.adapter.getData().size());
        press(shownRow(list, 0), R.id.img_item_thumbs);
        // The count is checked right after the press with no wait, while the stored like is waited
        // for afterwards.
        assertEquals("1", shownText(shownRow(list, 0), R.id.tv_item_thumbs));
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 9341) != null);
        // The like's uid must be the viewer, not the moment's author.
        assertEquals(me, store.first("like", l -> l.i("tid") == 9341).i("uid"));
    }
}

/*
 * Adds two course favourites for a new user in the stub store, logs in and opens Favorites from
 * Mine. It reads the titles of the first two rows in the class tab.
 */
package com.obvolor.shijincollege.ui.setting.favorite;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** M2: Mine › Favorites lists the classes the user favourited. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {

    @Test
    public void favouritedClassIsListed() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800005111", "abc12345", "藏家").id();
        // tid refers to seed course ids 2 and 3, whose titles are asserted below.
        store.add("collect", new Store.Rec().with("uid", me).with("target", "courses").with("tid", 2));
        store.add("collect", new Store.Rec().with("uid", me).with("target", "courses").with("tid", 3));

        MainActivity main = TestServer.login("13800005111", "藏家");
        TestServer.openMine(main);
        press(main, R.id.group_favorite);
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, started(main, FavoriteActivity.class)).setup().get();
        RecyclerView list = favorites.classFragment.dataBinding.recycler;
        String first = shownText(shownRow(list, 0), R.id.tv_good_class_title1);
        String second = shownText(shownRow(list, 1), R.id.tv_good_class_title1);
        // Comparing sets checks both titles without fixing their order in the list.
        assertEquals(java.util.Set.of("胸部影像读片基础", "社区慢病随访要点"), java.util.Set.of(first, second));
    }
}

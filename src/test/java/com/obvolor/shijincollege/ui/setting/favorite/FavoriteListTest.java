package com.obvolor.shijincollege.ui.setting.favorite;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** M2: Mine › Favorites lists the class the user favourited. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {

    @Test
    public void favouritedClassIsListed() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800005111", "abc12345", "藏家").id();
        store.rows("collect").add(new Store.Rec().with("uid", me).with("target", "courses").with("tid", 2));

        MainActivity main = TestServer.login("13800005111", "藏家");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.group_favorite));
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, started(main, FavoriteActivity.class)).setup().get();
        TestServer.waitFor(() -> favorites.classFragment.viewModel.classLiveData.getList().size() > 0);
        assertEquals(1, favorites.classFragment.viewModel.classLiveData.getList().size());
        View list = favorites.classFragment.dataBinding.recycler;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        TextView title = list.findViewById(R.id.tv_good_class_title1);
        assertEquals("胸部影像读片基础", title.getText().toString());
    }
}

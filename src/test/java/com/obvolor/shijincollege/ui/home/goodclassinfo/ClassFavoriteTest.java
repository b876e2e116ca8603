package com.obvolor.shijincollege.ui.home.goodclassinfo;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B3: a class card on Discover opens its detail; the favourite button stores the favourite. */
@RunWith(RobolectricTestRunner.class)
public class ClassFavoriteTest {

    @Test
    public void favouriteIsStored() {
        MainActivity main = TestServer.login("13800005104", "收藏人");
        ViewGroup classes = main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.groupClassContent;
        TestServer.waitFor(() -> classes.getChildCount() == 3);
        tap(classes.getChildAt(1));
        GoodClassInfoActivity info = Robolectric.buildActivity(GoodClassInfoActivity.class, started(main, GoodClassInfoActivity.class)).setup().get();
        View favourite = info.findViewById(R.id.group_favorite);
        TestServer.waitFor(() -> info.viewModel.classLiveData.getValue() != null);

        tap(favourite);
        TestServer.waitFor(() -> favourite.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        int uid = UserUtil.getInstance().getUid();
        assertNotNull(TestServer.get().store().first("collect", c -> c.i("uid") == uid && c.s("target").equals("courses") && c.i("tid") == 2));
    }
}

package com.obvolor.shijincollege.ui.setting.helpmessage;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** M4: an unread guide shows a dot on Mine › Help; Help loads the guide web page and marks the guide read on the server. */
@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    @Test
    public void helpShowsGuidePage() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000761", "abc12345", "沈医生").id();
        // The guide starts unread (read 0); this is what lights the dot on Help.
        Rec guide = store.add("sysmsg", new Rec().with("uid", me).with("sub", "guide").with("content", "新手指引").with("read", 0));
        MainActivity main = TestServer.login("13800000761", "沈医生");
        TestServer.openMine(main);
        // Fails unless the unread dot is visible.
        shown(main, R.id.dot_help);
        press(main, R.id.group_more_help);
        HelpMessageActivity help = Robolectric.buildActivity(HelpMessageActivity.class,
                started(main, HelpMessageActivity.class)).setup().get();
        assertEquals("帮助", shownText(help, R.id.tv_title));
        // The host lays the WebView out at 0 px (it measures the room left), so the page is read from its address.
        assertEquals("https://docs.example/web/#/p/7d0f3e64b1196470720c94635536b739",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        // The server marks the guide read after the page opens, so poll for it.
        TestServer.waitFor(() -> guide.i("read") == 1);
    }
}

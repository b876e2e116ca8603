package com.obvolor.shijincollege.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import java.time.Duration;

/** The account tests' way to the mine page. */
public final class MineTab {
    private MineTab() {
    }

    /**
     * A person taps the 圈子 tab (it shows the mine page) and sees the page: a second passes and the window draws a
     * frame, as a device draws its frames (the pager's scroll to the page ends in a drawn frame). Returns the page.
     */
    public static View open(MainActivity main) {
        TestServer.press(main, R.id.group_tab_circle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = main.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return main.mineFragment.getView();
    }
}

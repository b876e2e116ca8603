package com.obvolor.shijincollege.ui.main.mine;

import static com.obvolor.shijincollege.TestServer.press;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

/** The main screen's Mine tab as a person opens it: the tab, then frames drawn until the pager's page turn has ended (the host draws none). */
public final class MineTab {
    private MineTab() {
    }

    public static void open(MainActivity main) {
        press(main, R.id.group_tab_circle);
        View root = main.getWindow().getDecorView();
        int[] at = new int[2];
        TestServer.waitFor(() -> {
            TestServer.onScreen(root);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            main.mineFragment.getView().getLocationInWindow(at);
            return at[0] == 0;
        });
    }
}

package com.obvolor.shijincollege.ui.setting.servertext;

import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3: each link in the first-start agreement opens the legal text it names, loaded from the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementLinksTest {

    @Test
    public void linksOpenTheirTexts() {
        TestServer.get();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView content = TestServer.dialogWith(R.id.tv_dialog_content).findViewById(R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] ids = {"2", "9"};
        for (int i = 0; i < links.length; i++) {
            String name = text.subSequence(text.getSpanStart(links[i]) + 1, text.getSpanEnd(links[i]) - 1).toString();
            links[i].onClick(content);
            ServerTextActivity page = Robolectric.buildActivity(ServerTextActivity.class, started(login, ServerTextActivity.class)).setup().get();
            assertEquals(name, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView web = page.findViewById(R.id.webview);
            assertEquals("https://api.app.example/agreement.html?id=" + ids[i], shadowOf(web).getLastLoadedUrl());
        }
    }
}

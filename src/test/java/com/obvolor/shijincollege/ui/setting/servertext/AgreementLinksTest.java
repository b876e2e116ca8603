/*
 * Builds the login screen, which shows the first-start agreement dialog. It finds exactly two
 * clickable links in the dialog text, and clicks each one. The title of each text screen it starts
 * must match the link's name. The test fetches the address that screen's web view loaded over HTTP
 * and checks that the page heading carries the same name.
 */
package com.obvolor.shijincollege.ui.setting.servertext;

import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A3: each link in the first-start agreement opens the legal text it names; the page its web view loads holds that text. */
@RunWith(RobolectricTestRunner.class)
public class AgreementLinksTest {

    @Test
    public void linksOpenTheirTexts() throws Exception {
        // Called for its effect, with the result unused, before the login screen is built.
        TestServer.get();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView content = shown(TestServer.dialogWith(R.id.tv_dialog_content).getWindow().getDecorView(), R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement holds exactly two links.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // The span includes one enclosing character on each side of the name; +1 and -1 strip
            // them.
            String name = text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString();
            link.onClick(content);
            ServerTextActivity page = Robolectric.buildActivity(ServerTextActivity.class, started(login, ServerTextActivity.class)).setup().get();
            assertEquals(name, TestServer.shownText(page, R.id.tv_title));
            WebView web = page.findViewById(R.id.webview);
            // The page is fetched with a real HTTP call, using the address the web view recorded.
            String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
            assertTrue(html, html.contains("<h3>" + name + "</h3>"));
        }
    }
}

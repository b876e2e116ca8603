package com.obvolor.shijincollege.utils.dfa;

import android.text.TextUtils;

import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * DFA sensitive-word filter over two word lists read from assets, one word per line:
 * words/forbidden.txt blocks the text (getFilter), words/sensitive.txt is only reported to the
 * server with it (getFilter2). Both return the matched words joined by ",", or "" for none.
 */
public class WordFilter {
    private static final String TAG = "WordFilter";
    /**
     * Before init both roots are empty, so every match returns "". The fields are volatile so a
     * tree replaced by init is visible to other threads.
     */
    private static volatile Node forbiddenWords = new Node();
    private static volatile Node sensitiveWords = new Node();

    private static class Node {
        HashMap<Character, Node> next = new HashMap<>();
        boolean end;
    }

    // 初始化过滤词
    public static void init() {
        // Each tree is built fully before it is assigned, so a match running at the same time sees
        // either the old tree or the new one.
        forbiddenWords = load("words/forbidden.txt");
        sensitiveWords = load("words/sensitive.txt");
    }

    /**
     * A missing or unreadable file leaves that list empty, so nothing matches it.
     */
    private static Node load(String fileName) {
        Node root = new Node();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(GlobalUtil.getApplication().getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Surrounding spaces are trimmed and blank lines skipped. A duplicate word only
                // marks the same end node again.
                String word = line.trim();
                if (word.isEmpty()) {
                    continue;
                }
                Node node = root;
                for (int i = 0; i < word.length(); i++) {
                    Node child = node.next.get(word.charAt(i));
                    if (child == null) {
                        child = new Node();
                        node.next.put(word.charAt(i), child);
                    }
                    node = child;
                }
                node.end = true;
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "load " + fileName + ": " + e);
        }
        return root;
    }

    // 屏蔽词: 不为空则不能发送
    public static String getFilter(String text) {
        return match(forbiddenWords, text);
    }

    // 敏感词: 随内容上报
    public static String getFilter2(String text) {
        return match(sensitiveWords, text);
    }

    /**
     * Scans from each position and keeps the longest word that starts there; the scan then goes on
     * after that word. For example with "ab" and "abc" in the list, "xabcd" gives "abc".
     */
    private static String match(Node root, String text) {
        // The set keeps the order in which words are found and drops repeats; "ab xab" gives "ab"
        // once.
        LinkedHashSet<String> found = new LinkedHashSet<>();
        int i = 0;
        // text must not be null; an empty text gives "".
        while (i < text.length()) {
            Node node = root;
            // end stays -1 when no word starts at i. It is moved forward at every word end the
            // walk passes, so the longest word wins.
            int end = -1;
            for (int j = i; j < text.length(); j++) {
                node = node.next.get(text.charAt(j));
                if (node == null) {
                    break;
                }
                if (node.end) {
                    end = j + 1;
                }
            }
            if (end > 0) {
                found.add(text.substring(i, end));
                // Matches never overlap; after "abc" the scan goes on at the character after "c".
                i = end;
            } else {
                i++;
            }
        }
        return TextUtils.join(",", found);
    }
}

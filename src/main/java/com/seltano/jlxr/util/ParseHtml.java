package com.seltano.jlxr.util;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析网页内容
 */
public class ParseHtml {

    /**
     * 提取段落文字 | the plain text of an article's html: the text of each &lt;p&gt; on its own line,
     * or, with no &lt;p&gt;, the text of the whole html. Null gives "".
     */
    public static String convertPText(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Document document = Jsoup.parse(html);
        Elements paragraphs = document.select("p");
        if (paragraphs.isEmpty()) {
            return document.text();
        }
        StringBuilder text = new StringBuilder();
        for (Element p : paragraphs) {
            String line = p.text().trim();
            if (line.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(line);
        }
        return text.toString();
    }
}

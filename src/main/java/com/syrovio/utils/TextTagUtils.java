/*
 * Finds qaz tag markup in text with regular expressions: splitTags cuts a string into plain-text
 * pieces and whole-tag pieces in their original order, and extractId reads the numeric id
 * attribute of such tags.
 */
package com.syrovio.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextTagUtils {


    /**
     * 按 &lt;qaz ...&gt;...&lt;/qaz&gt; 标签拆分文本，
     * 每个标签以及标签之间的普通文本各自作为列表中的一项。
     * 例如 &lt;qaz id="11"&gt;#body#&lt;/qaz&gt;
     * @return List<String>
     */
    public static List<String> splitTags(String src) {
        // src must not be null, since contains is called on it directly.
        List<String> splitTagsList = new ArrayList<String>();

        // &nbsp; is dropped everywhere before matching, so it never appears in any returned piece.
        if (src.contains("&nbsp;")) {
            src = src.replace("&nbsp;", "");
        }

        // Non-greedy matching pairs each opening tag with the nearest closing tag; . does not
        // match line breaks here, so a tag spanning lines stays inside the plain text.
        String patternString = "<qaz.*?>.*?</qaz>";

        Pattern pattern = Pattern.compile(patternString);

        Matcher matcher = pattern.matcher(src);

        int index = 0;

        while(matcher.find()) {

            // Text before a match is added only when non-empty. Example: a<qaz id="11">#x#</qaz>b
            // splits into a, the whole tag, and b.
            if(matcher.start() > index) {
                splitTagsList.add(src.substring(index, matcher.start()));
            }

            splitTagsList.add(src.substring(matcher.start(), matcher.end()));

            index = matcher.end();
        }

        // Text after the last tag is kept; an empty src gives an empty list.
        if(index != src.length()) {
            splitTagsList.add(src.substring(index, src.length()));
        }

        return splitTagsList;
    }

    /**
     * 取出最后一个 qaz 标签中的 id 属性值，没有则返回空串
     */
    public static String extractId(String model) {
        String id = "";

        String patternString = "<(qaz)(.*?)(</qaz>)";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(model);
        boolean matches = matcher.find();
        if (matches) {
            while (matches) {
                // Group 2 runs from just after <qaz to the closing tag, so it covers both
                // attributes and body, and the first id="digits" anywhere in that span is used.
                String group = matcher.group(2);
                Pattern idPattern = Pattern.compile("id=\\\"(\\d+)\\\"");
                Matcher idMatcher = idPattern.matcher(group);
                if (idMatcher.find()) {
                    // Each later tag with an id overwrites the earlier value, so tags with ids 11
                    // and 12 give 12; a tag without an id leaves the previous value.
                    id = idMatcher.group(1);
                }
                matches = matcher.find();
            }
        }
        return id;
    }

}

/*
 * Regex extraction from publish markup: splitContent cuts a document into text and media pieces,
 * and the get methods pull the src or poster out of one piece. The patterns are compiled once and
 * shared, while each call makes its own Matcher, so calls share no matching state.
 */
package com.syrovio.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the article and topic markup the publish screens write: text, then
 * {@code <img src="..."/>} and {@code <video poster="..." controls><source src="..." .../></video>}.
 */
public class HtmlParser {

    /**
     * Group 1 is the quoted value, up to but not including the next quote of either kind.
     */
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']*)[\"']");
    private static final Pattern POSTER = Pattern.compile("poster\\s*=\\s*[\"']([^\"']*)[\"']");
    /**
     * An img tag ends at its first ">", and a video is matched lazily to its closing tag, so two
     * videos stay two separate pieces.
     */
    private static final Pattern MEDIA = Pattern.compile("<img[^>]*>|<video[\\s\\S]*?</video>");

    /** The src of an img fragment; a plain URL is returned as it is. */
    public static String getImgSrc(String html) {
        return find(SRC, html, html);
    }

    /** The src of a video fragment (of its source element); a plain URL is returned as it is. */
    public static String getVideoSrc(String html) {
        // The first src in the fragment is used; in this markup the video tag carries poster
        // rather than src, so the match is the source element's.
        return find(SRC, html, html);
    }

    /** The poster of a video fragment, or "" when it has none. */
    public static String getVideoPoster(String html) {
        return find(POSTER, html, "");
    }

    /**
     * Splits markup into its parts in order: each img element, each video element, and the text
     * between them (blank text is dropped).
     */
    public static List<String> splitContent(String html) {
        List<String> parts = new ArrayList<>();
        if (html == null) {
            return parts;
        }
        Matcher m = MEDIA.matcher(html);
        int last = 0;
        while (m.find()) {
            // Text before each media match is added first, which keeps document order: "a<img/>b"
            // gives "a", "<img/>", "b".
            addText(parts, html.substring(last, m.start()));
            parts.add(m.group());
            last = m.end();
        }
        addText(parts, html.substring(last));
        return parts;
    }

    private static void addText(List<String> parts, String text) {
        // Only blank text is dropped; text that is kept is not trimmed.
        if (text.trim().length() > 0) {
            parts.add(text);
        }
    }

    private static String find(Pattern pattern, String html, String fallback) {
        if (html == null) {
            return fallback;
        }
        Matcher m = pattern.matcher(html);
        return m.find() ? m.group(1) : fallback;
    }
}

/*
 * Cleans stored markup so the HTML parser sees only tags it can read.
 */
package com.syrovio.mentions.util;

/**
 * Readies stored markup for Html.fromHtml.
 */
public class HtmlPreprocessor {

    /**
     * Drops server-side script blocks ("<?=...?>", as in the mention link's href), which are no
     * markup Html can read.
     */
    public static String preprocess(String html) {
        // The lazy match ends each block at its first closing mark, so two blocks are removed
        // separately.
        return html.replaceAll("<\\?[\\s\\S]*?\\?>", "");
    }
}

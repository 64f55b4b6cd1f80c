/*
 * Parses a payment answer once, in the constructor, by scanning key={value} pairs and keeping only
 * resultStatus and result.
 */
package com.syrovio.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer string, "resultStatus={9000};memo={...};result={...}". The fields are read on
 * construction; a field that is absent stays null.
 */
public class PayResult {

    // A value runs to the "}" that is followed by the next "key={" or the end, so braces inside
    // the result JSON are kept.
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private final String rawResult;
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    public void parse() {
        // A null answer leaves both fields null.
        if (rawResult == null) {
            return;
        }
        Matcher m = FIELD.matcher(rawResult);
        // Other keys, such as memo, are matched and ignored, and a key that appears twice keeps
        // its last value.
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    /** "9000" paid, "8000" still being confirmed, anything else failed or cancelled. */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

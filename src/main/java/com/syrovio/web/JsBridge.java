/*
 * Base for script bridges that gives subclasses a Context; the no-argument constructor leaves
 * context null.
 */
package com.syrovio.web;

import android.content.Context;

/**
 * The object a web screen registers as "test" for its page's script. Each screen adds, in an
 * anonymous subclass, the @JavascriptInterface methods its page calls.
 */
public class JsBridge {
    protected Context context;

    public JsBridge() {
    }

    public JsBridge(Context context) {
        this.context = context;
    }
}

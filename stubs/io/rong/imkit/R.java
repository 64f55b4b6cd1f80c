// Stand-in for RongCloud IMKit's R: the ids the app takes from the kit are the app's own ids.
package io.rong.imkit;

public final class R {
    public static final class id {
        public static final int title = com.syrovio.activity.R.id.title;
        public static final int tv_title = com.syrovio.activity.R.id.tv_title;
        public static final int line1 = com.syrovio.activity.R.id.line1;
        public static final int line3 = com.syrovio.activity.R.id.line3;
    }
}

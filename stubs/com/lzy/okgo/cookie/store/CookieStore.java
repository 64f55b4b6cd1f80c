// Stand-in for OkGo's CookieStore: cookies kept per host.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies to send to url. */
    List<Cookie> loadCookie(HttpUrl url);

    /** The cookies kept for url's host. */
    List<Cookie> getCookie(HttpUrl url);

    boolean removeCookie(HttpUrl url);
}

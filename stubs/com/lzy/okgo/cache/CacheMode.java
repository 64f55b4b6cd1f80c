// Stand-in for OkGo's CacheMode: the stand-in caches nothing, so only the mode the app sets is here.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}

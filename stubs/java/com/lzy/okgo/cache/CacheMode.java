// Stand-in for OkGo 2.x (com.lzy.okgo.cache.CacheMode): the cache modes the app can pick.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}

package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for AndroidVideoCache's local caching proxy (not served here): it caches nothing and
 * hands back the address itself, which the player then streams directly.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing was opened, so there is nothing to close. */
    public void shutdown() {
    }
}

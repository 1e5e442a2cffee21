// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (Glide, not served on Maven Central; the app
// reaches it only as Glide.requestManagerRetriever): hands out a RequestManager for a
// context.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Context context) {
        // Makes a new manager on every call; the library reuses one per activity or application.
        return new RequestManager(glide, context);
    }
}

// Stand-in for com.bumptech.glide.RequestManager (Glide, not served on Maven Central): the Glide and context
// that RequestBuilders load with.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}

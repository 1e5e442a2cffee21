// Stand-in for com.bumptech.glide.Glide (Glide, not served on Maven Central): one Glide per process with
// its RequestManagerRetriever; get(context).requestManagerRetriever.get(activity) and with(context) give the
// RequestManager that starts loads.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever;

    Glide() {
        requestManagerRetriever = new RequestManagerRetriever(this);
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }
}

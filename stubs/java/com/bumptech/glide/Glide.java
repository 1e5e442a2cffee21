// Stand-in for com.bumptech.glide.Glide (Glide, not served on Maven Central): one Glide per process with
// its RequestManagerRetriever; get(context).requestManagerRetriever.get(activity) gives the RequestManager
// whose Glide and context the app's RequestBuilders load with.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever;

    Glide() {
        requestManagerRetriever = new RequestManagerRetriever(this);
    }

    /**
     * Ignores the context; the library builds its one Glide from the application context and its
     * modules.
     */
    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }
}

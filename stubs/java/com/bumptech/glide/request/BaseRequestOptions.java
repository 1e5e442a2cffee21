// Stand-in for com.bumptech.glide.request.BaseRequestOptions (the request-options base of Glide's
// RequestBuilder; Glide not served on Maven Central): s(...) takes the two options the app passes; the load
// does not use them.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class BaseRequestOptions {
    /** Takes the options (unused by the load) and returns this request for chaining. */
    public BaseRequestOptions s(DownsampleStrategy downsample, s.i_2 transformation) {
        return this;
    }
}

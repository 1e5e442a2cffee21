// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide; not served on Maven Central):
// its static c is the value the app passes to BaseRequestOptions.s; a plain value here.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy c = new DownsampleStrategy();
}

// Stand-in for com.bumptech.glide.RequestBuilder (Glide, not served on Maven Central): load(model) keeps a
// file path (or a file:/content: Uri string) and into(ImageView) decodes it and shows the bitmap in the view,
// at once on the calling thread. A model that does not decode clears the view's image.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.InputStream;

public class RequestBuilder<T> extends BaseRequestOptions {
    private final Context context;
    private String model;

    /** Only the context is used (to open content: and file: Uris). */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        view.setImageBitmap(decode());
    }

    private Bitmap decode() {
        if (model == null || model.isEmpty()) {
            return null;
        }
        if (model.startsWith("content:") || model.startsWith("file:") || model.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(model))) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        // Any other string, http URLs included, is read as a file path, so a web address clears
        // the image; the library would download it.
        return BitmapFactory.decodeFile(model);
    }
}

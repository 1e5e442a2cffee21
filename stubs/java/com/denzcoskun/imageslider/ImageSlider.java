// Stand-in for com.denzcoskun.imageslider.ImageSlider (image slider library, not served on Maven Central): a
// FrameLayout showing one slide of its image list at a time (the first after setImageList); a tap shows the
// next slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.slider.SlideImage;

public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private final List<SlideImage> images = new ArrayList<>();
    private int current;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap advances the slide here; the library's slider is swiped and can cycle on its own.
        setOnClickListener(v -> showSlide(current + 1));
    }

    public void setImageList(ArrayList<SlideImage> imageList) {
        images.clear();
        images.addAll(imageList);
        showSlide(0);
    }

    private void showSlide(int index) {
        if (images.isEmpty()) {
            current = 0;
            imageView.setImageDrawable(null);
            return;
        }
        current = index % images.size();
        imageView.setImageResource(images.get(current).drawableResId);
    }
}

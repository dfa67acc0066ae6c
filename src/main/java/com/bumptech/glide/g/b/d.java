package com.bumptech.glide.g.b;

import android.widget.ImageView;

/**
 * Shows the drawable in the wrapped ImageView and keeps the last one delivered so onStart and
 * onStop can start and stop it.
 */
public class d extends e {
    // loop count handed to the drawable when it starts
    private int b;
    private com.bumptech.glide.load.resource.a.b_2 c;

    public d(ImageView imageView) {
        this(imageView, -1);
    }

    public d(ImageView imageView, int loopCount) {
        super(imageView);
        this.b = loopCount;
    }

    protected void a(com.bumptech.glide.load.resource.a.b_2 resource) {
        ((ImageView) this.a).setImageDrawable(resource);
    }

    public void a(com.bumptech.glide.load.resource.a.b_2 drawable,
            com.bumptech.glide.g.a.c<? super com.bumptech.glide.load.resource.a.b_2> transition) {
        if (!drawable.a()) {
            // The cast makes this float division, so a 100x104 view gives 0.96, inside the 0.05
            // band. A zero height gives Infinity or NaN, which fails the test, so nothing is
            // wrapped.
            float width = (float) ((ImageView) this.a).getWidth() / ((ImageView) this.a).getHeight();
            float intrinsicWidth = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            // A nearly square drawable in a nearly square view is wrapped to fill the view's width
            if (Math.abs(width - 1.0f) <= 0.05f && Math.abs(intrinsicWidth - 1.0f) <= 0.05f) {
                drawable = new i(drawable, ((ImageView) this.a).getWidth());
            }
        }
        super.onResourceReady(drawable, transition);
        this.c = drawable;
        // The loop count is set before start. c holds the wrapper when one was made, so later
        // start and stop reach the wrapper.
        drawable.a(this.b);
        drawable.start();
    }

    @Override
    protected void a(Object resource) {
        a((com.bumptech.glide.load.resource.a.b_2) resource);
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.g.a.c transition) {
        a((com.bumptech.glide.load.resource.a.b_2) resource, transition);
    }

    @Override
    public void onStart() {
        com.bumptech.glide.load.resource.a.b_2 drawable = this.c;
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onStop() {
        com.bumptech.glide.load.resource.a.b_2 drawable = this.c;
        if (drawable != null) {
            drawable.stop();
        }
    }
}

package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.c_2;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Loads frames one ahead of display. Each load is timed for when its frame is due, and at most one
 * load is in flight (e) while running (d).
 */
class f {
    private a_2 g;
    private e_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> f_3;
    private boolean d = false;
    private boolean e = false;
    private boolean h;
    private final com.bumptech.glide.b.a_2 b;
    private final b_2 a;
    private final Handler c;

    public interface b_2 {
        void b(int frameIndex);
    }

    public f(Context context, b_2 frameCallback, com.bumptech.glide.b.a_2 gifDecoder, int width, int height) {
        this(frameCallback, gifDecoder, null, a(context, gifDecoder, width, height, g_2.a(context).a()));
    }

    f(b_2 frameCallback, com.bumptech.glide.b.a_2 gifDecoder, Handler handler,
            e_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> requestBuilder) {
        // A handler passed in replaces the main-looper handler and its callback.
        Handler mainHandler = handler == null ? new Handler(Looper.getMainLooper(), new c()) : handler;
        this.a = frameCallback;
        this.b = gifDecoder;
        this.c = mainHandler;
        this.f_3 = requestBuilder;
    }

    private static e_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> a(Context context,
            com.bumptech.glide.b.a_2 gifDecoder, int width, int height, com.bumptech.glide.load.b.a.c bitmapPool) {
        h frameResourceDecoder = new h(bitmapPool);
        g model = new g();
        com.bumptech.glide.load.b_2 signature = com.bumptech.glide.load.resource.a_2.b();
        return g_2.b(context).a(model, com.bumptech.glide.b.a_2.class).a(gifDecoder).a(Bitmap.class).b(signature)
                .b(frameResourceDecoder).b(true).b(com.bumptech.glide.load.b.b_2.NONE).b(width, height);
    }

    private void e() {
        // Returns unless started and no load is pending. This keeps loads strictly one at a time.
        if (!this.d || this.e) {
            return;
        }
        this.e = true;
        // The decoder advances first, so the delay and index read next belong to the new frame.
        this.b.a();
        // This is an uptime-based time, as Handler.sendMessageAtTime expects: uptime 10000 plus a
        // 100 ms delay gives 10100.
        long uptimeMillis = SystemClock.uptimeMillis() + this.b.b();
        a_2 delayTarget = new a_2(this.c, this.b.d(), uptimeMillis);
        // A fresh random-UUID signature makes this load compare unequal to every earlier one.
        this.f_3.b(new d()).a(delayTarget);
    }

    public void a() {
        if (this.d) {
            return;
        }
        this.d = true;
        // Clearing h lets frames that arrive after a restart be shown again.
        this.h = false;
        e();
    }

    public void a(com.bumptech.glide.load.g<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        this.f_3 = this.f_3.b(new com.bumptech.glide.load.g[]{transformation});
    }

    void a(a_2 next) {
        // After c(), an arriving frame is released instead of shown.
        if (this.h) {
            this.c.obtainMessage(2, next).sendToTarget();
            return;
        }
        a_2 previous = this.g;
        this.g = next;
        // The old frame is released by a later message after the callback has the new index, not
        // during this call.
        this.a.b(next.b);
        if (previous != null) {
            this.c.obtainMessage(2, previous).sendToTarget();
        }
        // The next load may start only now.
        this.e = false;
        e();
    }

    public void b() {
        // A load already in flight still arrives and becomes current, but no further load is
        // queued.
        this.d = false;
    }

    public void c() {
        b();
        a_2 delayTarget = this.g;
        if (delayTarget != null) {
            g_2.a(delayTarget);
            this.g = null;
        }
        this.h = true;
    }

    public Bitmap d() {
        // Null before the first frame arrives and after c().
        a_2 next = this.g;
        return next != null ? next.a() : null;
    }

    // Message 1 delivers a loaded frame, message 2 releases a frame target
    private class c implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                a_2 target = (a_2) msg.obj;
                f.this.a(target);
                return true;
            } else if (msg.what == 2) {
                g_2.a((a_2) msg.obj);
                return false;
            } else {
                return false;
            }
        }
    }

    static class a_2 extends com.bumptech.glide.g.b.g {
        private final int b;
        private final Handler a;
        private Bitmap d;
        private final long c;

        public a_2(Handler handler, int frameIndex, long targetTime) {
            this.a = handler;
            this.b = frameIndex;
            this.c = targetTime;
        }

        public Bitmap a() {
            return this.d;
        }

        public void a(Bitmap resource, com.bumptech.glide.g.a.c<? super Bitmap> transition) {
            this.d = resource;
            Message msg = this.a.obtainMessage(1, this);
            // If the load finished late, the due time has already passed and the message runs as
            // soon as the handler reaches it.
            this.a.sendMessageAtTime(msg, this.c);
        }

        @Override
        public void onResourceReady(Object resource, com.bumptech.glide.g.a.c transition) {
            a((Bitmap) resource, transition);
        }
    }

    static class d implements c_2 {
        private final UUID a;

        public d() {
            this(UUID.randomUUID());
        }

        d(UUID uuid) {
            this.a = uuid;
        }

        @Override
        public void a(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object o) {
            // Two signatures are equal only when they hold the same UUID.
            return (o instanceof d) && ((d) o).a.equals(this.a);
        }

        @Override
        public int hashCode() {
            return this.a.hashCode();
        }
    }
}

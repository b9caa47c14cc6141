package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import e.c.a.e.i;
import e.c.a.o;

import java.io.File;

public class GlideRequests extends o {
    public GlideRequests(@NonNull e.c.a.d_2 glide, @NonNull i lifecycle,
                         @NonNull e.c.a.e.o requestTracker,
                         @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> b() {
        // These casts rely on the superclass building its builders through a(Class), which is
        // overridden below.
        return (GlideRequestBuilder<Drawable>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<e.c.a.d.d.e.c_2> c() {
        return (GlideRequestBuilder<e.c.a.d.d.e.c_2>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> d() {
        return (GlideRequestBuilder<File>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // This creates a GlideRequestBuilder directly instead of calling the superclass. Builders
        // made through this path are therefore always this subclass.
        return new GlideRequestBuilder<>(d, this, resourceClass, e_4);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable String url) {
        return (GlideRequestBuilder<Drawable>) super.a(url);
    }

    @Override
    public void a(@NonNull e.c.a.h.e_2 options) {
        // Options of any other class are applied onto a fresh GlideRequestOptions first. The
        // stored options are therefore always a GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().a(options));
        }
    }
}

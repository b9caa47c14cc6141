package app.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import e.c.a.d.b.q;
import e.c.a.d.d.a.j;
import e.c.a.d.g_2;
import e.c.a.d.i;
import e.c.a.d.m;
import e.c.a.i_2;

/**
 * Glide的配置
 */

public final class GlideRequestOptions extends e.c.a.h.e_2 implements Cloneable {

    @NonNull
    @Override
    public final GlideRequestOptions C() {
        super.C();
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions D() {
        return (GlideRequestOptions) super.D();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions d(@DrawableRes int resourceId) {
        // The argument must be a drawable resource id.
        return (GlideRequestOptions) super.d(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions e(@IntRange(from = 0L) int value) {
        // The value must be 0 or more.
        return (GlideRequestOptions) super.e(value);
    }

    /**
     * This cast holds only while the superclass clone keeps the runtime class.
     */
    @CheckResult
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions b(boolean flag) {
        // The b and a overloads differ only by parameter type. A call is matched by its argument's
        // static type, so changing a parameter type silently picks another overload.
        return (GlideRequestOptions) super.b(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions b(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions b(int width, int height) {
        return (GlideRequestOptions) super.b(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The multiplier must lie between 0.0 and 1.0 inclusive.
        return (GlideRequestOptions) super.a(multiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull q strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull g_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> GlideRequestOptions a(@NonNull i<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull j downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions a(@NonNull e.c.a.h.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @NonNull
    @Override
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

}

/*
 * Narrows the return type of Glide's request options so chained calls keep yielding
 * GlideRequestOptions. Each override calls the superclass setter and casts its result, which
 * relies on the superclass returning either this object or a clone of it. GlideRequests converts
 * any other RequestOptions passed to setRequestOptions into this type before storing it.
 */
package app.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide的配置
 */

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @NonNull
    @Override
    public final GlideRequestOptions lock() {
        // No CheckResult here because the call is made for its effect of freezing the options, and
        // it returns the same object.
        super.lock();
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        // The optional crop variants transform only the resource types that have the
        // transformation registered and skip the others, whereas centerCrop below fails for such a
        // type.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
        // The fallback drawable shows when the model passed to load is null; error covers loads
        // that fail.
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @CheckResult
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With true the load succeeds only from cache and fails instead of fetching the model.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions override(int width, int height) {
        // Loads at this fixed pixel size instead of the target's size; e.g. override(200, 100)
        // decodes for a 200 by 100 area whatever view receives the result.
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // Scales the target size before loading; with 0.5 a 200 by 100 target loads a 100 by 50
        // image. The annotation marks values outside 0 to 1 for lint.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        // True keeps the result out of the memory cache; use of the disk cache is still set by
        // diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions signature(@NonNull Key key) {
        // The key is mixed into the cache key, so changing it makes earlier cached results for the
        // same model miss.
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions apply(@NonNull RequestOptions options) {
        // Merges the settings of another options object into this one; GlideRequests uses this to
        // convert a plain RequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public final GlideRequestOptions autoClone() {
        // After autoClone, changing locked options yields a modified copy instead of failing, so
        // callers must keep using the object each setter returns.
        return (GlideRequestOptions) super.autoClone();
    }

}

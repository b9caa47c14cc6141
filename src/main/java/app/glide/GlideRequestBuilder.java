package app.glide;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import e.c.a.l;
import e.c.a.o;
import e.c.a.p;

import java.io.File;

/**
 * Narrows builder return types to GlideRequestBuilder so chained calls keep this type.
 */
public class GlideRequestBuilder<TranscodeType> extends l<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(@NonNull e.c.a.d_2 glide, @NonNull o requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(@Nullable e.c.a.h.d_2<TranscodeType> requestListener) {
        // b returns the cast superclass result. The a overloads instead ignore it and return this,
        // so they depend on the superclass changing this builder in place.
        return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // This cast holds only while the superclass clone keeps the runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull e.c.a.h.e_2 options) {
        super.a(options);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull p<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable e.c.a.h.d_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Object model) {
        // The Object, String and File overloads are picked at compile time. A bare null literal
        // matches both String and File, so it does not compile without a cast.
        super.a(model);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }
}

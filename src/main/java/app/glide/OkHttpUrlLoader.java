package app.glide;

import e.c.a.d.c.l;
import e.c.a.d.c.u;
import e.c.a.d.c.v;
import e.c.a.d.c.y;
import e.c.a.d.j;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader implements u<l, InputStream> {

    public final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public a_2<InputStream> a(l model, int width, int height, j options) {
        // Each load gets its own fetcher, and all fetchers share one call factory.
        return new a_2<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean a(l model) {
        // Every model is accepted.
        return true;
    }

    /**
     * The default factory for {@link OkHttpUrlLoader}s.
     */
    public static class Factory implements v<l, InputStream> {
        /**
         * All loaders built by this factory share this call factory.
         */
        public Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public u<l, InputStream> a(y multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }
}

/*
 * Combines several Glide model loaders into one. buildLoadData collects the fetcher of each loader
 * that handles the model and wraps them in a MultiFetcher. MultiFetcher starts the fetchers one at
 * a time, acting as their callback: a null result or a failure moves to the next fetcher, and
 * Glide's callback hears only success or the final failure. The exception list comes from a shared
 * pool and goes back in cleanup; a cancel flag stops further fallbacks.
 */
package app.loader;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ModelLoader that combines several ModelLoaders: the fetchers of every loader that handles a
 * model are tried in order until one of them delivers data.
 */
class MultiModelLoader implements ModelLoader {
    private final List  modelLoaders;
    private final Pools.Pool pool;

    MultiModelLoader(List modelLoaders, Pools.Pool pool) {
        this.modelLoaders = modelLoaders;
        this.pool = pool;
    }

    @Override
    public boolean handles(Object model) {
        for (ModelLoader loader : (List<ModelLoader>) modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        int size = modelLoaders.size();
        List<DataFetcher> fetchers = new ArrayList<>(size);
        Key sourceKey = null;
        // Fetchers keep the loaders' list order. sourceKey is overwritten by each loader that
        // returns load data, so the last such loader's key names the whole chain.
        for (int i = 0; i < size; i++) {
            ModelLoader modelLoader = (ModelLoader) modelLoaders.get(i);
            if (modelLoader.handles(model)) {
                ModelLoader.LoadData loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // Null when no loader handles the model or every handling loader returned null. For
        // example, two handling loaders where one returns null give a MultiFetcher with a single
        // fetcher.
        return !fetchers.isEmpty() && sourceKey != null
                ? new ModelLoader.LoadData<>(sourceKey, new MultiFetcher(fetchers, pool)) : null;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(modelLoaders.toArray()) + '}';
    }

    static class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
        private final List<DataFetcher> fetchers;
        private final Pools.Pool pool;
        private int currentIndex;
        private Priority priority;
        private DataFetcher.DataCallback callback;
        private List exceptions;
        private boolean isCancelled;

        MultiFetcher(List<DataFetcher> fetchers, Pools.Pool pool) {
            this.pool = pool;
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            this.priority = priority;
            this.callback = callback;
            // The exception list is taken from the pool on the first start and kept through each
            // retry from startNextOrFail, so the final failure lists every fetcher's exception.
            if (exceptions == null) {
                exceptions = (List) pool.acquire();
            }
            fetchers.get(currentIndex).loadData(priority, this);

            // Pass on a cancellation that came in while the fetcher was being started.
            if (isCancelled) {
                cancel();
            }
        }

        /**
         * Cleans every fetcher, including ones that failed earlier or never started, not just the
         * one that delivered.
         */
        @Override
        public void cleanup() {
            if (exceptions != null) {
                pool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        /**
         * Sets the flag before cancelling the fetchers so that startNextOrFail starts nothing
         * after a late callback.
         */
        @Override
        public void cancel() {
            isCancelled = true;
            for (DataFetcher fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        /**
         * Both the data class and the data source are those of the first fetcher, even when a
         * later fetcher supplies the data.
         */
        @Override
        public Class getDataClass() {
            return fetchers.get(0).getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        /**
         * A null result counts as a miss, like a failure but with no exception to record.
         */
        @Override
        public void onDataReady(Object data) {
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            Preconditions.checkNotNull(exceptions).add(e);
            startNextOrFail();
        }

        /**
         * With three fetchers: a failure at index 0 starts index 1, a null result there starts
         * index 2, and a failure at index 2 reports a GlideException holding the two recorded
         * exceptions.
         */
        private void startNextOrFail() {
            if (isCancelled) {
                return;
            }

            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                Preconditions.checkNotNull(exceptions);
                // Copies the list because the pooled one is handed back in cleanup and can then be
                // reused.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(exceptions)));
            }
        }
    }
}

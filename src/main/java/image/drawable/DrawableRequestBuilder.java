package image.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import transition.DrawableTransition;

import request.BaseRequestBuilder;

/**
 * Request builder for drawables, using a drawable transition by default.
 */
public final class DrawableRequestBuilder extends BaseRequestBuilder<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder createDefault() {
        return new DrawableRequestBuilder().withDefaultOptions();
    }

    @NonNull
    public DrawableRequestBuilder withDefaultOptions() {
        // A fresh factory is used for each default builder.
        return withTransitionFactory(new DrawableTransition.Factory());
    }

    @NonNull
    public DrawableRequestBuilder withTransitionFactory(@NonNull DrawableTransition.Factory factory) {
        // create() runs once here, so the builder keeps a single transition rather than the
        // factory.
        return withTransition(factory.create());
    }

    @NonNull
    public DrawableRequestBuilder withTransition(@NonNull DrawableTransition transition) {
        return setTransition(transition);
    }
}

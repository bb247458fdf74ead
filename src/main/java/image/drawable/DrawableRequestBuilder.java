package image.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Request builder for drawables, using a drawable transition by default.
 */
public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder createDefault() {
        return new DrawableRequestBuilder().withDefaultOptions();
    }

    @NonNull
    public DrawableRequestBuilder withDefaultOptions() {
        // A fresh factory is used for each default builder.
        return withTransitionFactory(new DrawableCrossFadeFactory.Builder());
    }

    @NonNull
    public DrawableRequestBuilder withTransitionFactory(@NonNull DrawableCrossFadeFactory.Builder factory) {
        // build() runs once here, so the builder keeps a single transition rather than the
        // factory.
        return withTransition(factory.build());
    }

    @NonNull
    public DrawableRequestBuilder withTransition(@NonNull DrawableCrossFadeFactory transition) {
        return transition(transition);
    }
}

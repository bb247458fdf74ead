package image.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Transition options for drawables, a cross fade by default.
 */
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
    @NonNull
    public static DrawableTransitionOptions createDefault() {
        // A new instance on each call, so changing one caller's options leaves others alone.
        return new DrawableTransitionOptions().withDefaultOptions();
    }

    @NonNull
    public DrawableTransitionOptions withDefaultOptions() {
        // A fresh factory is used for each default builder.
        return withTransitionFactory(new DrawableCrossFadeFactory.Builder());
    }

    @NonNull
    public DrawableTransitionOptions withTransitionFactory(@NonNull DrawableCrossFadeFactory.Builder factory) {
        // build() runs once here, so the builder keeps a single transition rather than the
        // factory.
        return withTransition(factory.build());
    }

    @NonNull
    public DrawableTransitionOptions withTransition(@NonNull DrawableCrossFadeFactory transition) {
        // The superclass setter, which returns this for chaining.
        return transition(transition);
    }
}

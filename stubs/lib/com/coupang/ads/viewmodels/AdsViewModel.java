// Stand-in for the Coupang Ads SDK (not served by any registry): the members the in-tree
// CoupangAdapter calls.
// With no ad server of its own, every load fills with a placeholder ad for the slot.
package com.coupang.ads.viewmodels;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.coupang.ads.java.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AdsViewModel {
    public final AdsRequest request;
    private final List<Consumer<Result>> observers = new ArrayList<>();
    private final List<Runnable> onLoaded = new ArrayList<>();
    private Result result;

    public AdsViewModel(AdsRequest request) {
        this.request = request;
    }

    /**
     * The owner is ignored here, so the observer stays registered after its lifecycle ends.
     */
    public void observeJava(LifecycleOwner owner, Consumer<Result> observer) {
        observers.add(observer);
    }

    /** Lets a bound view or interstitial know when the ad is there. */
    public void whenLoaded(Runnable task) {
        onLoaded.add(task);
    }

    public Result getResult() {
        return result;
    }

    public void loadAdData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            result = new Result(true, request.slotId);
            for (Runnable task : onLoaded) task.run();
            for (Consumer<Result> observer : observers) observer.accept(result);
        });
    }
}

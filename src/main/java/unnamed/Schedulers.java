/*
 * Thread switching shared by network Observables: composing applySchedulers subscribes upstream on
 * RxJava's io pool and delivers on the Android main thread, so observers can touch views.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Requests run on io and are observed on the main thread.
 */
public class Schedulers {

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Turns a Retrofit Call into an Observable that emits one Response, including non-2xx ones, and
 * then completes. Each subscription clones the call and enqueues it. CallCallback both receives
 * Retrofit's callbacks and serves as the subscriber's Disposable, and disposing it cancels the
 * request.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultObservable<T> extends Observable<Response<T>> {
    public final Call<T> source;

    public ResultObservable(Call<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final Observer<? super Response<T>> downstream) {
        // Cloning lets the same source be subscribed more than once, since a Retrofit Call can be
        // executed only once.
        Call<T> clone = source.clone();
        CallCallback<T> parent = new CallCallback<>(clone, downstream);
        // onSubscribe comes first, so a subscriber that disposes immediately skips the enqueue
        // entirely.
        downstream.onSubscribe(parent);
        if (!parent.isDisposed()) {
            clone.enqueue(parent);
        }
    }

    private static final class CallCallback<T> implements Disposable, Callback<T> {
        public final Call<?> upstream;
        public final Observer<? super Response<T>> downstream;
        /**
         * Volatile because dispose may run on a different thread from the Retrofit callbacks that
         * read it.
         */
        public volatile boolean disposed;
        public boolean completed = false;

        public CallCallback(Call<?> upstream, Observer<? super Response<T>> downstream) {
            this.upstream = upstream;
            this.downstream = downstream;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (disposed) {
                return;
            }
            try {
                downstream.onNext(response);
                // The subscriber may have disposed inside onNext; in that case no completion is
                // sent.
                if (!disposed) {
                    completed = true;
                    downstream.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // Once onComplete has run, the subscriber cannot take an error, so the throwable
                // goes to the global RxJavaPlugins handler.
                if (completed) {
                    RxJavaPlugins.onError(t);
                } else if (!disposed) {
                    try {
                        downstream.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            // A canceled call comes from dispose, so its failure is not reported downstream.
            if (call.isCanceled()) {
                return;
            }
            try {
                downstream.onError(throwable);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(throwable, inner));
            }
        }

                @Override
        public void dispose() {
            disposed = true;
            upstream.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

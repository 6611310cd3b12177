package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ResultObservable<T> extends BaseObservable<Result<T>> {
    public final SourceObservable<T> source;

    public ResultObservable(SourceObservable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final DownstreamObserver<? super Result<T>> downstream) {
        // Each subscription runs on its own clone, so this observable can be subscribed again
        // after an earlier run finished or was cancelled.
        SourceObservable<T> clone = source.clone();
        ResultObserver<T> parent = new ResultObserver<>(clone, downstream);
        // onSubscribe comes before enqueue so the downstream can dispose right away; in that case
        // the request is never started.
        downstream.onSubscribe(parent);
        if (!parent.isDisposed()) {
            clone.enqueue(parent);
        }
    }

    private static final class ResultObserver<T> implements Disposable, SourceObserver<T> {
        public final SourceObservable<?> upstream;
        public final DownstreamObserver<? super Result<T>> downstream;
        public volatile boolean disposed;
        public boolean completed = false;

        public ResultObserver(SourceObservable<?> upstream, DownstreamObserver<? super Result<T>> downstream) {
            this.upstream = upstream;
            this.downstream = downstream;
        }

        @Override
        public void onNext(SourceObservable<T> call, Result<T> response) {
            if (disposed) {
                return;
            }
            try {
                downstream.onNext(response);
                // A dispose made inside onNext suppresses onComplete.
                if (!disposed) {
                    completed = true;
                    downstream.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // Once onComplete has been sent, a throw from it cannot become onError, so it goes
                // to the global handler.
                if (completed) {
                    ErrorPlugins.onError(t);
                } else if (!disposed) {
                    try {
                        downstream.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        ErrorPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onError(SourceObservable<T> call, Throwable throwable) {
            // A cancelled call reports nothing, since dispose already cancelled it.
            if (call.isCanceled()) {
                return;
            }
            try {
                downstream.onError(throwable);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                ErrorPlugins.onError(new CompositeException(throwable, inner));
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

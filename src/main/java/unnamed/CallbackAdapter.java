/*
 * Sits between a source call and a delegate observer: each success or failure is wrapped in its
 * own task and run on the bound call's callback executor, not on the thread that reported it.
 */
package unnamed;

/** Forwards call results to the delegate through the call's callback executor. */
public class CallbackAdapter implements SourceObserver {

	public final ExecutorCallAdapter.ExecutorBoundCall call;
	public final SourceObserver delegate;

	public CallbackAdapter(ExecutorCallAdapter.ExecutorBoundCall call, SourceObserver delegate) {
		this.call = call;
		this.delegate = delegate;
	}

	@Override
	public void onResponse(final SourceObservable sourceCall, final Result response) {
		this.call.callbackExecutor.execute(new CallbackNotifier(this, response));
	}

	@Override
	public void onFailure(final SourceObservable sourceCall, final Throwable throwable) {
		this.call.callbackExecutor.execute(new ErrorDispatchTask(this, throwable));
	}
}

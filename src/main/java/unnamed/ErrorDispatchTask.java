/*
 * When run, passes the stored error and the owner's callback executor to onFailure on the owner's
 * delegate.
 */
package unnamed;

/**
 * 失败调用
 */
public class ErrorDispatchTask implements Runnable {
  public final CallbackAdapter owner;
  public final Throwable error;

  public ErrorDispatchTask(CallbackAdapter owner, Throwable error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public void run() {
    owner.delegate.onFailure(owner.callbackExecutor, error);
  }
}

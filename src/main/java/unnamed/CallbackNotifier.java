/*
 * A Runnable that passes one stored response to call.delegate, or an IOException instead when the
 * check on the wrapped call passes.
 */
package unnamed;

import java.io.IOException;

public class CallbackNotifier implements Runnable {
  public final ExecutorCallback call;
  public final Response response;

  public CallbackNotifier(ExecutorCallback call, Response response) {
    this.call = call;
    this.response = response;
  }

  @Override
  public void run() {
    // The check runs when the runnable executes, not when it was created.
    if (call.callbackExecutor.delegate.V()) {
      //检测是否调用了了call.cancel()，如果取消了，执行onFailure方法
      call.delegate.onFailure(call.callbackExecutor, new IOException("Canceled"));
    } else {
      //否则执行onResponse方法
      call.delegate.onResponse(call.callbackExecutor, response);
    }
  }
}

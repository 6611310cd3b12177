/*
 * Callback that takes an RxJava Emitter together with an event object.
 */
package unnamed;

import io.reactivex.Emitter;

public interface ResultListener {

  void accept(Emitter emitter, Object event);
}

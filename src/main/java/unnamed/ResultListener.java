package unnamed;

public interface ResultListener {

  /**
   * Called with an emitter and an event of any type.
   */
  void accept(Emitter emitter, Object event);
}

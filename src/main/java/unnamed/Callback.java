package unnamed;

/**
 * Handler that takes no arguments and returns no result.
 */
public interface Callback
{

    /**
     * Invokes this handler.
     */
    public void run();
}

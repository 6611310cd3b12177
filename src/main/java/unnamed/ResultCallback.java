package unnamed;

/**
 * Callback handed the refresh layout a result applies to. The annotation marks it as never null.
 */
public interface ResultCallback {
    void handle(@NonNull RefreshLayout2 refLayout);
}

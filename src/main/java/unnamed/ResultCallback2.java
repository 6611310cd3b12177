package unnamed;

/**
 * Callback that receives a {@link RefreshLayout2}.
 */
public interface ResultCallback2 {
    /**
     * Receives a layout that is declared non-null.
     */
    void onResult(@NonNull RefreshLayout2 refreshLayout);
}

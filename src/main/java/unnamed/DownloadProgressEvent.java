/*
 * Carries the bytes read so far and the Content-Length. DownloadPresenter posts one per successful
 * read, and only when total is above zero.
 */
package unnamed;

public class DownloadProgressEvent {
    public final long downloaded;
    /**
     * Always above zero when posted by DownloadPresenter, so downloaded * 100 / total cannot
     * divide by zero.
     */
    public final long total;

    public DownloadProgressEvent(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }
}

/*
 * start chains the version request, the download request and the file write into one stream. A
 * failure at any step ends the stream in the observer's error path, and the install button is not
 * shown.
 */
package unnamed;

import com.velvenix.trip.model.baen.AppVersionBean;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Downloads the APK the version check names into the view's file, posting DownloadProgressEvent
 * while it reads; the install button shows when the file is written.
 */
public class DownloadPresenter extends BasePresenter<DownloadContract.DownloadView> {
    public final DataManager dataManager;

    public DownloadPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void start() {
        // The target file is fetched once, before subscribing, and the write later reuses it.
        File apk = view.getApkFile();
        addDisposable(dataManager.getAppVersion()
                .flatMap((AppVersionBean version) -> dataManager.downloadFile(version.getUrl()))
                .map(body -> {
                    // Runs inside map, so an IOException from the write fails the stream instead
                    // of emitting the file.
                    FileUtils.writeStreamToFile(new ProgressStream(body), apk);
                    return apk;
                })
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<File>(view) {
                    @Override
                    public void onNext(File file) {
                        view.showInstallButton();
                    }
                }));
    }

    /**
     * The body's stream, posting the bytes read so far and the Content-Length (when known).
     */
    static class ProgressStream extends FilterInputStream {
        /**
         * OkHttp reports -1 when the length is unknown. At -1 or 0, no progress events are posted.
         */
        final long total;
        long done;

        ProgressStream(ResponseBody body) {
            super(body.byteStream());
            total = body.contentLength();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            // n is -1 at end of stream, so nothing is posted then. For example, reading 4096 bytes
            // of a 10000-byte body posts (4096, 10000); the next 4096 posts (8192, 10000).
            if (n > 0 && total > 0) {
                done += n;
                // Posted on the reading thread, one event per chunk read.
                EventBusUtils.post(new DownloadProgressEvent(done, total));
            }
            return n;
        }
    }
}

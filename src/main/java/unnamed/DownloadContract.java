/*
 * The update view names the target file and offers installation once the file is written.
 */
package unnamed;

import java.io.File;

/**
 * 下载更新
 */
public interface DownloadContract {

    interface DownloadView extends BaseView {
        void showInstallButton();

        File getApkFile();

        void requestInstallApk();
    }
}

/*
 * Sizes and clears the app cache; the external directory counts only while storage is mounted.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache: the internal cache directory and, when mounted, the external one.
 */
public class CacheUtils {

    public static void clearAllCache(Context context) {
        FileUtils.deleteDirectory(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileUtils.deleteDirectory(context.getExternalCacheDir());
        }
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return FileUtils.formatSize(size);
    }

    private static long folderSize(File file) {
        // The null check covers getExternalCacheDir returning no directory; a missing path counts
        // as 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            // Sizes are summed recursively: a folder with files of 100 and 200 bytes and a
            // subfolder holding 50 gives 350. An unreadable folder, where listFiles returns null,
            // adds 0.
            for (File child : children) size += folderSize(child);
        }
        return size;
    }
}

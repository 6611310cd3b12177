package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

/**
 * 与文件操作相关的工具类
 */
public class FileUtils {

    //递归删除文件夹里的所有文件，子文件夹本身保留
    public static void  deleteDirectory(File target){
        // A null or missing target is ignored.
        if(target!=null&&target.exists()){
            if(target.isDirectory()){
                File[]children=target. listFiles();
                for(File f:children) {
                    if(f.isFile()){
                        LogUtils.info("删除文件路径: "+f.getAbsolutePath());
                        f.delete();
                    }else if(f.isDirectory()){
                        deleteDirectory(f);
                    }
                }
            }
        }
    }


    /**
     * Reads the stream to its end in 8 KB chunks. The caller's stream is always closed on success.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buf = new byte[1024 * 8];
        int length;
        while ((length = inputStream.read(buf)) != -1) {
            byteBuffer.write(buf,0,length);
        }
        byteBuffer.flush();
        byte[] byteArray = byteBuffer.toByteArray();
        inputStream.close();
        byteBuffer.close();
        return byteArray;
    }

    /**
     * 将流写入文件
     */
    @SneakyThrows
    public static void writeStreamToFile(InputStream is, File file) {
        FileOutputStream fs = null;
        // A missing parent directory is made first; a path with none is written where it names.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Any existing file is deleted first, so the result holds only the new stream's bytes.
        if (file != null && file.exists()) {
            file.delete();
        }
        try {
            fs = new FileOutputStream(file);
            byte[] buffer = new byte[128 * 1024];
            int byteread = 0;
            // Copies in 128 KB chunks until end of stream. A read or write IOException is printed
            // and rethrown, so the caller does not take a partial file for a whole one.
            while ((byteread = is.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both streams are closed here, so the caller must not reuse the input stream
            // afterwards.
            if (fs != null) {
                fs.flush();
                fs.close();
            }
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * A byte count for people: "512 B", "1.50 KB", "300.00 KB", "1.25 MB", "2.00 GB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " B" : String.format(java.util.Locale.US, "%.2f %s", value, units[unit]);
    }
}

/*
 * Measures storage in bytes: a file's length, or for a directory the recursive sum over all its
 * entries.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class DiskUsage {
    public final Context context;

    public DiskUsage(Context context) {
        this.context = context;
    }

    public static long directorySize(File file) {
        if(!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] filesList = file.listFiles();
        // listFiles returns null on an I/O error or an unreadable directory, and such a directory
        // adds 0 to the total.
        if(filesList != null) {
            int len = filesList.length;
            for(int i = 0; i < len; i++) {
                File child = filesList[i];
                size += directorySize(child);
            }
        }
        return size;
    }
}

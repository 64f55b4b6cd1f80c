/*
 * Measures and empties the app's cache folders. getFolderSize walks a tree adding file lengths,
 * and deleteContents removes everything below a folder but keeps the folder itself.
 */
package com.syrovio.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal cache folder and, when there is one, its external cache folder.
 */
public class CacheUtils {

    /** The size of both cache folders, e.g. "12.3MB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Bytes become megabytes with one decimal: 12,900,000 bytes is about 12.3MB. Locale.US
        // keeps the decimal mark a dot.
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir() is null when no external storage is available, and that folder
        // then counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's children are emptied first because File.delete() removes a folder only
            // when it is empty.
            deleteContents(child);
            child.delete();
        }
    }
}

/*
 * Holds one process-wide list of selected album files, created lazily by getInstance under a class
 * lock and dropped by release so the next getInstance starts empty.
 */
package com.syrovio.utils;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 保存已选择的相册文件的单例
 */
public class SelectedAlbumHolder {
    private ArrayList<AlbumFile> albumFiles;
    public ArrayList<AlbumFile> getAlbumFiles() {
        // With no stored list, a fresh empty list is returned on each call, so items added to it
        // are not kept; setAlbumFiles is how a list gets stored.
        if (albumFiles == null) {
            return new ArrayList<>();
        }
        return albumFiles;
    }

    public void setAlbumFiles(ArrayList<AlbumFile> albumFiles) {
        // The given list is stored by reference, so later changes made by the caller show through.
        this.albumFiles = albumFiles;
    }

    public void clearAlbumFiles() {
        this.albumFiles = null;
    }

    private SelectedAlbumHolder() {
    }

    private static SelectedAlbumHolder instance;

    public static SelectedAlbumHolder getInstance() {
        if (instance == null) {
            synchronized (SelectedAlbumHolder.class) {
                if (instance == null) {
                    instance = new SelectedAlbumHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Requires that getInstance has already created the instance, since instance is used directly.
     */
    public static void release(){
        instance.clearAlbumFiles();
        instance = null;
        System.gc();
    }
}

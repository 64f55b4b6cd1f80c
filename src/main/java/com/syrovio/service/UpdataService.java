/*
 * Each start intent is handled on the intent service's worker thread, one at a time. The handler
 * only builds and queues a download request, so it returns long before the file arrives.
 */
package com.syrovio.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

/**
 * Downloads the new version's installer that GetVersion names. The extras are "updataUrl" (the
 * file) and "versionName"; the system download manager fetches it into the app's download folder
 * and, once done, its notification opens the installer.
 */
public class UpdataService extends IntentService {

    public UpdataService() {
        super("UpdataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // The intent must carry both extras, because getExtras() gives null for an intent that has
        // none.
        String updataUrl = bundle.getString("updataUrl");
        String versionName = bundle.getString("versionName");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updataUrl));
        request.setTitle(versionName);
        request.setMimeType("application/vnd.android.package-archive");
        // The file name is built from the version: "6.9.7" gives art_6.9.7.apk in the app-specific
        // Download folder.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "art_" + versionName + ".apk");
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }
}

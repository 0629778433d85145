package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the zip helper library (com.leo618.zip, not served by any registry): zips a list of
 * files and folders into one archive, optionally password-protected, through zip4j 1.3.2. The work
 * runs on its own thread; the callback is called on the main thread, with the progress after each
 * file. Entry names are written in GBK, the charset the app's decompress reads them with.
 */
public class ZipManager {

    public static void zip(ArrayList<File> files, String zipPath, IZipCallback callback) {
        zip(files, zipPath, null, callback);
    }

    public static void zip(final ArrayList<File> files, final String zipPath, final String password,
                           final IZipCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
                boolean success = true;
                try {
                    new File(zipPath).getParentFile().mkdirs();
                    ZipFile zipFile = new ZipFile(zipPath);
                    zipFile.setFileNameCharset("GBK");
                    ZipParameters parameters = new ZipParameters();
                    parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                    parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                    if (password != null) {
                        parameters.setEncryptFiles(true);
                        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                        parameters.setPassword(password);
                    }
                    for (int i = 0; i < files.size(); i++) {
                        if (files.get(i).isDirectory()) {
                            zipFile.addFolder(files.get(i), parameters);
                        } else {
                            zipFile.addFile(files.get(i), parameters);
                        }
                        final int percentDone = (i + 1) * 100 / files.size();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(percentDone);
                            }
                        });
                    }
                } catch (ZipException e) {
                    success = false;
                }
                final boolean finished = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(finished);
                    }
                });
            }
        }).start();
    }
}

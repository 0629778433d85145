package com.leo618.zip;

/**
 * Stand-in for the zip helper library's callback (com.leo618.zip, not served by any registry):
 * ZipManager calls it on the main thread.
 */
public interface IZipCallback {

    void onStart();

    /**
     * @param percentDone 0 to 100
     */
    void onProgress(int percentDone);

    void onFinish(boolean success);
}

package com.spire.pdf.packages;

/**
 * The result (a task handle) of an asynchronous read, as the read's callbacks fill it in: the bytes read and
 * their count once it completes, or the error it failed with.
 */
public interface FailureListener extends TaskHandle {

    void setBuffer(byte[] buffer);

    void setBytesTransferred(Integer count);

    void setCompleted(boolean completed);

    void setException(Throwable error);

    /** The read failed: the error is kept as its result. */
    default void onFailure(Throwable error) {
        setException(error);
    }
}

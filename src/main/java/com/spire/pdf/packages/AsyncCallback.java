package com.spire.pdf.packages;

/** Told how an asynchronous operation ended: its result, or the error that stopped it. */
public interface AsyncCallback<T, C> {

    void onResult(T result, C context);

    void onError(Throwable error, C context);
}

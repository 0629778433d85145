package com.spire.pdf.packages;

/**
 * What a callback task calls when it runs: handed the payload it was scheduled with, or a
 * parameter and the callback arguments.
 */
public interface CallbackTarget {

    void deliver(CallbackPayload payload);

    void invoke(Object param, Callback2 callback);
}

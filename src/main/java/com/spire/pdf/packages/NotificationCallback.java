package com.spire.pdf.packages;

/**
 * The handler that a deferred notification carries to its owner's
 * {@link DeferredCallbackBase#dispatch}, together with the sender. The subclass that
 * dispatches decides how it is called.
 */
public interface NotificationCallback {
}

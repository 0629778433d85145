package com.spire.pdf.packages;

import java.nio.channels.CompletionHandler;

/**
 * The handler of an asynchronous channel operation: given the result, or the failure, and the
 * attachment of the call. A handler overrides the success and failure methods under either of
 * their names, which stand for one another.
 */
public interface ResultHandler<V, A> extends CompletionHandler<V, A> {

    default void onResult(V result, A attachment) {
        completed(result, attachment);
    }

    default void onError(Throwable failure, A attachment) {
        failed(failure, attachment);
    }

    @Override
    default void completed(V result, A attachment) {
        onResult(result, attachment);
    }

    @Override
    default void failed(Throwable failure, A attachment) {
        onError(failure, attachment);
    }
}

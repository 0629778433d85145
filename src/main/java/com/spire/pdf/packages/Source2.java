package com.spire.pdf.packages;

/**
 * A producer of an image's pixels: consumers register with it, and it delivers the pixels to
 * them when asked. Implementations give each operation under one of the names below; each name
 * hands on to the next of its operation, round to the first, so that a call under any name
 * reaches the one the implementation gives. An implementation gives each operation once.
 */
public interface Source2 {
    /** Registers a consumer to get the pixels. */
    default void addConsumer(ChildFilter consumer) {
        add(consumer);
    }

    default void add(ChildFilter consumer) {
        addConsumer(consumer);
    }

    /** Deregisters a consumer. */
    default void removeConsumer(ChildFilter consumer) {
        remove(consumer);
    }

    default void remove(ChildFilter consumer) {
        notifyUpdate(consumer);
    }

    default void notifyUpdate(ChildFilter consumer) {
        removeConsumer(consumer);
    }

    /** Whether the consumer is registered. */
    default boolean isConsumer(ChildFilter consumer) {
        return contains(consumer);
    }

    default boolean contains(ChildFilter consumer) {
        return isConsumer(consumer);
    }

    /** Registers the consumer and starts delivering the pixels to it. */
    default void startConsumer(ChildFilter consumer) {
        attach(consumer);
    }

    default void attach(ChildFilter consumer) {
        requestData(consumer);
    }

    default void requestData(ChildFilter consumer) {
        startConsumer(consumer);
    }

    /** Asks for the pixels again, in top-down, left-to-right order. */
    default void imageComplete(ChildFilter consumer) {
        ready(consumer);
    }

    default void ready(ChildFilter consumer) {
        imageComplete(consumer);
    }
}

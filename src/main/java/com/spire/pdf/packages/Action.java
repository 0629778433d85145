package com.spire.pdf.packages;

/**
 * A piece of work, taken with all it needs when it was made, that is run later (for instance
 * while a lock is held). Implementations give the work under one of the names below; each name
 * hands on to the next, round to the first, so that a call under any name reaches the one that
 * the implementation gives. An implementation gives at least one.
 */
public interface Action {
    default void run() {
        execute();
    }

    default void execute() {
        invoke();
    }

    default void invoke() {
        perform();
    }

    default void perform() {
        render();
    }

    default void render() {
        release();
    }

    default void release() {
        register();
    }

    default void register() {
        draw();
    }

    default void draw() {
        run();
    }
}

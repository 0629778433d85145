package com.spire.pdf.packages;

/**
 * Hears each step of a table-driven parser, to trace it. A listener gives the log operations;
 * the parser reports its steps under their own names, each of which hands on to the log
 * operation that records it.
 */
public interface ParseListener {

    /** The input was rejected. */
    void logMessage();

    /** A rule reduced the states from one to another. */
    void logEntry(int from, int to, int rule, String text, int length);

    /** An error message. */
    void logText(String message);

    /** The input was accepted with the given value. */
    void logObject(Object value);

    /** The parser went from one state to another. */
    void logPair(int from, int to);

    /** A state was popped. */
    void logValue(int state);

    /** A token was read in a state. */
    void logNamedValue(int state, int token, String name, Object value);

    /** A state was pushed with its value. */
    void logIndexedObject(int state, Object value);

    /** A token was shifted from one state to another; the flag tells the error recovery step. */
    void logState(int from, int to, int errorFlag);

    /** A token was discarded in a state. */
    void logNamedObject(int state, int token, String name, Object value);

    default void push(int state, Object value) {
        logIndexedObject(state, value);
    }

    default void lex(int state, int token, String name, Object value) {
        logNamedValue(state, token, name, value);
    }

    default void shift(int from, int to, int errorFlag) {
        logState(from, to, errorFlag);
    }

    default void error(String message) {
        logText(message);
    }

    default void reject() {
        logMessage();
    }

    default void discard(int state, int token, String name, Object value) {
        logNamedObject(state, token, name, value);
    }

    default void reduce(int from, int to, int rule, String text, int length) {
        logEntry(from, to, rule, text, length);
    }

    default void pop(int state) {
        logValue(state);
    }

    default void accept(Object value) {
        logObject(value);
    }

    default void gotoState(int from, int to) {
        logPair(from, to);
    }
}

package com.spire.pdf.packages;

/**
 * The side a connection state works for: a state that is one of these serves the connection
 * (the server side); a client's state is none.
 */
public interface ConnectionStateType {
}

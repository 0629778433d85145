/*
 * Declares a consumer of byte arrays with two calls, update and finish; implementations decide
 * what each does with the bytes.
 */
package com.spire.pdf.packages;

public interface ByteSink3 {
    void update(byte[] in);

    void finish(byte[] in);
}

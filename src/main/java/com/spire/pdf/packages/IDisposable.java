package com.spire.pdf.packages;

/**
 * An object that holds streams, buffers or other resources and lets them go when it is
 * disposed of.
 */
public interface IDisposable {
    void dispose();
}

/*
 * Declares a sink that either appends bytes or writes them at a given long position.
 */
package com.spire.pdf.packages;

public interface ByteSink4 {

    void write( byte[] bytes );

    void writeAt( long position, byte[] bytes );

}

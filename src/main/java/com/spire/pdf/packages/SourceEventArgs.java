package com.spire.pdf.packages;

/** A handler of the progress event of a Source: told the sender and the progress made. */
public interface SourceEventArgs {

    void handle(Object sender, SourceResult progress);
}

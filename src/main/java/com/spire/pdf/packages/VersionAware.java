package com.spire.pdf.packages;

/**
 * A record whose layout depends on the version of the format it is read from or written to.
 */
public interface VersionAware {
    void setVersion(short version);
}

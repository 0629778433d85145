package com.spire.pdf.packages;

/**
 * The attribute that gives the version of the resources an assembly of resources holds.
 */
public class ResourceAttribute {
    private final String versionString;

    public ResourceAttribute(String versionString) {
        this.versionString = versionString;
    }

    public String getVersionString() {
        return versionString;
    }
}

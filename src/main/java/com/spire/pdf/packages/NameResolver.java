package com.spire.pdf.packages;

/** Finds the name that stands for an internal name. */
public interface NameResolver {

    /** The name for the internal name, or null where there is none. */
    String lookup(String internalName);
}

package com.spire.pdf.packages;

/**
 * A field an element creates for a namespace: the instance that the named
 * factory class's static method gives (see {@link ServiceLoaderUtil#createByName}),
 * or the empty one for an empty name.
 */
public interface FormField {
}

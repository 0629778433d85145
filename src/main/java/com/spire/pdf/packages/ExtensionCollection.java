package com.spire.pdf.packages;

import java.util.ArrayList;

/** The extensions that a signed structure carries, in the order they were read. */
public class ExtensionCollection extends ArrayList<Extension> {
    private static final long serialVersionUID = 1L;
}

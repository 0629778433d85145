package com.spire.pdf.packages;

import java.util.ArrayList;

/** A list of content elements (paths, images, nested containers) of a page's content, in drawing order. */
public class ElementContainer extends ArrayList<Object> {
}

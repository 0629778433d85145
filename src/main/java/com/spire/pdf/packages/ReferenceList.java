package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.ArrayList;

/**
 * The child objects of a 3D view, in order, each written into the view's
 * dictionary as a reference.
 */
public class ReferenceList extends ArrayList<IPdfWrapper> {
}

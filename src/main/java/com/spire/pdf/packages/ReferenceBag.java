package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.ArrayList;

/**
 * The objects that a 3D view refers to, each written into the view's dictionary
 * as a reference.
 */
public class ReferenceBag extends ArrayList<IPdfWrapper> {
}

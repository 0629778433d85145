package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The render filters a page element carries, in the order they apply; a layout renderer
 * makes a DefaultFilterCollection for an element that was given none.
 */
public class FilterCollection extends ArrayList<Object> {
}

package com.spire.pdf.general.paper.font.type1.internals.parsing.objects;

import com.spire.pdf.packages.FilterState;

import java.util.ArrayList;

/** The entries of an array that a Type 1 font program's dictionary holds, in the order they were read: what the tracking filters saw of each statement. */
public class ArrayItemRawCollection extends ArrayList<FilterState> {
}

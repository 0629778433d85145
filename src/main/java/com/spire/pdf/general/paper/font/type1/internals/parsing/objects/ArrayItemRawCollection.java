package com.spire.pdf.general.paper.font.type1.internals.parsing.objects;

import com.spire.pdf.packages.RawEntry;

import java.util.ArrayList;

/** The entries of an array that a Type 1 font program's dictionary holds, in the order they were read: each an entry a Type 1 reader made or what a tracking filter saw of a statement (FilterState is such an entry). */
public class ArrayItemRawCollection extends ArrayList<RawEntry> {
}

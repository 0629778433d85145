package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.SortedList;

/** The lines of a horizontal span, sorted by their vertical position. */
public class ChildMap extends SortedList<Double, LastItemList> {
}

package com.spire.pdf.packages;

import java.util.List;

/**
 * Where named entries come from: the entries (NamedEntry3) it lists, which a sorted list orders
 * by their place.
 */
public interface EntrySource {

    List getEntries();
}

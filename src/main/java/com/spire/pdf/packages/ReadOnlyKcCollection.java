package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ReadOnlyCollectionBase;

/**
 * The read-only list of addresses that an interface's properties give for one kind of address.
 */
public class ReadOnlyKcCollection extends ReadOnlyCollectionBase {
}

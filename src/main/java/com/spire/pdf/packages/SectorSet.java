package com.spire.pdf.packages;

import java.util.HashSet;

/**
 * The sectors of a compound file that a walk along a sector chain has met, so
 * that a chain that loops back on itself is found.
 */
public class SectorSet extends HashSet<Long> {
}

package com.spire.pdf.packages;

/**
 * Where a match stands as its nodes advance over the input: the position reached, and the
 * flag a node sets for the nodes after it (a compound node restores both).
 */
public class AdvanceState {
    public int position;
    public boolean flag;
}

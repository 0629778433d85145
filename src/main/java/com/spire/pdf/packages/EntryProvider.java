/*
 * Declares access to a list of entries and a lookup from a name to a string value.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public interface EntryProvider
{
    public ArrayList getEntries();

    public String lookup(String name);
}

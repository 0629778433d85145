/*
 * Keeps a ListStore built from another collection's copied items and answers select by filtering
 * it with the matcher; assign must run before select, because source starts unset.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public class EntryCollection3 extends CollectionBase2
{
    private ListStore source;
    
    @Override
    public Collection select(CertMatcher selector)
    {
        return source.filter(selector);
    }

    @Override
    public void assign(CloneableCollection other)
    {
        if (other instanceof CollectionWrapper) {
            source = new ListStore(((CollectionWrapper) other).copyItems());
        }
        else {
            throw new IllegalArgumentException(other.toString());
        }
    }
}

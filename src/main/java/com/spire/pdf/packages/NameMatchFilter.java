/*
 * Node filter that accepts a node when one of its enabled entries has exactly the configured name.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class NameMatchFilter
    implements NodeFilter
{
    private String name;

    public NameMatchFilter(String s)
    {
        name = s;
    }

    @Override
    public short evaluate(XmlNode2 s)
    {
        Iterator iterator = s.getEntries().iterator();
        ElementAttribute s1;
        do
        {
            if(!iterator.hasNext())
                break;
            s1 = (ElementAttribute)iterator.next();
            if(!s1.isEnabled() || !s1.getName().equals(name))
                continue;
            return 1;
        } while(true);
        return 2;
    }
}

/*
 * Stores name/value pairs in two parallel lists, where index i in one matches index i in the
 * other. add appends to both, so pairs keep insertion order and duplicate names are allowed; clear
 * empties both together.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class NameValueMap3 implements NameValueStore
{
    private List<String> names = new List<String>();
    private List<String> values = new List<String>();

    private NameValueMap3()
    {
    }

    /**
     * The argument is not used; construction just creates the two empty lists.
     */
    public NameValueMap3(Owner ignored)
    {
        this();
    }

    @Override
    public String[] getNames()
    {
        return names.toArray(new String[0]);
    }

    @Override
    public String getValue(String attrName)
    {
        // Scans linearly with a null-safe comparison; the first matching name wins, and null is
        // returned when none matches.
        int i = 0;
        while (i < names.size())
        {
            if (StringUtils2
                .equalsNullSafe(names.get_Item(i),
                    attrName))
            {
                return values.get_Item(i);
            }
            i += 1;
        }
        return null;
    }

    @Override
    public int count() { return names.size(); }

    public void add(final String key, final String value)
    {
        names.addItem(key);
        values.addItem(value);
    }

    @Override
    public String getValueAt(int index) { return values.get_Item(index); }

    public void clear()
    {
        names.clear();
        values.clear();
    }

    @Override
    public String getNameAt(int index) { return names.get_Item(index); }

    @Override
    public String[] getValues()
    {
        return values.toArray(new String[0]);
    }

    @Override
    public boolean isEmpty() { return names.size() == 0; }
}

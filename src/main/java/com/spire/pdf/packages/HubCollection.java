/*
 * Keeps NamedValue entries in insertion order and searches them linearly by name or by tag. Each
 * search returns the earliest match, so with duplicate names or tags the first one added wins, and
 * it returns null when nothing matches. Entries whose isValidName is false still count in size but
 * not in the active checks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class HubCollection {
    private ArrayList items = new ArrayList();

    public void add(NamedValue namedValue)
    {
        msArrayList.add(items, namedValue);
    }

    /**
     * Counts entries whose isValidName is true; hasActive gives the same answer as countActive() >
     * 0 but stops at the first hit.
     */
    public int countActive()
    {
        int count = 0;
        for (int i = 0; i < items.size(); i++)
        {
            if (get(i).isValidName())
            {
                count++;
            }
        }
        return count;
    }

    public boolean hasActive()
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (get(i).isValidName())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the entry at an existing position instead of inserting, so later entries keep their
     * indices.
     */
    public void setAt(int index, NamedValue namedValue)
    {
        items.set(index, namedValue);
    }

    public NamedValue findByName(String name)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (StringUtils2.equalsNullSafe(get(i).name, name))
            {
                return get(i);
            }
        }
        return null;
    }

    public int size()
    {
        return items.size();
    }

    public NamedValue get(int index)
    {
        return (NamedValue)items.get(index);
    }

    public NamedValue findById(int tag)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (get(i).tag == tag)
            {
                return get(i);
            }
        }
        return null;
    }
}

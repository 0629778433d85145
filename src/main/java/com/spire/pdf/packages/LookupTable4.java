/*
 * Holds a table of entries as parallel public arrays (offsets, lengths, sizes, flags, types,
 * values) together with a count and the owning PageLayout. toString prints a header with the count
 * and then one line per entry. Each line shows the entry's fields and a trailing label chosen by
 * its type code.
 */
package com.spire.pdf.packages;

public class LookupTable4
{
    private PageLayout owner;
/**
 * Appears only in the toString header; the entry loop is bounded by offsets.length instead.
 */
public int count;
public int[] offsets;
public int[] lengths;
public int[] sizes;
public int[] flags;
public int[] types;
public int[] values;

public LookupTable4(PageLayout object)
{
    setOwner(object);
}

private void setOwner(PageLayout owner)
{
    this.owner = owner;
}

public PageLayout getOwner()
{
    return owner;
}

@Override
public String toString()
{
    StringBuilder message = new StringBuilder();
    message.append(TableText.decode(""));
    message.append(count);
    message.append(EntryText.decode(""));
    String output = StringHelper.concat(message.toString(), TableText.decode(""));
    // Every other array is indexed by i, so each must be non-null and at least as long as offsets,
    // or this throws.
    for (int i = 0; i < offsets.length; i++)
    {
        message = new StringBuilder();
        message.append(EntryText.decode(""));
        message.append(i);
        message.append(TableText.decode(""));
        message.append(offsets[i]);
        message.append(EntryText.decode(""));
        message.append(lengths[i]);
        message.append(TableText.decode(""));
        message.append(sizes[i]);
        message.append(EntryText.decode(""));
        message.append(flags[i]);
        message.append(TableText.decode(""));
        message.append(values[i]);
        output = StringHelper.concat(output, message.toString());
        // Codes 0 to 4 add a label after the entry, and any other code adds nothing.
        switch (types[i])
        {
            case 0:
                output = StringHelper.concat(output, EntryText.decode(""));
                break;
            case 1:
                output = StringHelper.concat(output, TableText.decode(""));
                break;
            case 2:
                output = StringHelper.concat(output, EntryText.decode(""));
                break;
            case 3:
                output = StringHelper.concat(output, TableText.decode(""));
                break;
            case 4:
                output = StringHelper.concat(output, EntryText.decode(""));
                break;
        }
    }

    // The result always ends with a newline, even when offsets is empty.
    return StringHelper.concat(output, "\n");
}
}

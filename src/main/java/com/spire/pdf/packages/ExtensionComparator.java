/*
 * Orders font parts by extension length, not counting one leading dot, with longer extensions
 * first; on a tie, longer names come first.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class ExtensionComparator
        implements Comparator<FontPart>
{
    @Override
    public int compare(FontPart x, FontPart y)
    {
        int extDiff = 0;

        // If either part is null the pair compares as equal. Each extension must be non-empty,
        // because charAt(0) throws on an empty string. For example, ".ttf" and "otf" both count as
        // 3, so their names decide.
        if (x != null && y != null)
        {
            // reverse the direction
            extDiff = y.getExtension().length() - (y.getExtension().charAt(0) == '.' ? 1 : 0)
                    - (x.getExtension().length() - (x.getExtension().charAt(0) == '.' ? 1 : 0));

            if (extDiff == 0)
            {
                // reverse the direction
                extDiff = y.getName().length() - x.getName().length();
            }
        }

        return extDiff;
    }
}

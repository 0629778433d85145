/*
 * Two distinguished names match only when their element arrays have equal length and every pair is
 * equal.
 */
package com.spire.pdf.packages;

public class ParamArrayComparator extends NameStyleBase
{
    public static final BaseNameCodec COMPARATOR = new ParamArrayComparator();

    @Override
    public boolean matches(DistinguishedName dName0, DistinguishedName dName1)
    {
        boolean result = false;
        ElementSequence4[] redNames = dName0.getElements();
        ElementSequence4[] greenNames = dName1.getElements();

        if(redNames.length == greenNames.length)
        {
            result = true;
            // Elements are compared index by index, so the same elements in a different order do
            // not match.
            for(int i = 0; i != redNames.length; i++)
            {
                if(!elementsEqual(redNames[i], greenNames[i]))
                {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }
}

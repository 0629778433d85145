/*
 * Checks a node's spec length against a stored count, where a count of zero accepts any positive
 * length and any other count needs an exact match.
 */
package com.spire.pdf.packages;

public class CountConstraint extends IntValueBase
{
    public CountConstraint(Token3 parent)
    {
        super(parent, 0);
    }

    public CountConstraint(Token3 parent, Token3 value)
    {
        super(parent, value);

        // A negative count is thrown and caught on the spot, so it only prints a stack trace and
        // construction still completes.
        if (getValue() < 0)
            try
            {
                throw new ChainException(value);
            }
            catch (ChainException e)
            {
                e.printStackTrace();
            }
    }

    @Override
    public boolean matches(SettingsConfig node)
    {
        boolean res = true;

        // With count 0, length 0 fails and length 3 passes; with count 3, only length 3 passes.
        if (getValue() == 0)
        {
            if (node.getSpec().getLength() <= getValue())
                res = false;
        }
        else
        {
            if (node.getSpec().getLength() != getValue())
                res = false;
        }

        return res;
    }
}

/*
 * Asymmetric key wrapping a Key2 and compared by that key alone.
 */
package com.spire.pdf.packages;

public class TaggedKey extends com.spire.pdf.packages.AsymmetricKey
{
    private Key2  key;

    public TaggedKey(
        boolean  isPrivate,
        Key2   key)
    {
        super (isPrivate);

        this.key = key;
    }

    public Key2 getKey()
    {
        return key;
    }

    @Override
    public boolean equals(
        Object  o)
    {
        // Equal when the other TaggedKey holds an equal key or both keys are null; the private
        // flag is not compared.
        if ((o instanceof TaggedKey))
        {
            TaggedKey  other = (TaggedKey)o;

            if ((key == null))
            {
                return (other.getKey() == null);
            }

            return key.equals(other.getKey());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Seeds 0 for private and 1 otherwise, then XORs the key's hash, e.g. a public key whose
        // hash is 6 gives 7.
        int  hc = (isPrivate() ? 0 : 1);

        if ((key != null))
        {
            hc = hc ^ key.hashCode();
        }
        return hc;
    }
}

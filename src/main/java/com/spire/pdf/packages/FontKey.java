/*
 * Value key of name, id and version that compares and hashes on all three fields and copies itself
 * field by field through the clone methods.
 */
package com.spire.pdf.packages;

public class FontKey extends CloneableBase<FontKey>
{
    public String name;

    public int version;

    public long id;

    private boolean matchesFields(FontKey other)
    {
		return

            other.id == this.id &&

            ObjectHelper.stringEquals(other.name, name) &&

            other.version == this.version;
	}

    public static boolean equalsPair(FontKey a, FontKey b)
	{
        return a.equals(b);
    }

    @Override
    public boolean equals(Object other)
    {
        // The assert runs only with assertions enabled; otherwise a null argument goes on to the
        // check below.
        assert other != null;

        boolean result = false;

        if (! ObjectHelper.referenceEquals(null, other))
        {
        	if (ObjectHelper.referenceEquals(this, other))
        		result = true;
            else if (other instanceof FontKey)
            {
        		result = matchesFields((FontKey)other);
    	    }
        }

        return result;
    }

    @Override
    public int hashCode()
	{
        final int prime = 31;
        int result = 0;
		// Folds the 64-bit id into an int by XOR of its halves: for id 0x100000005 the low halves
		// give 5 ^ 1 = 4.
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + ((name != null)
			? name.hashCode()
			: 0);
		result = prime * result + version;
		return result;
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    @Override
    public FontKey Clone()
    {
        FontKey destination = new FontKey();
        CloneTo(destination);

        return destination;
    }

    @Override
    public void CloneTo(FontKey destination)
    {
        destination.id = this.id;
        // The name reference is shared; String is immutable, so the copies cannot change each
        // other through it.
        destination.name = this.name;
        destination.version = this.version;
    }

    public FontKey()
    {
    	// for cloning
    }

    /**
     * The state argument is stored as version.
     */
    public FontKey(String name, long id, int state)
    {
    	this.id = id;
    	this.name = name;
    	this.version = state;
    }
}

/*
 * Keeps EncryptionHeader entries in a list addressed by index and treats each entry's
 * ownerPermissions and ownerHash as the indexes of two child entries, so the list forms a binary
 * tree. findByName starts at the child named by entry 0's userHash and searches depth first for a
 * userName match. buildOutput writes every entry in list order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ObjectTree
{
    private ArrayList entries;

    public ObjectTree()
    {
        this.entries=new ArrayList();
    }

    /**
     * Checks the node first, then the ownerPermissions subtree, then the ownerHash subtree, and
     * returns the first match; returns null when none matches.
     */
    private EncryptionHeader findNode (EncryptionHeader node, String name )
    {
        if ( StringUtils2.equalsNullSafe(node.userName, name))
        {
        	return node;
        }
        else
        {
            EncryptionHeader left = this.getSibling(node, node.ownerPermissions );

            if ( left != null )
            {
                EncryptionHeader found = this.findNode(left, name);
                if ( found != null )
                {
                  return found;
                }
            }

            EncryptionHeader right = this.getSibling(node, node.ownerHash);

            if ( right != null )
            {
                EncryptionHeader found = this.findNode(right, name);
                if ( found != null )
                {
                	return found;
                }
            }

           return null;
        }
    }

    public void addNode(EncryptionHeader node )
    {
        msArrayList.add(this.entries, node);
    }

    public int getCount()
    {
    	return this.entries.size();
    }

    /**
     * Returns null for the marker index 0xFFFFFFFF, for an index outside the list, or for an index
     * that points back to the node itself; this ends the search at leaves and at direct
     * self-links.
     */
    public EncryptionHeader getSibling (EncryptionHeader node, long index )
    {
    	return index != 4294967295L && (index & 0xFFFFFFFFL) >= 0L && (index & 0xFFFFFFFFL) < (long)this.entries.size() && node != this.getNode(index) ? this.getNode(index) : null;
    }

    public void setNode(long index, EncryptionHeader node )
    {
        this.entries.set((int)(index&0xFFFFFFFFL), node);
    }

    public EncryptionHeader getNode(long index )
    {
        return (EncryptionHeader)((EncryptionHeader)this.entries.get((int)(index&0xFFFFFFFFL)));
    }

    public ByteArrayStream buildOutput()
    {
        ByteArrayStream stream = new ByteArrayStream();
        // Entries are written through a UTF-16LE writer into one growing stream.
        PdfDataWriter writer = new PdfDataWriter(stream, CodePageEncoding.utf16LE());

        for(long index = 0L; (index & 0xFFFFFFFFL) < (long)this.entries.size(); ++index )
        {
            (this.getNode(index)).writeTo(writer);
        }

        EncryptionHeader padding = new EncryptionHeader();

        // Pad the output to a multiple of 512 bytes
        while(stream.getSize() % 512L != 0L)
        {
            padding.writeTo(writer);
        }

        return stream;
    }

    public EncryptionHeader findByName(String name )
    {
    	return this.findNode(this.getSibling(this.getNode(0L), this.getNode(0L).userHash), name);
    }
    
	/**
	 * Decodes a string by XOR-ing its characters, from the end, alternately with two keys.
	 */
	public static String decodeString(Object caller)
	{
		// Walks from the last character back, two at a time: for length 3, indexes 2 and 0 are
		// XORed with 0x6a and index 1 with 0x7c.
		String str = (String) caller;
		int length = str.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0)
		{
			char val = str.charAt(i);
			int next = i - 1;
			chars[i] = (char) (val ^ 0x6a);
			if (next < 0)
			{
				break;
			}
			i = next - 1;
			chars[next] = (char) (str.charAt(next) ^ 0x7c);
		}
		return (new String(chars));
	}
}

/*
 * Holds an array of VersionedSequence entries as an ASN.1 object. getInstance returns an existing
 * instance as it is and returns null for null. Any other object is read as a sequence, and each
 * element is converted with VersionedSequence.getInstance in order. fromTagged does the same for a
 * tagged object, explicit or implicit, and toASN1Primitive writes the entries back into a
 * CachedSequence in array order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class ElementSequence
    extends Asn1Base
{
    
    private VersionedSequence[] elements;

    private ElementSequence(SequenceReader seq)
    {
    	// The array is sized from the sequence's count and then filled in enumeration order.
    	this.elements = new VersionedSequence[seq.size()];
        int i = 0;


        for (Enumeration e = seq.getObjects(); e.hasMoreElements();)
        {
           this.elements[i++] = VersionedSequence.getInstance(e.nextElement());
        }
    }

    public static ElementSequence fromTagged(TaggedObject obj, boolean explicit)
    {
        return ElementSequence.getInstance(SequenceReader.fromTagged(obj, explicit));
    }

    public static ElementSequence getInstance(
        Object  obj)
    {
        if (obj instanceof ElementSequence)
        {
            return (ElementSequence)obj;
        }
        else if (obj != null)
        {
            return new ElementSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public ElementSequence(VersionedSequence element){
    	this.elements = new VersionedSequence[1];
    	this.elements[0] = element;
    }
    
    public ElementSequence(VersionedSequence[] element){
    	// Keeps the caller's array itself, so later changes to that array show in getElements and
    	// in the encoding.
    	this.elements = element;
    }
    
    
	public VersionedSequence[] getElements() {
		return elements;
	}

	@Override
	public AsnObject toASN1Primitive() {
		ObjectList array = new ObjectList();
        for (int i = 0; i != this.elements.length; i++) {
		   array.add(this.elements[i]);
		}
		return new CachedSequence(array);
	}

}

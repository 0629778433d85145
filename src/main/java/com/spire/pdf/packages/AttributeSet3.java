/*
 * Keeps a list of object identifiers in two forms: content, the sequence that toASN1Primitive
 * returns and that toArray walks in order, and index, a hash table used by contains and size. Each
 * constructor fills both from the same input.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Set of object identifiers backed by a sequence.
 */
public class AttributeSet3 extends Asn1Base {

	@SuppressWarnings("rawtypes")
	public Hashtable index = new Hashtable();
	public SequenceReader content;

	public boolean contains(ObjectIdentifier acObject) {
		// Looks up by hash and equality, so the identifier passed must equal the stored key.
		return index.get(acObject) != null;
	}

	public static AttributeSet3 getTagged(TaggedObject obj, boolean explicit) {
		return getInstance(SequenceReader.getTagged(obj, explicit));
	}

	public static AttributeSet3 getTaggedInstance(ContextSource sequence) {
		return getInstance(sequence.getTaggedChild(Extension.EXTENSIONS_TAG));
	}

	public static AttributeSet3 getInstance(Object obj) {
		if (obj instanceof AttributeSet3) {
			return (AttributeSet3) obj;
		} else if (obj != null) {
			// Non-null input is read as a sequence; null input yields null.
			return new AttributeSet3(SequenceReader.getInstance(obj));
		}

		return null;
	}

	private AttributeSet3(SequenceReader content) {
		this.content = content;

		Enumeration e = content.getObjects();

		while (e.hasMoreElements()) {
			Asn1Encodable ae = (Asn1Encodable) e.nextElement();

			// Each element must encode as an ObjectIdentifier2 primitive, otherwise construction
			// fails on the first bad element.
			if (!(ae.toASN1Primitive() instanceof ObjectIdentifier2)) {
				throw new IllegalArgumentException(ErrorTextDecoder.decode(""));
			}
			
			// Duplicates collapse to one key, so size() can be smaller than content.size(), which
			// toArray uses.
			index.put(ae, ae);
		}
	}

	public AttributeSet3(ObjectIdentifier oid) {
		this.content = new CachedSequence(oid);
		this.index.put(oid, oid);
	}

	@SuppressWarnings("unchecked")
	public AttributeSet3(Vector oids) {
		ObjectList aOids = new ObjectList();
		Enumeration e = oids.elements();
		while (e.hasMoreElements()) {
			ObjectIdentifier oid = ObjectIdentifier.fromObject(e.nextElement());
			aOids.add(oid);
			index.put(oid, oid);
		}

		this.content = new CachedSequence(aOids);
	}

	public AttributeSet3(ObjectIdentifier[] objects) {
		ObjectList aOids = new ObjectList();
		
		for (int i = 0; i != objects.length; i++) {
			aOids.add(objects[i]);
			this.index.put(objects[i], objects[i]);
		}
		this.content = new CachedSequence(aOids);
	}

	public int size() {
		return index.size();
	}

	public ObjectIdentifier[] toArray() {
		ObjectIdentifier[] oids = new ObjectIdentifier[content.size()];
		int i = 0;
		Enumeration e = content.getObjects();
		while (e.hasMoreElements()) {
			oids[i++] = ObjectIdentifier.fromObject(e.nextElement());
		}
		return oids;
	}

	@Override
	public AsnObject toASN1Primitive() {
		return content;
	}
}

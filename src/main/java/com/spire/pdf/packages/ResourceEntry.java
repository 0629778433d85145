package com.spire.pdf.packages;

public class ResourceEntry {

	public final HeaderRecord head;

	public final TaggedBlock[] entries;

	/** An attribute (X.501 Attribute): its type and its values, as an attribute certificate holds them. */
	public final ObjectIdentifier2 type;

	public final Asn1Encodable[] values;


     public ResourceEntry(HeaderRecord head, TaggedBlock[] entries){
          this.head=head;
          this.entries=entries;
          this.type=null;
          this.values=null;

   }

    public ResourceEntry(ObjectIdentifier2 type, Asn1Encodable[] values) {
        this.head = null;
        this.entries = null;
        this.type = type;
        this.values = values;
    }

    public Object[] getValues() {
        return values != null ? (Object[]) values : entries;
    }

}

/*
 * A DerNode for constructed Sequence elements: the default constructor sets the Sequence tag with
 * bit 0x20, and the copy constructor rejects a source that is not constructed. getChildAt wraps a
 * child in TaggedValue3, returning null when the index is at or past the child count or when
 * wrapping throws.
 */
package com.spire.pdf.packages;

public class CheckedRefArray extends DerNode {

    public CheckedRefArray() {
        // tag with the constructed bit set
        super((byte)(((byte)DerTagType.Sequence
                .getValue()) &0xFF|0x20));
    }

    public CheckedRefArray(DerNode source) throws Exception {
        super(source);
        if (!source.isConstructed()) {
            throw new PdfException2(StringTableA.decode(""));
        }

    }

    @Override
    public TaggedValue3 getChildAt(int index) {
       
      
        TaggedValue3 child = null;
        
        if (index < this.getChildCount()) {
            try {
                
               child =new TaggedValue3(super.getChildAt(index));
            } catch (java.lang.Exception e) {
                // The failure is only printed, and the method goes on to return null.
                e.printStackTrace();
            }

        }
        
        
       

        return child;
    }
    

        
}

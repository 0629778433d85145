/*
 * Reports a length equal to the number of entries in the character map of the adapter's document,
 * or zero when there is no document.
 */
package com.spire.pdf.packages;

public class ArrayLengthSource extends AbstractLengthSource {

        public ArrayLengthSource(FontAdapter fontAdapter) {
                super(fontAdapter);
        }

        @Override
        public long getLength() {
                return (this.adapter.getDocument() != null) ? ((FontCharMapper) this.adapter.getDocument()).getCharMap().size() : 0L;
        }
        
}

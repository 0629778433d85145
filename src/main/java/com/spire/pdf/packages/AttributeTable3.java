package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/*
 * Contains data of specific item.
 */
public class AttributeTable3 
    extends PdfNodeEncoder{
    
    private int attributeCount;
    
    private ArrayList attributes = new ArrayList();

    /**
     * Initializes a new instance of the 'AttributeTable3' class.
     */
    public AttributeTable3() {
        super();
    }

    /**
     * <p>Sets the size in bytes of the attribute data.</p>
     *
     * @param value The value.
     */
    public void setAttributeCount(int value) {
        attributeCount = value;
    }

    /**
     * <p>Sets the list of items in the attribute list.</p>
     *
     * @param value The value.
     */
    public void setAttributes(ArrayList value) {
        attributes = value;
    }

    /**
     * <p>Saves to the specified stream writer, padding to an even length.</p>
     *
     * @param writer The stream writer.
     */
    @Override
    public void jhd(PdfDataWriter writer) {
        long initial = (writer.getOutput()).getPosition();
        Iterator enumerator = attributes.iterator();

        while (enumerator.hasNext()) {
            TaggedValue item = (TaggedValue)enumerator.next();
            item.accept(writer);
        }

        long count = (writer.getOutput()).getPosition() - initial;

        if (count % 2 != 0)
            writer.writeByte((byte)0);
    }

    /**
     * <p>Gets the attributes stored in a list.</p>
     *
     * @return  The attributes stored in a list.
     */
    public ArrayList getAttributes() {
        return this.attributes;
    }

    /** The attributes, as a style's property list gives them. */
    public ArrayList getEntries() {
        return getAttributes();
    }

    /** The attributes, as a shape's property list gives them. */
    public ArrayList getItems() {
        return getAttributes();
    }

    /**
     * <p>Loads the current instance using a stream reader.</p>
     *
     * @param reader The stream reader.
     */
    @Override
    public void rFd(InputReader reader) {
        long initial = (reader.getOutput()).getPosition();
        long finish = (getAttributeCount() & 0xFFFF) + initial;

        while ((reader.getOutput()).getPosition() < finish) {
            TaggedValue element = new TaggedValue();
            element.encode(reader);
            msArrayList.add(this.attributes, element);
        }

        if ((getAttributeCount() & 0xFFFF) % 2 != 0)
            reader.skipByte();
    }

    /**
     * <p>Gets the size in bytes of the attribute data.</p>
     *
     * @return  The size in bytes of the attribute data.
     */
    public int getAttributeCount() {
        return this.attributeCount;
    }
}

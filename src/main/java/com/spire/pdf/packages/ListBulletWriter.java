/*
 * Holds the keys for a list paragraph: item, style reference, numbering, font and annotation. It
 * writes the paragraph as XSL-FO blocks. readProperty fills the item and style reference keys from
 * tagged values, and getNodes exposes all five keys as attributes. writeParagraph applies
 * formatting from the node's shapes and style nodes and finds the field record whose flags match
 * the item. It then sets the size and appends that record's label as a child block, remapped when
 * the font is Symbol.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;

import java.util.ArrayList;

public class ListBulletWriter implements AnnotationSource
{

    private Key3 itemId;
    private Key3 annotationId;
    private Key3 styleRef;
    private Key3 fontId;
    private Key3 numberingId;

    /**
     * Maps each character through the named CharMapper using only its low 8 bits, so characters
     * above 0xff lose their high byte.
     */
    public static String decodeSymbol(String symbol, String name) {
    	CharMapper mapper = CharMapper.forName(name);
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < symbol.length(); i++) {
    		sb.append(mapper.mapChar((int) symbol.charAt(i) & 0xff));
    	}
    	return sb.toString();
    }

    public Key3 getItemId()
    {
        return itemId;
    }

    @Override
    public Attribute2[] getNodes()
    {
        // Keys that were never set go in as null values.
        ArrayList<Attribute2> props = new ArrayList<Attribute2>();
        msArrayList.add(props,new Attribute2(KeyStringDecoder.decodeString(""), itemId));
        msArrayList.add(props,new Attribute2(DocumentStructure.decodeString(""), styleRef));
        msArrayList.add(props,new Attribute2(KeyStringDecoder.decodeString(""), DocumentStructure.decodeString(""), numberingId));
        msArrayList.add(props,new Attribute2(KeyStringDecoder.decodeString(""),"font", fontId));
        msArrayList.add(props,new Attribute2(DocumentStructure.decodeString(""), "annotation",annotationId));
        return (Attribute2[])(Attribute2[]) msArrayList.toArray(props, Attribute2.class);
    }

    public Key3 getNumberingId()
    {
        return numberingId;
    }

    public boolean readProperty(TaggedValue kvp)
    {
        boolean val = true;
        // A BYTE header sets the item key from the first content byte, read unsigned (0 to 255). A
        // SHORT header sets the style reference from the unsigned short at offset 0. Any other
        // header is left unhandled and reported with false.
        OpcodeKind propertyType = OpcodeKind.fromCode(kvp.getHeader().getValue());
        switch(propertyType)
        {
            case BYTE:
                itemId = new Key3(kvp.getContent()[0]&0xff);
                break;
            case SHORT:
            	styleRef = new Key3(ByteConverter2.bytesToUnsignedShort(kvp.getContent(),0)&0xffff);
                break;
            default:
                val = false;
        }
        return val;
    }

    public void setItemId(Key3 value)
    {
        itemId = value;
    }

    public void setNumberingId(Key3 value)
    {
        numberingId = value;
    }

    public void setStyleRef(Key3 value)
    {
        styleRef = value;
    }

    public void writeParagraph(BlockElement p, Options3 node, Properties2 settings)
    {
        // The paragraph is attached to p before its attributes and children are added, so what is
        // added later appears under p.
        BlockElement paragraph = new BlockElement(KeyStringDecoder.decodeString(""));
        p.append(BlockElement.wrap(paragraph));

        if (settings.getMetadata() != null)
        {
            ShapeNode shape = (ShapeNode)node.getNodes().get(settings.getMetadata().getValue());
            if (shape != null && shape.getKind() == NodeKind.BLOCK && shape.getTextFormat() != null)
            {
                BlockElement title = paragraph;
                if (shape.getTextFormat().getWriter() != null)
                    shape.getTextFormat().getWriter().writeAttributes(title, node);
                // The font size is read as an unsigned 32-bit value and halved: a stored 24 gives
                // 12.
                if (shape.getTextFormat().getFontSize() != null)
                    title.addAttribute(new XslFoElement("font-size", 
                            LengthFormatter.formatSize((shape.getTextFormat().getFontSize().getValue()&0xffffffffL) / 2.0f)));
            }
        }

        if (settings.getLayout() != null)
            settings.getLayout().writeProperties(paragraph, node);

        // With both a style reference and an item, that style node is applied with the item's
        // value. Otherwise a style resolved from the metadata shape is applied with a mask taken
        // from its lookup table.
        if (styleRef != null && itemId != null)
        {
            FormNode term = (FormNode)node.getNodes().get(styleRef.getValue());
            term.apply(paragraph, node, itemId.getValue());
        }
        else if (settings.getMetadata() != null)
        {
            ShapeNode shape = (ShapeNode)node.getShapes().get(settings.getMetadata().getValue());
            String[] parts = StyledBlock.resolveIdAndName(shape, settings, node);
            FormNode style =  (FormNode)node.getNodes().get(parts[ 0]);
            // The mask stays -1 when no entry's name matches; the loop does not stop, so the last
            // matching entry wins.
            int mask = -1;
            FieldDescriptor2 lookupTable = (FieldDescriptor2)node.getFieldGroups().get(style.getLookupKey().getValue());
            for(FormFieldRecord entry : (Iterable<FormFieldRecord>)lookupTable.getChildren())
            {
                if (StringUtils2.equalsNullSafe(entry.getNameTable().getValue(), parts[1]))
                    mask = entry.getFlags().getValue();
            }
            style.apply(paragraph, node, mask);
        }

        paragraph.addAttribute(new XslFoElement(DocumentStructure.decodeString(""), KeyStringDecoder.decodeString("")));

        // styleRef and itemId are both read from here on, whichever branch ran above, so both must
        // be set before this method is called.
        FormNode term1 = (FormNode)node.getNodes().get(getStyleRef().getValue());
        FormFieldRecord entry = null;
                
        FieldDescriptor2 table = (FieldDescriptor2)node.getFieldGroups().get(term1.getLookupKey().getValue());
        // The first record in the style's lookup table whose flags equal the item value supplies
        // the label.
        for(FormFieldRecord item : (Iterable<FormFieldRecord>)table.getChildren())
        {
            if (item.getFlags().getValue() == getItemId().getValue())
            {
                entry = item;
                break;
            }
        }

        String label = entry.getStringTable().getValue();
        // The size starts at 36. A FONT_SIZE symbol takes precedence, then the encoding table's
        // default size. The attribute written is 18 less, so the default gives 18.
        float pointSize = 36;
        boolean pointSizeSet = false;
        if (entry != null && entry.getContext() != null && entry.getContext().getSymbols() != null &&
        		entry.getContext().getSymbols().length > 0) {

        	SymbolEntry[] symbols = entry.getContext().getSymbols();
        	for (SymbolEntry symbol: symbols) {
        		if (symbol.getKind() == SymbolKind.FONT_SIZE) {
        			pointSize = symbol.getMeasure().getScaledValue();
        			pointSizeSet = true;
        			break;
        		}
        	}
        }
        if (!pointSizeSet && entry != null && entry.getContext() != null && 
        		entry.getContext().getEncodingTable() != null && entry.getContext().getEncodingTable().getDefaultSize() != null) {
        	pointSize = entry.getContext().getEncodingTable().getDefaultSize().getPoints();
        }
        		
        paragraph.addAttribute(new XslFoElement(DocumentStructure.decodeString(""), LengthFormatter.formatPoints(pointSize-18)));
          
        BlockElement frag = new BlockElement("block");
        // Only attributes already on the paragraph are checked; a Symbol font family remaps the
        // label through the SymbolEncoding mapper.
        for (Attribute3 attribute: paragraph.getAttributes()) {
        	if ("font-family".equals(attribute.getName())) {
        		if ("Symbol".equals(attribute.getValue())) {
        			label = decodeSymbol(label, "SymbolEncoding");
        			break;
        		}
        	}
        }
        BlockElement.wrap(frag).setText(label);
        paragraph.append(BlockElement.wrap(frag));
    }

    public void setFontId(Key3 value)
    {
        fontId = value;
    }

    /**
     * This writer carries no attributes of its own, so a new empty array is returned on every
     * call.
     */
    @Override
    public Attribute3[] getAttributes()
    {
        return new Attribute3[]{};
    }

    public Key3 getStyleRef()
    {
        return styleRef;
    }

    /** The list the paragraph belongs to, as {@link #getStyleRef()} gives it. */
    public Key3 getValueRef()
    {
        return styleRef;
    }

    /** The paragraph's level in its list, as {@link #getItemId()} gives it. */
    public Key3 getFlags()
    {
        return itemId;
    }

    public Key3 getFontId()
    {
        return fontId;
    }

    public void setAnnotationId(Key3 value)
    {
        annotationId = value;
    }

    public Key3 getAnnotationId()
    {
        return annotationId;
    }

}

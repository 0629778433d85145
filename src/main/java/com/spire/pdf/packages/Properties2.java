/*
 * Holds a set of parsed formatting properties and exposes them as named attributes and as output
 * attributes. parse fills the object: it creates the sub-objects and offers each TaggedValue to
 * them in a fixed order. Properties no sub-object claims are stored by opcode as flags, an int
 * key, a font reference or a symbol list. Sub-objects that received nothing are then set to null.
 * getProperties lists the fields as Attribute2 entries, while writeAttributes writes only the
 * non-null ones onto a BlockElement.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class Properties2 implements FieldSource {

    private NamedValue2 metadata;

    private MarginSpec encodingTable;

    private FlagValue pageFlag;

    private GlyphTable glyphTable;

    private Content layout;

    private FlagValue statusFlag;

    private FlagValue guideFlag;

    private NameTable nameTable;

    private CodeTableEntry fontRef;

    /**
     * Filled by parse from a symbol-table property, and a later such property replaces the whole
     * array.
     */
    private SymbolEntry[] symbols;

    private FlagValue widthValue;

    private FlagValue levelValue;

    private FlagValue orderValue;

    private FlagValue heightValue;

    private FlagValue fieldValueB;

    private FlagValue sizeValue;

    private FlagValue countValue;

    private FlagValue typeValue;

    private FlagValue indexValue;

    private FlagValue offsetValue;

    private ContentFrameBlock contentBlock;

    private FlagValue fieldValueA;

    private FlagValue symbolFlag;

    private FlagValue widthTableFlag;

    private AlignmentStyle symbolTable;

    private FlagValue checksumValue;

    private Marker2 subtable;

    private ActionHolder imageData;

    private Key3 stringValue;

    private SettingsProvider handlerRef;

    private Key3 textData;

    private ListBulletWriter handler;

    private Key3 extraValue;

    public void setLayout(Content value) {
        layout = value;
    }

    public void setSubtable(Marker2 value) {
        subtable = value;
    }

    @Override
    public Attribute2[] getProperties() {
        // This order fixes the order of the returned array. Null fields still produce an entry
        // with a null value, except symbols, which is wrapped in a TabList only when present.
        ArrayList properties = new ArrayList<>();
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), metadata));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), guideFlag));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), checksumValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), statusFlag));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), glyphTable));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), pageFlag));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), handler));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), symbolFlag));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), nameTable));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), fontRef));
        if (symbols != null) {
            TabList propertyGroup = new TabList(symbols);
            msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), propertyGroup));
        }
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), widthValue));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), levelValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), orderValue));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), heightValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), fieldValueB));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), sizeValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), countValue));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), typeValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), indexValue));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), offsetValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), contentBlock));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), encodingTable));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), fieldValueA));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), widthTableFlag));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), symbolTable));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), imageData));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), handlerRef));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), extraValue));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), stringValue));
        msArrayList.add(properties, new Attribute2(GlyphEntry.decrypt(""), layout));
        msArrayList.add(properties, new Attribute2(StringDecoderA7.decode(""), subtable));
        return (Attribute2[]) msArrayList.toArray(properties, Attribute2.class);
    }

    public void setEncodingTable(MarginSpec value) {
        encodingTable = value;
    }

    public ContentFrameBlock getContentBlock() {
        return contentBlock;
    }

    public Content getLayout() {
        return layout;
    }

    public void writeAttributes(BlockElement element, Options3 flags) {
        // Writes 2 when the page flag is set and 1 otherwise, under two attribute names with the
        // same value.
        if (pageFlag != null) {
            int idColor = pageFlag.isSet() ? 2 : 1;
            element.addAttribute(new XslFoElement(StringDecoderA7.decode(""), Integer.toString(idColor)));
            element.addAttribute(new XslFoElement(GlyphEntry.decrypt(""), Integer.toString(idColor)));
        }
        if (guideFlag != null) {
            // Each flag is written only when its property was present, so an absent flag adds no
            // attribute.
            element.addAttribute(new XslFoElement(StringDecoderA7.decode(""), guideFlag.isSet()?"":""));
        }
        if (checksumValue != null) {
            element.addAttribute(new XslFoElement(GlyphEntry.decrypt(""), checksumValue.isSet() ? "" : ""));
        }
        if (statusFlag != null) {
            element.addAttribute(new XslFoElement(StringDecoderA7.decode(""), statusFlag.isSet() ? "" : ""));
        }
        // Sub-objects write their own attributes. parse sets them to null when they received
        // nothing, so these checks also skip empty groups.
        if (nameTable != null) {
            nameTable.writeAttributes(element, flags);
        }
        if (fontRef != null) {
            fontRef.writeEntries(element);
        }
        if (contentBlock != null) {
            contentBlock.writeBlock(element, "");
        }
        if (handler != null) {
            handler.writeParagraph(element, flags, this);
        }
    }

    public ListBulletWriter getHandler() {
        return handler;
    }

    /**
     * The six sub-objects are recreated on each call. Flags, layout and subtable keep earlier
     * values when a call does not set them.
     */
    public void parse(Pipeline root, com.spire.ms.System.Collections.ArrayList properties, int pageNum, ResourceOptions2 fontTable, Token annotTag, int isFlattened) throws Exception {
        glyphTable = new GlyphTable();
        nameTable = new NameTable();
        encodingTable = new MarginSpec();
        contentBlock = new ContentFrameBlock();
        symbolTable = new AlignmentStyle();
        handler = new ListBulletWriter();
        // Without a font table, layout is not rebuilt.
        if (fontTable != null) {
            layout = new Content();
            layout.parseAnnotations(root, fontTable.getFlags(), false, pageNum);
        }
        // pageNum indexes the blocks of root's sections, and the element there must be a
        // StyleRecord or the cast throws ClassCastException.
        metadata = new NamedValue2(ShapeNode.getNormalizedName((StyleRecord) root.getSections().getBlocks().get(pageNum)));
        Iterator iterator = properties.iterator();
        while (iterator.hasNext()) {
            TaggedValue property = (TaggedValue) iterator.next();
            // The first sub-object that claims a property consumes it, so the order of these
            // checks decides ownership when two could read the same tag. Only unclaimed properties
            // reach the opcode switch.
            if (encodingTable.applyProperty(property)) {
                continue;
            }
            if (contentBlock.readProperty(property)) {
                continue;
            }
            if (symbolTable.applyAlignmentFrom(property)) {
                continue;
            }
            if (nameTable.readProperty(property)) {
                continue;
            }
            if (glyphTable.readProperty(property)) {
                continue;
            }
            if (handler.readProperty(property)) {
                continue;
            }
            OpcodeKind opcode = OpcodeKind.fromCode(property.getHeader().getTag());
            switch(opcode) {
                case VERSION_FLAG:
                    // Flags take the first content byte, and any non-zero value means set. An
                    // empty content array throws ArrayIndexOutOfBoundsException, and a repeated
                    // tag overwrites the earlier value.
                    guideFlag = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case CHECKSUM_VALUE:
                    checksumValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case STATUS_FLAG:
                    statusFlag = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case LEVEL_VALUE:
                    levelValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case HEIGHT_VALUE:
                    heightValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case WIDTH_VALUE:
                    widthValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case SYMBOL_FLAG:
                    symbolFlag = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case WIDTH_TABLE:
                    widthTableFlag = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case FIELD_VALUE_B:
                    fieldValueB = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case PAGE_FLAG:
                    pageFlag = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case ORDER_VALUE:
                    orderValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case STRING_VALUE:
                    // Reads an int from the content starting at byte 0.
                    stringValue = new Key3(BigEndianReader.bytesToInt(property.getContent(), 0));
                    break;
                case SIZE_VALUE:
                    sizeValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case COUNT_VALUE:
                    countValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case TYPE_VALUE:
                    typeValue = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case FIELD_VALUE_A:
                    fieldValueA = new FlagValue((property.getContent()[0] & 255) != 0);
                    break;
                case FONT_REF:
                case FONT_REF_ALT:
                    fontRef = new CodeTableEntry(property);
                    break;
                case SYMBOL_TABLE:
                case SYMBOL_TABLE_WIDE: {
                    // Byte 1 holds the group count, and group values are read at offsets 2 + i *
                    // 2. pos skips 2 or 4 bytes per group to reach the item count.
                    ArrayList symbolList = new ArrayList<>();
                    byte groupCount = property.getContent()[1];
                    int pos = 2;
                    // Masking with 255 keeps counts of 128 to 255 from turning negative. Group
                    // entries all get DEFAULT_KIND.
                    for (int i = 0; i < (groupCount & 255); i++) {
                        SymbolEntry symbol = new SymbolEntry();
                        symbol.setKind(SymbolKind.DEFAULT_KIND);
                        symbol.setValue(new ScaledIntValue(BigEndianReader.bytesToIntAt(property.getContent(), 2 + i * 2)));
                        msArrayList.add(symbolList, symbol);
                        // wide tables follow the deleted positions with as many close positions
                        if (OpcodeKind.fromCode(property.getHeader().getTag()) == OpcodeKind.SYMBOL_TABLE_WIDE) {
                            pos += 4;
                        } else {
                            pos += 2;
                        }
                    }
                    // pos now points past the item count. Items store all their values first, at
                    // pos + j * 2, then one pack byte each starting at pos + itemCount * 2. With
                    // one narrow group, the item count sits at 4 and pos is 5, so two items read
                    // values at 5 and 7 and packs at 9 and 10.
                    byte itemCount = property.getContent()[pos++];
                    for (int j = 0; j < (itemCount & 255); j++) {
                        byte pack = property.getContent()[(itemCount & 255) * 2 + pos + j];
                        // The low three bits give the kind and the upper five give the group id:
                        // pack 26 yields kind 2 and group 3.
                        byte kind = DataConverter.integerToUnsignedByte(DataConverter.unsignedByteToInt(pack) & 7);
                        byte groupId = DataConverter.integerToUnsignedByte((pack & 255) >> 3);
                        SymbolEntry symbol = new SymbolEntry(kind, groupId);
                        symbol.setValue(new ScaledIntValue(BigEndianReader.bytesToIntAt(property.getContent(), j * 2 + pos)));
                        msArrayList.add(symbolList, symbol);
                    }
                    // Each symbol-table property replaces the whole array, so only the last one is
                    // kept.
                    symbols = (SymbolEntry[]) msArrayList.toArray(symbolList, SymbolEntry.class);
                    break;
                }
                default:
                    break;
            }
        }
        // Without an annotation tag, subtable keeps its previous value.
        if (annotTag != null) {
            subtable = new Marker2();
            subtable.parse(root, annotTag);
        }
        // Sub-objects that took no property become null, so their getters can return null after
        // parse and writeAttributes skips them.
        if (Attribute2.countProperties(glyphTable) == 0) {
            glyphTable = null;
        }
        if (Attribute2.countProperties(nameTable) == 0) {
            nameTable = null;
        }
        if (Attribute2.countProperties(encodingTable) == 0) {
            encodingTable = null;
        }
        if (Attribute2.countProperties(contentBlock) == 0) {
            contentBlock = null;
        }
        if (Attribute2.countProperties(symbolTable) == 0) {
            symbolTable = null;
        }
        if (Attribute2.countProperties(handler) == 0) {
            handler = null;
        }
    }

    public void setSymbols(SymbolEntry[] value) {
        symbols = value;
    }

    public MarginSpec getEncodingTable() {
        return encodingTable;
    }

    /**
     * result is an out-parameter with at least one element. It is cleared first, then receives the
     * first entry in array order whose kind matches. Returns false with result[0] null when there
     * are no symbols or none match.
     */
    public boolean findSymbol(SymbolKind kind, SymbolEntry[] result) {
        result[0] = null;
        if (symbols != null) {
            SymbolEntry[] entries = symbols;
            int length = entries.length;
            for (int index = 0; index < length; index++) {
                SymbolEntry symbol = entries[index];
                if (symbol.getKind() == kind) {
                    result[0] = symbol;
                    return true;
                }
            }
        }
        return false;
    }

    public GlyphTable getGlyphTable() {
        return glyphTable;
    }

    public void setHandler(ListBulletWriter value) {
        handler = value;
    }

    public void setMetadata(NamedValue2 metadata) {
        this.metadata = metadata;
    }

    public NamedValue2 getMetadata() {
        return metadata;
    }

    @Override
    public Annotation3[] getChildren() {
        // Always returns an empty array, so this object reports no child annotations.
        return new Annotation3[0];
    }

    public Marker2 getSubtable() {
        return subtable;
    }

    public SymbolEntry[] getSymbols() {
        return symbols;
    }

}

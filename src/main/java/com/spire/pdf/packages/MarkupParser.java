/*
 * Parses a markup element into a LayoutNode. The element's local name selects one of four node
 * kinds, and each child token is looked up in a shared keyword table whose result decides which
 * attribute or sub-block is read into the node. Nested blocks are handed to a BlockParser that is
 * created on first use, and unrecognised tokens are skipped. After the loop, missing margin
 * resources and colour space get defaults, and orientation and rotation are adjusted before the
 * node is returned.
 */
package com.spire.pdf.packages;

public class MarkupParser extends BaseParser {
    public MarkupParser(ResourceProvider2 resourceProvider) {
        super(resourceProvider);
    }

    /**
     * The table has 34 entries, and the switch statements below act on lookup results 0 to 33.
     * parseElement handles 0 to 29, parseKind handles 30 to 33, and parseBlock also handles 11, so
     * reordering entries changes which case each token reaches.
     */
    private static final KeywordTable KEYWORDS = new KeywordTable(
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            "",
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            "",
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""),
            IntConstants6.decodeString(""),
            TextDecoder.decodeString(""));

    /**
     * The field starts null and is filled lazily, so always read it through getBlockParser.
     */
    private BlockParser blockParser;

    /**
     * Reads the children of the named element until readNextElement reports no more. Only lookup
     * result 11 is parsed, through the block parser, and every other child is skipped, so an
     * element with no matching children yields an empty PageResources.
     */
    private PageResources parseBlock(String elementName) {
        PageResources pageResources = new PageResources();
        while (this.reader.readNextElement(elementName)) {
            switch (KEYWORDS.lookup(this.reader.nextToken())) {
                case 11:
                    getBlockParser().parseInto(this.reader, pageResources);
                    continue;
                default:
                    skipUnknown();
                    continue;
            }
        }
        return pageResources;
    }

    /**
     * Maps lookup results 30 to 33 to kinds 0 to 3; for example, 32 gives kind 2. Any other name
     * throws IllegalArgumentException, so parseElement stops before it creates a node.
     */
    private static int parseKind(String name) {
        int kind;
        switch (KEYWORDS.lookup(name)) {
            case 30:
                kind = 0;
                break;
            case 31:
                kind = 1;
                break;
            case 32:
                kind = 2;
                break;
            case 33:
                kind = 3;
                break;
            default:
                throw new IllegalArgumentException(TextDecoder.decodeString(""));
        }
        return kind;
    }

    /**
     * When getSine on the extent's option8 angle equals -1000.0 as judged by AngleUtils.isEqual,
     * option8 is replaced with a zero angle.
     */
    private static void resetRotation(LayoutNode layoutNode) {
        if (AngleUtils.isEqual(layoutNode.getExtent().getOptions().getOption8().getSine(), -1000.0)) {
            layoutNode.getExtent().getOptions().setOption8(new Angle(0.0));
        }
    }

    private BlockParser getBlockParser() {
        if (this.blockParser == null) {
            this.blockParser = new BlockParser(getResources());
        }

        return this.blockParser;
    }

    /**
     * Builds a fresh SettingsBlock and sets its option8 to -90 degrees only for a scaled node. It
     * then copies the block into the extent options of the handler and of the layout reference's
     * target, each only when present. An unscaled node still gets the block copied, with option8
     * left at its starting value.
     */
    public static void adjustOrientation(LayoutNode layoutNode) {
        SettingsBlock settingsBlock = new SettingsBlock();
        if (layoutNode.isScaled()) {
            settingsBlock.setOption8(Angle.fromDegrees(-90.0));
        }
        if (layoutNode.getHandler() != null) {
            layoutNode.getHandler().getExtent().getOptions().copyFrom(settingsBlock);
        }
        if (layoutNode.getLayoutRef() != null && layoutNode.getLayoutRef().getTarget() != null) {
            layoutNode.getLayoutRef().getTarget().getExtent().getOptions().copyFrom(settingsBlock);
        }
    }

    public LayoutNode parseElement(TokenReader3 tokenReader) {
        // Called before the loop, which reads through this.reader rather than the tokenReader
        // argument.
        beginParse(tokenReader);
        String elementName = tokenReader.getLocalName();
        int kind = parseKind(elementName);
        LayoutNode layoutNode = new LayoutNode(kind);

        // Each iteration handles one child of the element. Every case ends in continue, so no case
        // falls through to the next.
        while (this.reader.readNextElement(elementName)) {
            switch (KEYWORDS.lookup(this.reader.nextToken())) {
                case 0:
                    layoutNode.setLevel(this.reader.readInt(TextDecoder.decodeString(""), 0));
                    continue;
                case 1:
                    getBlockParser().parseBorderInto(this.reader, layoutNode.getBorder());
                    continue;
                case 2:
                    layoutNode.setLocked(this.reader.readBoolean(IntConstants6.decodeString(""), true));
                    continue;
                case 3:
                    layoutNode.setMode(ValueParser.parseMode(this.reader.readString(TextDecoder.decodeString(""), "")));
                    continue;
                case 4:
                    layoutNode.setHeader(parseBlock(IntConstants6.decodeString("")));
                    continue;
                case 5:
                    layoutNode.setFooter(parseBlock(TextDecoder.decodeString("")));
                    continue;
                case 6:
                    layoutNode.setHandler(getBlockParser().parseHandler(this.reader));
                    continue;
                case 7:
                    layoutNode.setText(getBlockParser().parseText(this.reader));
                    continue;
                case 8:
                    layoutNode.setSpanX(ValueParser.parseSpan(this.reader.readString(IntConstants6.decodeString(""), "")));
                    continue;
                case 9:
                    layoutNode.setSpanY(ValueParser.parseSpan(this.reader.readString(TextDecoder.decodeString(""), "")));
                    continue;
                case 10:
                    layoutNode.setTypeValue(ValueParser.parseTypeValue(this.reader.readString(IntConstants6.decodeString(""), "")));
                    continue;
                case 11:
                    getBlockParser().parseInto(this.reader, layoutNode.getMargin());
                    continue;
                case 12:
                    getBlockParser().parseExtent(this.reader, layoutNode.getExtent());
                    continue;
                case 13:
                    layoutNode.setIndex(this.reader.readInt(TextDecoder.decodeString(""), 0));
                    continue;
                case 14:
                    layoutNode.setKind(ValueParser.parseKind(this.reader.readString(IntConstants6.decodeString(""), "")));
                    continue;
                case 15:
                    layoutNode.setScale(this.reader.readDouble(TextDecoder.decodeString(""), 0.0D));
                    continue;
                case 16:
                    layoutNode.setPending(ValueParser.parseLevel(this.reader.readString(IntConstants6.decodeString(""), "")));
                    continue;
                case 17:
                    layoutNode.setRatio(this.reader.readDouble(TextDecoder.decodeString(""), 0.0D));
                    continue;
                case 18:
                    layoutNode.setWeightValue(this.reader.readDouble(IntConstants6.decodeString(""), 0.0D));
                    continue;
                case 19:
                    layoutNode.setLayout(getBlockParser().parseLayout(this.reader));
                    continue;
                case 20:
                    // Cases 20 and 25 both set the active flag, so when both tokens appear, the
                    // one read last wins.
                    layoutNode.setActive(this.reader.readBoolean(TextDecoder.decodeString(""), true));
                    continue;
                case 21:
                    layoutNode.setZOrder(ValueParser.parseZOrder(this.reader.readString(IntConstants6.decodeString(""), "")));
                    continue;
                case 22:
                    // Opacity is read with 100 as its fallback, where the other integer fields
                    // pass 0.
                    layoutNode.setOpacity(this.reader.readInt(TextDecoder.decodeString(""), 100));
                    continue;
                case 23:
                    layoutNode.setDepth(this.reader.readInt(IntConstants6.decodeString(""), 0));
                    continue;
                case 24:
                    layoutNode.setSlot(this.reader.readInt(TextDecoder.decodeString(""), 0));
                    continue;
                case 25:
                    layoutNode.setActive(this.reader.readBoolean(IntConstants6.decodeString(""), true));
                    continue;
                case 26:
                    layoutNode.setWeight(ValueParser.parseInteger(this.reader.readString(TextDecoder.decodeString(""), "")));
                    continue;
                case 27:
                    layoutNode.setOffset(ValueParser.parseInteger(this.reader.readString(IntConstants6.decodeString(""), "")));
                    continue;
                case 28:
                    layoutNode.setPageIndex(ValueParser.parseInteger(this.reader.readString(TextDecoder.decodeString(""), "")));
                    continue;
                case 29:
                    skipRemainder();
                    continue;
                default:
                    skipUnknown();
                    continue;
            }
        }

        // Gives the margin a TextStyle6 when it has no resources, so the colour-space check below
        // has an object to inspect.
        if (layoutNode.getMargin().getResources() == null) {
            layoutNode.getMargin().setResources(new TextStyle6());
        }

        // When the style has no colour space, a FontSpec with a fixed name is wrapped and stored
        // as its colour space.
        if (TypeUtil.cast(layoutNode.getMargin().getResources(), TextStyle6.class).getColorSpace() == null) {
            FontSpec fontSpec = new FontSpec();
            fontSpec.setName(IntConstants6.decodeString(""));
            TypeUtil.cast(layoutNode.getMargin().getResources(), TextStyle6.class).setColorSpace(new FontSpecWrapper(fontSpec));
        }

        // adjustOrientation runs before resetRotation. It writes option8 on the handler and target
        // extents, while resetRotation checks and may reset the node's own extent.
        adjustOrientation(layoutNode);
        resetRotation(layoutNode);

        return layoutNode;
    }
}

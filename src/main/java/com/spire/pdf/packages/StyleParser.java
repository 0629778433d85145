/*
 * Builds a Stylesheet from a TokenReader3 that walks elements and attributes. It turns every
 * element name, attribute name and attribute value into an integer code through one shared keyword
 * table, and each switch dispatches on those codes. read checks the root element, then hands
 * nested parts to readNestedRule, readRuleBlock, readBoxProperties and readStyleValues, which fill
 * rule sets, state bags and settings blocks. The private helpers read from the inherited reader
 * field, and the small value readers map a code to an int, falling back to a default when nothing
 * matches. Sub-parsers for names, fonts, text, numbers and values are created on first use from
 * the same resource provider.
 */
package com.spire.pdf.packages;

public class StyleParser extends BaseParser implements StylesheetReader {
    /**
     * The single lookup table behind every switch in this class. The same code can mean different
     * things depending on which helper reads it: code 45 becomes 1 in readVerticalAlign, 1 in
     * readTextTransform and 2 in readTextAlign. Codes are looked up by position, so reordering,
     * inserting or removing entries shifts every case label that follows.
     */
    private static final KeywordTable tagTable = new KeywordTable(HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), "",
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), "", FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), "", "", FieldDescriptor.decryptString(""), "", "", HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), "", HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), "", "", HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), "", HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), "", "", HtmlConvertOptions.decodeString(""), "", FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            "", FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), "", FieldDescriptor.decryptString(""), "rtl", HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), "", FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), "", HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), "", "all", FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""),
            HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""), HtmlConvertOptions.decodeString(""), "", FieldDescriptor.decryptString(""), "", HtmlConvertOptions.decodeString(""),
            FieldDescriptor.decryptString(""));
    /**
     * Sub-parsers left null until their getter first needs them, then built with
     * getResourceProvider(). valueCodec and numberCodec can also be replaced through their
     * setters.
     */
    private FontCodec fontCodec;
    /**
     * The Stylesheet built by the latest successful read call. Each such call replaces it, and a
     * call that rejects its root leaves the previous one in place.
     */
    private Stylesheet result;
    private Resolver2 textCodec;
    private Dispatcher numberCodec;
    private ObjectParser4 nameCodec;
    private StyleValueReader valueCodec;

    /**
     * Only passes the provider to the base parser; the codec getters later read it back through
     * getResourceProvider().
     */
    public StyleParser(ResourceProvider2 provider) {
        super(provider);
    }

    /**
     * Maps the current attribute value's code to 1 through 6: 45→1, 61→2, 47→3, 162→4, 48→5,
     * 163→6. Any other code leaves the starting value 0.
     */
    private int readVerticalAlign() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 45:
                value = 1;
                break;
            case 47:
                value = 3;
                break;
            case 48:
                value = 5;
                break;
            case 61:
                value = 2;
                break;
            case 162:
                value = 4;
                break;
            case 163:
                value = 6;
                break;
        }
        return value;
    }

    /**
     * Fills a StateBag from the current element, first its attributes and then its child elements.
     * Case 141 recurses into readRuleSet, so a state bag can hold a whole nested rule set in its
     * extras.
     */
    private void readStyleProperties(StateBag state) {
        // The element name is captured before the attribute loop starts. Once the reader moves
        // onto an attribute, getLocalName returns that attribute's name, and the child loop needs
        // the element's own name to know where it ends.
        String endTag = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 97:
                    state.setActive(reader.getBooleanValue());
                    continue;
                case 131:
                    // setId receives readVerticalAlign's result, a value from 0 to 6, rather than
                    // the raw attribute text.
                    state.setId(readVerticalAlign());
                    continue;
                case 132:
                    state.setWidth(reader.getIntValue());
                    continue;
                case 133:
                    state.setEnabled(reader.getBooleanValue());
                    continue;
                case 134:
                    state.setVisible(reader.getBooleanValue());
                    continue;
                case 135:
                    // setHeight receives readTextAlign's result, which defaults to 3, not 0, when
                    // the value's code is not listed.
                    state.setHeight(readTextAlign());
                    continue;
                case 136:
                    state.setOffset(reader.getIntValue());
                    continue;
                case 137:
                    state.setLocked(reader.getBooleanValue());
                    continue;
                case 138:
                    state.setDepth(reader.getIntValue());
                    continue;
                case 139:
                    state.setLimit(reader.getIntValue());
                    continue;
                case 140:
                    state.setMode(reader.getIntValue());
                    continue;
            }
            // Only attributes whose code matched no case reach this point, because each matched
            // case continues the loop.
            ignoreUnknown();
        }
        // Walks the child elements until the element captured in endTag closes.
        while (reader.readNextElement(endTag)) {
            switch (tagTable.lookup(reader.getLocalName())) {
                // These child codes are recognized but their content is consumed and discarded.
                case 25:
                case 145:
                case 146:
                case 147:
                case 148:
                case 149:
                case 150:
                case 151:
                case 152:
                case 153:
                case 154:
                case 155:
                case 156:
                    skipElement();
                    continue;
                case 141:
                    readRuleSet(state.getExtras());
                    continue;
                case 142:
                    // Cases 142 to 144 each store a readLength result. That result is null when
                    // the child holds no accepted length, which overwrites any value set earlier.
                    state.setBackground(readLength());
                    continue;
                case 143:
                    state.setForeground(readLength());
                    continue;
                case 144:
                    state.setBorder(readLength());
                    continue;
            }
            ignoreUnknown();
        }
    }

    /**
     * Maps value codes 45 to 48 onto 1 to 4 in order, so code 47 gives 3. Any other code gives 0.
     */
    private int readTextTransform() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 45:
                value = 1;
                break;
            case 46:
                value = 2;
                break;
            case 47:
                value = 3;
                break;
            case 48:
                value = 4;
                break;
        }
        return value;
    }

    /**
     * Code 36 gives 2 and code 37 gives 1; anything else gives 0. readItalic maps the same code 36
     * to 1 instead.
     */
    private int readPosition() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 36:
                value = 2;
                break;
            case 37:
                value = 1;
                break;
        }
        return value;
    }

    /**
     * Code 127 gives 1, code 128 gives 2, and anything else gives 0.
     */
    private int readWhiteSpace() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 127:
                value = 1;
                break;
            case 128:
                value = 2;
                break;
        }
        return value;
    }

    /**
     * Fills a RuleSet from the current element's attributes and then its children. It is reached
     * from readStyleProperties, readFontFace, readGroup and readComponentList, so all of them
     * share one rule-set format.
     */
    private void readRuleSet(RuleSet ruleSet) {
        // Captured before the attribute loop for the same reason as in readStyleProperties: after
        // the reader moves to an attribute, getLocalName no longer names the element.
        String endTag = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 46:
                    ruleSet.setCollapsed(reader.getBooleanValue());
                    continue;
                case 66:
                    ruleSet.setFontFamily(reader.getValue());
                    continue;
                case 67:
                    // The double attribute value is wrapped in a CoordinateValue. The Percent
                    // cases below instead wrap an int value.
                    ruleSet.setSpacing(new CoordinateValue(reader.getDoubleValue()));
                    continue;
                case 68:
                    ruleSet.setColorName(reader.getValue());
                    continue;
                case 69:
                    // setOverflow, setWhiteSpace and setDirection receive the mapped code from
                    // their helper, with 0 when the value is not recognized.
                    ruleSet.setOverflow(readOverflow());
                    continue;
                case 70:
                    ruleSet.setBold(reader.getBooleanValue());
                    continue;
                case 71:
                    ruleSet.setItalic(reader.getBooleanValue());
                    continue;
                case 72:
                    ruleSet.setUnderline(reader.getBooleanValue());
                    continue;
                case 73:
                    ruleSet.setFontSize(new Percent(reader.getIntValue()));
                    continue;
                case 74:
                    ruleSet.setSmallCaps(reader.getBooleanValue());
                    continue;
                case 75:
                    ruleSet.setFontStyleName(reader.getValue());
                    continue;
                case 76:
                    ruleSet.setWrapped(reader.getBooleanValue());
                    continue;
                case 77:
                    ruleSet.setSelectable(reader.getBooleanValue());
                    continue;
                case 78:
                    ruleSet.setEditable(reader.getBooleanValue());
                    continue;
                case 79:
                    ruleSet.setZIndex(reader.getIntValue());
                    continue;
                case 80:
                    ruleSet.setPadding(new Percent(reader.getIntValue()));
                    continue;
                case 81:
                    ruleSet.setWhiteSpace(readWhiteSpace());
                    continue;
                case 82:
                    ruleSet.setMargin(new Percent(reader.getIntValue()));
                    continue;
                case 83:
                    ruleSet.setDirection(readDirection());
                    continue;
            }
            // In this attribute loop unrecognized attributes go to ignoreUnknown, while the child
            // loop below sends unrecognized elements to skipUnknown.
            ignoreUnknown();
        }
        while (reader.readNextElement(endTag)) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 25:
                // These child codes are consumed and dropped without touching the rule set.
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                    skipElement();
                    continue;
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                    // Six different child codes all go to the name codec and overwrite the same
                    // name, so the last such child in the document wins.
                    ruleSet.setName(getNameCodec().parse(reader));
                    continue;
                case 90:
                    ruleSet.setFont(getFontCodec().parse(reader));
                    continue;
                case 91:
                    // Every child of this element becomes one text result, added in document
                    // order, until the element with the fixed name passed here closes.
                    while (reader.readNextElement(FieldDescriptor.decryptString(""))) {
                        ruleSet.addTextResult(getTextCodec().createReader(reader));
                    }
                    continue;
                case 92:
                    // readLeafFields reads only attributes into the object it is given and returns
                    // that same object, so the casts back to each concrete type are needed for
                    // these setters.
                    ruleSet.setBorderStyle((BorderStyle) readLeafFields(new BorderStyle()));
                    continue;
                case 93:
                    ruleSet.setTextDecoration((TextDecorationLeaf) readLeafFields(new TextDecorationLeaf()));
                    continue;
                case 94:
                    ruleSet.setOutline((Outline) readLeafFields(new Outline()));
                    continue;
                case 95:
                    ruleSet.setShadow((Shadow) readLeafFields(new Shadow()));
                    continue;
                case 96:
                    // Hands the rule set's target and the shared reader from getContext() to the
                    // number codec.
                    getNumberCodec().dispatch(ruleSet.getTarget(), getContext());
                    continue;
            }
            skipUnknown();
        }
    }

    /**
     * Builds an EmptyBlock without storing anything from the element; skipElement only consumes
     * the element's content.
     */
    private EmptyBlock readEmptyBlock() {
        EmptyBlock emptyBlock = new EmptyBlock();
        skipElement();
        return emptyBlock;
    }

    /**
     * Code 129 gives 1, code 130 gives 2, and anything else gives 0.
     */
    private int readOverflow() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 129:
                value = 1;
                break;
            case 130:
                value = 2;
                break;
        }
        return value;
    }

    /**
     * Unlike the other value readers, this one starts at 1. Only code 33 lowers it to 0, so an
     * unrecognized value counts as 1.
     */
    private int readVisibility() {
        int value = 1;
        switch (tagTable.lookup(reader.getValue())) {
            case 33:
                value = 0;
                break;
        }
        return value;
    }

    private FontFace readFontFace() {
        FontFace fontFace = new FontFace();
        // Both attributes are read before the child loop because readNextElement moves the reader
        // off the start element and its attributes.
        fontFace.setTagName(reader.getAttribute("", ByteSource2.DEFAULT_SEPARATOR));
        fontFace.setDefaultValue(reader.getAttribute("", ""));
        while (reader.readNextElement(HtmlConvertOptions.decodeString(""))) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 44:
                    // Appends each text child to the text gathered so far, so several text
                    // children join up in document order.
                    fontFace.setText(new StringBuilder().insert(0, fontFace.getText()).append(reader.readElementText()).toString());
                    continue;
                case 63:
                    // A font face can carry both a state bag (code 63) and a rule set (code 65),
                    // each read by the shared helpers.
                    readStyleProperties(fontFace.getStateBag());
                    continue;
                case 65:
                    readRuleSet(fontFace.getRuleSet());
                    continue;
            }
            skipUnknown();
        }
        return fontFace;
    }

    /**
     * Reads a Group whose only recognized child is a rule set. Every other child is passed to
     * skipUnknown.
     */
    private Group readGroup() {
        Group group = new Group();
        while (reader.readNextElement(FieldDescriptor.decryptString(""))) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 65:
                    readRuleSet(group.getRuleSet());
                    continue;
            }
            skipUnknown();
        }
        return group;
    }

    /**
     * Code 22 gives 1, and codes 39 to 43 give 2 to 6 in order. Any other code gives 0.
     */
    private int readFontStyle() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 22:
                value = 1;
                break;
            case 39:
                value = 2;
                break;
            case 40:
                value = 3;
                break;
            case 41:
                value = 4;
                break;
            case 42:
                value = 5;
                break;
            case 43:
                value = 6;
                break;
        }
        return value;
    }

    /**
     * Reads one SpacingLength from the children of the current element. Each accepted child
     * replaces the previous one, so the last accepted child wins, and the result is null if none
     * is accepted.
     */
    private SpacingLength readLength() {
        SpacingLength length = null;
        String endTag = reader.getLocalName();
        outer:
        while (true) {
            while (reader.readNextElement(endTag)) {
                switch (tagTable.lookup(reader.getLocalName())) {
                    case 157:
                        {
                            // An absolute length with no amount attribute uses 100000.0 as its
                            // amount.
                            double amount = reader.getDoubleAttribute(FieldDescriptor.decryptString(""), 100000.0);
                            AbsoluteLength absoluteLength = new AbsoluteLength();
                            absoluteLength.setCoordinate(new CoordinateValue(amount));
                            length = absoluteLength;
                            continue;
                        }
                    case 158:
                        {
                            // A missing percentage attribute yields -1, so a missing value and any
                            // value of 0 or below are both rejected by the check below.
                            int percentage = reader.getIntAttribute(HtmlConvertOptions.decodeString(""), -1);
                            if (percentage > 0) {
                                RelativeLength relative = new RelativeLength();
                                relative.setPercentage(new Percent(percentage));
                                length = relative;
                                continue;
                            }
                            // Restarts the outer loop, which simply resumes the inner loop at the
                            // next child. The rejected child leaves length unchanged and bypasses
                            // skipUnknown.
                            continue outer;
                        }
                }
                skipUnknown();
            }
            // Reached only when the inner loop finds that endTag has closed.
            return length;
        }
    }

    /**
     * Starts at 3, not 0. Code 44 gives 1, 45 gives 2, 46 gives 4 and 159 gives 0.
     */
    private int readTextAlign() {
        int value = 3;
        switch (tagTable.lookup(reader.getValue())) {
            case 44:
                value = 1;
                break;
            case 45:
                value = 2;
                break;
            case 46:
                value = 4;
                break;
            case 159:
                value = 0;
                break;
        }
        return value;
    }

    /**
     * Reads a ComponentList whose text children accumulate the same way as in readFontFace, and
     * whose rule-set child goes through readRuleSet.
     */
    private ComponentList readComponentList() {
        ComponentList list = new ComponentList();
        while (reader.readNextElement("")) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 44:
                    list.setText(new StringBuilder().insert(0, list.getText()).append(reader.readElementText()).toString());
                    continue;
                case 65:
                    readRuleSet(list.getRuleSet());
                    continue;
            }
            skipUnknown();
        }
        return list;
    }

    /**
     * For codes 105 to 121 the result is code minus 104, so 105 gives 1, 110 gives 6 and 121 gives
     * 17. Any other code gives 0.
     */
    private int readDirection() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 105:
                value = 1;
                break;
            case 106:
                value = 2;
                break;
            case 107:
                value = 3;
                break;
            case 108:
                value = 4;
                break;
            case 109:
                value = 5;
                break;
            case 110:
                value = 6;
                break;
            case 111:
                value = 7;
                break;
            case 112:
                value = 8;
                break;
            case 113:
                value = 9;
                break;
            case 114:
                value = 10;
                break;
            case 115:
                value = 11;
                break;
            case 116:
                value = 12;
                break;
            case 117:
                value = 13;
                break;
            case 118:
                value = 14;
                break;
            case 119:
                value = 15;
                break;
            case 120:
                value = 16;
                break;
            case 121:
                value = 17;
                break;
        }
        return value;
    }

    /**
     * Reads only the current element's attributes, with no child loop. Here unrecognized
     * attributes go to skipUnknown, unlike the ignoreUnknown used in the other attribute loops.
     */
    private NamedRangeBase readLeafFields(NamedRangeBase leaf) {
        while (reader.moveToNextAttribute()) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 122:
                    leaf.setStartOffset(reader.getIntValue());
                    continue;
                case 123:
                    leaf.setLabel(reader.getValue());
                    continue;
                case 124:
                    leaf.setLength(reader.getIntValue());
                    continue;
                case 125:
                    leaf.setDescription(reader.getValue());
                    continue;
            }
            skipUnknown();
        }
        return leaf;
    }

    /**
     * Only code 36 gives 1; anything else gives 0.
     */
    private int readItalic() {
        int value = 0;
        switch (tagTable.lookup(reader.getValue())) {
            case 36:
                value = 1;
                break;
        }
        return value;
    }

    /**
     * Reads children of a PdfNode until endTag closes. There can be any number of rule blocks,
     * each added as a child in order. Box properties go into the node's settings and style values
     * into its resources.
     */
    public void readNestedRule(TokenReader3 reader, PdfNode node, String endTag) {
        // Every public entry point calls beginParse with its reader first, before reading
        // anything.
        beginParse(reader);
        while (reader.readNextElement(endTag)) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 3:
                    node.addChild(readRuleBlock(reader));
                    continue;
                case 4:
                    readBoxProperties(reader, node.getSettings());
                    continue;
                case 5:
                    readStyleValues(reader, node.getResources());
                    continue;
            }
            skipUnknown();
        }
    }

    /**
     * Created on first call with this parser's resource provider and reused after that.
     */
    public Resolver2 getTextCodec() {
        if (textCodec == null) {
            textCodec = new FunctionParser(getResourceProvider());
        }
        return textCodec;
    }

    /** The reader the codecs read the current element from. */
    public TokenReader3 getContext() {
        // The private helpers and the codecs work from this same current reader.
        return currentReader();
    }

    /**
     * Created lazily like the other codecs. setNumberCodec can replace it, and setting null makes
     * the next call build a fresh DispatcherImpl.
     */
    public Dispatcher getNumberCodec() {
        if (numberCodec == null) {
            numberCodec = new DispatcherImpl(getResourceProvider());
        }
        return numberCodec;
    }

    @Override
    public Stylesheet read(TokenReader3 reader) {
        beginParse(reader);
        // If the root element's name is not the expected one, read returns null and builds no
        // stylesheet, so the result field keeps its previous value.
        if (!FieldDescriptor.decryptString("").equals(reader.getLocalName())) {
            return null;
        }
        result = new Stylesheet();
        while (reader.readNextElement(HtmlConvertOptions.decodeString(""))) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 0:
                    // Code 0 descends into the stylesheet's root node and stops at the fixed
                    // closing name passed here.
                    readNestedRule(reader, result.getRootNode(), FieldDescriptor.decryptString(""));
                    continue;
                case 1:
                    // The mere presence of this child marks the stylesheet ready; nothing else
                    // from it is stored.
                    result.setReady(true);
                    continue;
                case 2:
                    // Each value read by the value codec is appended to the entries in document
                    // order.
                    result.addEntry(getValueCodec().readValue(reader));
                    continue;
            }
            skipUnknown();
        }
        return result;
    }

    /**
     * Created lazily with the resource provider. setValueCodec can replace it, and setting null
     * makes the next call build a fresh ValueCodecImpl.
     */
    public StyleValueReader getValueCodec() {
        if (valueCodec == null) {
            valueCodec = new ValueCodecImpl(getResourceProvider());
        }
        return valueCodec;
    }

    /**
     * Fills a SettingsBlock only from the element's attributes. Its child elements are read and
     * discarded.
     */
    public void readStyleValues(TokenReader3 reader, SettingsBlock settings) {
        beginParse(reader);
        while (reader.moveToNextAttribute()) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 6:
                    // Options 0, 10, 11, 12 and 13 receive mapped codes from the value readers,
                    // while the other options take the raw typed attribute values.
                    settings.setOption0(readTextTransform());
                    continue;
                case 7:
                    settings.setOption1(reader.getBooleanValue());
                    continue;
                case 8:
                    settings.getLayoutOptions().setSpacingBefore(reader.getIntValue());
                    continue;
                case 9:
                    settings.getLayoutOptions().setSpacingAfter(reader.getIntValue());
                    continue;
                case 10:
                    settings.getLayoutOptions().setIndentLeft(reader.getIntValue());
                    continue;
                case 11:
                    settings.getLayoutOptions().setIndentRight(reader.getIntValue());
                    continue;
                case 12:
                    settings.setOption5(reader.getBooleanValue());
                    continue;
                case 13:
                    settings.setOption6(reader.getBooleanValue());
                    continue;
                case 14:
                    settings.setOption8(new Angle(reader.getDoubleValue()));
                    continue;
                case 15:
                    settings.setOption3(reader.getIntValue());
                    continue;
                case 16:
                    // The boolean is stored as the int 1 for true and 0 for false.
                    settings.setOption4(reader.getBooleanValue() ? 1 : 0);
                    continue;
                case 17:
                    settings.setOption9(reader.getIntValue());
                    continue;
                case 18:
                    settings.setOption14(reader.getBooleanValue());
                    continue;
                case 19:
                    settings.setOption2(reader.getBooleanValue());
                    continue;
                case 20:
                    settings.setOption10(readItalic());
                    continue;
                case 21:
                    settings.setOption7(reader.getBooleanValue());
                    continue;
                case 22:
                    settings.setOption12(readFontStyle());
                    continue;
                case 23:
                    settings.setOption11(readPosition());
                    continue;
                case 24:
                    settings.setOption13(readVisibility());
                    continue;
            }
            ignoreUnknown();
        }
        // Children are consumed but none are stored. Listed codes are skipped, and all others go
        // to skipUnknown.
        while (reader.readNextElement(HtmlConvertOptions.decodeString(""))) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                    skipElement();
                    continue;
            }
            skipUnknown();
        }
    }

    /**
     * Replaces the value codec used by read. Because the getter checks for null, passing null
     * restores the default on next use.
     */
    public void setValueCodec(StyleValueReader codec) {
        valueCodec = codec;
    }

    /**
     * Replaces the dispatcher used for rule-set code 96, with the same null behavior as
     * setValueCodec.
     */
    public void setNumberCodec(Dispatcher dispatcher) {
        numberCodec = dispatcher;
    }

    /**
     * Builds one PdfChild from a rule-block element. Codes 59 to 62 each set the content, so if
     * several appear the last one wins.
     */
    public PdfChild readRuleBlock(TokenReader3 reader) {
        beginParse(reader);
        PdfChild child = new PdfChild();
        while (reader.readNextElement(HtmlConvertOptions.decodeString(""))) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 59:
                    child.setContent(readGroup());
                    continue;
                case 60:
                    child.setContent(readFontFace());
                    continue;
                case 61:
                    child.setContent(readComponentList());
                    continue;
                case 62:
                    child.setContent(readEmptyBlock());
                    continue;
                case 63:
                    // State properties go into the child's resources bag and are kept separately
                    // from the content set above.
                    readStyleProperties(child.getResources());
                    continue;
                case 64:
                    // Code 64 is recognized but dropped.
                    skipElement();
                    continue;
            }
            skipUnknown();
        }
        return child;
    }

    /**
     * Created on first call with the resource provider; it parses font children of rule sets.
     */
    public FontCodec getFontCodec() {
        if (fontCodec == null) {
            fontCodec = new FontCodecImpl(getResourceProvider());
        }
        return fontCodec;
    }

    /**
     * Ten child codes, 49 through 58, map in order to the ring's sentinel and then its nodes 0 to
     * 8. Each one is read as a state bag through readStyleProperties.
     */
    public void readBoxProperties(TokenReader3 reader, CircularNodeRing ring) {
        beginParse(reader);
        while (reader.readNextElement(FieldDescriptor.decryptString(""))) {
            switch (tagTable.lookup(reader.getLocalName())) {
                case 49:
                    readStyleProperties(ring.getSentinel());
                    continue;
                case 50:
                    readStyleProperties(ring.getNodeAt0());
                    continue;
                case 51:
                    readStyleProperties(ring.getNodeAt1());
                    continue;
                case 52:
                    readStyleProperties(ring.getNodeAt2());
                    continue;
                case 53:
                    readStyleProperties(ring.getNodeAt3());
                    continue;
                case 54:
                    readStyleProperties(ring.getNodeAt4());
                    continue;
                case 55:
                    readStyleProperties(ring.getNodeAt5());
                    continue;
                case 56:
                    readStyleProperties(ring.getNodeAt6());
                    continue;
                case 57:
                    readStyleProperties(ring.getNodeAt7());
                    continue;
                case 58:
                    readStyleProperties(ring.getNodeAt8());
                    continue;
            }
            // Unrecognized children here are skipped with reader.skip() directly rather than
            // through skipUnknown as in the other element loops.
            reader.skip();
        }
    }

    /**
     * Created on first call with the resource provider. Name children of a rule set are parsed
     * through it.
     */
    public ObjectParser4 getNameCodec() {
        if (nameCodec == null) {
            nameCodec = new DefaultObjectParser(getResourceProvider());
        }
        return nameCodec;
    }
}

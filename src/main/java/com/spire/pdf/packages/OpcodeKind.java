package com.spire.pdf.packages;

/**
 * The property modifiers (sprms) of the Word 97-2003 binary format ([MS-DOC] 2.6) that the
 * document's readers and writers use. Each constant holds its 16-bit sprm: ispmd in bits 0-8,
 * fSpec in bit 9, sgc (1 paragraph, 2 character, 3 picture, 4 section, 5 table) in bits 10-12
 * and spra (the operand's size, see SprmOperandKind) in bits 13-15. A sprm that no constant
 * holds reads as UNKNOWN.
 */
public enum OpcodeKind {
    // Character properties (sgc 2)
    BOLD(0x0835), // sprmCFBold
    ITALIC(0x0836), // sprmCFItalic
    STRIKEOUT(0x0837), // sprmCFStrike
    UNDERLINE(0x2A3E), // sprmCKul
    SPACING(0x8840), // sprmCDxaSpace
    SCALE(0x4852), // sprmCCharScale
    COLOR(0x6870), // sprmCCv
    FONT_SIZE(0x4A43), // sprmCHps
    FONT_SIZE_ALT(0x4A61), // sprmCHpsBi
    FONT_PRIMARY(0x4A4F), // sprmCRgFtc0
    FONT_SECONDARY(0x4A50), // sprmCRgFtc1
    FONT_OTHER(0x4A51), // sprmCRgFtc2
    FONT_ALTERNATE(0x4A5E), // sprmCFtcBi
    ALTERNATE_FONT_FLAG(0x286F), // sprmCIdctHint
    BASE_FLAG(0x0868), // sprmCFUsePgsuSettings
    COMMON_FLAG(0x0875), // sprmCFNoProof
    LOCKED_FLAG(0x085C), // sprmCFBoldBi
    LOCKED_MARK(0x085D), // sprmCFItalicBi
    TRAILING_FLAG(0x2879), // sprmCLbcCRJ
    KIND_STREAM_INDEX(0x6A03), // sprmCPicLocation
    KIND_STREAM_ID(0x680E), // sprmCObjLocation
    Locked(0x0800), // sprmCFRMarkDel
    Selected(0x0801), // sprmCFRMarkIns
    ReadOnly(0x0856), // sprmCFObj
    Printable(0x080A), // sprmCFOle2
    Rtl(0x085A), // sprmCFBiDi
    Comb(0x0838), // sprmCFOutline
    DefaultValue(0x0839), // sprmCFShadow
    ExportValue(0x083A), // sprmCFSmallCaps
    Hidden(0x083C), // sprmCFVanish
    ItalicFlag(0x083B), // sprmCFCaps
    Comb2(0x0858), // sprmCFEmboss
    Checked(0x0854), // sprmCFImprint
    Scrollable(0x2A53), // sprmCFDStrike
    Multiline(0x0811), // sprmCFWebHidden
    Quadding(0x0818), // sprmCFSpecVanish
    ColorValue(0x2A42), // sprmCIco
    BorderStyle(0x2A34), // sprmCKcd
    BorderStyle2(0x2A0C), // sprmCHighlight
    Flags(0x6815), // sprmCRsidProp
    Code1(0x6816), // sprmCRsidText
    TextDirection(0x4866), // sprmCShd80
    TextDirection2(0xCA71), // sprmCShd
    Alignment(0x2A48), // sprmCIss
    RotationMode(0x2859), // sprmCSfxText
    Spacing(0x484B), // sprmCHpsKern
    ActionA2(0xCA78), // sprmCFELayout
    ActionA(0xCA72), // sprmCBrc
    BorderStyle3(0x6865), // sprmCBrc80
    WidthLimit(0x4845), // sprmCHpsPos
    PageRef(0x4A30), // sprmCIstd
    BoundsB(0x4873), // sprmCRgLid0
    CODE_113(0xCA76), // sprmCFitText
    // Paragraph properties (sgc 1)
    LEFT(0x8418), // sprmPDxaAbs
    TOP(0x8419), // sprmPDyaAbs
    FRAME_WIDTH(0x841A), // sprmPDxaWidth
    FRAME_POSITION(0x261B), // sprmPPc
    FRAME_WRAP(0x2423), // sprmPWr
    FLAG_C(0x2430), // sprmPFLocked
    FLAG_D(0x2462), // sprmPFNoAllowOverlap
    FLAG_E(0x2431), // sprmPFWidowControl
    FIRST_LINE_INDENT(0x8460), // sprmPDxaLeft1
    FIRST_LINE_INDENT_80(0x8411), // sprmPDxaLeft180
    SPACE_BEFORE(0xA413), // sprmPDyaBefore
    FONT_SCALE(0x845E), // sprmPDxaLeft
    SPACE_AFTER(0xA414), // sprmPDyaAfter
    LINE_HEIGHT(0x6412), // sprmPDyaLine
    WORD_SPACING(0x845D), // sprmPDxaRight
    DASH_PATTERN(0x242A), // sprmPFNoAutoHyph
    ALIGNMENT(0x2403), // sprmPJc80
    PARAGRAPH(0x2461), // sprmPJc
    IN_TABLE(0x2416), // sprmPFInTable
    TABLE_DEPTH(0x6649), // sprmPItap
    CELL_MARK(0x244B), // sprmPFInnerTableCell
    INNER_TABLE_MARK(0x244C), // sprmPFInnerTtp
    ROW_MARK(0x2417), // sprmPFTtp
    REFERENCE(0x6646), // sprmPHugePapx
    BYTE(0x260A), // sprmPIlvl
    SHORT(0x460B), // sprmPIlfo
    CODE_82(0xC652), // sprmPBrcBetween
    TOP_OFFSET_A(0x840F), // sprmPDxaLeft80
    TOP_OFFSET_B(0x4610), // sprmPNest80
    TOP_OFFSET_C(0x465F), // sprmPNest
    TOP_SPACING(0x4456), // sprmPDxcLeft
    BOTTOM_SPACING_A(0x840E), // sprmPDxaRight80
    BOTTOM_OFFSET(0x4455), // sprmPDxcRight
    RIGHT_OFFSET(0x4457), // sprmPDxcLeft1
    VERSION_FLAG(0x2405), // sprmPFKeep
    CHECKSUM_VALUE(0x2406), // sprmPFKeepFollow
    STATUS_FLAG(0x2407), // sprmPFPageBreakBefore
    LEVEL_VALUE(0x240C), // sprmPFNoLineNumb
    HEIGHT_VALUE(0x2433), // sprmPFKinsoku
    WIDTH_VALUE(0x2434), // sprmPFWordWrap
    SYMBOL_FLAG(0x2435), // sprmPFOverflowPunct
    WIDTH_TABLE(0x2436), // sprmPFTopLinePunct
    FIELD_VALUE_B(0x2437), // sprmPFAutoSpaceDE
    PAGE_FLAG(0x2438), // sprmPFAutoSpaceDN
    ORDER_VALUE(0x2441), // sprmPFBiDi
    SIZE_VALUE(0x2447), // sprmPFUsePgsuSettings
    COUNT_VALUE(0x2448), // sprmPFAdjustRight
    TYPE_VALUE(0x246D), // sprmPFContextualSpacing
    FIELD_VALUE_A(0x2470), // sprmPFMirrorIndents
    STRING_VALUE(0x6465), // sprmPIpgp
    FONT_REF(0x442D), // sprmPShd80
    FONT_REF_ALT(0xC64D), // sprmPShd
    SYMBOL_TABLE(0xC60D), // sprmPChgTabsPapx
    SYMBOL_TABLE_WIDE(0xC615), // sprmPChgTabs
    VALUE_THREE(0x842E), // sprmPDyaFromText
    VALUE_FIVE(0x842F), // sprmPDxaFromText
    VALUE_FOUR(0x442B), // sprmPWHeightAbs
    // Picture properties (sgc 3)
    CODE_8(0xCE08), // sprmPicBrcTop
    CODE_9(0xCE09), // sprmPicBrcLeft
    CODE_A(0xCE0A), // sprmPicBrcBottom
    CODE_B(0xCE0B), // sprmPicBrcRight
    // Section properties (sgc 4)
    SALT(0x501C), // sprmSPgnStart97 (the page numbers)
    PAGE_RESTART(0x3011), // sprmSFPgnRestart
    MODE(0x300E), // sprmSNfcPgn
    LEVEL(0x3000), // sprmScnsPgn
    PERMISSIONS(0x5032), // sprmSClm (the document grid)
    USER_ID(0x7030), // sprmSDxtCharSpace
    OWNER_ID(0x9031), // sprmSDyaLinePitch
    OPCODE_8(0x503F), // sprmSNFtn (the footnotes)
    OPCODE_28(0x303C), // sprmSRncFtn
    OPCODE_30(0x303B), // sprmSFpc
    OPCODE_10(0x5040), // sprmSNfcFtnRef
    TITLE_PAGE(0x300A), // sprmSFTitlePage
    PAGE_WIDTH_TWIPS(0xB01F), // sprmSXaPage
    PAGE_HEIGHT_TWIPS(0xB020), // sprmSYaPage
    COLUMN_COUNT(0x500B), // sprmSCcolumns
    COLUMN_SPACING(0x900C), // sprmSDxaColumns
    Top(0x9023), // sprmSDyaTop
    Bottom(0x9024), // sprmSDyaBottom
    Left(0xB021), // sprmSDxaLeft
    Right(0xB022), // sprmSDxaRight
    LineTop(0xB017), // sprmSDyaHdrTop
    LineLeft(0xB025), // sprmSDzaGutter
    Zoom(0xB018), // sprmSDyaHdrBottom
    TOP_A(0x702B), // sprmSBrcTop80 (the page borders)
    LEFT_A(0x702C), // sprmSBrcLeft80
    BOTTOM_A(0x702D), // sprmSBrcBottom80
    RIGHT_A(0x702E), // sprmSBrcRight80
    TOP_B(0xD234), // sprmSBrcTop
    LEFT_B(0xD235), // sprmSBrcLeft
    BOTTOM_B(0xD236), // sprmSBrcBottom
    RIGHT_B(0xD237), // sprmSBrcRight
    // Table properties (sgc 5)
    TABLE_DEFINITION(0xD608), // sprmTDefTable
    ROW_ALIGNMENT(0x5400), // sprmTJc90
    ROW_ALIGNMENT_ALT(0x548A), // sprmTJc
    ROW_CANT_SPLIT(0x3466), // sprmTFCantSplit
    ROW_CANT_SPLIT_ALT(0x3403), // sprmTFCantSplit90
    HEADER_ROW(0x3404), // sprmTTableHeader
    ROW_HEIGHT(0x9407), // sprmTDyaRowHeight
    AUTO_FIT(0x3615), // sprmTFAutofit
    RIGHT_TO_LEFT(0x560B), // sprmTFBiDi
    BASE_OFFSET(0x9601), // sprmTDxaLeft
    ADVANCE(0xD633), // sprmTCellSpacingDefault
    ASCENT(0xF617), // sprmTWidthBefore
    TRANSFORM(0xF618), // sprmTWidthAfter
    ENCODING(0x7479), // sprmTRsid
    FLAGS(0x3619), // sprmTFKeepFollow
    FONT_FILE(0xD612), // sprmTDefTableShd
    PAGE_WIDTH(0x7469), // sprmTIpgp
    TABLE_WIDTH(0xF614), // sprmTTableWidth
    PAGE_SCALE(0xF661), // sprmTWidthIndent
    VERSION(0x360D), // sprmTPc
    ROOT_NODE(0x740A), // sprmTTlp
    BORDER_STYLE(0xD632), // sprmTCellPadding
    BORDER_STYLE_ALT(0xD634), // sprmTCellPaddingDefault
    CODE_5(0xD605), // sprmTTableBorders80
    CODE_59(0xD613), // sprmTTableBorders
    CODE_91(0xD62F), // sprmTSetBrc
    CODE_95(0xD620), // sprmTSetBrc80
    /** A sprm that no other constant holds. */
    UNKNOWN(0);

    private static final java.util.HashMap<Integer, OpcodeKind> byCode = new java.util.HashMap<Integer, OpcodeKind>();

    static {
        for (OpcodeKind kind : values()) {
            if (kind != UNKNOWN) {
                byCode.put(Integer.valueOf(kind.code), kind);
            }
        }
    }

    private final int code;

    OpcodeKind(int code) {
        this.code = code;
    }

    /** The 16-bit sprm. */
    public int getCode() {
        return code;
    }

    /** The size of the operand, from the sprm's spra bits. */
    public SprmOperandKind getOperandKind() {
        return SprmOperandKind.fromSprm(code);
    }

    /** The constant that holds a sprm, or UNKNOWN. */
    public static OpcodeKind fromCode(int sprm) {
        OpcodeKind kind = byCode.get(Integer.valueOf(sprm & 0xFFFF));
        return kind == null ? UNKNOWN : kind;
    }

    public static OpcodeKind fromValue(int sprm) {
        return fromCode(sprm);
    }

    public static OpcodeKind fromId(int sprm) {
        return fromCode(sprm);
    }
}

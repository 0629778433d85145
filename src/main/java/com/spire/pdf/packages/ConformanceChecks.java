/*
 * Collects static helpers for reading and rewriting PDF content: string and char constants for
 * dictionary keys, keywords and clause numbers; byte tests for PDF whitespace and delimiters;
 * colour conversions between CMYK, sRGB and CIE XYZ; 2x3 affine matrix arithmetic; dictionary
 * lookups that follow one level of indirect reference; Flate inflation into memory streams; and
 * pixel routines on 32 bpp bitmaps. Each pixel routine locks the bitmap with renderRegion, copies
 * the locked bytes through BufferAccess into Java arrays, builds new pixels from per-byte rules
 * and releases every region it locked with attachFrame before returning. The code reads pixel
 * bytes as blue, green, red, alpha, and a signed byte of -1 stands for 0xFF. The methods at the
 * end forward unchanged to earlier helpers or answer questions about a PdfConformanceLevel.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfConformanceLevel;

import java.io.InputStream;

/**
 * Apart from the private buildBytes, every member is static, so callers use the class without
 * creating an instance.
 */
public class ConformanceChecks {

    /**
     * Returned by sumValues when its input is null or empty.
     */
    public static final String EMPTY_1 = "";
    public static final String EMPTY_2 = "";
    public static final String PREV_PAGE = "PrevPage";
    public static final String EMPTY_3 = "";
    public static final String FIELD = "Field";
    public static final String CONVERTABLE = "Convertable";
    public static final String EMPTY_4 = "";
    public static final String CAP_HEIGHT = "CapHeight";
    public static final String EMPTY_5 = "";
    public static final String WIDGET = "Widget";
    public static final String PIECE_INFO = "PieceInfo";
    public static final String WATERMARK = "Watermark";
    public static final String STRUCT_PARENT = "StructParent";
    public static final String CODE = "Code";
    public static final String EMPTY_6 = "";
    public static final String PRINTING_ORDER = "PrintingOrder";
    public static final String ALTERNATE = "Alternate";
    public static final String EMPTY_7 = "";
    /**
     * Char constants here are given as code points: 10 is the line feed, and CARRIAGE_RETURN below
     * is 13.
     */
    public static final char NEWLINE = 10;
    public static final String FONT_DESCRIPTOR = "FontDescriptor";
    public static final String EMPTY_8 = "";
    public static final String ACTUAL_TEXT = "ActualText";
    public static final String X_SYM_HEIGHT = "XSymHeight";
    public static final String EMPTY_9 = "";
    public static final String FUNCTION_TYPE = "FunctionType";
    public static final String EMPTY_10 = "";
    public static final String EMPTY_11 = "";
    public static final String THUMB = "Thumb";
    public static final String PDF = "PDF";
    public static final String FIGURE = "Figure";
    public static final String MOVIE = "Movie";
    public static final String ENDOBJ = "endobj";
    public static final String CLEAR = "clear";
    public static final String CREATION_DATE = "CreationDate";
    public static final String COMPLIANCE = "Compliance";
    public static final String TRIM_BOX = "TrimBox";
    public static final String FROM = "From";
    public static final String MOD_DATE = "ModDate";
    public static final String CMAP = "CMap";
    public static final String THREADS = "Threads";
    public static final String EMPTY_12 = "";
    public static final char BACKSLASH = 92;
    public static final String VERTICES = "Vertices";
    public static final String EMPTY_13 = "";
    public static final String EMPTY_14 = "";
    public static final String FONT_FILE3 = "FontFile3";
    public static final char CARRIAGE_RETURN = 13;
    public static final String CID_FONT_TYPE0C = "CIDFontType0C";
    public static final String CAP = "Cap";
    public static final String SET = "set";
    public static final String PAGINATION = "Pagination";
    public static final String EMPTY_15 = "";
    public static final String WIDTH = "Width";
    public static final String ACTIONS = "actions";
    public static final String FUNCTION = "Function";
    public static final String PATTERN = "Pattern";
    public static final String TO_UNICODE = "ToUnicode";
    public static final String EMPTY_16 = "";
    public static final String DC_TITLE = "dc:title";
    public static final String DEST_OUTPUT_PROFILE = "DestOutputProfile";
    public static final String ENCRYPT_METADATA = "EncryptMetadata";
    public static final String VERSION_6_6_1 = "6.6.1";
    public static final String EMPTY_17 = "";
    public static final String ADOBE_PUBSEC = "Adobe.PubSec";
    public static final String SYMBOLOGY = "Symbology";
    public static final String OBJECT_ID = "ObjectID";
    public static final String EMPTY_18 = "";
    public static final String EMPTY_19 = "";
    public static final String EMPTY_20 = "";
    public static final String SET_STATE = "SetState";
    public static final String EMPTY_21 = "";
    public static final String TILING_TYPE = "TilingType";
    /**
     * Carriage return followed by line feed, the two-byte PDF end-of-line sequence.
     */
    public static final String CRLF = "\r\n";
    public static final String BYTES = "bytes";
    public static final String ANTI_ALIAS = "AntiAlias";
    public static final String BITS_PER_SAMPLE = "BitsPerSample";
    public static final String CROP_BOX = "CropBox";
    public static final String BASE_STATE = "BaseState";
    public static final String EMPTY_22 = "";
    public static final String EMPTY_23 = "";
    public static final String LZW_DECODE = "LZWDecode";
    public static final String IMAGE_I = "ImageI";
    public static final String NEXT = "Next";
    public static final String TABS = "Tabs";
    public static final String EMPTY_24 = "";
    public static final String FUNCTIONS = "Functions";
    public static final String EMPTY_25 = "";
    public static final String COPYRIGHT = "copyright";
    public static final String CERT = "Cert";
    public static final int INT_2 = 2;
    public static final String PARAMS = "Params";
    public static final String PARENT = "Parent";
    public static final String RESET_FORM = "ResetForm";
    public static final String EMPTY_26 = "";
    public static final String PAGE_MODE = "PageMode";
    public static final String CARET = "Caret";
    public static final String GAMMA = "Gamma";
    public static final String MATRIX = "Matrix";
    public static final String EMPTY_27 = "";
    public static final String BITS_PER_COMPONENT = "BitsPerComponent";
    public static final String BYTE_RANGE = "ByteRange";
    public static final String VERSION_6_2_6 = "6.2.6";
    public static final String ANNOTATIONS = "Annotations";
    public static final String STR_F = "StrF";
    public static final String ROOT = "Root";
    public static final String VERSION = "Version";
    public static final String LEVEL1 = "Level1";
    public static final String ACRO_FORM = "AcroForm";
    public static final String OPT = "Opt";
    public static final char DOT_CHAR = 46;
    public static final String LIMITS = "Limits";
    public static final char OPEN_BRACKET = 91;
    public static final String EMPTY_28 = "";
    public static final String EMPTY_29 = "";
    public static final String VERSION_6_1_3 = "6.1.3";
    public static final int INT_4 = 4;
    public static final String EMPTY_30 = "";
    public static final String EMPTY_31 = "";
    public static final String PERMS = "Perms";
    public static final String EMPTY_32 = "";
    public static final String Y_STEP = "YStep";
    public static final String CMAP_NAME = "CMapName";
    public static final String STAMP = "Stamp";
    public static final String GENERIC_RGB_PROFILE = "Generic RGB Profile";
    public static final String SUB_FILTER = "SubFilter";
    public static final String FREE_TEXT = "FreeText";
    public static final String ARTIFACT = "Artifact";
    public static final String CID_FONT_TYPE0 = "CIDFontType0";
    public static final String FONTS = "Fonts";
    public static final String EMPTY_33 = "";
    public static final String ENCODING = "encoding";
    public static final String EMPTY_34 = "";
    public static final String EMPTY_35 = "";
    public static final String TRUE_TYPE = "TrueType";
    public static final String EMPTY_36 = "";
    public static final String ACTION = "Action";
    public static final String OFF = "Off";
    public static final String EMPTY_37 = "";
    public static final String LINEARIZED = "Linearized";
    public static final char CHAR_R = 82;
    public static final String FONT_FILE2 = "FontFile2";
    public static final String FILE_ATTACHMENT = "FileAttachment";
    public static final char CARRIAGE_RETURN_2 = 13;
    public static final String AVG_WIDTH = "AvgWidth";
    public static final String POLY_LINE = "PolyLine";
    public static final String POPUP = "Popup";
    public static final String PRODUCER = "Producer";
    public static final String EMPTY_38 = "";
    public static final String LAST = "Last";
    public static final String STRIKE_OUT = "StrikeOut";
    public static final String TEMPLATE_INSTANTIATED = "TemplateInstantiated";
    public static final String VERTICES_PER_ROW = "VerticesPerRow";
    public static final String EMPTY_39 = "";
    public static final String DISSOLVE = "Dissolve";
    public static final String CIRCLE = "Circle";
    public static final String EMPTY_40 = "";
    public static final int INT_4_2 = 4;
    public static final String REGISTRY_NAME = "RegistryName";
    public static final String TITLE = "Title";
    public static final String TRANSPARENCY = "Transparency";
    public static final String XMP_MODIFY_DATE = "xmp:ModifyDate";
    public static final String JAVA_SCRIPT = "JavaScript";
    public static final char CLOSE_PAREN = 41;
    public static final String PREV = "Prev";
    public static final String SOUND = "Sound";
    public static final String EMPTY_41 = "";
    public static final String VERSION_6_3_3_2 = "6.3.3.2";
    public static final String EMPTY_42 = "";
    public static final String ASCENT = "Ascent";
    public static final String EMPTY_43 = "";
    public static final String SUPPLEMENT = "Supplement";
    public static final String EMPTY_44 = "";
    public static final String LENGTH1 = "Length1";
    public static final String HEIGHT = "Height";
    public static final String EMPTY_45 = "";
    public static final String LEADING = "Leading";
    public static final String PAINT_TYPE = "PaintType";
    public static final String REF = "Ref";
    public static final String SIG_FLAGS = "SigFlags";
    public static final String DC_SUBJECT = "dc:subject";
    public static final String COMPONENTS = "Components";
    public static final String FILESPEC = "Filespec";
    public static final String VERSION_6_7_5 = "6.7.5";
    public static final String KIDS = "Kids";
    public static final String EMPTY_46 = "";
    public static final String EMPTY_47 = "";
    public static final String X_STEP = "XStep";
    public static final String FIRST = "First";
    public static final String GLITTER = "Glitter";
    public static final String NAME = "Name";
    public static final String EMPTY_48 = "";
    public static final String ISSUES = "Issues";
    public static final String DEVICE_GRAY = "DeviceGray";
    public static final String BLEED_BOX = "BleedBox";
    public static final String AUTHOR = "Author";
    public static final String EMPTY_49 = "";
    public static final String EMPTY_50 = "";
    public static final String EMPTY_51 = "";
    public static final String ORDERING = "Ordering";
    /**
     * The {0} marks where a formatting call inserts the format in question.
     */
    public static final String UNKNOWN_PDF_FORMAT = "Unknown pdf format {0}";
    public static final String OPEN_ACTION = "OpenAction";
    public static final String SQUIGGLY = "Squiggly";
    public static final String NUMS = "Nums";
    public static final String EMPTY_52 = "";
    public static final String EMPTY_53 = "";
    public static final String VERSION_6_2_8 = "6.2.8";
    public static final String ENCODING_2 = "Encoding";
    public static final String VERSION_6_8_2_2 = "6.8.2.2";
    public static final String DOT_GAIN = "DotGain";
    public static final int INT_0 = 0;
    public static final String LAST_PAGE = "LastPage";
    public static final String EMPTY_54 = "";
    public static final String WARNING = "Warning";
    public static final String EMPTY_55 = "";
    public static final String ONE = "1";
    public static final String EMPTY_56 = "";
    public static final String FONT_STRETCH = "FontStretch";
    public static final String LANG = "Lang";
    public static final String MATTE = "Matte";
    public static final String ENCRYPT = "Encrypt";
    public static final String ANNEX = "Annex";
    public static final String EMPTY_57 = "";
    public static final String EMPTY_58 = "";
    public static final String DESC = "Desc";
    public static final String EMPTY_59 = "";
    public static final String TYPE = "Type";
    public static final String EMPTY_60 = "";
    public static final String WIDTHS = "Widths";
    public static final String EMPTY_61 = "";
    public static final String RESOURCES = "Resources";
    public static final String RANGE = "Range";
    public static final String EMPTY_62 = "";
    public static final String OBJ = "obj";
    public static final String EMPTY_63 = "";
    public static final String CLAUSE = "Clause";
    public static final String FFILTER = "FFilter";
    public static final String CONTENTS = "Contents";
    public static final String OC_PROPERTIES = "OCProperties";
    public static final String EMPTY_64 = "";
    public static final String SHADING_TYPE = "ShadingType";
    public static final String EMPTY_65 = "";
    public static final String X_REF = "XRef";
    public static final String EMPTY_66 = "";
    public static final String PART = "part";
    public static final String EMPTY_67 = "";
    public static final String WIN = "Win";
    public static final String EMPTY_68 = "";
    public static final String BLACK_POINT = "BlackPoint";
    public static final String VERSION_6_2_3 = "6.2.3";
    public static final String BLINDS = "Blinds";
    public static final int INT_12 = 12;
    public static final String VERSION_6_2_4 = "6.2.4";
    public static final String EMPTY_69 = "";
    public static final String EMPTY_70 = "";
    public static final String SHADING = "Shading";
    public static final String EMPTY_71 = "";
    public static final String EMPTY_72 = "";
    public static final String URI = "URI";
    public static final String NORMAL = "Normal";
    public static final String EMPTY_73 = "";
    public static final String ORDER = "Order";
    public static final String VERSION_6_7_7 = "6.7.7";
    public static final String CAPTION = "Caption";
    public static final String VERSION_6_3_4 = "6.3.4";
    public static final String VERSION_6_3_3_3 = "6.3.3.3";
    public static final String EMPTY_74 = "";
    public static final String EMPTY_75 = "";
    public static final String LENGTH = "Length";
    public static final String NEW_WINDOW = "NewWindow";
    public static final String SUBTYPE2 = "Subtype2";
    public static final String IMAGE_B = "ImageB";
    public static final int INT_52428800 = 52428800;
    public static final String PAGE_LAYOUT = "PageLayout";
    public static final char LESS_THAN = 60;
    public static final String LAUNCH = "Launch";
    public static final String GROUP = "Group";
    public static final String VERSION_6_1_2 = "6.1.2";
    public static final String DOT_STRING = ".";
    public static final String DESCENDANT_FONTS = "DescendantFonts";
    public static final String LL = "LL";
    public static final String PARENT_TREE = "ParentTree";
    public static final String EMPTY_76 = "";
    public static final String TEXT = "Text";
    public static final String EMBEDDED_FILES = "EmbeddedFiles";
    public static final String EMPTY_77 = "";
    public static final String NEXT_PAGE = "NextPage";
    public static final String COLOR_ORG_URL = "http://www.color.org";
    public static final String IS_MAP = "IsMap";
    public static final String PATTERN_TYPE = "PatternType";
    public static final String MM_TYPE1 = "MMType1";
    public static final String EMPTY_78 = "";
    public static final String EMPTY_79 = "";
    public static final String STATE = "State";
    public static final String PDF_A1 = "PDF/A-1";
    public static final String SEPARATION_INFO = "SeparationInfo";
    public static final String RGB = "RGB";
    public static final String ANNOT = "Annot";
    public static final String SUBJECT = "Subject";
    public static final String YES = "Yes";
    public static final String EMPTY_80 = "";
    public static final String MARKED = "Marked";
    public static final String STANDARD = "Standard";
    public static final char NEWLINE_2 = 10;
    public static final String BITS_PER_COORDINATE = "BitsPerCoordinate";
    public static final String EMPTY_81 = "";
    public static final String EMPTY_82 = "";
    public static final String EMPTY_83 = "";
    public static final String KEYWORDS = "Keywords";
    public static final String STARTXREF = "startxref";
    public static final String INTERPOLATE = "Interpolate";
    public static final String REVERSED_CHARS = "ReversedChars";
    public static final String STEM_H = "StemH";
    public static final String TWO = "2";
    public static final String CGATS_TR001 = "CGATS TR001";
    public static final String FIRST_SHARED_OBJECT_LOCATION = "FirstSharedObjectLocation";
    public static final String REASON = "Reason";
    public static final String EMPTY_84 = "";
    public static final String FIRST_CHAR = "FirstChar";
    public static final String CID_FONT_TYPE2 = "CIDFontType2";
    public static final String CONTACT_INFO = "ContactInfo";
    public static final String EMPTY_85 = "";
    public static final String NAMED = "Named";
    public static final char GREATER_THAN = 62;
    public static final String EMPTY_86 = "";
    public static final String INTENT = "Intent";
    public static final String DIFFERENCES = "Differences";
    public static final String MOD_DATE_2 = "ModDate";
    public static final String TRUE = "true";
    public static final String EMPTY_87 = "";
    public static final String ITALIC_ANGLE = "ItalicAngle";
    public static final String OUTLINES = "Outlines";
    public static final String BBOX = "BBox";
    public static final String DCT_DECODE = "DCTDecode";
    public static final String EMPTY_88 = "";
    public static final String BORDER = "Border";
    public static final String EMPTY_89 = "";
    public static final String EMPTY_90 = "";
    public static final String TARGET = "Target";
    public static final String IMAGE_MASK = "ImageMask";
    public static final String STRUCT_TREE_ROOT = "StructTreeRoot";
    public static final String OUTPUT_CONDITION_IDENTIFIER = "OutputConditionIdentifier";
    public static final String PROBLEM = "Problem";
    public static final String RESOLUTION = "Resolution";
    public static final String VALIDATION = "Validation";
    public static final String VERSION_6_1_7 = "6.1.7";
    public static final String FDECODE_PARAMS = "FDecodeParams";
    public static final String FONT_BBOX = "FontBBox";
    public static final String EMPTY_91 = "";
    public static final String EMPTY_92 = "";
    public static final String EMPTY_93 = "";
    public static final String SMASK_IN_DATA = "SMaskInData";
    public static final String THREAD = "Thread";
    public static final String EMPTY_94 = "";
    public static final String PDF_PRODUCER = "pdf:Producer";
    public static final String EMPTY_95 = "";
    public static final String HTTP = "http";
    public static final String EMPTY_96 = "";
    public static final String EMPTY_97 = "";
    public static final String DIRECTION = "Direction";
    public static final String FILTER = "Filter";
    public static final String BACKGROUND = "Background";
    public static final String DECODE = "Decode";
    public static final String NAMES = "Names";
    public static final String SIZE = "Size";
    public static final char SPACE = 32;
    public static final String EMPTY_98 = "";
    public static final String EMPTY_99 = "";
    public static final String TYPE0 = "Type0";
    public static final String OPERATION = "Operation";
    public static final String VERSION_6_7_3 = "6.7.3";
    public static final char CLOSE_BRACKET = 93;
    public static final String EMPTY_100 = "";
    public static final String EMPTY_101 = "";
    public static final String FLATE_DECODE = "FlateDecode";
    public static final String VERSION_6_3_7 = "6.3.7";
    public static final String EMPTY_102 = "";
    public static final String EMPTY_103 = "";
    public static final String LAST_CHAR = "LastChar";
    public static final String MIXING_HINTS = "MixingHints";
    public static final String EMPTY_104 = "";
    public static final String BEAD = "Bead";
    public static final String PRES_STEPS = "PresSteps";
    public static final String EMPTY_105 = "";
    public static final String PDF_KEYWORDS = "pdf:Keywords";
    public static final String SUBJ = "Subj";
    public static final String EMPTY_106 = "";
    public static final String EMPTY_107 = "";
    public static final String CROSS_REFERENCE_ERROR = "Cross reference table or cross reference stream not found";
    public static final String VERSION_6_5_2 = "6.5.2";
    public static final String CONVERSION = "Conversion";
    public static final String EMPTY_108 = "";
    public static final String HEADER = "Header";
    public static final String SMASK = "SMask";
    public static final String ALTERNATES = "Alternates";
    public static final String EMBEDDED_FILE = "EmbeddedFile";
    public static final String EMPTY_109 = "";
    public static final String EMPTY_110 = "";
    public static final String CHECK_SUM = "CheckSum";
    public static final String EMPTY_111 = "";
    public static final String SUBTYPE = "Subtype";
    public static final String EMPTY_112 = "";
    public static final String DOMAIN = "Domain";
    public static final String FLAGS = "Flags";
    public static final String COLOR_SPACE = "ColorSpace";
    public static final String EMPTY_113 = "";
    public static final String XMP_CREATOR_TOOL = "xmp:CreatorTool";
    public static final String STATE_MODEL = "StateModel";
    public static final String EMPTY_114 = "";
    public static final String DEST = "Dest";
    public static final String RUBY = "Ruby";
    public static final String EMPTY_115 = "";
    public static final String LINE = "Line";
    /**
     * Opening delimiter of a PDF dictionary; DICT_END below is its closing counterpart.
     */
    public static final String DICT_START = "<<";
    public static final String TRAILER = "trailer";
    public static final String MCID = "MCID";
    public static final String EMPTY_116 = "";
    public static final String CATALOG = "Catalog";
    public static final String ENCODE = "Encode";
    public static final String DICT_END = ">>";
    public static final String QUAD_POINTS = "QuadPoints";
    public static final String EMPTY_117 = "";
    public static final String EMPTY_118 = "";
    public static final String IMAGE_C = "ImageC";
    public static final String EMPTY_119 = "";
    public static final String SEVERITY = "Severity";
    public static final String SQUARE = "Square";
    public static final String CONFORMANCE = "conformance";
    public static final String UNDERLINE = "Underline";
    public static final String ROTATE = "Rotate";
    public static final String VERSION_6_2_5 = "6.2.5";
    public static final String COLON = ":";
    public static final String FONT_FAMILY = "FontFamily";
    public static final String FONT = "Font";
    public static final String EMPTY_120 = "";
    public static final String FORM = "Form";
    public static final String EMPTY_121 = "";
    public static final String VIEWER_PREFERENCES = "ViewerPreferences";
    public static final String BASE_ENCODING = "BaseEncoding";
    public static final String TRANS = "Trans";
    public static final String STRUCT_PARENTS = "StructParents";
    public static final String COLLECTION = "Collection";
    public static final String PDFAID = "pdfaid";
    public static final String HIGHLIGHT = "Highlight";
    public static final String VERSION_6_7_2 = "6.7.2";
    public static final String OFF_2 = "OFF";
    public static final String EMPTY_122 = "";
    public static final String TYPE3 = "Type3";
    public static final String EMPTY_123 = "";
    public static final String MAX_LEN = "MaxLen";
    public static final String EMPTY_124 = "";
    public static final String EMPTY_125 = "";
    public static final String SS = "SS";
    public static final String URL = "URL";
    public static final String EMPTY_126 = "";
    public static final String VERSION_6_8_3_3 = "6.8.3.3";
    public static final String SOLIDITIES = "Solidities";
    public static final String RECT = "Rect";
    public static final String FIRST_PAGE = "FirstPage";
    public static final String BOX_COLOR_INFO = "BoxColorInfo";
    public static final String VERSION_6_5_3 = "6.5.3";
    public static final String EMPTY_127 = "";
    public static final String STYLE = "Style";
    public static final String STARTREF = "startref";
    public static final String WIPE = "Wipe";
    public static final String NOTE = "Note";
    public static final String INCH = "inch";
    public static final String PLUS = "+";
    public static final String EMPTY_128 = "";
    public static final String OUTPUT_INTENTS = "OutputIntents";
    public static final String FIELDS = "Fields";
    public static final String BASE_FONT = "BaseFont";
    public static final String BITS_PER_FLAG = "BitsPerFlag";
    public static final String CHAR_SET = "CharSet";
    public static final String CID_SYSTEM_INFO = "CIDSystemInfo";
    public static final String EMPTY_129 = "";
    public static final String EMPTY_130 = "";
    public static final String EMPTY_131 = "";
    public static final String IMAGE = "Image";
    public static final String RENDITION = "Rendition";
    public static final String EMPTY_132 = "";
    public static final char SLASH = 47;
    public static final String EMPTY_133 = "";
    public static final String MAX_WIDTH = "MaxWidth";
    public static final String DC_CREATOR = "dc:creator";
    public static final String AA = "AA";
    public static final String DEFAULT = "Default";
    public static final String VERSION_6_4 = "6.4";
    public static final String X_OBJECTS = "xObjects";
    public static final String NULL = "null";
    public static final String OPEN = "Open";
    public static final String MASK = "Mask";
    public static final String REFERENCE = "Reference";
    public static final String SCREEN = "Screen";
    public static final String EMPTY_134 = "";
    public static final String EMPTY_135 = "";
    public static final String EMPTY_136 = "";
    public static final char PERCENT = 37;
    public static final String DEVICE_RGB = "DeviceRGB";
    /**
     * The marker that ends a PDF file.
     */
    public static final String EOF_MARKER = "%%EOF";
    public static final String ENDSTREAM = "endstream";
    public static final String EMPTY_137 = "";
    public static final String VERSION_6_6_2 = "6.6.2";
    public static final String XMP_CREATE_DATE = "xmp:CreateDate";
    public static final String OPEN_TYPE = "OpenType";
    public static final String EMPTY_138 = "";
    public static final String EMPTY_139 = "";
    public static final String ROLE_MAP = "RoleMap";
    public static final String EMPTY_140 = "";
    public static final String MISSING_WIDTH = "MissingWidth";
    public static final String REGISTRY = "Registry";
    public static final String LINK = "Link";
    public static final String BTN = "Btn";
    public static final String EMPTY_141 = "";
    public static final String FONT_FILE = "FontFile";
    public static final String EMPTY_142 = "";
    public static final String DOC_OPEN = "DocOpen";
    public static final String EMPTY_143 = "";
    public static final String USER_UNIT = "UserUnit";
    public static final String INFO = "Info";
    public static final String EMPTY_144 = "";
    public static final String BIB_ENTRY = "BibEntry";
    public static final String PAGE = "Page";
    public static final String PROPERTIES = "Properties";
    public static final String EMPTY_145 = "";
    public static final String WHITE_POINT = "WhitePoint";
    public static final String SUBMIT_FORM = "SubmitForm";
    public static final String AUTH_EVENT = "AuthEvent";
    public static final String COORDS = "Coords";
    public static final String BOUNDS = "Bounds";
    public static final String X_OBJECT = "XObject";
    public static final String EMPTY_146 = "";
    public static final String OUTPUT_INTENT = "OutputIntent";
    public static final String IMPORT_DATA = "ImportData";
    public static final String QUOTE = "Quote";
    public static final String JPX_DECODE = "JPXDecode";
    public static final String METADATA = "Metadata";
    public static final String MARK_INFO = "MarkInfo";
    public static final String LOG = "Log";
    public static final String DATE = "Date";
    public static final String COLORANTS = "Colorants";
    public static final String WRONG_OBJECT_FORMAT = "Wrong object format.";
    public static final String EMPTY_147 = "";
    public static final String PAGES = "Pages";
    public static final String EMPTY_148 = "";
    public static final String SPAN = "Span";
    public static final String MEDIA_BOX = "MediaBox";
    public static final String PROCESS = "Process";
    public static final String BOX = "Box";
    public static final String EMPTY_149 = "";
    public static final String FONT_WEIGHT = "FontWeight";
    public static final String EMPTY_150 = "";
    public static final String TYPE1C = "Type1C";
    public static final String COUNT = "Count";
    public static final String POLYGON = "Polygon";
    public static final char OPEN_PAREN = 40;
    public static final String EMPTY_151 = "";
    public static final String PAGE_LABELS = "PageLabels";
    public static final String PROC_SET = "ProcSet";
    public static final String EMPTY_152 = "";
    public static final String NON_FULL_SCREEN_PAGE_MODE = "NonFullScreenPageMode";
    public static final char HASH = 35;
    public static final String DESCENT = "Descent";
    public static final String EMPTY_153 = "";
    public static final String VERSION_6_3_5 = "6.3.5";
    public static final String EMPTY_154 = "";
    public static final String NATIVE_FUNCTIONS = "nativeFunctions";
    public static final String EMPTY_155 = "";
    public static final String CREATOR = "Creator";
    public static final String WARICHU = "Warichu";
    public static final String EMPTY_156 = "";
    public static final String JBIG2_DECODE = "JBIG2Decode";
    public static final String VERSION_6_7_11 = "6.7.11";
    public static final String FONT_NAME = "FontName";
    public static final String EMPTY_157 = "";
    public static final String COMPATIBLE = "Compatible";
    public static final String VERSION_6_1_10 = "6.1.10";
    public static final String EMPTY_158 = "";
    public static final String EMPTY_159 = "";
    public static final String TYPE1 = "Type1";
    public static final String EMPTY_160 = "";
    public static final String STREAM = "stream";
    public static final String EMPTY_161 = "";
    public static final String WMODE = "WMode";
    public static final String RENDITIONS = "Renditions";
    public static final String EMPTY_162 = "";
    public static final String EMPTY_163 = "";
    public static final String OBJECTS = "objects";
    public static final String STEM_V = "StemV";
    public static final String VERSION_6_1_8 = "6.1.8";
    public static final String EMPTY_164 = "";
    public static final String ANNOTS = "Annots";
    public static final String X_HEIGHT = "XHeight";
    public static final String SPLIT = "Split";
    public static final String EMPTY_165 = "";
    public static final String DESTS = "Dests";

    public static char[] EMPTY_CHARS = {};

    /**
     * A byte is regular in PDF lexing when neither isWhitespace nor isDelimiter accepts it: 'A'
     * (65) is regular, while '/' (47) and space (32) are not. Values outside the byte range, such
     * as the -1 that readByte returns at the end of data, match neither switch and so count as
     * regular.
     */
    public static boolean isRegularChar(int c) {
        return !isWhitespace(c) && !isDelimiter(c);
    }

    /**
     * Each output channel is a quadratic polynomial in the four ink values on 0 to 1, written in
     * nested form with one bracket per ink, and lands on the 0 to 255 scale; with all inks at 0
     * every term vanishes and each channel is exactly 255. With black alone at 1, red comes to 255
     * - 21.86 - 189.48, about 43.7. Results go out through index 0 of the three arrays, which the
     * caller must allocate with at least one element each.
     */
    public static void cmykToRgb(double cyan, double magenta, double yellow, double black, double[] red, double[] green, double[] blue) {
        red[0] = (-4.387332384609988 * cyan + 54.48615194189176 * magenta + 18.82290502165302 * yellow + 212.25662451639585 * black
                + -285.2331026137004) * cyan + (1.7149763477362134 * magenta - 5.6096736904047315 * yellow
                + -17.873870861415444 * black - 5.497006427196366) * magenta
                + (-2.5217340131683033 * yellow - 21.248923337353073 * black + 17.5119270841813) * yellow
                + (-21.86122147463605 * black - 189.48180835922747) * black + 255.0;
        green[0] = (8.841041422036149 * cyan + 60.118027045597366 * magenta + 6.871425592049007 * yellow + 31.159100130055922 * black
                + -79.2970844816548) * cyan + (-15.310361306967817 * magenta + 17.575251261109482 * yellow + 131.35250912493976 * black
                - 190.9453302588951) * magenta + (4.444339102852739 * yellow + 9.8632861493405 * black - 24.86741582555878) * yellow
                + (-20.737325471181034 * black - 187.80453709719578) * black + 255.0;
        blue[0] = (0.8842522430003296 * cyan + 8.078677503112928 * magenta + 30.89978309703729 * yellow - 0.23883238689178934 * black
                + -14.183576799673286) * cyan
                + (10.49593273432072 * magenta + 63.02378494754052 * yellow + 50.606957656360734 * black - 112.23884253719248) * magenta
                + (0.03296041114873217 * yellow + 115.60384449646641 * black + -193.58209356861505) * yellow
                + (-22.33816807309886 * black - 180.12613974708367) * black + 255.0;
        // The polynomial is not bounded for every ink mix, so each channel is pinned into 0 to 255
        // before returning; a computed 260 becomes 255 and -3 becomes 0.
        red[0] = red[0] > 255.0 ? 255.0 : (red[0] < 0.0 ? 0.0 : red[0]);
        green[0] = green[0] > 255.0 ? 255.0 : (green[0] < 0.0 ? 0.0 : green[0]);
        blue[0] = blue[0] > 255.0 ? 255.0 : (blue[0] < 0.0 ? 0.0 : blue[0]);
    }

    /**
     * True while the cursor index still differs from the array length, the same end test readByte
     * uses; an empty array always gives false.
     */
    public static boolean hasRemaining(byte[] b, int index) {
        return b.length != 0 && index != b.length;
    }

    /**
     * Builds a new 32 bpp image whose colour comes from image and whose alpha is chosen per pixel
     * from the mask's bytes. The mask is locked in the same 32 bpp format and with the image's
     * bounds, so mask pixel col of a row sits at the same four-byte offset as the image pixel. For
     * a non-indexed mask, white or fully transparent mask pixels keep the source alpha and black
     * mask pixels make the result transparent; an 8 bpp indexed mask reaches only the gray rule
     * and the fallback.
     */
    public static PdfBitmap4 applyAlphaMask(PdfBitmap4 image, PdfBitmap4 mask) {
        int width = image.getWidth();
        int height = image.getHeight();
        // 2498570: 32 bpp ARGB pixel format
        PdfBitmap4 result = new PdfBitmap4(width, height, 2498570);
        Rectangle3 bounds = new Rectangle3(0, 0, width, height);
        // 198659: 8 bpp indexed pixel format
        boolean indexedMask = mask.getModelType() == 198659;
        BlockOptions bmpDataMask = mask.renderRegion(bounds, 1, 2498570);
        BlockOptions bmpData = image.renderRegion(bounds, 1, 2498570);
        BlockOptions resultD = result.renderRegion(bounds, 2, 2498570);
        // Rows are processed one at a time: a row starts at the region's data pointer plus stride
        // times the row index, and it is copied into a fresh array before any byte is read.
        for (int row = 0; row < height; row++) {
            LongWrapper src = new LongWrapper(bmpData.getDataPointer().toLong() + bmpData.getStride() * row);
            byte[] srcD = new byte[bmpData.getStride()];
            BufferAccess.readBytes(src, srcD, 0, bmpData.getStride());
            LongWrapper almaSrc = new LongWrapper(bmpDataMask.getDataPointer().toLong() + bmpDataMask.getStride() * row);
            byte[] almaSrcD = new byte[bmpDataMask.getStride()];
            BufferAccess.readBytes(almaSrc, almaSrcD, 0, bmpDataMask.getStride());
            // A stride-long array, so any padding bytes past width * 4 are written back as zero.
            byte[] sources = new byte[bmpData.getStride()];
            for (int col = 0; col < width; col++) {
                // A white mask pixel (all three colour bytes -1, i.e. 0xFF) or a mask alpha of 0
                // leaves the pixel as it is, alpha included; inside the parentheses && binds
                // tighter than ||, so the group reads (white) or (alpha 0).
                if (!indexedMask && (almaSrcD[col * 4] == -1 && almaSrcD[col * 4 + 1] == -1 && almaSrcD[col * 4 + 2] == -1 || almaSrcD[col * 4 + 3] == 0)) {
                    sources[col * 4] = srcD[col * 4];
                    sources[col * 4 + 1] = srcD[col * 4 + 1];
                    sources[col * 4 + 2] = srcD[col * 4 + 2];
                    sources[col * 4 + 3] = srcD[col * 4 + 3];
                } else if (!indexedMask && almaSrcD[col * 4] == 0 && almaSrcD[col * 4 + 1] == 0 && almaSrcD[col * 4 + 2] == 0) {
                    sources[col * 4] = srcD[col * 4];
                    sources[col * 4 + 1] = srcD[col * 4 + 1];
                    sources[col * 4 + 2] = srcD[col * 4 + 2];
                    sources[col * 4 + 3] = 0;
                } else if (almaSrcD[col * 4] == almaSrcD[col * 4 + 1] && almaSrcD[col * 4 + 1] == almaSrcD[col * 4 + 2]) {
                    sources[col * 4] = srcD[col * 4];
                    sources[col * 4 + 1] = srcD[col * 4 + 1];
                    sources[col * 4 + 2] = srcD[col * 4 + 2];
                    sources[col * 4 + 3] = almaSrcD[col * 4];
                } else {
                    sources[col * 4] = srcD[col * 4];
                    sources[col * 4 + 1] = srcD[col * 4 + 1];
                    sources[col * 4 + 2] = srcD[col * 4 + 2];
                    sources[col * 4 + 3] = srcD[col * 4 + 3];
                }
            }
            // The result row address uses the image's stride, relying on result and image sharing
            // width and pixel format so that their strides agree.
            LongWrapper rst = new LongWrapper(resultD.getDataPointer().toLong() + bmpData.getStride() * row);
            BufferAccess.writeBytes(sources, 0, rst, bmpData.getStride());
        }
        // Every region locked above is handed back to its own bitmap, and the result is returned
        // only after its region is released.
        image.attachFrame(bmpData);
        mask.attachFrame(bmpDataMask);
        result.attachFrame(resultD);
        return result;
    }

    /**
     * Matches the ten PDF delimiter bytes % ( ) / < > [ ] { } (37, 40, 41, 47, 60, 62, 91, 93,
     * 123, 125); every other value, whitespace included, returns false.
     */
    public static boolean isDelimiter(int c) {
        switch (c) {
            case 37:
            case 40:
            case 41:
            case 47:
            case 60:
            case 62:
            case 91:
            case 93:
            case 123:
            case 125:
                return true;
        }
        return false;
    }

    /**
     * Returns a copy of the image in which every alpha is multiplied by opacity, leaving colour
     * bytes alone. Opacity is first pinned to 0 to 1, so 1.7 acts as 1 and -0.2 as 0; with 0.5 an
     * alpha of 255 becomes (int) 127.5, which is 127. The new pixels are written into a ColorGrid
     * and turned back into a PdfBitmap4 by encoding and decoding it; if that conversion throws,
     * the exception is swallowed and null is returned.
     */
    public static Image2 withOpacity(PdfBitmap4 image, float opacity) throws com.spire.ms.System.Exception {
        if (opacity < 0.0F) opacity = 0.0F;
        if (opacity > 1.0F) opacity = 1.0F;
        Rectangle3 bounds2 = new Rectangle3(0, 0, image.getWidth(), image.getHeight());
        int width = image.getWidth();
        int height = image.getHeight();
        BlockOptions bmpData = image.renderRegion(bounds2, 1, 2498570);
        ColorGrid bmp2 = new ColorGrid(width, height);
        int stride = bmpData.getStride();
        // Bytes left over at the end of each locked row beyond four per pixel; they are skipped
        // after every row so offset lands on the next row's first pixel.
        int padding = stride - width * 4;
        byte[] src = new byte[stride * height];
        // The whole locked region, stride times height bytes, is copied in one call and then
        // walked with a single running offset.
        BufferAccess.readBytes(bmpData.getDataPointer(), src, 0, src.length);
        int i = 0;
        int offset = 0;
        while (i < height) {
            int j = 0;
            while (j < width) {
                // The four bytes are read as blue, green, red, alpha, each masked with 255 to turn
                // Java's signed byte into 0 to 255.
                int b = src[offset] & 255;
                int g = src[offset + 1] & 255;
                int r = src[offset + 2] & 255;
                // The cast truncates toward zero, so fractional alphas are rounded down: an alpha
                // of 3 at opacity 0.5 gives 1.
                int a = (int) ((src[offset + 3] & 255) * opacity);
                offset += 4;
                bmp2.setPixel(j, i, PdfColor.fromArgb(a, r, g, b));
                j++;
            }
            i++;
            offset += padding;
        }
        // The region is released before the grid is encoded, so the source image is handed back
        // even when encoding later fails.
        image.attachFrame(bmpData);
        PdfBitmap4 result = null;
        try {
            // The ColorGrid is exposed as an input source, decoded into an Image and wrapped as a
            // PdfBitmap4; the catch covers any Exception thrown along that path.
            result = PdfBitmap4.fromBuffer(ImageEncoder.decode(bmp2.toInputSource().openInputStream()));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns a copy of the image whose colour comes from image and whose alpha comes from
     * colorMap pixel by pixel; the image's own alpha byte is never read. Where backColor is
     * non-null, each such pixel then goes through applyTint, which reverses premultiplication
     * against that matte colour. Pixels outside colorMap's width or height keep the image colour
     * with the alpha PdfColor.fromRgb gives. As in withOpacity, the result is rebuilt through an
     * encode and decode round trip, and null is returned if that throws.
     */
    public static Image2 applyColorMap(PdfBitmap4 image, ColorGrid colorMap, byte[] backColor) throws com.spire.ms.System.Exception {
        int A;
        int R;
        int G;
        int B;
        Rectangle3 bounds = new Rectangle3(0, 0, image.getWidth(), image.getHeight());
        int width = image.getWidth();
        int height = image.getHeight();
        // Locked in the 32 bpp format that the loop's four-byte offsets assume.
        BlockOptions bmpData = image.renderRegion(bounds, 1, 2498570);
        ColorGrid bmp2 = new ColorGrid(width, height);
        int stride = bmpData.getStride();
        int padding = stride - width * 4;
        byte[] pixels = new byte[stride * height];
        BufferAccess.readBytes(bmpData.getDataPointer(), pixels, 0, pixels.length);
        Rgb8Pixel rgbcolor = new Rgb8Pixel();
        int i = 0;
        int offset = 0;
        while (i < height) {
            int j = 0;
            while (j < width) {
                B = pixels[offset] & 255;
                G = pixels[offset + 1] & 255;
                R = pixels[offset + 2] & 255;
                // A holds the image colour as an ARGB int; below, A & 16777215 (0x00FFFFFF) keeps
                // its red, green and blue while the map's ARGB & -16777216 (0xFF000000) keeps only
                // the map's alpha, so an image colour 0xFF336699 and a map pixel 0x80FFFFFF
                // combine into 0x80336699.
                A = PdfColor.fromRgb(R, G, B).getArgb();
                // The map may be smaller than the image, and this bounds test keeps getPixel
                // inside it.
                if (i < colorMap.getHeight() && j < colorMap.getWidth()) {
                    // take the alpha from the color map and the color from the image
                    bmp2.setPixel(j, i, applyTint(rgbcolor.fromArgbInt(A & 16777215 | colorMap.getPixel(j, i).getArgb() & -16777216), backColor).toPdfColor());
                } else {
                    bmp2.setPixel(j, i, PdfColor.fromArgbInt(A));
                }
                offset += 4;
                j++;
            }
            i++;
            offset += padding;
        }
        image.attachFrame(bmpData);
        PdfBitmap4 result = null;
        try {
            // Same encode and decode round trip as withOpacity, here through
            // InputSource.toInputStream; a failure leaves result null.
            result = PdfBitmap4.fromBuffer(ImageEncoder.decode(InputSource.toInputStream(bmp2.toInputSource())));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Copies every byte of iSource into a new file under a folder named with the current date
     * beside the running module, naming the file from the current time. A null source is ignored,
     * and any com.spire.ms.System.Exception thrown while reading, building paths or writing is
     * swallowed so the caller continues; other exception types are not caught here.
     */
    public static void saveDump(InputSource iSource) throws com.spire.ms.System.Exception {
        if (iSource != null) {
            try {
                // The whole source is read into one array, with its size cast to int both for the
                // buffer length and for the read count.
                byte[] data = new byte[(int) iSource.getSize()];
                iSource.read(data, 0, (int) iSource.getSize());
                // The short date's '-', '/' and '.' separators are removed, so the date forms one
                // folder name whatever separators the culture uses.
                String curDate = DateTime.getNow().toShortDateString().replace("-", "").replace("/", "").replace(".", "");
                String currentModuleFileName = FilePathResolver.resolve(com.spire.ms.System.Diagnostics.Process.getCurrentProcess().getMainModule().getLabel());
                String currentFilePath = new StringBuilder().insert(0, currentModuleFileName).append(StringStore.decrypt("")).append(curDate).append(StringVault.decrypt("")).toString();
                // The dated folder is created only when it does not yet exist, so dumps taken on
                // one day share it.
                if (!FileUtils3.isDirectory2(currentFilePath)) FileUtils3.createDirectory(currentFilePath);
                // Colons are stripped from the long time string so it can be used as part of a
                // file name.
                String curTime = DateTime.getNow().toLongTimeString().replace(":", "");
                String fileName = new StringBuilder().insert(0, currentFilePath).append(StringStore.decrypt("")).append(curTime).append(StringVault.decrypt("")).toString();
                FileStream fs = new FileStream(fileName, 2);
                fs.write(data, 0, data.length);
                fs.close();
            } catch (com.spire.ms.System.Exception ex) {
            }
        }
    }

    /**
     * Pins value into 0 to 1, e.g. -0.2 to 0 and 1.3 to 1; gammaEncode relies on it so channel
     * results never leave the unit range.
     */
    private static double clamp01(double value) {
        return (value < 0.0 ? 0.0 : (value > 1.0 ? 1.0 : value));
    }

    /**
     * Inverts an affine matrix whose elements a, b, c, d sit at indexes 0 to 3 and whose offsets
     * are e and f, using q = 1 / (a*d - b*c). For a scale of 2 (a = d = 2, b = c = 0) with offset
     * (4, 6), q is 0.25 and the inverse has a = d = 0.5 and offset (-2, -3), which maps (12, 18)
     * back to (4, 6). A zero determinant gives an infinite q in double arithmetic and non-finite
     * elements, without any exception.
     */
    public static Matrix5 invert(Matrix5 matrix) {
        float q = (float) (1.0 / (matrix.getElements()[0] * matrix.getElements()[3] - matrix.getElements()[1] * matrix.getElements()[2]));
        float elem01 = -matrix.getElements()[1] * q;
        float elem02 = -matrix.getElements()[2] * q;
        float elem03 = matrix.getElements()[0] * q;
        // The offsets are the original offsets negated and pushed through the inverted linear
        // part: offX = (c*f - e*d) * q and offY = (e*b - a*f) * q.
        float offX = (matrix.getElements()[2] * matrix.getOffsetY() - matrix.getOffsetX() * matrix.getElements()[3]) * q;
        float offY = q * (matrix.getOffsetX() * matrix.getElements()[1] - matrix.getElements()[0] * matrix.getOffsetY());
        Matrix5 inv = new Matrix5(matrix.getElements()[3] * q, elem01, elem02, elem03, offX, offY);
        return inv;
    }

    /**
     * Converts CIE XYZ, with Y of 1 for white, to sRGB components on 0 to 1: the linear
     * XYZ-to-sRGB matrix for a D65 white gives linear red, green and blue, which gammaEncode then
     * passes through the sRGB transfer curve and clamps. For white (0.9505, 1, 1.089) all three
     * results come out at about 1. Output is on 0 to 1 while srgbToXyz takes 0 to 255, so a round
     * trip needs a factor of 255.
     */
    public static float[] xyzToRgb(float[] xyz) {
        float X = xyz[0], Y = xyz[1], Z = xyz[2];
        float r = gammaEncode(3.240479 * X - 1.53715 * Y - 0.498535 * Z);
        float g = gammaEncode(-0.969256 * X + 1.875991 * Y + 0.041556 * Z);
        float b = gammaEncode(0.055648 * X - Y * 0.204043 + Z * 1.057311);
        return new float[]{r, g, b};
    }

    /**
     * Multiplies two affine matrices in row-vector form, so the result applies m1 first and then
     * m2. For m1 a translation by (10, 0) and m2 a scale of 2, the result has a = d = 2 and offset
     * (20, 0): m1's offsets pass through m2's linear part before m2's own offsets are added.
     */
    public static Matrix5 multiply(Matrix5 m1, Matrix5 m2) {
        float[] a = m1.getElements();
        float[] b = m2.getElements();
        float offsetX = m1.getOffsetX() * b[0] + m1.getOffsetY() * b[2] + m2.getOffsetX();
        float offsetY = m1.getOffsetX() * b[1] + m1.getOffsetY() * b[3] + m2.getOffsetY();
        Matrix5 result = new Matrix5(a[0] * b[0] + a[1] * b[2], a[0] * b[1] + a[1] * b[3], a[2] * b[0] + a[3] * b[2], a[2] * b[1] + a[3] * b[3], offsetX, offsetY);
        return result;
    }

    /**
     * Returns the sum of the space-separated numbers in input, formatted by DoubleFormatter: "1
     * 2.5  3" gives 6.5. Leading and trailing whitespace is trimmed first, and the empty items
     * produced by repeated spaces are skipped; only the space character splits tokens. Each token
     * is parsed with the invariant culture, so a dot is the decimal separator whatever the current
     * locale.
     */
    public static String sumValues(String input) {
        if (StringUtils2.isNullOrEmpty(input)) return EMPTY_1;
        input = StringUtils2.trimWhitespace(input);
        double result = 0;
        String[] arr = StringUtils2.splitOnChar(input, ' ');
        double temp = 0;
        for (int i = 0; i < arr.length; i++) {
            if (!StringUtils2.isNullOrEmpty(arr[i])) {
                // tryParse reports through a one-element array, the same out-parameter idiom this
                // class uses for its colour outputs.
                double[] parsed = {temp};
                // 167: floating point number style
                DoubleFormatter.tryParse(arr[i], 167, CultureInfo.getInvariantCulture(), parsed);
                temp = parsed[0];
                result += temp;
            }
        }
        return DoubleFormatter.format(result);
    }

    /**
     * Substring test that treats a null or empty subString as not found, unlike String.contains,
     * which is true for an empty one: contains("abc", "") is false and contains("abc", "bc") is
     * true.
     */
    public static boolean contains(String str, String subString) {
        if (isNullOrEmpty(subString)) return false;
        if (isNullOrEmpty(str)) return false;
        return (str.indexOf(subString) >= 0);
    }

    /**
     * Looks up name in a PDF dictionary, following one indirect reference when item is not itself
     * a dictionary. If no dictionary holds the key and item is an array, the lookup moves to the
     * array's first element, a dictionary or a reference to one; later elements are never
     * consulted. For an array whose first element refers to a dictionary holding Width, asking for
     * "Width" returns that value. A reference to an array is not searched by the array branch,
     * which casts item itself, and null comes back whenever no step finds the key.
     */
    public static PdfObject3 lookupObject(PdfObject3 item, String name) throws com.spire.ms.System.Exception {
        PdfDictionary5 dict = TypeUtil.cast(item, PdfDictionary5.class);
        if (dict == null) {
            PdfReference2 reference = TypeUtil.cast(item, PdfReference2.class);
            if (reference != null) {
                dict = TypeUtil.cast(reference.dereference(), PdfDictionary5.class);
            }
        }
        PdfObject3 pdfObject3 = null;
        boolean containsKey = false;
        // hasEntry is asked only when a dictionary was found, so any other item falls through to
        // the array branch.
        if (dict != null) containsKey = dict.hasEntry(name);
        if (containsKey) {
            pdfObject3 = dict.getEntry(name);
        } else {
            PdfArray2 array = TypeUtil.cast(item, PdfArray2.class);
            if (array != null) {
                PdfDictionary5 arrdict = null;
                if (array.getItem(0) instanceof PdfDictionary5) {
                    arrdict = TypeUtil.cast(array.getItem(0), PdfDictionary5.class);
                } else if (array.getItem(0) instanceof PdfReference2) {
                    PdfReference2 ref = TypeUtil.cast(array.getItem(0), PdfReference2.class);
                    arrdict = TypeUtil.cast(ref.dereference(), PdfDictionary5.class);
                }
                if (arrdict != null) {
                    // The array branch tests keys on the raw map with a PdfName built from name,
                    // rather than through hasEntry.
                    if (arrdict.getMap().containsKey(new PdfName(name))) {
                        pdfObject3 = (PdfObject3) arrdict.getMap().get_Item(new PdfName(name));
                    }
                }
            }
        }
        return pdfObject3;
    }

    public static byte[] toBytes(String str) {
        if (str == null)
            return null;
        byte[] chars = new byte[str.length()];
        for (int i = 0; i < chars.length; i++) chars[i] = (byte) str.charAt(i);
        return chars;
    }

    /**
     * Returns true when all points of the path share the same x or the same y coordinate;
     * only move, line and close commands are accepted.
     */
    public static boolean isAxisAlignedLine(String value) {
        value = StringUtils2.trimWhitespace(value);
        PathTokenizer pathTokenizer = new PathTokenizer(value);
        // Parsing starts at the first character of the trimmed text.
        pathTokenizer.setPosition(0);
        // lastPoint tracks the pen position for relative commands, and firstPoint the start of the
        // current figure so that a close can return to it.
        Point4 lastPoint = Point4.origin();
        Point4 firstPoint = Point4.origin();
        PdfPath2 path = new PdfPath2();
        Point4.origin();
        boolean rect = true;
        // Commands are read until the tokenizer returns 0 at the end of the text or an unsupported
        // command has cleared rect.
        while (true) {
            // Get the next command.
            char command = pathTokenizer.nextCommand();
            if (command == 0 || !rect)
                break;
            switch (command) {
                case 'm':
                case 'M': {
                    Point4[] points = {null};
                    // readPoints reports success and hands the point back through the one-element
                    // array.
                    boolean pointParsed = pathTokenizer.readPoints(points);
                    Point4 pi = points[0];
                    if (pointParsed) {
                        path.resetFirst();
                        // Coordinates are converted from 96 dpi units to 72 dpi points; since
                        // every point is scaled alike, the sameX and sameY tests below are
                        // unaffected.
                        firstPoint = scalePoint(pi);
                        // relative move
                        if (command == 'm')
                            firstPoint = new Point4(lastPoint.getX() + firstPoint.getX(), lastPoint.getY() + firstPoint.getY());
                        lastPoint = firstPoint;
                    }
                    break;
                }
                case 'l':
                case 'L': {
                    new List<Point4>();
                    Point4[] pf = {new Point4(0.0F, 0.0F)};
                    // Reads coordinate pairs until none is left, so "L 0 10 0 20" adds two
                    // segments, each starting at the previous end point.
                    while (pathTokenizer.readPoints(pf)) {
                        Point4 target = scalePoint(pf[0]);
                        // relative line
                        if (command == 'l')
                            target = new Point4(lastPoint.getX() + target.getX(), lastPoint.getY() + target.getY());
                        path.addLineBetween(lastPoint, target);
                        lastPoint = target;
                    }
                    break;
                }
                case 'z':
                case 'Z':
                    // A close followed by a number closes all figures; otherwise the figure is
                    // finished and the pen returns to the figure's start, which a following
                    // relative command builds on.
                    if (pathTokenizer.hasNumber()) {
                        path.closeAllFigures();
                    } else {
                        path.finishPath();
                        lastPoint = firstPoint;
                    }
                    break;
                // Arcs, curves, F and the uppercase H and V commands mark the path as not a plain
                // polyline, which ends parsing and makes the method return false; lowercase h and
                // v reach the default branch and are ignored.
                case 'A':
                case 'a':
                case 'c':
                case 'C':
                case 'V':
                case 'F':
                case 'H':
                case 's':
                case 'S':
                    rect = false;
                    break;
                // Unrecognised letters are skipped without affecting the result.
                default:
                    break;
            }
        }
        if (!rect) {
            path.dispose();
            return false;
        }
        // If getPoints yields an empty array, neither loop runs and the method returns true. "M 0
        // 0 L 0 10 L 0 20" has x equal throughout and returns true, while "M 0 0 L 10 10" returns
        // false.
        Point4[] ps = path.getPoints();
        // The path is disposed once its points have been copied out, as it is on the early false
        // exit.
        path.dispose();
        boolean sameX = true;
        for (Point4 p2 : ps) {
            if (ps[0].getX() != p2.getX()) {
                sameX = false;
                break;
            }
        }
        boolean sameY = true;
        for (Point4 p3 : ps) {
            if (ps[0].getY() != p3.getY()) {
                sameY = false;
                break;
            }
        }
        return sameX || sameY;
    }

    /**
     * Builds a new 32 bpp image from bmp's colours for use as a mask: pure black pixels become
     * opaque white, pure white or fully transparent pixels become opaque black, and every other
     * pixel is left as zero bytes, i.e. transparent black. Bmp's own alpha matters only through
     * the alpha-zero test.
     */
    public static Image2 alphaFromColor(PdfBitmap4 bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        PdfBitmap4 result = new PdfBitmap4(w, h, 2498570);
        Rectangle3 bounds = new Rectangle3(0, 0, w, h);
        BlockOptions bmpData = bmp.renderRegion(bounds, 1, 2498570);
        BlockOptions resultData = result.renderRegion(bounds, 2, 2498570);
        // Row padding beyond four bytes per pixel, skipped after each row so offset stays on pixel
        // starts.
        int padding = bmpData.getStride() - w * 4;
        byte[] colordata = new byte[bmpData.getStride() * h];
        // Starts all zero, which is what pixels matching neither rule keep.
        byte[] newdata = new byte[bmpData.getStride() * h];
        BufferAccess.readBytes(bmpData.getDataPointer(), colordata, 0, colordata.length);
        int offset = 0;
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                byte b = colordata[offset];
                byte g = colordata[offset + 1];
                byte r = colordata[offset + 2];
                byte a = colordata[offset + 3];
                // Black is tested first, so a fully transparent black pixel (0, 0, 0, 0) becomes
                // opaque white rather than opaque black.
                if (b == g && g == r && r == 0) {
                    newdata[offset + 3] = (byte) 255;
                    newdata[offset + 2] = (byte) 255;
                    newdata[offset + 1] = (byte) 255;
                    newdata[offset] = (byte) 255;
                } else if (b == g && g == r && r == (byte) 255 || a == 0) {
                    newdata[offset + 2] = newdata[offset + 1] = newdata[offset] = 0;
                    newdata[offset + 3] = (byte) 255;
                }
                offset += 4;
            }
            offset += padding;
        }
        // The whole array goes into the result in one write, laid out with bmp's stride, which
        // relies on result and bmp sharing width and pixel format.
        BufferAccess.writeBytes(newdata, 0, resultData.getDataPointer(), newdata.length);
        result.attachFrame(resultData);
        bmp.attachFrame(bmpData);
        return result;
    }

    /**
     * Converts CMYK components on 0 to 1 to RGB components on 0 to 1 by multilinear interpolation
     * between the corners of the CMYK cube, where each ink is either absent or full. A corner's
     * weight is the product of c or 1 - c, m or 1 - m, y or 1 - y, and k or 1 - k, and it adds its
     * fixed RGB colour times that weight; channels where a corner's colour is zero get nothing
     * from it. For c = m = k = 0 and y = 1 only the yellow corner has weight, giving (1, 0.949,
     * 0); with all inks at 0 the white corner gives (1, 1, 1).
     */
    public static void cmykToRgbWeights(double cmykC, double cmykM, double cmykY, double cmykK, double[] cmykR, double[] cmykG, double[] cmykB) {
        // For K=1, we are pure black
        if (cmykC == 0.0 && cmykM == 0.0 && cmykY == 0.0 && cmykK == 1.0) {
            // Without this branch the black corner would get weight 1 and yield (0.1373, 0.1216,
            // 0.1255); pure black is set to exact 0 instead.
            cmykB[0] = 0.0;
            cmykG[0] = 0.0;
            cmykR[0] = 0.0;
        } else {
            double invC = 1.0 - cmykC;
            double invM = 1.0 - cmykM;
            double invY = 1.0 - cmykY;
            double invK = 1.0 - cmykK;
            // Weight of the paper-white corner with no ink; it seeds all three channels before the
            // other corners are added.
            double white = invC * invM * invY * invK;
            cmykB[0] = white;
            cmykG[0] = white;
            cmykR[0] = white;
            double black = invC * invM * invY * cmykK;
            cmykR[0] += 0.1373 * black;
            cmykG[0] += 0.1216 * black;
            cmykB[0] = black * 0.1255 + cmykB[0];
            double yellow = invC * invM * cmykY * invK;
            cmykR[0] += yellow;
            cmykG[0] = yellow * 0.949 + cmykG[0];
            double yellowBlack = invC * invM * cmykY * cmykK;
            cmykR[0] += 0.1098 * yellowBlack;
            cmykG[0] = yellowBlack * 0.102 + cmykG[0];
            double magenta = invC * cmykM * invY * invK;
            cmykR[0] += 0.9255 * magenta;
            cmykB[0] = magenta * 0.549 + cmykB[0];
            // Magenta plus black contributes to red alone, so its weight is used inline; the other
            // inline terms below do the same for corners that feed a single channel.
            cmykR[0] = invC * cmykM * invY * cmykK * 0.1412 + cmykR[0];
            double red = invC * cmykM * cmykY * invK;
            cmykR[0] += 0.9294 * red;
            cmykG[0] += 0.1098 * red;
            cmykB[0] = red * 0.1412 + cmykB[0];
            cmykR[0] = invC * cmykM * cmykY * cmykK * 0.1333 + cmykR[0];
            double cyan = cmykC * invM * invY * invK;
            cmykG[0] += 0.6784 * cyan;
            cmykB[0] = cyan * 0.9373 + cmykB[0];
            double cyanBlack = cmykC * invM * invY * cmykK;
            cmykG[0] += 0.0588 * cyanBlack;
            cmykB[0] = cyanBlack * 0.1412 + cmykB[0];
            double green = cmykC * invM * cmykY * invK;
            cmykG[0] += 0.651 * green;
            cmykB[0] = green * 0.3137 + cmykB[0];
            cmykG[0] = cmykC * invM * cmykY * cmykK * 0.0745 + cmykG[0];
            double blue = cmykC * cmykM * invY * invK;
            cmykR[0] += 0.1804 * blue;
            cmykG[0] += 0.1922 * blue;
            cmykB[0] = blue * 0.5725 + cmykB[0];
            cmykB[0] = cmykC * cmykM * invY * cmykK * 0.0078 + cmykB[0];
            // Cyan, magenta and yellow together; no term covers all four inks, so that corner
            // contributes 0 to every channel.
            double rich = cmykC * cmykM * cmykY * invK;
            cmykR[0] += 0.2118 * rich;
            cmykG[0] += 0.2119 * rich;
            cmykB[0] = rich * 0.2235 + cmykB[0];
        }
    }

    /**
     * Removes every PDF whitespace byte by compacting the array in place: pointer visits each
     * byte, writer marks where the next kept byte goes, and a whitespace byte cancels its writer
     * step with writer--. For "a b\n" the loop leaves 'a' and 'b' in the first two slots with
     * writer at 2, so a new two-byte array is returned. The input array is overwritten either way,
     * and when it holds no whitespace the same array object comes back.
     */
    public static byte[] stripWhitespace(byte[] content) {
        int max = content.length;
        int pointer = 0;
        int writer = 0;
        while (pointer < max) {
            // The six cases are the same set isWhitespace matches, so both must change together.
            switch (content[pointer]) {
                case 32:
                case 10:
                case 13:
                case 9:
                case 0:
                case 12:
                    writer--;
                    break;
                default:
                    // A copy happens only once whitespace has been seen, when writer lags behind
                    // pointer.
                    if (pointer != writer) content[writer] = content[pointer];
                    break;
            }
            pointer++;
            writer++;
        }
        // A fresh array is needed because the rest of the original still holds stale bytes after
        // the kept ones.
        if (writer < max) {
            byte[] newContent = new byte[writer];
            System.arraycopy(content, 0, newContent, 0, writer);
            content = newContent;
        }
        return content;
    }

    /**
     * Creates a vector whose elements are themselves vectors of itemType: a length-1 sample vector
     * supplies the runtime type of the inner vectors, the outer vector gets that element type and
     * the given capacity, and for each of capacity steps a new inner vector of defaultLength
     * elements is passed to setItemMulti.
     */
    public static ArrayBase2 createArray(RuntimeType2 itemType, int capacity, int defaultLength) {
        ArrayBase2 array = ArrayBase2.createVector(ObjectUtils.runtimeTypeOf(ArrayBase2.createVector(itemType, 1).getClass()), capacity);
        for (int i = 0; i < capacity; i++) array.setItemMulti(ArrayBase2.createVector(itemType, defaultLength));
        return array;
    }

    /**
     * Reads the byte at idx[0] and advances it, the one-element array serving as a cursor the
     * caller keeps between calls; an empty array or a cursor already at the end yields -1 without
     * moving. resetIndex puts the cursor back at 0.
     */
    public static byte readByte(byte[] input, int[] idx) {
        if (input.length == 0 || idx[0] == input.length) return -1;
        return input[idx[0]++];
    }

    /**
     * Multiplies by 180 / pi, so pi / 2 gives 90.
     */
    public static double radToDeg(double angle) {
        return 57.29577951308232 * angle;
    }

    private byte[] buildBytes(PdfBitmap4 image) {
        Rectangle3 bounds = new Rectangle3(0, 0, image.getWidth(), image.getHeight());
        BlockOptions srcData = image.renderRegion(bounds, 2, image.getModelType());
        byte[] bytes = new byte[srcData.getHeight() * srcData.getStride()];
        BufferAccess.readBytes(srcData.getDataPointer(), bytes, 0, bytes.length);
        bytes[5 * srcData.getStride() + 5] = 1;
        BufferAccess.writeBytes(bytes, 0, srcData.getDataPointer(), bytes.length);
        image.attachFrame(srcData);
        return bytes;
    }

    /**
     * Returns the text of a name or string entry of a dictionary, given either the dictionary or a
     * reference to it; an absent key or an entry of any other type gives null. Unlike
     * lookupObject, arrays are not searched.
     */
    public static String getNameOrText(PdfObject3 item, String name) throws com.spire.ms.System.Exception {
        PdfDictionary5 dict = TypeUtil.cast(item, PdfDictionary5.class);
        if (dict == null) {
            PdfReference2 reference = TypeUtil.cast(item, PdfReference2.class);
            PdfObject3 result = reference.dereference();
            dict = TypeUtil.cast(result, PdfDictionary5.class);
        }
        if (dict.hasEntry(name)) {
            PdfObject3 value = dict.getEntry(name);
            // Names and strings are told apart by their runtime type; both expose getText.
            if (value instanceof PdfName) {
                PdfName name2 = TypeUtil.cast(value, PdfName.class);
                return name2.getText();
            }
            if (value instanceof PdfString) {
                PdfString pdfString = TypeUtil.cast(value, PdfString.class);
                return pdfString.getText();
            }
        }
        return null;
    }

    /**
     * Makes an 8 bpp gray image whose byte for each pixel is the source pixel's alpha, so fully
     * opaque pixels become 255. The offsets step by four bytes and read the fourth, so the source
     * region must be laid out with four bytes per pixel and alpha last. A zero alpha is not
     * written, leaving that destination byte as the new bitmap's region already holds it.
     */
    public static PdfBitmap4 toGrayAlpha(Image2 bitmap) {
        PdfBitmap4 source = TypeUtil.cast(bitmap, PdfBitmap4.class);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        PdfBitmap4 gray = new PdfBitmap4(width, height, 198659);
        BlockOptions data = source.renderRegion(new Rectangle3(0, 0, width, height), 3, bitmap.getModelType());
        BlockOptions data2 = gray.renderRegion(new Rectangle3(0, 0, width, height), 3, gray.getModelType());
        LongWrapper dstData2 = data2.getDataPointer();
        LongWrapper srcBuffer = data.getDataPointer();
        int length = width * height * 4;
        int dstStride = data2.getStride();
        int srcStride = data.getStride();
        // Padding bytes at the end of each destination row; with width 5 and a stride of 8, three
        // bytes are skipped per row.
        int gap = dstStride - gray.getWidth();
        int srcRow = 0;
        int dstIndex = 0;
        // copy the alpha channel of every pixel into the 8 bpp image
        for (int y = 0; y < height; y++) {
            int rowLength = width * 4;
            for (int x = 0; x < rowLength; x += 4) {
                byte alpha = BufferAccess.readByteAt(srcBuffer, srcRow + x + 3);
                if (alpha != 0) BufferAccess.writeByteAt(dstData2, dstIndex, alpha);
                dstIndex++;
            }
            // When the stride equals the width, gap is 0 anyway, so the test only skips an
            // addition.
            if (dstStride != width) dstIndex += gap;
            // Source rows are located by their own stride, independent of the destination's.
            srcRow += srcStride;
        }
        gray.attachFrame(data2);
        source.attachFrame(data);
        return gray;
    }

    /**
     * Turns a PDF array of numbers on 0 to 1 into bytes by multiplying by 255 and rounding: [1 0.5
     * 0] gives 255, 128 and 0, stored as the signed bytes -1, -128 and 0. The object and each
     * element may be an indirect reference, dereferenced once. A null or non-array object gives
     * null.
     */
    public static byte[] toByteArray(PdfObject3 obj) throws com.spire.ms.System.Exception {
        byte[] byteData = null;
        if (obj != null) {
            if (obj instanceof PdfReference2) {
                PdfReference2 indir = TypeUtil.cast(obj, PdfReference2.class);
                obj = indir.dereference();
            }
            if (obj instanceof PdfArray2) {
                PdfArray2 arr = TypeUtil.cast(obj, PdfArray2.class);
                byteData = new byte[arr.size()];
                for (int i = 0; i < byteData.length; i++) {
                    PdfObject3 obj2 = arr.getItem(i);
                    if (obj2 instanceof PdfReference2) {
                        PdfReference2 ref = TypeUtil.cast(arr.getItem(i), PdfReference2.class);
                        obj2 = ref.dereference();
                    }
                    PdfNumber2 num = TypeUtil.cast(obj2, PdfNumber2.class);
                    byteData[i] = (byte) Math.round(num.floatValue() * 255);
                }
            }
        }
        // copy the single byte value to a 3 byte array
        if (byteData != null && byteData.length == 1) {
            // A single gray component is repeated into three so callers get one byte per RGB
            // channel; [0.5] becomes 128, 128, 128.
            byte[] newTable = new byte[3];
            newTable[0] = newTable[1] = newTable[2] = byteData[0];
            byteData = newTable;
        }
        return byteData;
    }

    /**
     * Decodes the encoded image in iSource into a PdfBitmap4; any Exception while opening,
     * decoding or wrapping is swallowed and null is returned.
     */
    public static PdfBitmap4 readImage(InputSource iSource) {
        PdfBitmap4 data = null;
        try {
            InputStream objStream = iSource.openInputStream();
            Image memImage = ImageEncoder.decode(objStream);
            objStream.close();
            data = PdfBitmap4.fromBuffer(memImage);
        } catch (Exception iex) {
        }
        return data;
    }

    /**
     * Reverses premultiplication of color against the matte colour min: each channel becomes m +
     * (c - m) * 255 / alpha, clamped to 0 to 255, with alpha kept. For alpha 128, matte 0 and a
     * channel of 64, the result is 64 * 255 / 128 = 127.5, truncated to 127. A null min or a zero
     * alpha leaves the pixel untouched, the latter avoiding a division by zero. The passed color
     * object is modified and returned, and min must hold at least three bytes.
     */
    public static Rgb8Pixel applyTint(Rgb8Pixel color, byte[] min) {
        if (min != null) {
            // then we have a valid minimum value to tint
            int maxValue = 255;
            int current = (color.getAlpha() & 0xff);
            if (current != 0) {
                byte tintR = min[0];
                byte tintG = min[1];
                byte tintB = min[2];
                // The factor is at least 1 because alpha is 1 to 255 here; alpha 255 gives exactly
                // 1, which returns the colour unchanged.
                float multFactor = (float) maxValue / (current & 0xff);
                float r = ((((float) ((color.getRed() & 0xff)) - (tintR & 0xff)) * multFactor) + (tintR & 0xff));
                float g = (((tintG & 0xff) + (multFactor * (((float) ((color.getGreen() & 0xff))) - (tintG & 0xff)))));
                float b = (((multFactor * (((float) ((color.getBlue() & 0xff)) - (tintB & 0xff)))) + (tintB & 0xff)));
                // ensure r, g and b are inside the 0-255 bounds
                if (r <= 0) r = 0;
                else if (r >= 255) r = 255;
                if (g <= 0) g = 0;
                else if (g >= 255) g = 255;
                if (b <= 0) b = 0;
                else if (b >= 255) b = 255;
                // write the tinted pixel back
                color.setArgb(current, ((int) (r)), ((int) (g)), ((int) (b)));
            }
        }
        return color;
    }

    /**
     * Converts both coordinates from 96 dpi units to 72 dpi points, e.g. (96, 10) becomes (72,
     * 7.5).
     */
    private static Point4 scalePoint(Point4 p) {
        float x = toPoints(p.getX());
        float y = toPoints(p.getY());
        Point4 result = new Point4(x, y);
        return result;
    }

    /**
     * Converts an RGB triple on 0 to 255 to CIE XYZ: each channel is scaled to 0 to 1 and
     * linearised piecewise, divided by 12.92 at or below 0.04045 and otherwise computed as ((v +
     * 0.055) / 1.055) raised to 2.2, and the linear values are mixed with the sRGB-to-XYZ matrix.
     * White (255, 255, 255) gives linear 1 in every channel and thus X = 0.9505, Y = 1.0 and Z =
     * 1.089.
     */
    public static float[] srgbToXyz(float[] rgb) {
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        double red = r / 255.0;
        double green = g / 255.0;
        double blue = b / 255.0;
        double linearRed;
        if (red > 0.04045) {
            linearRed = Math.pow((0.055 + red) / 1.055, 2.2);
        } else {
            linearRed = red / 12.92;
        }
        double linearGreen;
        if (green > 0.04045) {
            linearGreen = Math.pow((0.055 + green) / 1.055, 2.2);
        } else {
            linearGreen = green / 12.92;
        }
        double linearBlue;
        if (blue > 0.04045) {
            linearBlue = Math.pow((0.055 + blue) / 1.055, 2.2);
        } else {
            linearBlue = blue / 12.92;
        }
        float X = (float) (0.4124 * linearRed + 0.3576 * linearGreen + 0.1805 * linearBlue);
        float Y = (float) (0.2126 * linearRed + 0.7152 * linearGreen + 0.0722 * linearBlue);
        float Z = (float) (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193));
        return new float[]{X, Y, Z};
    }

    /**
     * Matches the six PDF whitespace bytes: NUL (0), tab (9), line feed (10), form feed (12),
     * carriage return (13) and space (32).
     */
    public static boolean isWhitespace(int c) {
        switch (c) {
            case 0:
            case 9:
            case 10:
            case 12:
            case 13:
            case 32:
                return true;
        }
        return false;
    }

    /**
     * Decompresses a Flate byte array fully into a new in-memory stream: reads go through
     * DeflateStream2 until a read returns 0 or less, each block read is appended, and the stream's
     * capacity is then shrunk to the bytes written. For 70000 bytes of output the loop appends at
     * most 32768 per read, e.g. 32768, 32768 and 4464, before the read that ends it.
     */
    public static ByteArrayStream inflate(byte[] source) throws com.spire.ms.System.Exception {
        ByteArrayStream iSource = new ByteArrayStream(source);
        ByteArrayStream dest = new ByteArrayStream();
        DeflateStream2 ds = new DeflateStream2(iSource, 1, true);
        byte[] buffer = new byte[32768];     // read data in 32k blocks
        int availableInput;
        do {
            availableInput = ds.read(buffer, 0, buffer.length);
            // store data in the output stream
            if (availableInput > 0)
                dest.write(buffer, 0, availableInput);
        } while (availableInput > 0);
        // The decompressor is closed once drained; the output stream is returned open for the
        // caller.
        ds.close();
        dest.flush();
        // resize array and output the data
        if (dest.getSize() >= 0)
            dest.setCapacity((int) dest.getSize());
        else
            dest = null;
        return dest;
    }

    /**
     * The sRGB transfer function on a linear value: up to 0.0031308 a straight slope of 12.92,
     * above it 1.055 * v^(1/2.4) - 0.055, both pinned into 0 to 1. For example 1.0 gives exactly
     * 1.0, 0.002 gives about 0.0258, and any negative input gives 0.
     */
    private static float gammaEncode(double value) {
        if (value <= 0.0031308)
            return (float) clamp01(12.92 * value);
        return (float) clamp01(1.055 * Math.pow(value, 0.4166666666666667) - 0.055);
    }

    /**
     * True whenever subString occurs anywhere in str: lastIndexOf finds a match exactly when
     * indexOf does, so the result equals contains for every input, including false for a null or
     * empty argument.
     */
    public static boolean containsLast(String str, String subString) {
        if (isNullOrEmpty(subString)) return false;
        if (isNullOrEmpty(str)) return false;
        return (str.lastIndexOf(subString) >= 0);
    }

    /**
     * Like inflate, but decompresses straight from an InputSource, passes the caller's mode to
     * DeflateStream2 and reads 4096 bytes at a time. The capacity is trimmed only when some data
     * came out, so an empty result keeps the stream's initial capacity; the stream is returned
     * open.
     */
    public static ByteArrayStream readInflated(InputSource source, int mode) throws com.spire.ms.System.Exception {
        DeflateStream2 iflate = new DeflateStream2(source, mode, true);
        byte[] buf = new byte[4096];
        int bytesRead = 0;
        ByteArrayStream microStream = new ByteArrayStream();
        while (true) {
            bytesRead = iflate.read(buf, 0, 4096);
            if (bytesRead <= 0)
                break;
            microStream.write(buf, 0, bytesRead);
        }
        iflate.close();
        microStream.flush();
        if (microStream.getSize() > 0)
            microStream.setCapacity((int) microStream.getSize());
        return microStream;
    }

    /**
     * The double is narrowed to float before the multiplication, so the scaling runs in float
     * arithmetic.
     */
    private static float toPoints(double dots) {
        // 96 dpi pixels to 72 dpi points
        return (float) dots * 72.0F / 96.0F;
    }

    /**
     * Shared null-or-empty test behind contains and containsLast.
     */
    public static boolean isNullOrEmpty(String str) {
        return StringUtils2.isNullOrEmpty(str);
    }

    /**
     * Produces a new 32 bpp image that copies dcImage4's pixels and replaces masked ones with
     * transparent white. A first pass compares each smask pixel's alpha and blue bytes with those
     * of the first pixel and stops at the first difference, which decides the test the second pass
     * uses. Varying alpha means only alpha 0 masks, varying colour means only white masks, and a
     * uniform mask enables both tests. Alpha is compared first within a pixel, so a pixel
     * differing in both counts as varying alpha.
     */
    public static Image2 combineMasks(PdfBitmap4 dcImage4, PdfBitmap4 smask) {
        int w = dcImage4.getWidth();
        int h = dcImage4.getHeight();
        PdfBitmap4 resultBmp = new PdfBitmap4(w, h, 2498570);
        Rectangle3 rect = new Rectangle3(0, 0, w, h);
        BlockOptions bmpDataMask4 = smask.renderRegion(rect, 1, 2498570);
        BlockOptions bmpData = dcImage4.renderRegion(rect, 1, 2498570);
        BlockOptions resultD = resultBmp.renderRegion(rect, 2, 2498570);
        byte transparency = 0;
        byte whiteMaskPixels = 0;
        boolean colorVaries = false;
        boolean alphaVaries = false;
        // find out whether the mask's alpha or color differs from its first pixel
        scan:
        for (int i = 0; i < h; i++) {
            BufferAccess.readBytes(new LongWrapper(bmpData.getDataPointer().toLong() + bmpData.getStride() * i), new byte[bmpData.getStride()], 0, bmpData.getStride());
            LongWrapper almaSrc = new LongWrapper(bmpDataMask4.getDataPointer().toLong() + bmpDataMask4.getStride() * i);
            byte[] almaSrcD = new byte[bmpDataMask4.getStride()];
            BufferAccess.readBytes(almaSrc, almaSrcD, 0, bmpDataMask4.getStride());
            byte[] rst = new byte[bmpData.getStride()];
            for (int j = 0; j < w; j++) {
                // The very first pixel sets the reference alpha and blue byte; only the blue byte
                // stands for colour in this scan.
                if (j == 0 && i == 0) {
                    transparency = almaSrcD[j * 4 + 3];
                    whiteMaskPixels = almaSrcD[j * 4];
                } else {
                    if (almaSrcD[j * 4 + 3] != transparency) {
                        alphaVaries = true;
                        // The labelled break leaves both loops at once, since one difference
                        // settles the choice.
                        break scan;
                    }
                    if (almaSrcD[j * 4] != whiteMaskPixels) {
                        colorVaries = true;
                        break scan;
                    }
                }
            }
        }
        boolean checkWhite = colorVaries;
        boolean checkAlpha = alphaVaries;
        // With a uniform mask either a white colour or a zero alpha masks a pixel, and since all
        // mask pixels match, the whole image is masked alike; an all-white opaque mask hides all
        // of it.
        if (!alphaVaries && !colorVaries) {
            checkWhite = true;
            checkAlpha = true;
        }

        for (int i = 0; i < h; i++) {
            LongWrapper src = new LongWrapper(bmpData.getDataPointer().toLong() + bmpData.getStride() * i);
            byte[] srcD = new byte[bmpData.getStride()];
            BufferAccess.readBytes(src, srcD, 0, bmpData.getStride());
            LongWrapper almaSrc = new LongWrapper(bmpDataMask4.getDataPointer().toLong() + bmpDataMask4.getStride() * i);
            byte[] almaSrcD = new byte[bmpDataMask4.getStride()];
            BufferAccess.readBytes(almaSrc, almaSrcD, 0, bmpDataMask4.getStride());
            byte[] rst = new byte[bmpData.getStride()];
            for (int j = 0; j < w; j++) {
                // && binds tighter than ||, so the condition reads (checkWhite and white) or
                // (checkAlpha and alpha 0).
                if (checkWhite && almaSrcD[j * 4] == -1 && almaSrcD[j * 4 + 1] == -1 && almaSrcD[j * 4 + 2] == -1
                        || checkAlpha && almaSrcD[j * 4 + 3] == 0) {
                    // masked out: transparent white
                    rst[j * 4] = -1;
                    rst[j * 4 + 1] = -1;
                    rst[j * 4 + 2] = -1;
                    rst[j * 4 + 3] = 0;
                } else {
                    // Unmasked pixels are copied whole, alpha included.
                    rst[j * 4] = srcD[j * 4];
                    rst[j * 4 + 1] = srcD[j * 4 + 1];
                    rst[j * 4 + 2] = srcD[j * 4 + 2];
                    rst[j * 4 + 3] = srcD[j * 4 + 3];
                }
            }
            // The result row is addressed with the image's stride, relying on both bitmaps having
            // the same width and format.
            LongWrapper rst2 = new LongWrapper(resultD.getDataPointer().toLong() + bmpData.getStride() * i);
            BufferAccess.writeBytes(rst, 0, rst2, bmpData.getStride());
        }
        dcImage4.attachFrame(bmpData);
        smask.attachFrame(bmpDataMask4);
        resultBmp.attachFrame(resultD);
        return resultBmp;
    }

    /**
     * Colour-key test for one pixel against six inclusive bounds laid out as red min, red max,
     * green min, green max, blue min, blue max, all compared as unsigned 0 to 255. The pixel (5,
     * 5, 5) against [0 10 0 10 0 10] returns 0, while (5, 20, 5) returns -1 because green exceeds
     * its maximum. A null array returns -1 for every pixel.
     */
    public static byte inRangeMask(byte r, byte g, byte b, byte[] rangeArray) {
        if (rangeArray == null) {
            return -1;
        }
        int _r = r & 0xff;
        int _g = g & 0xff;
        int _b = b & 0xff;
        if (_r < (rangeArray[0] & 0xff) || _r > (rangeArray[1] & 0xff) || _g < (rangeArray[2] & 0xff)
                || _g > (rangeArray[3] & 0xff) || _b < (rangeArray[4] & 0xff) || _b > (rangeArray[5] & 0xff)) {
            return -1;
        }
        // within range
        return 0;
    }

    /**
     * Multiplies m1 by m2 in the same row-vector form as multiply, but with m1's two off-diagonal
     * elements (indexes 1 and 2) negated first; m1's diagonal and offsets enter unchanged. For m1
     * with b = 1 and c = -1, the product is taken as if b were -1 and c were 1.
     */
    public static Matrix5 concatenate(Matrix5 m1, Matrix5 m2) {
        float e11 = m1.getElements()[0];
        // A zero element is kept as it is instead of negated, so a negative zero never enters the
        // product.
        float e12 = m1.getElements()[1] != 0.0f ? -m1.getElements()[1] : m1.getElements()[1];
        float e21 = m1.getElements()[2] != 0.0f ? -m1.getElements()[2] : m1.getElements()[2];
        float e22 = m1.getElements()[3];
        float m21 = m2.getElements()[1];
        float m12 = m2.getElements()[2];
        float e11_Final = e11 * m2.getElements()[0] + e12 * m12;
        float e12_Final = e12 * m2.getElements()[3] + e11 * m21;
        float e21_Final = m2.getElements()[0] * e21 + e22 * m12;
        float e22_Final = e21 * m21 + e22 * m2.getElements()[3];
        float offsetX = m1.getOffsetX() * m2.getElements()[0] + m12 * m1.getOffsetY() + m2.getOffsetX();
        float offsetY = m2.getElements()[3] * m1.getOffsetY() + m21 * m1.getOffsetX() + m2.getOffsetY();
        Matrix5 result = new Matrix5(e11_Final, e12_Final, e21_Final, e22_Final, offsetX, offsetY);
        return result;
    }

    public static double degToRad(double angle) {
        return 0.017453292519943295 * angle;
    }

    /**
     * Rewinds a cursor used with readByte or hasRemaining to the start.
     */
    public static void resetIndex(int[] index) {
        index[0] = 0;
    }

    /**
     * True only for PDF/A-1a and PDF/A-1b; the case block falls through into default, which just
     * breaks, and every other level leaves the flag false.
     */
    public static boolean isPdfA1(PdfConformanceLevel level) {
        boolean isPdfA1 = false;
        switch (level) {
            case Pdf_A_1_A:
            case Pdf_A_1_B: {
                isPdfA1 = true;
            }
            default:
                break;
        }
        return isPdfA1;
    }

    /**
     * Saves the image as a PNG file in a dated folder next to the running module.
     */
    public static void saveDebugPng(PdfBitmap4 image) throws com.spire.ms.System.Exception {
        // A null image does nothing, and any com.spire.ms.System.Exception from building paths,
        // creating the folder or saving is swallowed.
        if (image != null) {
            try {
                // The short date loses its '-', '/' and '.' so it forms one path segment.
                String curDate = DateTime.getNow().toShortDateString().replace("-", "").replace("/", "").replace(".", "");
                String currentModuleFileName = FilePathResolver.resolve(com.spire.ms.System.Diagnostics.Process.getCurrentProcess().getMainModule().getLabel());
                String currentFilePath = new StringBuilder().insert(0, currentModuleFileName).append(StringVault.decrypt("")).append(curDate).append(StringStore.decrypt("")).toString();
                // The dated folder is made only if it does not exist, so images saved on one day
                // share it.
                if (!(FileUtils3.isDirectory2(currentFilePath))) {
                    FileUtils3.createDirectory(currentFilePath);
                }
                String curTime = DateTime.getNow().toLongTimeString().replace(":", "");
                // The file name joins the date and the colon-free time before .png, so images
                // saved in different seconds get distinct names.
                String fileName = new StringBuilder().insert(0, currentFilePath).append(StringVault.decrypt("")).append(curDate).append(curTime).append(".png").toString();
                FileStream fs = new FileStream(fileName, 2);
                image.save(fs, PdfVersionProfile.getPrimaryInstance());
                fs.close();
            } catch (com.spire.ms.System.Exception ex1) {
            }
        }
    }

    /**
     * Returns a copy of image in which, when range holds exactly six numbers, pixels whose red,
     * green and blue all lie inside the three inclusive ranges get alpha 0; colour bytes are
     * always copied. Range entries are read as integers in pairs, and with two or four entries
     * every pixel keeps its source alpha. For [250 255 250 255 250 255], near-white pixels become
     * transparent while a pixel with red 200 and full green and blue stays as it was.
     */
    public static PdfBitmap4 applyColorKey(PdfBitmap4 image, PdfArray2 range) {
        int r1 = 0, r2 = 0, g1 = 0, g2 = 0, b1 = 0, b2 = 0;
        int w = image.getWidth();
        int h = image.getHeight();
        PdfBitmap4 result = new PdfBitmap4(w, h, 2498570);
        Rectangle3 bounds = new Rectangle3(0, 0, w, h);
        BlockOptions bmpData = image.renderRegion(bounds, 1, 2498570);
        BlockOptions resultData = result.renderRegion(bounds, 2, 2498570);
        int rangeLength = range.getItems().size();
        if (rangeLength >= 2) {
            r1 = TypeUtil.cast(range.getItems().get_Item(0), PdfNumber2.class).intValue();
            r2 = TypeUtil.cast(range.getItems().get_Item(1), PdfNumber2.class).intValue();

            if (rangeLength >= 4) {
                g1 = TypeUtil.cast(range.getItems().get_Item(2), PdfNumber2.class).intValue();
                g2 = TypeUtil.cast(range.getItems().get_Item(3), PdfNumber2.class).intValue();

                if (rangeLength >= 6) {
                    b1 = TypeUtil.cast(range.getItems().get_Item(4), PdfNumber2.class).intValue();
                    b2 = TypeUtil.cast(range.getItems().get_Item(5), PdfNumber2.class).intValue();
                }
            }
        }

        for (int i = 0; i < h; i++) {
            LongWrapper src = new LongWrapper(bmpData.getDataPointer().toLong() + bmpData.getStride() * i);
            byte[] srcD = new byte[bmpData.getStride()];
            BufferAccess.readBytes(src, srcD, 0, bmpData.getStride());

            byte[] rst = new byte[bmpData.getStride()];
            for (int j = 0; j < w; j++) {
                // The locals r, g and b hold bytes 0, 1 and 2, which in this layout are blue,
                // green and red; the test below therefore checks the first range pair against byte
                // 2 (red) and the third pair against byte 0 (blue).
                int r = srcD[j * 4] & 0xff;
                int g = srcD[j * 4 + 1] & 0xff;
                int b = srcD[j * 4 + 2] & 0xff;

                if (rangeLength == 2) {
                    rst[j * 4 + 3] = srcD[j * 4 + 3];
                }
                if (rangeLength == 4) {
                    rst[j * 4 + 3] = srcD[j * 4 + 3];
                }
                if (rangeLength == 6) {
                    if (r1 <= b && b <= r2 && g1 <= g && g <= g2 && b1 <= r && r <= b2) // change alpha to = 0
                    {
                        rst[j * 4 + 3] = 0;
                    } else {
                        rst[j * 4 + 3] = srcD[j * 4 + 3];
                    }
                }
                rst[j * 4] = srcD[j * 4];
                rst[j * 4 + 1] = srcD[j * 4 + 1];
                rst[j * 4 + 2] = srcD[j * 4 + 2];
            }
            // The result row is addressed with the source's stride, relying on both bitmaps
            // sharing width and format.
            LongWrapper rst2 = new LongWrapper(resultData.getDataPointer().toLong() + bmpData.getStride() * i);
            BufferAccess.writeBytes(rst, 0, rst2, bmpData.getStride());

        }
        image.attachFrame(bmpData);
        result.attachFrame(resultData);
        return result;
    }

    /**
     * Makes a 1 bpp image from image's pixels: a pixel whose lightness is at least 0.5 sets its
     * bit, darker ones leave it clear. Bits are packed most significant first, eight pixels per
     * byte; pixel x = 10 lands in byte 1 with mask 128 >> 2 = 0x20, and a width of 10 needs (10 +
     * 7) / 8 = 2 bytes per row.
     */
    public static PdfBitmap4 thresholdToBits(PdfBitmap4 image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // 196865: 1 bpp indexed pixel format
        PdfBitmap4 bitmap = new PdfBitmap4(width, height, 196865);
        BlockOptions bmpData = bitmap.renderRegion(new Rectangle3(0, 0, width, height), 3, 196865);
        byte[] scanLine = new byte[(width + 7) / 8];
        int x, y;
        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                // The scan line buffer is reused across rows, so each byte is cleared when its
                // first pixel is reached; every byte is reached because x runs through all of 0 to
                // width - 1.
                if (0 == x % 8) scanLine[x / 8] = 0;
                if (image.getPixel(x, y).getLightness() >= 0.5)
                    scanLine[x / 8] |= (byte) (128 >> x % 8);
            }
            // Only scanLine.length bytes are written per row, leaving any stride padding as the
            // region had it.
            LongWrapper address = new LongWrapper(bmpData.getDataPointer().asLong() + bmpData.getStride() * y); // destination line address
            BufferAccess.writeBytes(scanLine, 0, address, scanLine.length);
        }
        bitmap.attachFrame(bmpData);
        return bitmap;
    }


    // The callers reach several of the helpers above under other names; each of these hands on to one.

    public static PdfObject3 getEntry(PdfObject3 item, String name) {
        // This and the next five methods return exactly what lookupObject returns for the same
        // arguments, including null when the key is found nowhere.
        return lookupObject(item, name);
    }

    public static PdfObject3 getDictEntry(PdfObject3 item, String name) {
        return lookupObject(item, name);
    }

    public static PdfObject3 getDictionaryEntry(PdfObject3 item, String name) {
        return lookupObject(item, name);
    }

    public static PdfObject3 resolveObject(PdfObject3 item, String name) {
        return lookupObject(item, name);
    }

    public static PdfObject3 resolveSpace(PdfObject3 item, String name) {
        return lookupObject(item, name);
    }

    public static PdfObject3 lookup(PdfObject3 item, String name) {
        return lookupObject(item, name);
    }

    /** The product of the two matrices. */
    public static Matrix5 concat(Matrix5 m1, Matrix5 m2) {
        return multiply(m1, m2);
    }

    /** The first matrix, taken in the flipped-y space, applied before the second. */
    public static Matrix5 prepend(Matrix5 m1, Matrix5 m2) {
        return concatenate(m1, m2);
    }

    public static boolean hasSuffix(String str, String subString) {
        // The result is containsLast's, true whenever subString occurs anywhere in str.
        return containsLast(str, subString);
    }

    /** The sum of the numbers in the text, as text. */
    public static String normalize(String input) {
        // Null or empty input yields EMPTY_1.
        return sumValues(input);
    }

    public static float[] rgbToXyz(float[] rgb) {
        // The input channels are on 0 to 255, unlike the 0 to 1 results of xyzToRgb.
        return srgbToXyz(rgb);
    }

    /** The matte colour of a soft mask as bytes. */
    public static byte[] readMatte(PdfObject3 matte) {
        // A single-component matte comes back as three equal bytes, and a non-array object gives
        // null.
        return toByteArray(matte);
    }

    /** The colour taken back from its premultiplication against the matte. */
    public static Rgb8Pixel applyMatte(Rgb8Pixel color, byte[] matte) {
        // With a zero alpha or a null matte the colour comes back unchanged.
        return applyTint(color, matte);
    }

    /** 0 where the colour lies within the key's ranges (masked), -1 elsewhere. */
    public static byte colorKeyAlpha(byte r, byte g, byte b, byte[] ranges) {
        return inRangeMask(r, g, b, ranges);
    }

    /** CMYK components (0 to 1) to RGB components (0 to 1). */
    public static void convertCmyk(double c, double m, double y, double k, double[] r, double[] g, double[] b) {
        // Pure black (0, 0, 0, 1) gives exactly 0 in all three channels.
        cmykToRgbWeights(c, m, y, k, r, g, b);
    }

    public static PdfBitmap4 imageFromStream(InputSource source) {
        // Null when the source cannot be decoded.
        return readImage(source);
    }

    /** Whether the level is one of PDF/A. */
    public static boolean isPdfA(PdfConformanceLevel level) {
        // Exactly three levels count: PDF/A-1a, PDF/A-1b and PDF/A-2a; any other level, null
        // included, gives false.
        return level == PdfConformanceLevel.Pdf_A_1_A || level == PdfConformanceLevel.Pdf_A_1_B
                || level == PdfConformanceLevel.Pdf_A_2_A;
    }

    public static boolean isArchivalLevel(PdfConformanceLevel level) {
        // Same answer as isPdfA for every level.
        return isPdfA(level);
    }

    /** Whether the document must conform to a standard at all. */
    public static boolean isConformant(PdfConformanceLevel level) {
        // A null level is treated like None, so both give false.
        return level != null && level != PdfConformanceLevel.None;
    }

    /** Whether the level forbids transparency (PDF/A-1 and PDF/X-1a), so that alpha is flattened. */
    public static boolean isCmykAllowed(PdfConformanceLevel level) {
        // True for exactly three levels: the two PDF/A-1 levels through isPdfA1 and the PDF/X-1a
        // level compared here.
        return isPdfA1(level) || level == PdfConformanceLevel.Pdf_X_1_A_2001;
    }

    /** The image with the soft mask's gray levels as its alpha, its colour taken back from the matte where one is given. */
    public static Image2 applySoftMask(PdfBitmap4 image, ColorGrid mask, byte[] matte) {
        // Pixels outside the mask's width or height keep the image colour, and a null matte skips
        // the un-premultiplying step.
        return applyColorMap(image, mask, matte);
    }

    public static Image2 applyMatteMask(PdfBitmap4 image, ColorGrid mask, byte[] matte) {
        // Gives the same result as applySoftMask with the same three arguments.
        return applyColorMap(image, mask, matte);
    }

    /** The image with the mask image's gray levels as its alpha. */
    public static PdfBitmap4 applySoftMask(PdfBitmap4 image, PdfBitmap4 mask) {
        // When the mask is 8 bpp indexed, only its gray pixels change alpha.
        return applyAlphaMask(image, mask);
    }

    /** The image painted only where the stencil mask lets it through. */
    public static Image2 applyStencilMask(PdfBitmap4 image, PdfBitmap4 mask) {
        // Masked pixels come out as transparent white, and which mask test applies is decided from
        // how the mask's pixels vary.
        return combineMasks(image, mask);
    }

    /** The image with the colours within the key's ranges made transparent. */
    public static PdfBitmap4 applyColorKeyMask(PdfBitmap4 image, PdfArray2 ranges) {
        // Only a range of exactly six numbers makes any pixel transparent.
        return applyColorKey(image, ranges);
    }

    public static Image2 applyOpacity(PdfBitmap4 image, float opacity) {
        // A null image returns null without calling withOpacity; otherwise opacity is pinned to 0
        // to 1 there.
        return image == null ? null : withOpacity(image, opacity);
    }
}

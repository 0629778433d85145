/*
 * Turns the PNG chunk values held in the public fields into a DOM tree and back again. createNode
 * builds a new document whose root is named after the native format. It appends one element per
 * chunk, in a fixed order from IHDR to zTXt, and only for chunks whose has-flag is set or whose
 * entry lists are non-empty. populate walks the root's children by element name, overwrites the
 * matching fields and sets the has-flag, so one snapshot can be filled from a tree and then
 * written out again. The private helpers read attributes and turn a missing attribute, a
 * non-number or an unknown name into an XmlParseException that carries the node.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The metadata of a PNG image as plain values, chunk by chunk, as {@link FieldNodeAdapter} copies
 * them out of the image's chunks: it gives them as a DOM tree in the native PNG metadata format
 * and merges such a tree back in. Each has-flag tells whether its chunk is there.
 */
public class FieldSnapshot extends ElementBase {
    /** The name of the native PNG metadata format, the one tree this gives and takes. */
    public static final String NATIVE_FORMAT = "javax_imageio_png_1.0";
    /**
     * Indexed by the PNG colour type number: 0 Grayscale, 2 RGB, 3 Palette, 4 GrayAlpha, 6
     * RGBAlpha. The null slots at 1 and 5 never match a name, so indexOf can never return 1 or 5.
     */
    private static final String[] COLOR_TYPES = {"Grayscale", null, "RGB", "Palette", "GrayAlpha", null, "RGBAlpha"};
    /**
     * Indexed by the sRGB rendering intent number, 0 to 3; populate maps a name back to its index,
     * so "Saturation" gives 2.
     */
    private static final String[] RENDERING_INTENTS = {"Perceptual", "Relative colorimetric", "Saturation", "Absolute colorimetric"};

    // IHDR
    public boolean hasLayout;
    /**
     * odd, leading and trailing are written as the width, height and bitDepth attributes, mode is
     * an index into COLOR_TYPES, and padding 1 means Adam7 interlacing while any other value means
     * none.
     */
    public int odd;
    public int leading;
    public int trailing;
    public int mode;
    /**
     * createNode does not write gapBefore or gapAfter; populate resets both to 0.
     */
    public int gapBefore;
    public int gapAfter;
    public int padding;
    // PLTE
    public boolean hasPalette;
    /**
     * Red, green and blue palette components, one byte per entry at the same index in all three
     * arrays; createNode loops over the length of palette0, so palette1 and palette2 must be at
     * least as long.
     */
    public byte[] palette0;
    public byte[] palette1;
    public byte[] palette2;
    // bKGD: kind is the colour type it is given in (0 grey, 2 RGB, 3 palette index)
    public boolean hasPoints;
    /**
     * Which of the following fields is used depends on kind: countValue for a palette index,
     * pointValue for a grey level, and pointX to pointZ for RGB.
     */
    public int kind;
    public int countValue;
    public int pointValue;
    public int pointX;
    public int pointY;
    public int pointZ;
    // cHRM, each value times 100000
    public boolean hasColor;
    /**
     * color0 and color1 are the white point x and y; the remaining fields hold red, green and blue
     * x and y in pairs, in that order.
     */
    public int color0;
    public int color1;
    public int color2;
    public int color3;
    public int color4;
    public int color5;
    public int color6;
    public int color7;
    // gAMA, times 100000
    public boolean hasScale;
    public int scale;
    // hIST
    public boolean hasChars;
    /**
     * Histogram frequencies, one per palette entry at the same index. A char holds 16 unsigned
     * bits, so a value over 65535 read from a tree is cut to its low 16 bits: 70000 becomes 4464.
     */
    public char[] chars;
    // iCCP: profile name, compression method, compressed profile
    public boolean hasText;
    public String text;
    /**
     * createNode writes neither reservedByte nor data; populate only resets reservedByte to 0 and
     * leaves data as it was.
     */
    public int reservedByte;
    public byte[] data;
    // iTXt
    public final List<String> keys = new ArrayList<String>();
    public final List<Boolean> flags = new ArrayList<Boolean>();
    public final List<Integer> reservedBytes = new ArrayList<Integer>();
    public final List<String> payloads = new ArrayList<String>();
    public final List<String> extras = new ArrayList<String>();
    public final List<String> values = new ArrayList<String>();
    // pHYs
    public boolean hasSize;
    public int width;
    public int height;
    /**
     * flag 1 is written as meter and any other value as unknown; populate turns anything but meter
     * into 0.
     */
    public int flag;
    // sBIT: valueMode is the colour type it is given for
    public boolean hasValues;
    /**
     * valueMode 0 or 4 uses scalar as the grey bits, and any other mode uses valueA to valueC as
     * red, green and blue; delta holds the alpha bits and is used only for modes 4 and 6.
     */
    public int valueMode;
    public int scalar;
    public int valueA;
    public int valueB;
    public int valueC;
    public int delta;
    // sPLT
    public boolean hasSamples;
    public String name;
    public int bitDepth;
    /**
     * Parallel arrays with one sPLT entry per index: red, green, blue, alpha and frequency are
     * held in sampleA to sampleE, and the loop in createNode runs over the length of sampleA.
     */
    public int[] sampleA;
    public int[] sampleB;
    public int[] sampleC;
    public int[] sampleD;
    public int[] sampleE;
    // sRGB
    public boolean hasRendering;
    /**
     * An index into RENDERING_INTENTS.
     */
    public int rendering;
    // tEXt
    public final List<String> ids = new ArrayList<String>();
    public final List<String> labels = new ArrayList<String>();
    // tIME
    public boolean hasDate;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    // tRNS: type is the colour type it is given for
    public boolean hasData;
    /**
     * Type 3 uses byteData as one alpha per palette entry, type 0 uses intValue as the grey level,
     * and any other type uses the RGB triple.
     */
    public int type;
    public byte[] byteData;
    public int intValue;
    public int tripleA;
    public int tripleB;
    public int tripleC;
    // zTXt
    public final List<String> optionKeys = new ArrayList<String>();
    public final List<Integer> optionFlags = new ArrayList<Integer>();
    public final List<String> optionValues = new ArrayList<String>();

    /**
     * Every field starts at its Java default: has-flags are false, arrays are null and lists are
     * empty, so createNode on a fresh snapshot gives only the bare root element.
     */
    public FieldSnapshot() {
    }

    @Override
    public void prepare() {
    }

    /**
     * Reports every state as valid; no field is checked.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * A null format is taken as the native one, and any other name is refused, both when a tree is
     * built and when one is merged.
     */
    private static void checkFormat(String format) {
        if (format != null && !NATIVE_FORMAT.equals(format)) {
            throw new IllegalArgumentException("Unsupported metadata format: " + format);
        }
    }

    /**
     * Each call creates its own Document through the default DocumentBuilderFactory, so a tree
     * returned earlier does not change when the fields change later.
     */
    @Override
    public Node createNode(String format) {
        checkFormat(format);
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // A factory that cannot build a plain builder is a configuration error; it is wrapped
            // in an unchecked exception because createNode declares none.
            throw new IllegalStateException(e);
        }
        // The root is never appended to the document. It is returned on its own, and child()
        // reaches the document through getOwnerDocument.
        Element root = doc.createElement(NATIVE_FORMAT);
        if (this.hasLayout) {
            Element e = child(root, "IHDR");
            set(e, "width", this.odd);
            set(e, "height", this.leading);
            set(e, "bitDepth", this.trailing);
            // Looks the name up by colour type, so mode 6 writes RGBAlpha; a mode outside 0 to 6
            // throws ArrayIndexOutOfBoundsException.
            e.setAttribute("colorType", COLOR_TYPES[this.mode]);
            // The compression and filter methods are written as fixed names and are not taken from
            // any field.
            e.setAttribute("compressionMethod", "deflate");
            e.setAttribute("filterMethod", "adaptive");
            e.setAttribute("interlaceMethod", this.padding == 1 ? "adam7" : "none");
        }
        if (this.hasPalette) {
            Element plte = child(root, "PLTE");
            // The unsigned value of each byte is written, so a stored byte of -56 is written as
            // 200.
            for (int i = 0; i < this.palette0.length; i++) {
                Element e = child(plte, "PLTEEntry");
                set(e, "index", i);
                set(e, "red", this.palette0[i] & 0xFF);
                set(e, "green", this.palette1[i] & 0xFF);
                set(e, "blue", this.palette2[i] & 0xFF);
            }
        }
        if (this.hasPoints) {
            Element bkgd = child(root, "bKGD");
            // Kinds 3 and 0 pick the palette and grey forms; every other kind, such as 2 or 6, is
            // written as an RGB background.
            if (this.kind == 3) {
                set(child(bkgd, "bKGD_Palette"), "index", this.countValue);
            } else if (this.kind == 0) {
                set(child(bkgd, "bKGD_Grayscale"), "gray", this.pointValue);
            } else {
                Element e = child(bkgd, "bKGD_RGB");
                set(e, "red", this.pointX);
                set(e, "green", this.pointY);
                set(e, "blue", this.pointZ);
            }
        }
        if (this.hasColor) {
            Element e = child(root, "cHRM");
            set(e, "whitePointX", this.color0);
            set(e, "whitePointY", this.color1);
            set(e, "redX", this.color2);
            set(e, "redY", this.color3);
            set(e, "greenX", this.color4);
            set(e, "greenY", this.color5);
            set(e, "blueX", this.color6);
            set(e, "blueY", this.color7);
        }
        if (this.hasScale) {
            set(child(root, "gAMA"), "value", this.scale);
        }
        if (this.hasChars) {
            Element hist = child(root, "hIST");
            for (int i = 0; i < this.chars.length; i++) {
                Element e = child(hist, "hISTEntry");
                set(e, "index", i);
                set(e, "value", this.chars[i]);
            }
        }
        // Only the profile name is written; the compressed profile held in data is left out of the
        // tree.
        if (this.hasText) {
            Element e = child(root, "iCCP");
            e.setAttribute("profileName", this.text);
            e.setAttribute("compressionMethod", "deflate");
        }
        // Chunks held as lists are written when they have at least one entry, instead of by a
        // has-flag.
        if (!this.keys.isEmpty()) {
            Element itxt = child(root, "iTXt");
            for (int i = 0; i < this.keys.size(); i++) {
                Element e = child(itxt, "iTXtEntry");
                e.setAttribute("keyword", this.keys.get(i));
                // The flag is written as TRUE or FALSE, which populate reads back ignoring case.
                e.setAttribute("compressionFlag", this.flags.get(i).booleanValue() ? "TRUE" : "FALSE");
                set(e, "compressionMethod", this.reservedBytes.get(i).intValue());
                e.setAttribute("languageTag", this.payloads.get(i));
                e.setAttribute("translatedKeyword", this.extras.get(i));
                e.setAttribute("text", this.values.get(i));
            }
        }
        if (this.hasSize) {
            Element e = child(root, "pHYS");
            set(e, "pixelsPerUnitXAxis", this.width);
            set(e, "pixelsPerUnitYAxis", this.height);
            e.setAttribute("unitSpecifier", this.flag == 1 ? "meter" : "unknown");
        }
        if (this.hasValues) {
            Element sbit = child(root, "sBIT");
            // The grey modes 0 and 4 write a gray attribute, with alpha added only for mode 4;
            // every other mode writes red, green and blue.
            if (this.valueMode == 0 || this.valueMode == 4) {
                Element e = child(sbit, this.valueMode == 0 ? "sBIT_Grayscale" : "sBIT_GrayAlpha");
                set(e, "gray", this.scalar);
                if (this.valueMode == 4) {
                    set(e, "alpha", this.delta);
                }
            } else {
                // Mode 3 becomes sBIT_Palette, mode 6 becomes sBIT_RGBAlpha, and any other mode
                // becomes sBIT_RGB; mode 2, for example, writes sBIT_RGB without alpha.
                Element e = child(sbit, this.valueMode == 3 ? "sBIT_Palette" : this.valueMode == 6 ? "sBIT_RGBAlpha" : "sBIT_RGB");
                set(e, "red", this.valueA);
                set(e, "green", this.valueB);
                set(e, "blue", this.valueC);
                if (this.valueMode == 6) {
                    set(e, "alpha", this.delta);
                }
            }
        }
        if (this.hasSamples) {
            Element splt = child(root, "sPLT");
            splt.setAttribute("name", this.name);
            set(splt, "sampleDepth", this.bitDepth);
            for (int i = 0; i < this.sampleA.length; i++) {
                Element e = child(splt, "sPLTEntry");
                set(e, "index", i);
                set(e, "red", this.sampleA[i]);
                set(e, "green", this.sampleB[i]);
                set(e, "blue", this.sampleC[i]);
                set(e, "alpha", this.sampleD[i]);
                set(e, "frequency", this.sampleE[i]);
            }
        }
        if (this.hasRendering) {
            // A rendering value outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
            child(root, "sRGB").setAttribute("renderingIntent", RENDERING_INTENTS[this.rendering]);
        }
        if (!this.ids.isEmpty()) {
            Element tExt = child(root, "tEXt");
            for (int i = 0; i < this.ids.size(); i++) {
                Element e = child(tExt, "tEXtEntry");
                e.setAttribute("keyword", this.ids.get(i));
                e.setAttribute("value", this.labels.get(i));
            }
        }
        if (this.hasDate) {
            Element e = child(root, "tIME");
            set(e, "year", this.year);
            set(e, "month", this.month);
            set(e, "day", this.day);
            set(e, "hour", this.hour);
            set(e, "minute", this.minute);
            set(e, "second", this.second);
        }
        if (this.hasData) {
            Element trns = child(root, "tRNS");
            // Types 3 and 0 pick the palette and grey forms; any other type is written as an RGB
            // transparency colour.
            if (this.type == 3) {
                Element palette = child(trns, "tRNS_Palette");
                for (int i = 0; i < this.byteData.length; i++) {
                    Element e = child(palette, "tRNS_PaletteEntry");
                    set(e, "index", i);
                    set(e, "alpha", this.byteData[i] & 0xFF);
                }
            } else if (this.type == 0) {
                set(child(trns, "tRNS_Grayscale"), "gray", this.intValue);
            } else {
                Element e = child(trns, "tRNS_RGB");
                set(e, "red", this.tripleA);
                set(e, "green", this.tripleB);
                set(e, "blue", this.tripleC);
            }
        }
        if (!this.optionKeys.isEmpty()) {
            Element ztxt = child(root, "zTXt");
            for (int i = 0; i < this.optionKeys.size(); i++) {
                Element e = child(ztxt, "zTXtEntry");
                e.setAttribute("keyword", this.optionKeys.get(i));
                e.setAttribute("compressionMethod", "deflate");
                e.setAttribute("text", this.optionValues.get(i));
            }
        }
        // The root comes back detached from its document, so a caller that needs it inside the
        // document must append it.
        return root;
    }

    /**
     * Creates the element in the parent's document and appends it, so children keep the order of
     * the calls.
     */
    private static Element child(Element parent, String name) {
        Element e = parent.getOwnerDocument().createElement(name);
        parent.appendChild(e);
        return e;
    }

    /**
     * Numbers are stored as decimal text, which intAttribute parses back.
     */
    private static void set(Element e, String attribute, int value) {
        e.setAttribute(attribute, Integer.toString(value));
    }

    /** Merges a tree in the native format into these values: each chunk given replaces the one here. */
    @Override
    public void populate(String format, Node root) throws XmlParseException {
        checkFormat(format);
        // The root must be named after the native format even when format is null.
        if (!NATIVE_FORMAT.equals(root.getNodeName())) {
            throw new XmlParseException("The root node is not " + NATIVE_FORMAT + ".", root);
        }
        // Children with names not listed here are passed over without error. A single-value chunk
        // that appears twice is read twice, and the later one wins.
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            String chunk = node.getNodeName();
            if ("IHDR".equals(chunk)) {
                this.odd = intAttribute(node, "width");
                this.leading = intAttribute(node, "height");
                this.trailing = intAttribute(node, "bitDepth");
                // colorType must be one of the names in COLOR_TYPES, or XmlParseException is
                // thrown; "RGB" gives 2.
                this.mode = indexOf(COLOR_TYPES, attribute(node, "colorType"), node);
                // The tree's compression and filter method attributes are not read.
                this.gapBefore = 0;
                this.gapAfter = 0;
                // Any interlace name other than adam7 gives 0.
                this.padding = "adam7".equals(attribute(node, "interlaceMethod")) ? 1 : 0;
                this.hasLayout = true;
            } else if ("PLTE".equals(chunk)) {
                // The arrays are sized by the highest index, not by the number of entries: entries
                // with indices 0 and 2 give three slots, and slot 1 stays zero. A child without
                // attributes, such as a whitespace text node, throws XmlParseException.
                int count = maxIndex(node) + 1;
                this.palette0 = new byte[count];
                this.palette1 = new byte[count];
                this.palette2 = new byte[count];
                for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
                    int i = intAttribute(e, "index");
                    // The cast keeps the low 8 bits, so 200 is stored as -56 and written back as
                    // 200.
                    this.palette0[i] = (byte) intAttribute(e, "red");
                    this.palette1[i] = (byte) intAttribute(e, "green");
                    this.palette2[i] = (byte) intAttribute(e, "blue");
                }
                this.hasPalette = true;
            } else if ("bKGD".equals(chunk)) {
                // The first child node is taken as the background's form; a text node there falls
                // into the RGB branch, where the attribute reads throw XmlParseException.
                Node e = firstChild(node);
                if ("bKGD_Palette".equals(e.getNodeName())) {
                    this.kind = 3;
                    this.countValue = intAttribute(e, "index");
                } else if ("bKGD_Grayscale".equals(e.getNodeName())) {
                    this.kind = 0;
                    this.pointValue = intAttribute(e, "gray");
                } else {
                    // Any child name other than the two above is read as RGB.
                    this.kind = 2;
                    this.pointX = intAttribute(e, "red");
                    this.pointY = intAttribute(e, "green");
                    this.pointZ = intAttribute(e, "blue");
                }
                this.hasPoints = true;
            } else if ("cHRM".equals(chunk)) {
                this.color0 = intAttribute(node, "whitePointX");
                this.color1 = intAttribute(node, "whitePointY");
                this.color2 = intAttribute(node, "redX");
                this.color3 = intAttribute(node, "redY");
                this.color4 = intAttribute(node, "greenX");
                this.color5 = intAttribute(node, "greenY");
                this.color6 = intAttribute(node, "blueX");
                this.color7 = intAttribute(node, "blueY");
                this.hasColor = true;
            } else if ("gAMA".equals(chunk)) {
                this.scale = intAttribute(node, "value");
                this.hasScale = true;
            } else if ("hIST".equals(chunk)) {
                this.chars = new char[maxIndex(node) + 1];
                for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
                    this.chars[intAttribute(e, "index")] = (char) intAttribute(e, "value");
                }
                this.hasChars = true;
            } else if ("iCCP".equals(chunk)) {
                this.text = attribute(node, "profileName");
                // Only the profile name is read; reservedByte is reset and data keeps whatever it
                // held before.
                this.reservedByte = 0;
                this.hasText = true;
            } else if ("iTXt".equals(chunk)) {
                // Entries are appended to the lists and do not replace them, so merging a tree
                // with three iTXt entries into a snapshot that holds two leaves five.
                for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
                    this.keys.add(attribute(e, "keyword"));
                    this.flags.add(Boolean.valueOf("TRUE".equalsIgnoreCase(attribute(e, "compressionFlag"))));
                    this.reservedBytes.add(Integer.valueOf(intAttribute(e, "compressionMethod")));
                    this.payloads.add(attribute(e, "languageTag"));
                    this.extras.add(attribute(e, "translatedKeyword"));
                    this.values.add(attribute(e, "text"));
                }
            } else if ("pHYS".equals(chunk)) {
                this.width = intAttribute(node, "pixelsPerUnitXAxis");
                this.height = intAttribute(node, "pixelsPerUnitYAxis");
                this.flag = "meter".equals(attribute(node, "unitSpecifier")) ? 1 : 0;
                this.hasSize = true;
            } else if ("sBIT".equals(chunk)) {
                Node e = firstChild(node);
                String kindName = e.getNodeName();
                if ("sBIT_Grayscale".equals(kindName) || "sBIT_GrayAlpha".equals(kindName)) {
                    this.valueMode = "sBIT_Grayscale".equals(kindName) ? 0 : 4;
                    this.scalar = intAttribute(e, "gray");
                } else {
                    // Names other than sBIT_Palette and sBIT_RGBAlpha fall back to 2 and are read
                    // as RGB.
                    this.valueMode = "sBIT_Palette".equals(kindName) ? 3 : "sBIT_RGBAlpha".equals(kindName) ? 6 : 2;
                    this.valueA = intAttribute(e, "red");
                    this.valueB = intAttribute(e, "green");
                    this.valueC = intAttribute(e, "blue");
                }
                // The alpha attribute is required only for the two alpha modes.
                if (this.valueMode == 4 || this.valueMode == 6) {
                    this.delta = intAttribute(e, "alpha");
                }
                this.hasValues = true;
            } else if ("sPLT".equals(chunk)) {
                this.name = attribute(node, "name");
                this.bitDepth = intAttribute(node, "sampleDepth");
                int count = maxIndex(node) + 1;
                this.sampleA = new int[count];
                this.sampleB = new int[count];
                this.sampleC = new int[count];
                this.sampleD = new int[count];
                this.sampleE = new int[count];
                for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
                    int i = intAttribute(e, "index");
                    this.sampleA[i] = intAttribute(e, "red");
                    this.sampleB[i] = intAttribute(e, "green");
                    this.sampleC[i] = intAttribute(e, "blue");
                    this.sampleD[i] = intAttribute(e, "alpha");
                    this.sampleE[i] = intAttribute(e, "frequency");
                }
                this.hasSamples = true;
            } else if ("sRGB".equals(chunk)) {
                // The intent name must match one of RENDERING_INTENTS exactly.
                this.rendering = indexOf(RENDERING_INTENTS, attribute(node, "renderingIntent"), node);
                this.hasRendering = true;
            } else if ("tEXt".equals(chunk)) {
                for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
                    this.ids.add(attribute(e, "keyword"));
                    this.labels.add(attribute(e, "value"));
                }
            } else if ("tIME".equals(chunk)) {
                this.year = intAttribute(node, "year");
                this.month = intAttribute(node, "month");
                this.day = intAttribute(node, "day");
                this.hour = intAttribute(node, "hour");
                this.minute = intAttribute(node, "minute");
                this.second = intAttribute(node, "second");
                this.hasDate = true;
            } else if ("tRNS".equals(chunk)) {
                Node e = firstChild(node);
                if ("tRNS_Palette".equals(e.getNodeName())) {
                    this.type = 3;
                    // maxIndex runs over the children of the tRNS_Palette node, which are the
                    // entries themselves.
                    this.byteData = new byte[maxIndex(e) + 1];
                    for (Node entry = e.getFirstChild(); entry != null; entry = entry.getNextSibling()) {
                        this.byteData[intAttribute(entry, "index")] = (byte) intAttribute(entry, "alpha");
                    }
                } else if ("tRNS_Grayscale".equals(e.getNodeName())) {
                    this.type = 0;
                    this.intValue = intAttribute(e, "gray");
                } else {
                    this.type = 2;
                    this.tripleA = intAttribute(e, "red");
                    this.tripleB = intAttribute(e, "green");
                    this.tripleC = intAttribute(e, "blue");
                }
                this.hasData = true;
            } else if ("zTXt".equals(chunk)) {
                for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
                    this.optionKeys.add(attribute(e, "keyword"));
                    // The tree carries no compression flag, so 0 is stored for each entry.
                    this.optionFlags.add(Integer.valueOf(0));
                    this.optionValues.add(attribute(e, "text"));
                }
            }
        }
    }

    /**
     * Returns the first child node, whatever its node type; a chunk element with no children
     * throws.
     */
    private static Node firstChild(Node node) throws XmlParseException {
        Node child = node.getFirstChild();
        if (child == null) {
            throw new XmlParseException("The " + node.getNodeName() + " node has no child.", node);
        }
        return child;
    }

    /**
     * Returns -1 when there are no children, so a caller's maxIndex + 1 gives an empty array;
     * every child must carry a numeric index attribute.
     */
    private static int maxIndex(Node node) throws XmlParseException {
        int max = -1;
        for (Node e = node.getFirstChild(); e != null; e = e.getNextSibling()) {
            max = Math.max(max, intAttribute(e, "index"));
        }
        return max;
    }

    private static String attribute(Node node, String name) throws XmlParseException {
        NamedNodeMap attributes = node.getAttributes();
        // Nodes without attributes, such as text nodes, report null and are treated like a missing
        // attribute.
        Node value = attributes == null ? null : attributes.getNamedItem(name);
        if (value == null) {
            throw new XmlParseException("The " + node.getNodeName() + " node lacks the attribute " + name + ".", node);
        }
        return value.getNodeValue();
    }

    /**
     * Only decimal text with an optional sign parses; "0x10" or "1.5" throws XmlParseException.
     */
    private static int intAttribute(Node node, String name) throws XmlParseException {
        String value = attribute(node, name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new XmlParseException("The attribute " + name + " of " + node.getNodeName() + " is not a number: " + value, node);
        }
    }

    /**
     * Matches exactly and with case, and returns the first matching index.
     */
    private static int indexOf(String[] names, String value, Node node) throws XmlParseException {
        for (int i = 0; i < names.length; i++) {
            if (value.equals(names[i])) {
                return i;
            }
        }
        throw new XmlParseException("Unknown value: " + value, node);
    }
}

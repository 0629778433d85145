package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;

public class Options2 {
    private FontPart _documentPart;
    private static final AnnotationTypeTable CONTENT_TYPES = new AnnotationTypeTable("application/vnd.openxmlformats-package.relationships+xml", "image/bmp", "", "image/gif", "image/jpeg", "", "image/png", "", "application/vnd.openxmlformats-officedocument.obfuscatedFont");
    private boolean _embedFonts;
    private FontPart _fontTablePart;
    private int _imageCount = 0;
    private Hashtable _fontKeys = new Hashtable();
    private Hashtable _fontRelIds = new Hashtable();
    private XpsPackage _openXmlPackage;
    private XmlWriter _xmlWriter;

    public Options2(XpsPackage oxp) {
        this._openXmlPackage = oxp;
    }

    // Two-lane string hash; its result seeds the key used to obfuscate an embedded font.
    private static int hashFontName(String str) {
        int len = str.length();
        int a = 352654597;
        int b = 352654597;
        int i = 0;
        int r = len;
        while (r > 0) {
            char c0 = str.charAt(i);
            char c1 = len > 1 ? str.charAt(i + 1) : '\u0000';
            char c2 = len > 2 ? str.charAt(i + 2) : '\u0000';
            char c3 = len > 3 ? str.charAt(i + 3) : '\u0000';
            a = ((a >> 27) + ((a << 5) + a)) ^ ((c1 << 16) + c0);
            if (len <= 2) {
                break;
            }
            len = len - 4;
            r = len;
            i += 4;
            b = ((b >> 27) + ((b << 5) + b)) ^ ((c3 << 16) + c2);
        }
        return a + (1566083941 * b);
    }

    private static void writeOverrideType(String str, String str2, XmlWriter xmlWriter) {
        xmlWriter.writeStartElement(NameSuffixA.decode(""));
        xmlWriter.writeAttribute(StringConstants.decode(""), str);
        xmlWriter.writeAttribute(NameSuffixA.decode(""), str2);
        xmlWriter.writeEndElement();
    }

    private static void writeDefaultType(String str, String str2, XmlWriter xmlWriter) {
        xmlWriter.writeStartElement("Default");
        xmlWriter.writeAttribute(NameSuffixA.decode(""), str);
        xmlWriter.writeAttribute(StringConstants.decode(""), str2);
        xmlWriter.writeEndElement();
    }

    // XORs the first 32 bytes of the font with the key bytes, read from the end.
    private static byte[] obfuscateFont(byte[] bArr, String str) {
        byte[] keyBytes = ByteCodec3.fixHeaderBytes(new ByteSource2(str));
        int index = 0;
        int i = 0;
        while (i < 32) {
            byte b = keyBytes[(keyBytes.length - (index % keyBytes.length)) - 1];
            i++;
            bArr[index] = (byte) (bArr[index] ^ b);
            index++;
        }
        return bArr;
    }

    private static void writePart(Attribute2 attribute, InputSource inputSource) {
        EventSource2 newDocument = new EventSource2();
        EventSource2.Declaration declaration = newDocument.createXmlDeclaration("", null, null);
        declaration.setEncoding("UTF-8");
        declaration.setStandalone("yes");
        newDocument.appendChild(declaration);
        XmlDocument serializer = new XmlDocument();
        serializer.setDocument(newDocument);
        serializer.serialize(attribute);
        XmlWriter sw = new XmlWriter(inputSource, CodePageEncoding.utf8Bom());
        sw.setFormatting(0);
        newDocument.writeContentTo(sw);
        sw.flush();
    }

    public void embedFont(String str, byte[] bArr, String[] strArr, String[] strArr2) throws Exception {
        strArr[0] = TypeUtil.tryCast(this._fontKeys.get(str), String.class);
        if (strArr[0] == null) {
            byte[] bArr2 = new byte[16];
            ByteCodec3.writeIntLE(hashFontName(str), bArr2, 0);
            strArr[0] = new StringBuilder().insert(0, StringConstants.decode("")).append(new ByteSource2(bArr2).toString("")).append(NameSuffixA.decode("")).toString();
            this._fontKeys.addItem(str, strArr[0]);
            String format = StringUtils2.format(StringConstants.decode(""), this._fontKeys.size());
            FontPart fontPart = new FontPart(format, "application/vnd.openxmlformats-officedocument.obfuscatedFont");
            this._openXmlPackage.getParts().addPart(fontPart);
            byte[] obfuscated = obfuscateFont(bArr, strArr[0]);
            fontPart.getStream().write(obfuscated, 0, obfuscated.length);
            if (this._fontTablePart == null) {
                this._fontTablePart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml");
            }
            strArr2[0] = this._fontTablePart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", format, false);
            this._fontRelIds.addItem(strArr[0], strArr2[0]);
        }
        strArr2[0] = TypeUtil.tryCast(this._fontRelIds.get(strArr[0]), String.class);
    }

    public void writeFontTable(BodyStyle bodyStyle) throws Exception {
        if (this._fontTablePart == null) {
            this._fontTablePart = new FontPart(StringConstants.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml");
        }
        this._openXmlPackage.getParts().addPart(this._fontTablePart);
        writePart(new Attribute2(NameSuffixA.decode(""), bodyStyle), this._fontTablePart.getStream());
        this._documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable", StringConstants.decode(""), false);
    }

    public void setEmbedFonts(boolean z) {
        this._embedFonts = z;
    }

    public void writeDocument(DocumentBody documentBody) throws Exception {
        if (this._documentPart == null) {
            this._documentPart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
        }
        this._openXmlPackage.getParts().addPart(this._documentPart);
        writePart(new Attribute2(StringConstants.decode(""), documentBody), this._documentPart.getStream());
        if (this._embedFonts) {
            writeDocumentPrefix();
        }
        this._openXmlPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", NameSuffixA.decode(""), false);
    }

    public void writeContentTypes() throws Exception {
        StringSet stringSet = new StringSet();
        StringSet stringSet2 = new StringSet();
        for (FontPart fontPart : (Iterable<FontPart>) this._openXmlPackage.getParts()) {
            switch (CONTENT_TYPES.indexOf(fontPart.getContentType())) {
                case 0:
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    stringSet.set_Item(fontPart.getExtension(), fontPart.getContentType());
                    break;
                default:
                    stringSet2.addItem(fontPart.getName(), fontPart.getContentType());
                    break;
            }
        }
        FontPart fontPart2 = new FontPart(StringConstants.decode(""), "");
        this._openXmlPackage.getParts().addPart(fontPart2);
        XmlWriter xmlWriter2 = new XmlWriter(fontPart2.getStream(), false);
        xmlWriter2.writeStartDocument(NameSuffixA.decode(""));
        xmlWriter2.writeAttribute("", "http://schemas.openxmlformats.org/package/2006/content-types");
        for (DictionaryEntry dictionaryEntry : (Iterable<DictionaryEntry>) stringSet) {
            writeDefaultType((String) dictionaryEntry.getKey(), (String) dictionaryEntry.getValue(), xmlWriter2);
        }
        writeDefaultType(StringConstants.decode(""), "application/vnd.openxmlformats-package.relationships+xml", xmlWriter2);
        writeDefaultType("xml", "application/xml", xmlWriter2);
        for (DictionaryEntry dictionaryEntry : (Iterable<DictionaryEntry>) stringSet2) {
            writeOverrideType((String) dictionaryEntry.getKey(), (String) dictionaryEntry.getValue(), xmlWriter2);
        }
        xmlWriter2.close();
    }

    public void writeExtendedProperties(HeaderRecord2 headerRecord2) throws Exception {
        FontPart fontPart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.extended-properties+xml");
        fontPart.setStream(new ByteArrayStream());
        this._openXmlPackage.getParts().addPart(fontPart);
        this._openXmlPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", StringConstants.decode(""), false);
        XmlStreamWriter xmlStreamWriter = new XmlStreamWriter(fontPart.getStream(), CodePageEncoding.utf8Bom());
        xmlStreamWriter.setFormatting(0);
        xmlStreamWriter.writeStartDocument();
        xmlStreamWriter.writeStartElement("Properties", NameSuffixA.decode(""));
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString(NameSuffixA.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString(NameSuffixA.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement("Pages");
        xmlStreamWriter.writeValue(headerRecord2.getDocument().getStatistics().getPageCount());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeValue(headerRecord2.getDocument().getStatistics().getWordCount());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeValue(headerRecord2.getDocument().getStatistics().getCharacterCount());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString(NameSuffixA.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString("");
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeValue(headerRecord2.getDocument().getStatistics().getLineCount());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeValue(headerRecord2.getDocument().getStatistics().getParagraphCount());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeString(StringConstants.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeString(StringConstants.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeString(StringConstants.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeValue(headerRecord2.countA);
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString(NameSuffixA.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString(NameSuffixA.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString(NameSuffixA.decode(""));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeEndDocument();
        xmlStreamWriter.flush();
        xmlStreamWriter.getBaseStream().readFrom(0L, 0);
    }

    public void ensureDocumentPart() throws Exception {
        if (this._documentPart == null) {
            this._documentPart = new FontPart(StringConstants.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
        }
    }

    public String addImage(byte[] bArr, ObjectType objectType) throws Exception {
        String contentType = "image/bmp";
        String extension = StringConstants.decode("");
        switch (objectType) {
            case JPEG:
            case JPEG_ALT:
                contentType = "image/jpeg";
                extension = NameSuffixA.decode("");
                break;
            case PNG:
                contentType = "image/png";
                extension = StringConstants.decode("");
                break;
            case TIFF:
                contentType = "image/tiff";
                extension = NameSuffixA.decode("");
                break;
            case EMPTY_TYPE_A:
                contentType = "";
                extension = StringConstants.decode("");
                break;
            case EMPTY_TYPE_B:
                contentType = "";
                extension = NameSuffixA.decode("");
                break;
            case EMPTY_TYPE_C:
                contentType = "";
                extension = StringConstants.decode("");
                break;
            case DIB:
                contentType = "image/dib";
                extension = NameSuffixA.decode("");
                break;
        }
        String format = StringUtils2.format(StringConstants.decode(""), ++this._imageCount, extension);
        FontPart fontPart = new FontPart(format, contentType);
        this._openXmlPackage.getParts().addPart(fontPart);
        fontPart.setStream(new ByteArrayStream(bArr));
        if (this._documentPart == null) {
            this._documentPart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
        }
        return this._documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", format, false);
    }

    public void writeSettings() throws Exception {
        FontPart fontPart = new FontPart(StringConstants.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml");
        this._openXmlPackage.getParts().addPart(fontPart);
        byte[] bytes = CodePageEncoding.utf8Bom().encodeString(NameSuffixA.decode(""));
        fontPart.setStream(new ByteArrayStream(bytes));
        this._documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings", StringConstants.decode(""), false);
    }

    public void writeCoreProperties() throws Exception {
        FontPart fontPart = new FontPart(StringConstants.decode(""), "application/vnd.openxmlformats-package.core-properties+xml");
        fontPart.setStream(new ByteArrayStream());
        this._openXmlPackage.getParts().addPart(fontPart);
        this._openXmlPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", NameSuffixA.decode(""), false);
        XmlStreamWriter xmlStreamWriter = new XmlStreamWriter(fontPart.getStream(), CodePageEncoding.utf8Bom());
        xmlStreamWriter.setFormatting(0);
        xmlStreamWriter.writeStartDocument();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""), "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
        xmlStreamWriter.writeStartElement("", "creator", "http://purl.org/dc/elements/1.1/");
        xmlStreamWriter.writeString(ProductInfo.getName());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""));
        xmlStreamWriter.writeString(ProductInfo.getName());
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(StringConstants.decode(""));
        xmlStreamWriter.writeString("");
        xmlStreamWriter.writeEndElement();
        DateTime now = DateTime.getNow();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""), StringConstants.decode(""), NameSuffixA.decode(""));
        xmlStreamWriter.writeAttributeString(StringConstants.decode(""), "type", "http://www.w3.org/2001/XMLSchema-instance", NameSuffixA.decode(""));
        xmlStreamWriter.writeString(now.toString(StringConstants.decode("")));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeStartElement(NameSuffixA.decode(""), StringConstants.decode(""), NameSuffixA.decode(""));
        xmlStreamWriter.writeAttributeString(StringConstants.decode(""), "type", "http://www.w3.org/2001/XMLSchema-instance", NameSuffixA.decode(""));
        xmlStreamWriter.writeString(now.toString(StringConstants.decode("")));
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeEndElement();
        xmlStreamWriter.writeEndDocument();
        xmlStreamWriter.flush();
        xmlStreamWriter.getBaseStream().readFrom(0L, 0);
    }

    // Inserts extra text into the document part right after its first 149 bytes.
    public void writeDocumentPrefix() throws Exception {
        byte[] bytes = CodePageEncoding.utf8Bom().encodeString(new StringBuilder().insert(0, StringConstants.decode("")).append(PdfDocumentBase.getWatermarkText(false)).append(NameSuffixA.decode("")).toString());
        byte[] bArr = new byte[((int) this._documentPart.getStream().getSize()) - 149];
        this._documentPart.getStream().readFrom(149, 0);
        this._documentPart.getStream().read(bArr, 0, bArr.length);
        this._documentPart.getStream().readFrom(149, 0);
        this._documentPart.getStream().write(bytes, 0, bytes.length);
        this._documentPart.getStream().write(bArr, 0, bArr.length);
    }

    public void writeNumbering(NumberingDefinitions numberingDefinitions) throws Exception {
        if (!numberingDefinitions.isEmpty()) {
            FontPart fontPart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml");
            this._openXmlPackage.getParts().addPart(fontPart);
            writePart(new Attribute2(StringConstants.decode(""), numberingDefinitions), fontPart.getStream());
            this._documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering", NameSuffixA.decode(""), false);
        }
    }

    public void writeWebSettings() throws Exception {
        FontPart fontPart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml");
        this._openXmlPackage.getParts().addPart(fontPart);
        byte[] bytes = CodePageEncoding.utf8Bom().encodeString(StringConstants.decode(""));
        fontPart.setStream(new ByteArrayStream(bytes));
        this._documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings", NameSuffixA.decode(""), false);
    }

    public boolean getEmbedFonts() {
        return this._embedFonts;
    }

    public void writeStyles(TreeNodeBuilder treeNodeBuilder) throws Exception {
        FontPart fontPart = new FontPart(NameSuffixA.decode(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml");
        this._openXmlPackage.getParts().addPart(fontPart);
        writePart(new Attribute2(StringConstants.decode(""), treeNodeBuilder), fontPart.getStream());
        this._documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", NameSuffixA.decode(""), false);
    }
}

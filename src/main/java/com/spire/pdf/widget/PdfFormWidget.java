/*
 * Reads and edits a PDF interactive form dictionary and moves its field values in and out as XML,
 * FDF or XFDF. Construction registers a FormWidgetCallback on the document catalog. init then
 * walks the Fields tree into a list of terminal field dictionaries and reads the signature flags,
 * default resources and an optional XFAForm. Field widgets are built lazily by getFieldsWidget,
 * and every export, import, flatten and image-extraction path goes through that one collection, by
 * index or by dotted name. Setters for need-appearances, signature flags and default resources
 * mark the form dirty. The last two also write their value back into the form dictionary.
 */
package com.spire.pdf.widget;

import android.graphics.Bitmap;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.LogFacade;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.DocumentWriter3;
import com.spire.pdf.packages.AsciiEncoding;
import com.spire.pdf.packages.PdfDataWriter;
import com.spire.pdf.packages.FileStream;
import com.spire.pdf.packages.SignatureFlag;
import com.spire.pdf.packages.FieldXmlExporter;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfTextReader;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.ByteStringDecoder;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.FieldImportError;
import com.spire.pdf.packages.PdfTokenizer;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.NodeEnumeratorBase;
import com.spire.pdf.packages.EventSource2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.SecurityState;
import com.spire.pdf.packages.StringEncoding;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.ResourceDictionary3;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.CharClassifier;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PageContext;
import com.spire.pdf.packages.ArrayPosition;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.XmlStreamWriter;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.ListExtremes;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.FormWidgetCallback;
import com.spire.pdf.security.PdfSignature;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class PdfFormWidget extends PdfForm {
    /**
     * Created by init only when the form dictionary holds the entry checked there; otherwise it
     * stays null, which isXfaOnly and getXFAForm then report.
     */
    public XFAForm xfaForm;
    /**
     * writeXfdfData switches on a field type name's position in this table. Positions other than
     * 0, 1 and 2 fall to the default branch, so fields of such types export nothing.
     */
    private static final KeywordTable buttonType = new KeywordTable("", "", "Btn");
    private PdfDocumentWriter2 document;
    /**
     * Raised by setNeedAppearances, setSigFlags and setDefaultResources; it is cleared only by an
     * explicit setDirty(false).
     */
    private boolean dirty;
    private boolean hasXfa = false;
    private boolean autoNaming = true;
    /**
     * Null until the first getFieldsWidget call builds it. Every export, import and flatten loop
     * reaches the fields through that getter.
     */
    private PdfFormFieldWidgetCollection fieldWidgets;
    /**
     * Appended to by collectFieldWidgets during init; setFieldDicts swaps in a whole new list
     * instead.
     */
    private List<PdfDictionary5> fieldDicts = new List();
    /**
     * Filled from key/value pairs by readAcroFormDict; setFieldValueForXFAForm looks up its XML
     * data stream here.
     */
    private PdfDictionary5 acroForm = new PdfDictionary5();
    /**
     * Object stored into the form dictionary by setFieldValueForXFAForm after a successful update
     * when the dictionary lacks that entry.
     */
    private PdfObject3 fieldValue;

    /**
     * Chains to the other constructor first, so the document is set before init resolves objects
     * through it.
     */
    public PdfFormWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        this(document);
        this.init(dictionary, document);
    }

    /**
     * The catalog change notification follows adding the callback, so the catalog sees the new
     * callback immediately.
     */
    public PdfFormWidget(PdfDocumentWriter2 document) {
        this.document = document;
        this.getDocument().getDocument().getCatalog().getCallbacks().add(new FormWidgetCallback(this));
        this.getDocument().getDocument().getCatalog().notifyChanged();
    }

    /**
     * Decides from the first kid alone: true when that kid has a Subtype other than Widget. An
     * empty array, or a first kid without Subtype, gives false. collectFieldWidgets uses a true
     * result to keep descending rather than treat the parent as a terminal field.
     */
    private boolean isNonWidgetAnnot(PdfArray2 annots) {
        if (annots.size() >= 1) {
            PdfDictionary5 annot = (PdfDictionary5) TypeUtil.cast(this.document.resolveObject(annots.getItem(0)), PdfDictionary5.class);
            if (annot.containsKey("Subtype")) {
                String subtype = ((PdfName) TypeUtil.cast(this.document.resolveObject(annot.get("Subtype")), PdfName.class)).getText();
                if (!"Widget".equals(subtype)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Turns a dotted field name into a slash-separated path for the XML node lookup in
     * setFieldValueForXFAForm. A part with a bracketed index has that index raised by one. For
     * example, "a.b" becomes "a/b/" and then "a/b" after the trim.
     */
    private String buildFieldPath(PdfField field) {
        String fieldPath = PdfTextReader.xorTransform("");
        String[] parts = StringUtils2.splitOnChar(field.getName(), '.');

        for(int i = 0; i < parts.length; ++i) {
            String part = parts[i];
            if (part.indexOf("[") >= 0 && part.indexOf("]") >= 0) {
                int indexOfLeftBracket = part.indexOf("[");
                int indexOfRightBracket = part.indexOf("]");
                // The end expression reduces to the position of the right bracket. For "Item[3]",
                // left is 4 and right is 6, so substring(5, 6) yields "3", which is written as 4.
                // A non-numeric index throws NumberFormatException.
                int index = Integer.parseInt(part.substring(indexOfLeftBracket + 1, indexOfRightBracket - indexOfLeftBracket - 1 + (indexOfLeftBracket + 1)));
                fieldPath = StringUtils2.concat2(fieldPath, new StringBuilder().insert(0, part.substring(0, indexOfLeftBracket + 0)).append("[").append(index + 1).append(ListExtremes.decodeString("")).toString());
            } else {
                fieldPath = StringUtils2.concat2(fieldPath, new StringBuilder().insert(0, part).append("/").toString());
            }
        }

        // Only the separator appended after the last plain part is removed here; a bracketed last
        // part ends with its own suffix instead.
        return StringUtils2.trimEnd(fieldPath, '/');
    }

    /**
     * Writes the XML header and the Fields root element, then lets each widget flagged for export
     * write its own value, and finally closes and flushes. exportTo and saveTo both use this.
     */
    private void writeXmlData(InputSource sourceStream) {
        XmlStreamWriter xmlWriter = new XmlStreamWriter(sourceStream, new ByteStringDecoder());
        xmlWriter.writeHeader(1);
        xmlWriter.beginDocument();
        xmlWriter.writeElement("Fields", "");

        for(int i = 0; i < this.getFieldsWidget().getCount(); ++i) {
            PdfFieldWidget fieldWidget = (PdfFieldWidget)this.getFieldsWidget().get(i);
            if (fieldWidget.getExport()) {
                fieldWidget.exportValue(xmlWriter);
            }
        }

        xmlWriter.endDocument();
        xmlWriter.flush();
    }

    /**
     * Writes the FDF header bytes, then each exported field's objects, then a trailer. The trailer
     * is formatted from the final object counter, the hex of the encoded source file name, and the
     * export order of each exported field whose order is nonzero.
     */
    private void writeFdfData(InputSource sourceStream, String sourceFileName) {
        int counter = 1;
        PdfString header = new PdfString(PdfTextReader.xorTransform(""));
        header.setEncoding(StringEncoding.PDF_DOC_ENCODING);
        byte[] headerBytes = CodePageEncoding.forName(ListExtremes.decodeString("")).encodeString(header.getText());
        sourceStream.write(headerBytes, 0, headerBytes.length);

        for(int j = 0; j < this.getFieldsWidget().getCount(); ++j) {
            PdfFieldWidget fieldWidget = (PdfFieldWidget)this.getFieldsWidget().get(j);
            if (fieldWidget.getExport()) {
                // the field writer advances the object counter through the array
                int[] counterRef = {counter};
                // Copying back after each call keeps object numbers unique across fields; a local
                // int alone would not see the advance.
                fieldWidget.writeField(sourceStream, counterRef);
                counter = counterRef[0];
            }
        }

        StringBuilder fdfContent = new StringBuilder();
        PdfString fileSpec = new PdfString(sourceFileName);
        fileSpec.setEncoding(StringEncoding.PDF_DOC_ENCODING);
        byte[] bytes = CodePageEncoding.forName(PdfTextReader.xorTransform("")).encodeString(fileSpec.getText());
        // The file name goes in as hex of its encoded bytes, so characters that are special in the
        // output need no escaping.
        StrBuilder.appendFormatTo(fdfContent, ListExtremes.decodeString(""), new Object[]{counter, PdfString.bytesToHex(bytes)});

        for(int k = 0; k < this.getFieldsWidget().getCount(); ++k) {
            PdfFieldWidget fieldWidget = (PdfFieldWidget)this.getFieldsWidget().get(k);
            // Fields with export order 0 are left out of this list even when they are exported.
            if (fieldWidget.getExport() && fieldWidget.exportOrder != 0) {
                StrBuilder.appendFormatTo(fdfContent, PdfTextReader.xorTransform(""), new Object[]{fieldWidget.exportOrder});
            }
        }

        StrBuilder.appendIfNotNull(fdfContent, ListExtremes.decodeString(""));
        // The trailer refers to two consecutive object numbers; the counter is then advanced once
        // more for the next formatted line.
        StrBuilder.appendFormatTo(fdfContent, PdfTextReader.xorTransform(""), new Object[]{counter + 1, counter});
        StrBuilder.appendFormatTo(fdfContent, ListExtremes.decodeString(""), new Object[]{++counter});
        PdfString ending = new PdfString(fdfContent.toString());
        ending.setEncoding(StringEncoding.PDF_DOC_ENCODING);
        byte[] bytes2 = CodePageEncoding.forName(PdfTextReader.xorTransform("")).encodeString(ending.getText());
        // Everything after the per-field objects is built in memory and written with a single
        // call, followed by a flush.
        sourceStream.write(bytes2, 0, bytes2.length);
        sourceStream.flush();
    }

    /**
     * Copies pairs from the array under the checked key into the acroForm map. Keys are read as
     * strings and each is followed by its value. Nothing happens when the entry is missing or is
     * not an array.
     */
    private void readAcroFormDict() {
        PdfArray2 fields = (PdfArray2)TypeUtil.cast(this.getDictionary().get(""), PdfArray2.class);
        if (fields != null) {
            // the array holds key/value pairs
            for(int i = 0; i < fields.size(); ++i) {
                String key = ((PdfString)TypeUtil.cast(fields.getItem(i), PdfString.class)).getText();
                this.acroForm.put(key, fields.getItem(i + 1));
                // Combined with the loop step this advances two slots per pair, so the next key is
                // read from the right place.
                ++i;
            }
        }

    }

    /**
     * Recurses depth-first through the XML. For each text node, the field name is built from its
     * element ancestors, that field is looked up, and the text is imported. Errors are recorded
     * with the field that was found, or with null when the lookup itself failed.
     */
    private void parseXmlNodes(NodeEnumeratorBase nodes, boolean ignoreErrors, ArrayList importErrors) {

        for(int i = 0; i < nodes.getCount(); ++i) {
            Text nodeText = (Text)TypeUtil.cast(nodes.getItem(i), Text.class);
            // Reset for each node so an error record never refers to a field from an earlier node.
            PdfFieldWidget field = null;
            String fieldName = "";
            if (nodeText != null) {
                String text = nodeText.getData();

                // builds the dotted field name from the ancestors up to the data root
                for(Node parent = nodeText.getParentNode(); !StringUtils2.equalsNullSafe(parent.getLocalName().toUpperCase(), ListExtremes.decodeString("").toUpperCase()); parent = parent.getParentNode()) {
                    if (fieldName.length() > 0) {
                        fieldName = new StringBuilder().insert(0, ".").append(fieldName).toString();
                    }

                    fieldName = new StringBuilder().insert(0, parent.getLocalName()).append(fieldName).toString();
                }

                try {
                    // A name that matches no field gives null, and that text is skipped without
                    // any error being recorded.
                    field = (PdfFieldWidget)this.getFieldsWidget().get(fieldName);
                    if (field != null) {
                        field.importFieldValue(text);
                    }
                } catch (Exception e) {
                    // ignoreErrors only suppresses the stack trace; the error is added to
                    // importErrors either way.
                    if (!ignoreErrors) {
                        e.printStackTrace();
                    }

                    msArrayList.add(importErrors, new FieldImportError(field, e));
                }
            }

            // Recursion runs for every node, text or element, so nested data at any depth is
            // reached.
            if (nodes.getItem(i).getChildNodes() != null) {
                this.parseXmlNodes(nodes.getItem(i).getChildNodes(), ignoreErrors, importErrors);
            }
        }

    }

    /**
     * Dispatches on the data format; any other format reads nothing and returns null.
     */
    private FieldImportError[] importByFormat(InputSource importStream, DataFormat dataFormat, boolean ignoreErrors) {
        if (dataFormat == DataFormat.Xml) {
            return this.importXmlData(importStream, ignoreErrors);
        } else if (dataFormat == DataFormat.Fdf) {
            return this.importFdfData(importStream, ignoreErrors);
        } else {
            return dataFormat == DataFormat.X_Fdf ? this.importXfdfData(importStream, ignoreErrors) : null;
        }
    }

    /**
     * Order matters: the dictionary must be set before the XFA check, the field walk, the
     * signature flags and the resources read from it. A null argument throws NullPointerException
     * before any state changes.
     */
    private void init(PdfDictionary5 acroForm, PdfDocumentWriter2 document) {
        if (acroForm == null) {
            throw new NullPointerException(ListExtremes.decodeString(""));
        } else if (document == null) {
            throw new NullPointerException(PdfTextReader.xorTransform(""));
        } else {
            this.setDictionary(acroForm);
            if (this.getDictionary().containsKey("")) {
                this.hasXfa = true;
                // The XFA form is built from the owning document and this form dictionary, and
                // hasXfa is set just before it.
                this.xfaForm = new XFAForm(((PdfDocumentWidget)TypeUtil.cast(this.document.getDocument(), PdfDocumentWidget.class)), this.getDictionary());
            }

            this.collectFieldWidgets();
            if (this.getDictionary().containsKey("SigFlags")) {
                // The flags may be stored indirectly, so they are resolved before conversion. The
                // super setter is used so loading neither rewrites SigFlags nor marks the form
                // dirty, as the override would.
                int bitMask = ((PdfNumber2)TypeUtil.cast(this.document.resolveObject(this.getDictionary().get("SigFlags")), PdfNumber2.class)).getIntValue();
                super.setSigFlags(SignatureFlag.fromBits(bitMask));
            }
            if (this.getDictionary().containsKey("")) {
                PdfDictionary5 res1 = (PdfDictionary5)TypeUtil.cast(this.document.resolveObject(this.getDictionary().get("")), PdfDictionary5.class);

                PdfPageResources defaultRes = new PdfPageResources(res1);
                // The override marks the form dirty and stores the resources back under the same
                // key; the super call that follows sets the same value on the base class again.
                this.setDefaultResources(defaultRes);
                super.setDefaultResources(defaultRes);
            }
        }
    }

    /**
     * Collects image information by rendering the given annotations onto a 1x1 bitmap through
     * PageContext. The canvas is disposed in finally, so it is released even when rendering
     * throws.
     */
    private List<PdfImageInfo> extractImages(ResourceDictionary3 dic) {
        PdfBitmap4 bmp = new PdfBitmap4(1, 1);
        new List<PdfImageInfo>();
        PdfCanvas2 graph = PdfCanvas2.of(bmp);

        try {
            PageContext renderer = new PageContext(graph, dic, true);
            renderer.render(false);
            return renderer.getImageInfos();
        } finally {
            if (graph != null) {
                graph.dispose();
            }
        }
    }

    // Walks the field tree without recursion, collecting the terminal field dictionaries
    private void collectFieldWidgets() {
        PdfArray2 kids2 = null;
        if (this.getDictionary().containsKey("Fields")) {
            kids2 = (PdfArray2)TypeUtil.cast(this.document.resolveObject(this.getDictionary().get("Fields")), PdfArray2.class);
        }

        // Holds the parent array and index to resume at, one entry per level of descent, in place
        // of recursion.
        Stack kidsStack = new Stack();
        int index = 0;

        while(true) {
            if (kids2 == null) {
                return;
            }

            while(index < kids2.size()) {
                // Entries of this type are not fields and are passed over.
                if (!(kids2.getItem(index) instanceof SecurityState)) {
                    PdfDictionary5 field = (PdfDictionary5)TypeUtil.cast(this.document.resolveObject(kids2.getItem(index)), PdfDictionary5.class);
                    // An entry that does not resolve to a dictionary is skipped; the continue does
                    // its own increment because it bypasses the one at the bottom.
                    if (field == null) {
                        ++index;
                        continue;
                    }

                    PdfArray2 kids = null;
                    if (field.containsKey("Kids")) {
                        kids = (PdfArray2)TypeUtil.cast(this.document.resolveObject(field.get("Kids")), PdfArray2.class);
                    }

                    if (kids != null) {
                        // The walk descends when the field lacks the checked entry or its first
                        // kid is not a widget. Otherwise the field is terminal and its kids are
                        // its widget annotations.
                        if (!field.containsKey("") || this.isNonWidgetAnnot(kids)) {
                            ArrayPosition position = new ArrayPosition(kids2, index);
                            kids2 = kids;
                            // Set to -1 because the increment at the loop bottom brings it to 0
                            // for the first kid.
                            index = -1;
                            kidsStack.push(position);
                        } else {
                            this.fieldDicts.add(field);
                        }
                    } else if (field != null && !this.fieldDicts.contains(field)) {
                        this.fieldDicts.add(field);
                    }
                }

                ++index;
            }

            // An empty stack after an array is finished means the top-level Fields array is done.
            if (kidsStack.size() == 0) {
                return;
            }

            ArrayPosition position = (ArrayPosition)TypeUtil.cast(kidsStack.pop(), ArrayPosition.class);
            kids2 = position.getArray();
            // Resumes just after the parent entry. For example, with Fields [A] and A's kids [B,
            // C], it pops (Fields, 0), continues at index 1 and stops.
            index = position.getIndex() + 1;
        }
    }

    /**
     * Collects each exported widget's value into a FieldXmlExporter and writes it out in one go.
     * The field type is looked up with the final argument true, and its position in buttonType
     * selects how the value is read. Types that match none of the three cases are omitted.
     */
    private void writeXfdfData(InputSource sourceStream, String sourceFileName) {
        FieldXmlExporter xmlExporter = new FieldXmlExporter(sourceFileName);

        for(int i = 0; i < this.getFieldsWidget().getCount(); ++i) {
            PdfFieldWidget fieldWidget = (PdfFieldWidget)this.getFieldsWidget().get(i);
            if (fieldWidget.getExport()) {
                PdfName fieldType = (PdfName)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfName.class);
                int typeCode = buttonType.indexOf(fieldType.getText());
                switch(typeCode) {
                case 0: {
                    // Case 0 exports only a string value; a value of any other type is not
                    // exported.
                    PdfString word = (PdfString)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfString.class);
                    if (word != null) {
                        xmlExporter.addEntry(fieldWidget.getName(), word.getText());
                    }
                    break;
                }
                case 1: {
                    // Widgets whose runtime class name equals the string compared here may hold an
                    // array of values, exported as a whole; otherwise a single string value is
                    // used.
                    if (ListExtremes.decodeString("").equals(fieldWidget.getClass().getName())) {
                        PdfArray2 array = (PdfArray2)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfArray2.class);
                        if (array != null) {
                            xmlExporter.addEntry(fieldWidget.getName(), array);
                        } else {
                            PdfString word = (PdfString)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfString.class);
                            if (word != null) {
                                xmlExporter.addEntry(fieldWidget.getName(), word.getText());
                            }
                        }
                    } else {
                        // Other case-1 widgets prefer a name value and fall back to a string
                        // value.
                        PdfName name = (PdfName)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfName.class);
                        if (name != null) {
                            xmlExporter.addEntry(fieldWidget.getName(), name.getText());
                        } else {
                            PdfString word = (PdfString)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfString.class);
                            if (word != null) {
                                xmlExporter.addEntry(fieldWidget.getName(), word.getText());
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    PdfName name = (PdfName)TypeUtil.cast(PdfFieldWidget.lookupEntry(fieldWidget.getDictionary2(), fieldWidget.getDocument3(), "", true), PdfName.class);
                    if (name != null) {
                        xmlExporter.addEntry(fieldWidget.getName(), name.getText());
                    } else {
                        // Without a name value on the field, the value is taken from the
                        // dictionary that resolveWidget returns for the field.
                        PdfDictionary5 dic = (PdfDictionary5)TypeUtil.cast(fieldWidget.resolveWidget(fieldWidget.getDictionary2(), fieldWidget.getDocument3()), PdfDictionary5.class);
                        PdfName vName = (PdfName)TypeUtil.cast(dic.get(""), PdfName.class);
                        if (vName != null) {
                            xmlExporter.addEntry(fieldWidget.getName(), ((PdfName)TypeUtil.cast(dic.get(""), PdfName.class)).getText());
                        }
                    }
                    break;
                }
                default:
                    break;
                }
            }
        }

        // Nothing is written to the stream until every field has been visited.
        xmlExporter.exportXml(sourceStream);
    }

    /**
     * Loads the XML and checks that the root element's name matches the expected name, ignoring
     * case, throwing IllegalArgumentException otherwise. It returns null when no errors were
     * collected and the error array otherwise.
     */
    private FieldImportError[] importXmlData(InputSource xmlStream, boolean ignoreErrors) {
        EventSource2 doc = new EventSource2();
        doc.load(xmlStream);
        if (!StringUtils2.equalsNullSafe(doc.getRootElement().getLocalName().toUpperCase(), ListExtremes.decodeString("").toUpperCase())) {
            throw new IllegalArgumentException(PdfTextReader.xorTransform(""));
        } else {
            ArrayList importErrors = new ArrayList();
            this.parseXmlNodes(doc.getRootElement().getChildNodes(), ignoreErrors, importErrors);
            return importErrors.size() == 0 ? null : (FieldImportError[])importErrors.toArray(new FieldImportError[0]);
        }
    }

    /**
     * Returns true at the first array item, direct or referenced, that is a dictionary containing
     * the checked key; other item types are skipped.
     */
    private boolean containsFieldDict(PdfArray2 arrays) {
        PdfDictionary5 dict = null;
        Iterator arrayIt = arrays.iterator();

        while(arrayIt.hasNext()) {
            PdfObject3 wrap = (PdfObject3)arrayIt.next();
            if (wrap instanceof PdfDictionary5) {
                dict = (PdfDictionary5)TypeUtil.cast(wrap, PdfDictionary5.class);
            } else if (wrap instanceof PdfReference2) {
                dict = (PdfDictionary5)TypeUtil.cast(((PdfReference2)TypeUtil.cast(wrap, PdfReference2.class)).getReferencedObject(), PdfDictionary5.class);
            }

            if (dict != null && dict.containsKey("")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the FDF token stream from the start into a field-name-to-value table, then imports
     * each value. Hex tokens are decoded to Latin-1 text. Per-field import errors are printed
     * unless ignoreErrors is set and are not collected, so the method returns null.
     */
    private FieldImportError[] importFdfData(InputSource fdfStream, boolean ignoreErrors) {
        PdfTokenizer tokenizer = new PdfTokenizer(fdfStream);
        tokenizer.setPosition(0L);
        String tok = tokenizer.nextToken();
        // When the first token is a comment it must be followed by a token with the expected
        // prefix, or a RuntimeException stops the import.
        if (tok.startsWith("%")) {
            tok = tokenizer.nextToken();
            if (!tok.startsWith(ListExtremes.decodeString(""))) {
                throw new RuntimeException(PdfTextReader.xorTransform(""));
            }
        }

        Hashtable importData = new Hashtable();
        String fieldName = "";

        // reads the token stream, pairing each field name with the value that follows it
        for(tok = tokenizer.nextToken(); tok != null && !StringUtils2.equalsNullSafe(tok, ""); tok = tokenizer.nextToken()) {
            if ("".equals(tok.toUpperCase())) {
                tok = tokenizer.nextToken();

                while(!">".equals(tok) && !ListExtremes.decodeString("").equals(tok)) {
                    tok = tokenizer.nextToken();
                    if (!">".equals(tok) && !PdfTextReader.xorTransform("").equals(tok)) {
                        // A hex-only token is decoded as the field name and ends the name scan; a
                        // plain token is kept, and the scan goes on until a closing token.
                        if (this.onlyHexInString(tok)) {
                            fieldName = PdfString.fromLatin1(new PdfString().parseHex(tok));
                            break;
                        }

                        fieldName = tok;
                    }
                }
            }

            if ("".equals(tok.toUpperCase())) {
                for(tok = tokenizer.nextToken(); !">".equals(tok) && !ListExtremes.decodeString("").equals(tok); tok = tokenizer.nextToken()) {
                    if ("/".equals(tok) || !PdfTextReader.xorTransform("").equals(tok)) {
                        String value = tokenizer.nextToken();
                        if (!">".equals(value) && !ListExtremes.decodeString("").equals(value)) {
                            // A hex value is decoded and stored, then ends this value scan; plain
                            // values are stored as they are read.
                            if (this.onlyHexInString(value)) {
                                tok = PdfString.fromLatin1(new PdfString().parseHex(value));
                                importData.addItem(fieldName, tok);
                                break;
                            }

                            importData.addItem(fieldName, value);
                        }
                    }
                }
            }

            if ("".equals(tok.toUpperCase())) {
                tok = tokenizer.nextToken();

                // Tokens up to the closing '>' are read so that parsing resumes after this
                // section.
                while(!">".equals(tok)) {
                    tok = tokenizer.nextToken();
                    if (!">".equals(tok)) {
                        PdfString.fromLatin1(new PdfString().parseHex(tok));
                    }
                }
            }

            // Each token that ends a pass of the outer loop is logged on its own line.
            LogFacade.writeLine(new StringBuilder().insert(0, tok.toString()).append("\n").toString());
        }

        // Values are applied only after the whole stream has been parsed, in the table's iteration
        // order rather than file order; keys with no matching field are skipped.
        for (DictionaryEntry entry : (Set<DictionaryEntry>) importData.entrySet()) {
            try {
                String key = entry.getKey().toString();
                PdfFieldWidget field = (PdfFieldWidget)this.getFieldsWidget().get(key);
                if (field != null) {
                    field.importFieldValue(entry.getValue().toString());
                }
            } catch (Exception e) {
                if (!ignoreErrors) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * The checks are independent, but a format value matches at most one of them, so only one
     * writer runs; other formats write nothing.
     */
    private void exportTo(InputSource inputStream, DataFormat dataFormat, String sourceFileName) {
        if (dataFormat == DataFormat.Xml) {
            this.writeXmlData(inputStream);
        }

        if (dataFormat == DataFormat.Fdf) {
            this.writeFdfData(inputStream, sourceFileName);
        }

        if (dataFormat == DataFormat.X_Fdf) {
            this.writeXfdfData(inputStream, sourceFileName);
        }

    }

    /**
     * Opens the file, imports with the chosen format and always closes the stream in finally. Any
     * exception is printed and res is returned, which is still null if the import did not
     * complete.
     */
    private FieldImportError[] importFromFile(String fileName, DataFormat dataFormat, boolean ignoreErrors) {
        FieldImportError[] res = null;
        FileStream dataStream = null;

        try {
            dataStream = new FileStream(fileName, 3, 1, 1);
            res = this.importByFormat(dataStream, dataFormat, ignoreErrors);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return res;
        } finally {
            if (dataStream != null) {
                dataStream.close();
            }

        }
    }

    /**
     * Selects every "field" node, reads its name attribute and inner text, and imports the text
     * into the matching widget. Errors during lookup or import are collected, and the input stream
     * is disposed before returning. The result is null when nothing failed.
     */
    private FieldImportError[] importXfdfData(InputSource XfdfStream, boolean ignoreErrors) {
        FieldImportError[] res = null;
        java.util.ArrayList importErrors = new java.util.ArrayList();
        EventSource2 doc = new EventSource2();
        doc.load(XfdfStream);
        NodeEnumeratorBase fields = doc.selectNodes("field");
        PdfFieldWidget widget = null;

        for(int i = 0; i < fields.getCount(); ++i) {
            String name = fields.getItem(i).getAttributes().getNamedItem("name").getValue();

            try {
                widget = (PdfFieldWidget)this.getFieldsWidget().get(name);
                String value = fields.getItem(i).getInnerText();
                if (widget != null) {
                    widget.importFieldValue(value);
                }
            } catch (Exception e) {
                msArrayList.add(importErrors, new FieldImportError(widget, e));
            }
        }

        XfdfStream.dispose();
        return importErrors.size() == 0 ? res : (FieldImportError[])msArrayList.toArray(importErrors, FieldImportError.class);
    }

    /**
     * Empties the field's Kids array in place and sets it back into the field dictionary; a field
     * without Kids is left unchanged.
     */
    public void removeKid(PdfField field) {
        PdfDictionary5 dic = field.getDictionary2();
        if (dic.containsKey("Kids")) {
            PdfArray2 kids = (PdfArray2)TypeUtil.cast(this.document.resolveObject(dic.get("Kids")), PdfArray2.class);
            kids.clear();
            dic.set("Kids", kids);
        }

    }

    public PdfDocumentWriter2 getDocument() {
        return this.document;
    }

    @Override
    public PdfPageResources getDefaultResources() {
        return super.getDefaultResources();
    }

    /**
     * Before the field loop, a form with any signature flag set has NeedAppearances turned off,
     * written back only when the key already exists. Each field is then drawn and removed if
     * marked for flattening. A read-only widget whose value matches the tested strings gets the
     * low bit set in the checked number entry. Any other widget is redrawn if it needs a refresh.
     */
    public void flatten(Object args, PdfObjectHolder form) {
        if (SignatureFlag.toBits(super.getSigFlags()) != SignatureFlag.toBits(EnumSet.of(SignatureFlag.None))) {
            this.setNeedAppearances(false);
            if (this.getDictionary().containsKey("NeedAppearances")) {
                this.getDictionary().putBoolean("NeedAppearances", this.getNeedAppearances());
            }
        }

        String value = "";

        for(int i = 0; i < this.getFieldsWidget().getCount(); ++i) {
            PdfFieldWidget widget = (PdfFieldWidget)TypeUtil.cast(this.getFieldsWidget().get(i), PdfFieldWidget.class);
            // Hidden widgets lose their AA entry and get a fresh appearance before the rest of the
            // checks.
            if (widget != null && widget.isHidden() && widget.getDictionary2().containsKey("AA")) {
                widget.getDictionary2().remove("AA");
                widget.updateAppearance();
            }

            if (widget != null) {
                if (widget.getDictionary2().get("") instanceof PdfName) {
                    // The value may be stored directly as a name or through a reference to one;
                    // both forms are read.
                    value = ((PdfName)TypeUtil.cast(widget.getDictionary2().get(""), PdfName.class)).getText();
                }

                if (widget.getDictionary2().get("") instanceof PdfReference2) {
                    PdfReference2 reference = (PdfReference2)widget.getDictionary2().get("");
                    value = ((PdfName)TypeUtil.cast(reference.getReferencedObject(), PdfName.class)).getText();
                }

                if (widget.getFlatten()) {
                    widget.draw();
                    // Drawing happens before removal. The decrement lets the loop increment land
                    // on the field that shifts into this slot, so no field is skipped.
                    --i;
                    this.getFieldsWidget().remove(widget);
                } else if (widget.getReadOnly() && ("".equals(value) || "".equals(value))) {
                    int ff = 0;
                    if (widget.getDictionary2().containsKey("")) {
                        if (widget.getDictionary2().get("") instanceof PdfNumber2) {
                            ff = ((PdfNumber2)TypeUtil.cast(widget.getDictionary2().get(""), PdfNumber2.class)).getIntValue();
                        }

                        if (widget.getDictionary2().get("") instanceof PdfReference2) {
                            PdfReference2 reference = (PdfReference2)widget.getDictionary2().get("");
                            ff = ((PdfNumber2)TypeUtil.cast(reference.getReferencedObject(), PdfNumber2.class)).getIntValue();
                        }
                    }

                    // The existing number, read directly or through a reference, keeps its other
                    // bits; for example 4 becomes 5, and a missing entry becomes 1.
                    ff |= 1;
                    widget.getDictionary2().put("", new PdfNumber2(ff));
                } else if (widget.isRefreshNeeded()) {
                    widget.updateAppearance();
                }
            } else {
                PdfField field = (PdfField)TypeUtil.cast(this.getFieldsWidget().get(i), PdfField.class);
                if (field.getFlatten()) {
                    // For plain fields, removal comes before drawing, the reverse of the widget
                    // branch.
                    this.getFieldsWidget().remove(field);
                    field.draw();
                    --i;
                } else {
                    field.updateFlags();
                }
            }
        }

        if (this.fieldWidgets.getCount() == 0 && this.getXFAForm() != null && this.getXFAForm().getFields().size() > 0) {
        }

    }

    @Override
    public void setDefaultResources(PdfPageResources value) {
        // The resources are also stored in the form dictionary and the form is marked dirty, so
        // the change is saved.
        super.setDefaultResources(value);
        this.setDirty(true);
        this.getDictionary().set("", value);
    }

    /**
     * Returns baseName when no field uses it. Otherwise it appends 0, 1, and so on until the name
     * is free. For example, with "Text" and "Text0" taken, the result is "Text1". An exception
     * while listing names is printed and the names gathered so far are used.
     */
    @Override
    public String makeUniqueName(String baseName) {
        List names = new List();

        try {
            for(int i = 0; i < this.getFieldsWidget().getCount(); ++i) {
                names.add(this.getFieldsWidget().get(i).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = baseName;

        for(int num = 0; names.indexOf(name) != -1; ++num) {
            name = baseName + num;
        }

        return name;
    }

    @Override
    public EnumSet<SignatureFlag> getSigFlags() {
        return super.getSigFlags();
    }

    /**
     * Removes the field's annotations from the Annots arrays of their pages. For each kid, the
     * page comes from the kid's own entry, then the parent's, then field.getPage(). Each modified
     * array is marked dirty and set back on the page so the change is written.
     */
    @Override
    public void removeFromPages(PdfField field) {
        PdfDictionary5 dic = field.getDictionary2();
        if (dic.containsKey("Kids")) {
            PdfArray2 kids = (PdfArray2)TypeUtil.cast(this.getDocument().resolveObject(dic.get("Kids")), PdfArray2.class);

            for(int i = 0; i < kids.size(); ++i) {
                PdfReference2 kidRef = (PdfReference2)TypeUtil.cast(kids.getItem(i), PdfReference2.class);
                PdfDictionary5 kid = (PdfDictionary5)TypeUtil.cast(this.getDocument().resolveObject(kidRef), PdfDictionary5.class);
                NumericPair ref = null;
                if (kid.containsKey("")) {
                    ref = (NumericPair)TypeUtil.cast(this.getDocument().getReference(kid.get("")), NumericPair.class);
                } else if (dic.containsKey("")) {
                    ref = (NumericPair)TypeUtil.cast(this.getDocument().getReference(dic.get("")), NumericPair.class);
                } else {
                    // Both fallbacks above failed, so the page is taken from the field object
                    // itself.
                    ref = (NumericPair)TypeUtil.cast(this.getDocument().getReference(field.getPage().getDictionary()), NumericPair.class);
                }

                if (ref != null) {
                    PdfDictionary5 page = (PdfDictionary5)TypeUtil.cast(this.getDocument().resolveObject(ref), PdfDictionary5.class);
                    if (page.containsKey("Annots")) {
                        PdfArray2 annots = (PdfArray2)TypeUtil.cast(this.getDocument().resolveObject(page.get("Annots")), PdfArray2.class);
                        annots.remove(kidRef);
                        annots.markDirty();
                        page.set("Annots", annots);
                    }
                }
            }
        } else {
            NumericPair ref = null;
            if (dic.containsKey("")) {
                ref = (NumericPair)TypeUtil.cast(this.getDocument().getReference(dic.get("")), NumericPair.class);
            } else {
                ref = (NumericPair)TypeUtil.cast(this.getDocument().getReference(field.getPage().getDictionary()), NumericPair.class);
            }

            PdfDictionary5 page = (PdfDictionary5)TypeUtil.cast(this.getDocument().resolveObject(ref), PdfDictionary5.class);
            if (page.containsKey("Annots")) {
                PdfArray2 annots = (PdfArray2)TypeUtil.cast(this.getDocument().resolveObject(page.get("Annots")), PdfArray2.class);
                // A field without Kids is its own annotation, so a reference built from its
                // dictionary is what is removed from Annots.
                PdfReference2 fieldRef = new PdfReference2(dic);
                annots.remove(fieldRef);
                annots.markDirty();
                page.set("Annots", annots);
            }
        }

    }

    /**
     * Removes the field's reference from the Fields array and marks that array dirty. For a widget
     * field it also strips its annotations from pages and then empties its Kids. removeFromPages
     * must run before removeKid because it walks Kids to find each page entry.
     */
    public void addField(PdfField field) {
        if (this.getDictionary().containsKey("Fields")) {
            PdfArray2 fields = (PdfArray2)TypeUtil.cast(this.document.resolveObject(this.getDictionary().get("Fields")), PdfArray2.class);
            PdfDictionary5 fieldDic = field.getDictionary2();
            PdfReference2 refer = new PdfReference2(fieldDic);
            fields.remove(refer);
            fields.markDirty();
            this.getDictionary().set("Fields", fields);
        }

        if (field instanceof PdfFieldWidget) {
            this.removeFromPages(field);
            this.removeKid(field);
        }

    }

    /**
     * True only for a form with an XFA data package and no fields in either collection; calling it
     * builds the widget collection if needed.
     */
    public boolean isXfaOnly() {
        return this.xfaForm != null && this.xfaForm.getXmlDataPackage() != null && this.getFieldsWidget().getCount() == 0 && this.getFields().getCount() == 0;
    }

    public void exportData(InputStream dataStream, DataFormat dataFormat, String sourceFileName) {
        // The caller's stream is wrapped as-is and is neither flushed nor closed here.
        InputSource istream = InputSource.fromStream(dataStream);
        this.exportTo(istream, dataFormat, sourceFileName);
    }

    /**
     * Exceptions while opening or writing are printed rather than thrown, and the stream is closed
     * in finally.
     */
    public void exportData(String path, DataFormat dataFormat, String sourceFileName) {
        FileStream stream = null;

        try {
            stream = new FileStream(path, 2, 2, 0);
            this.exportTo(stream, dataFormat, sourceFileName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                stream.close();
            }

        }

    }

    /**
     * Goes through every field in the collection, not only signature fields. Each field's
     * annotations, its Kids or else the field itself as a one-item array, are rendered through
     * extractImages, and the images found are collected into one array.
     */
    public Bitmap[] extractInnerSignatureAsImages() {
        List images = new List<PdfImageInfo>();
        if (this.getFieldsWidget() == null) {
            return null;
        } else {
            for(int counter = 0; counter < this.getFieldsWidget().getCount(); ++counter) {
                PdfField field = this.getFieldsWidget().get(counter);
                if (field.getDictionary2() != null && field.getDictionary2().size() > 0) {
                    ResourceDictionary3 res = new ResourceDictionary3();
                    PdfArray2 annots = new PdfArray2();
                    if (field.getDictionary2().containsKey("Kids")) {
                        // The Kids value is placed under Annots as stored, whether direct or
                        // indirect.
                        res.put("Annots", field.getDictionary2().get("Kids"));
                    } else {
                        annots.add(field.getDictionary2());
                        res.put("Annots", annots);
                    }

                    List<PdfImageInfo> imageList = this.extractImages(res);
                    if (imageList != null && imageList.size() > 0) {
                        Iterator iterator = imageList.iterator();

                        while(iterator.hasNext()) {
                            PdfImageInfo info = (PdfImageInfo)iterator.next();
                            images.add(info.getImage());
                        }
                    }
                }
            }

            return (Bitmap[])images.toArray(new Bitmap[0]);
        }
    }

    public Bitmap[] extractSignatureAsImages() {
        return this.extractInnerSignatureAsImages();
    }

    /**
     * Replaces the list; collectFieldWidgets would then append to the new list rather than the old
     * one.
     */
    public void setFieldDicts(List<PdfDictionary5> value) {
        this.fieldDicts = value;
    }

    /**
     * Builds the collection once, on first use. Each signature field at position i that has a
     * signature gets the i-th field name and the owning document. This relies on the name list and
     * the collection sharing one order. Later calls return the same instance without redoing this
     * setup.
     */
    public PdfFormFieldWidgetCollection getFieldsWidget() {
        if (this.fieldWidgets == null) {
            this.fieldWidgets = new PdfFormFieldWidgetCollection(this);
            List<String> sigList = this.fieldWidgets.getFieldNames();

            for(int i = 0; i < sigList.size(); ++i) {
                PdfSignatureFieldWidget signatureField = (PdfSignatureFieldWidget)TypeUtil.cast(this.fieldWidgets.get(i), PdfSignatureFieldWidget.class);
                if (signatureField != null) {
                    PdfSignature signature = signatureField.getSignature();
                    if (signature != null) {
                        signature.setSignatureName((String)sigList.get_Item(i));
                        signature.setDocument(this.getDocument().getDocument());
                    }
                }
            }
        }

        return this.fieldWidgets;
    }

    @Override
    public boolean getNeedAppearances() {
        return super.getNeedAppearances();
    }

    @Override
    public boolean getReadOnly() {
        return super.getReadOnly();
    }

    public XFAForm getXFAForm() {
        return this.xfaForm;
    }

    /**
     * Builds a JavaScript action whose script depends on the flag and stores it as the catalog's
     * OpenAction, replacing any existing one. The catalog is then notified of the change.
     */
    public void highlightFields(boolean highlight) {
        PdfDictionary5 action = new PdfDictionary5();
        action.put("Type", new PdfName("Action"));
        action.put("", new PdfName("JavaScript"));
        if (highlight) {
            action.put("", new PdfString(PdfTextReader.xorTransform("")));
        } else {
            action.put("", new PdfString(ListExtremes.decodeString("")));
        }

        this.getDocument().getDocument().getCatalog().put("OpenAction", action);
        this.getDocument().getDocument().getCatalog().notifyChanged();
    }

    public void importData(String fileName, DataFormat dataFormat) {
        // Errors are printed because ignoreErrors is false, and the returned error array is
        // discarded.
        this.importFromFile(fileName, dataFormat, false);
    }

    public FieldImportError[] importData(String fileName, DataFormat dataFormat, boolean ignoreErrors) {
        return this.importFromFile(fileName, dataFormat, ignoreErrors);
    }

    public FieldImportError[] importDataFDF(InputStream fdfStream, boolean ignoreErrors) {
        // The stream is wrapped and parsed as FDF; like the file path, this returns null.
        return this.importFdfData(InputSource.fromStream(fdfStream), ignoreErrors);
    }

    /**
     * Pairs the i-th "field" node with the i-th "value" node by position rather than by nesting.
     * Names with no matching widget are skipped, and the file is disposed after the loop.
     */
    public void importDataXFDF(String xfdfFile) {
        String[] fieldNames = null;
        String[] fieldValues = null;
        FileStream fs = new FileStream(xfdfFile, 3);
        EventSource2 doc = new EventSource2();
        doc.load(fs);
        NodeEnumeratorBase fields = doc.selectNodes("field");
        NodeEnumeratorBase values = doc.selectNodes("value");
        fieldNames = new String[fields.getCount()];
        fieldValues = new String[values.getCount()];
        PdfFieldWidget workingField = null;

        for(int i = 0; i < fields.getCount(); ++i) {
            fieldNames[i] = fields.getItem(i).getAttributes().getNamedItem("name").getValue();
            workingField = (PdfFieldWidget)this.getFieldsWidget().get(fieldNames[i]);
            fieldValues[i] = values.getItem(i).getInnerText();
            if (workingField != null) {
                workingField.importFieldValue(fieldValues[i]);
            }
        }

        fs.dispose();
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * importFdfData uses this to decide whether a token is hex-decoded or kept as written.
     */
    public boolean onlyHexInString(String strName) {
        return BarcodeValidator.isHexChars(strName, PdfTextReader.xorTransform(""));
    }

    public void setXfaPresent(boolean hasXfa) {
        this.hasXfa = hasXfa;
    }

    /**
     * Rejects a name that starts with "XML", one that starts with the second checked prefix, or
     * one whose first character is neither a letter nor a name character. Each case throws
     * PdfException2.
     */
    public void validateFieldName(String name) {
        if (name.startsWith("XML")) {
            throw new PdfException2(ListExtremes.decodeString(""));
        } else if (name.startsWith(PdfTextReader.xorTransform(""))) {
            throw new PdfException2(ListExtremes.decodeString(""));
        } else if (!Character.isLetter(name.charAt(0)) && !CharClassifier.isNameChar(name.charAt(0))) {
            throw new PdfException2(PdfTextReader.xorTransform(""));
        }
    }

    public List<PdfDictionary5> getFieldDicts() {
        return this.fieldDicts;
    }

    /**
     * Sets a field's value inside the XFA data stream referenced from the acroForm map. The stream
     * is decoded and parsed as XML, and the node at buildFieldPath is located. Its children are
     * replaced with a text node holding the value, and the XML is re-encoded into the stream. It
     * returns false when the reference is missing or the node is not found.
     */
    public boolean setFieldValueForXFAForm(PdfField field, String value) {
        boolean found = false;
        PdfReference2 xDataRef = (PdfReference2)TypeUtil.cast(this.acroForm.get(PdfTextReader.xorTransform("")), PdfReference2.class);
        if (xDataRef != null) {
            PdfStream stream = (PdfStream)TypeUtil.cast(xDataRef.getReferencedObject(), PdfStream.class);
            stream.applyFilters();
            byte[] dataNum = stream.getRawBytes();
            String dataValue = "";

            for(int j = 0; j < dataNum.length; ++j) {
                // Masking keeps each byte unsigned, so (byte)0xE9, which is -23, becomes char 233
                // instead of a sign-extended value.
                char ch = (char)(dataNum[j] & 255);
                dataValue = StringUtils2.concatChar(dataValue, ch);
            }

            EventSource2 xmlDoc = new EventSource2();
            xmlDoc.loadXml(dataValue);
            XmlNode node = xmlDoc.selectSingleNode(this.buildFieldPath(field));
            if (node != null) {
                node.removeAll();
                node.appendChild(xmlDoc.createTextNode(value));
                found = true;
                stream.setContent(AsciiEncoding.getInstance().encodeString(xmlDoc.getInnerXml()));
            }
        }

        // After a successful update the entry is added only when absent, so an existing value is
        // not overwritten.
        if (found && !this.getDictionary().containsKey("")) {
            this.getDictionary().put("", this.fieldValue);
        }

        return found;
    }

    @Override
    public void setNeedAppearances(boolean value) {
        super.setNeedAppearances(value);
        // Only the dirty flag is added; the dictionary is written elsewhere, for example by
        // flatten.
        this.setDirty(true);
    }

    @Override
    public void setReadOnly(boolean value) {
        // The form-level flag is set first, then each field in turn. An exception is printed and
        // stops the loop, so later fields keep their previous state.
        super.setReadOnly(value);

        try {
            Iterator iterator = this.getFieldsWidget().iterator();

            while(iterator.hasNext()) {
                PdfField field = (PdfField)iterator.next();
                field.setReadOnly(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Whether a field added under a name the form has already is renamed rather than refused. */
    public boolean isAutoNaming() {
        return autoNaming;
    }

    public boolean isXfaPresent() {
        return this.hasXfa;
    }

    /**
     * Renders the XML export into memory first and then copies it to the caller's stream, which is
     * left open.
     */
    public void saveTo(OutputStream outputStream) {
        ByteArrayStream importStream = new ByteArrayStream();
        this.writeXmlData(importStream);
        DocumentWriter3.writeTo(importStream, outputStream);
        importStream.close();
    }

    @Override
    public void setSigFlags(EnumSet<SignatureFlag> value) {
        super.setSigFlags(value);
        this.setDirty(true);
        // The flag set is stored as its bitmask under SigFlags, which init converts back with
        // fromBits when the form is loaded.
        this.getDictionary().putInt("SigFlags", SignatureFlag.toBits(value));
    }

}

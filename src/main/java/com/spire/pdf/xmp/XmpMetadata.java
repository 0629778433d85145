/*
 * Builds and maintains an XMP metadata packet as an XML document held in a PDF metadata stream,
 * and keeps it in step with a PdfDocumentInformation object. One constructor builds a fresh packet
 * from document information: an xpacket begin instruction, a meta element, an RDF container with
 * one Description, then an xpacket end instruction. The other adopts an existing XML document,
 * registers the namespace prefixes it finds and copies its values into documentInfo. Getters read
 * single properties by XPath through readValue, and setters write through setXmpValue, mirror the
 * value into documentInfo and then stamp a new modify date. The shared namespaceManager is
 * extended on demand by the read, write and create helpers, so a prefix is usable in XPath once
 * any of them has seen it.
 */
package com.spire.pdf.xmp;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentInformation;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.RdfContainerType;
import com.spire.pdf.packages.ProcessingInstructionNode;
import com.spire.pdf.packages.MetadataCleanupHandler;
import com.spire.pdf.packages.MetadataSerializer;
import com.spire.pdf.packages.XmpPagedTextSchema;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.XmpMetadataCleanupHandler;
import com.spire.pdf.packages.XmlNamespaceContext;
import com.spire.pdf.packages.XmpBasicJobTicketSchema;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.NodeEnumeratorBase;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.DublinCoreSchema;
import com.spire.pdf.packages.TextDecoder;
import com.spire.pdf.packages.XmpBasicSchema;
import com.spire.pdf.packages.EventSource2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.XmpMetadataHandler;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.XfaRootNode;
import com.spire.pdf.packages.PdfXmpSchema;
import com.spire.pdf.packages.XmpRightsSchema;
import com.spire.pdf.packages.ConformanceChecks;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.Alias;

import java.util.Date;
import java.util.Iterator;

/**
 * Acts as the PDF wrapper for the metadata stream: getWrappedElement hands out pdfStream, while
 * the XML tree in xmlData is the content that gets saved into it.
 */
public class XmpMetadata implements IPdfWrapper
{
    public static final String EMPTY_VALUE_A = "";
    public static final String EMPTY_VALUE_B = "";
    public static final String EMPTY_VALUE_C = "";
    public static final String EMPTY_VALUE_D = "";
    public static final String EMPTY_VALUE_E = "";
    public static final String EMPTY_VALUE_F = "";
    private static final String EMPTY_VALUE_G = "";
    public static final String EMPTY_VALUE_H = "";
    /**
     * Namespace URI for the Dublin Core elements title, description, subject, creator and format.
     */
    public static final String DC_NS = "http://purl.org/dc/elements/1.1/";
    /**
     * Namespace URI for pdf:Producer and pdf:Keywords, and the namespace given to every new
     * Description element.
     */
    public static final String PDF_NS = "http://ns.adobe.com/pdf/1.3/";
    public static final String XML_NS = "http://www.w3.org/XML/1998/namespace";
    /**
     * Prefix of the xml:lang qualifier; resolveNamespace treats it as always bound and never
     * registers it.
     */
    public static final String XML_PREFIX = "xml";
    public static final String EMPTY_VALUE_I = "";
    /**
     * Namespace of the outer meta element that appendMetaElement makes the document element.
     */
    private static final String ADOBE_META_NS = "adobe:ns:meta/";
    /**
     * Data of the closing xpacket instruction; in XMP, end="w" marks the packet as one that may be
     * rewritten in place.
     */
    private static final String END_PACKET_ATTRIBUTE = "end=\"w\"";
    /**
     * The order is relied on by setXmpValue, whose switch maps index 0 to title, 1 to description,
     * 2 to subject and 3 to creator; reordering these names would give a property the wrong RDF
     * container.
     */
    private static final KeywordTable DC_PROPERTY_NAMES = new KeywordTable("title", "description", "subject", "creator");
    /**
     * Prefix-to-URI bindings for every XPath query; built on the document's name table and
     * replaced as a whole by load.
     */
    private XmlNamespaceContext namespaceManager;
    private XmpBasicSchema basicSchema;
    /**
     * Metadata stream written at save time; created by initialize and replaceable through
     * setPdfStream.
     */
    private PdfStream pdfStream;
    private EventSource2 xmlData;
    private XmpBasicJobTicketSchema jobTicketSchema;
    private XmpPagedTextSchema pagedTextSchema;
    private XmpRightsSchema rightsSchema;
    private PdfXmpSchema pdfSchema;
    private DublinCoreSchema dublinCoreSchema;
    public boolean modified = false;

    /**
     * Stays null when the object is built from an existing XML document, and every write into it
     * is guarded by a null check.
     */
    public PdfDocumentInformation documentInfo;

    /**
     * The field is assigned before initialize because buildInitialXmp ends by writing the parsed
     * dates back into documentInfo.
     */
    public XmpMetadata(PdfDocumentInformation pdfDocumentInformation) {
        this.documentInfo = pdfDocumentInformation;
        initialize(pdfDocumentInformation);
    }

    /**
     * documentInfo is still null here, so the sync step inside load leaves no document information
     * to update.
     */
    public XmpMetadata(EventSource2 xmlDocument) {
        if (xmlDocument == null) {
            throw new NullValueException(StringDecoder.decode(""));
        }
        load(xmlDocument);
    }

    /**
     * Drops the document, its namespace context and the cached Dublin Core schema so that load
     * does not mix state from the previous document.
     */
    private void resetState() {
        this.xmlData = null;
        this.namespaceManager = null;
        this.dublinCoreSchema = null;
    }

    /**
     * The order matters: the namespace context needs the new document's name table, the begin
     * instruction must come first, buildInitialXmp locates its container through getRdfRoot and so
     * needs the meta element in place, and the end instruction must follow the root element.
     */
    private void initialize(PdfDocumentInformation docInfo) {
        this.xmlData = new EventSource2();
        this.namespaceManager = new XmlNamespaceContext(getXmlData().getNameTable());
        pdfStream = new PdfStream();
        registerHandlers();
        appendXpacketBegin();
        appendMetaElement();
        buildInitialXmp(docInfo);
        appendXpacketEnd();
    }

    /**
     * Adds a Dublin Core property holding the value in an RDF container; attaches the
     * description to the root when they differ.
     */
    private void appendLangAlternative(XfaRootNode rdfRoot, XfaRootNode rdfDesc, String elemName, String value, boolean isAlt, RdfContainerType textKind) {
        // When rdfDesc is a separate node it is attached to rdfRoot even if value is null or
        // empty, so the Description always lands in the tree. When both are the same node, nothing
        // is attached here and the caller must attach it.
        boolean isDetached = rdfDesc != rdfRoot;
        // For title "Report" this builds a title element holding an Alt container, whose single
        // item has the text "Report" and gets xml:lang="x-default".
        if (!StringUtils2.isNullOrEmpty(value)) {
            XfaRootNode element = createElement("", elemName, DC_NS);
            XfaRootNode child = createElement("", textKind.getElementName(), DC_NS);
            XfaRootNode userNode = createElement("", "", DC_NS);
            userNode.setInnerText(value);
            child.appendChild(userNode);
            element.appendChild(child);
            rdfDesc.appendChild(element);
            if (isAlt) {
                // Only Alt-style calls (title and description) get the default language qualifier;
                // Bag and Seq items carry none.
                XmlAttribute createQualifiedAttribute = createQualifiedAttribute(XML_PREFIX, "lang", DC_NS, "x-default");
                userNode.getAttributes().append(createQualifiedAttribute);
            }
        }
        if (isDetached) {
            rdfRoot.appendChild(rdfDesc);
        }
    }

    /**
     * Static entry point to the private finishWrite; only the instance is used, and the other two
     * arguments are passed along unused.
     */
    public static void flushMetadata(XmpMetadata x, Object obja, PdfObjectHolder pdfObjectHolder) {
        x.finishWrite(obja, pdfObjectHolder);
    }

    /**
     * The stream is marked modified first, so even a call with the existing date counts as a
     * change. documentInfo is written only when its date differs, and the XMP value is always
     * rewritten in the fixed second-precision pattern.
     */
    private void updateModifyDate(DateTime date) {
        pdfStream.markModified();
        if (documentInfo != null && !DateTime.equals(documentInfo.getModificationDateTime(), date)) {
            documentInfo.setModificationDate(DateTime.toJava(date));
        }
        setXmpValue("", "", "ModifyDate", date.toString("yyyy-MM-dd'T'HH:mm:ssZ"));
    }

    /**
     * Returns the inner text of the first node matching prefix and name, or null when none
     * matches. An unknown prefix is bound to ns first so the XPath can resolve it, and XPath
     * errors are also reported as null.
     */
    private String readValue(String prefix, String ns, String name) {
        String result = null;
        if (!this.getNamespaceManager().hasNamespace(prefix)) {
            this.getNamespaceManager().addNamespace(prefix, ns);
        }
        // The format pattern combines prefix and name into one XPath expression; only its first
        // match is used.
        String xpath = StringUtils2.format(TextDecoder.decode(""), prefix, name);
        XmlNode selectSingleNode;
        try {
            selectSingleNode = this.getXmlData().selectSingleNode(xpath, this.getNamespaceManager());
        } catch (Exception e) {
            selectSingleNode = null;
        }
        if (selectSingleNode != null) {
            result = selectSingleNode.getInnerText();
        }
        return result;
    }

    /**
     * Rewrites the stream content with the current XML data.
     */
    private void resetStreamLength(Object obj, PdfObjectHolder pdfObjectHolder) {
        // Rewinds the buffer to offset zero and saves the whole XML document into it, so the
        // stream reflects the tree as it stands at that moment; both parameters are ignored.
        pdfStream.getBuffer().setOffset(0L);
        getXmlData().save(pdfStream.getBuffer());
    }

    /**
     * Static entry point to the private stream rewrite, for handlers outside this class.
     */
    public static void flushStreamLength(XmpMetadata x, Object obj, PdfObjectHolder pdfObjectHolder) {
        x.resetStreamLength(obj, pdfObjectHolder);
    }

    /**
     * Copies each XMP value that is present into documentInfo and leaves fields whose XMP value is
     * absent as they were. Custom properties are copied one entry at a time under their local
     * names.
     */
    private void syncInfoFromXmp() {
        if (documentInfo != null) {
            String author = getAuthor();
            if (author != null) {
                documentInfo.setAuthor(TypeUtil.cast(author, String.class));
            }
            DateTime createDate = getCreateDate();
            if (createDate != null) {
                documentInfo.setCreationDate(DateTime.toJava((DateTime) createDate));
            }
            String creator = getCreator();
            if (creator != null) {
                documentInfo.setCreator(TypeUtil.cast(creator, String.class));
            }
            String keywords = getKeywords();
            if (keywords != null) {
                documentInfo.setKeywords(TypeUtil.cast(keywords, String.class));
            }
            Date modifyDate = getModifyDate();
            if (modifyDate != null) {
                documentInfo.setModificationDate(DateTime.toJava((DateTime) (Object) modifyDate));
            }
            String producer = getProducer();
            if (producer != null) {
                documentInfo.setProducer(TypeUtil.cast(producer, String.class));
            }
            String subject = getSubject();
            if (subject != null) {
                documentInfo.setSubject(TypeUtil.cast(subject, String.class));
            }
            String title = getTitle();
            if (title != null) {
                documentInfo.setTitle(TypeUtil.cast(title, String.class));
            }
            Dictionary<String, String> customProperties = getCustomProperties();
            // getCustomProperties always returns a new dictionary, so this check only skips the
            // loop's setup when that changes.
            if (customProperties != null) {
                Iterator iterator = TypeUtil.cast(customProperties, Dictionary.class).iterator();
                while (iterator.hasNext()) {
                    KeyValuePair keyValuePair = (KeyValuePair) iterator.next();
                    String key = (String) keyValuePair.getKey();
                    String value = (String) keyValuePair.getValue();
                    documentInfo.setCustomerDefined(key, value);
                }
            }
        }
    }

    private void appendXpacketEnd() {
        // Appended directly to the document after the root element, so it must be the last
        // top-level node added.
        ProcessingInstructionNode pi = getXmlData().createProcessingInstruction(StringDecoder.decode(""), END_PACKET_ATTRIBUTE);
        getXmlData().appendChild(pi);
    }

    private void registerHandlers() {
        // These two handlers run at the start and end of saving the stream; setPdfStream attaches
        // a different pair of handler types.
        this.pdfStream.beginSave.add(new XmpMetadataHandler(this));
        this.pdfStream.endSave.add(new XmpMetadataCleanupHandler(this));
        // Type Metadata with Subtype XML is how PDF identifies an XMP metadata stream, and the
        // packet is stored uncompressed.
        this.pdfStream.setItem("Type", new PdfName("Metadata"));
        this.pdfStream.setItem("Subtype", new PdfName("XML"));
        this.pdfStream.setCompressed(false);
    }

    /**
     * Walks the element tree depth first and binds every prefixed node's namespace URI. The first
     * binding of a prefix wins, so a later node that reuses the prefix with another URI does not
     * change it. Unprefixed nodes add nothing.
     */
    private void registerNamespaces(XfaRootNode nodes, XmlNamespaceContext namespaceManager) {
        if (nodes == null) {
            throw new NullPointerException(TextDecoder.decode(""));
        }
        if (namespaceManager == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String prefix = nodes.getPrefix();
        String namespaceURI = nodes.getNamespaceURI();
        if (prefix != null && prefix.length() > 0 && namespaceURI != null && !namespaceManager.hasNamespace(prefix)) {
            namespaceManager.addNamespace(prefix, namespaceURI);
        }
        if (nodes.hasChildNodes()) {
            XfaRootNode xfaRootNode;
            for (XmlNode firstChild = nodes.getFirstChild(); firstChild != null; firstChild = firstChild.getNextSibling()) {
                // Node type 1 is the DOM element type, so text, comment and instruction children
                // are skipped.
                if (firstChild.getNodeType() == 1) {
                    xfaRootNode = TypeUtil.cast(firstChild, XfaRootNode.class);
                    this.registerNamespaces(xfaRootNode, namespaceManager);
                }
            }
        }
    }

    private void appendXpacketBegin() {
        // Must be the first child of the document so that the packet opens before the root
        // element.
        ProcessingInstructionNode pi = getXmlData().createProcessingInstruction(StringDecoder.decode(""), "");
        getXmlData().appendChild(pi);
    }

    private void appendMetaElement() {
        // This element becomes the document element, which getRdfDescription and getRdfRoot later
        // search from.
        XfaRootNode element = createElement("", TextDecoder.decode(""), ADOBE_META_NS);
        getXmlData().appendChild(element);
    }

    private DateTime readModifyDate() {
        // tryParse writes into the one-slot array, so a missing or unparseable value leaves null.
        DateTime[] value = new DateTime[] { null };
        String readValue = readValue("", "", "ModifyDate");
        if (readValue != null) {
            DateTime.tryParse(readValue, value);
        }
        return value[0];
    }

    /**
     * Resets the stream once saving ends; both parameters are ignored.
     */
    private void finishWrite(Object obj, PdfObjectHolder pdfObjectHolder) {
        pdfStream.reset();
    }

    /**
     * Sets, creates or (for a null value) removes an XMP property.
     */
    private void setXmpValue(String prefix, String ns, String name, String value) {
        // An existing node has its text replaced in place. A missing one is added inside a new
        // Description, which gets an attribute named after the prefix with ns as its value and is
        // appended to the node from getRdfDescription. A null value removes an existing node and
        // does nothing when there is none.
        if (!getNamespaceManager().hasNamespace(prefix)) {
            getNamespaceManager().addNamespace(prefix, ns);
        }
        String xpath = StringUtils2.format(TextDecoder.decode(""), prefix, name);
        XmlNode selectSingleNode = null;
        try {
            selectSingleNode = getXmlData().selectSingleNode(xpath, getNamespaceManager());
        } catch (Exception e) {
        }
        if (value != null) {
            if (selectSingleNode != null) {
                selectSingleNode.setInnerText(value);
            }
            else {
                XfaRootNode element = createElement("", "Description", PDF_NS);
                XmlAttribute createQualifiedAttribute = createQualifiedAttribute("", prefix, ns, ns);
                XmlAttribute createQualifiedAttribute2 = createQualifiedAttribute("", StringDecoder.decode(""), "", " ");
                element.getAttributes().append(createQualifiedAttribute2);
                element.getAttributes().append(createQualifiedAttribute);
                // Names in DC_PROPERTY_NAMES are built as RDF containers through
                // appendLangAlternative, with element passed as both nodes so nothing is attached
                // there.
                if ("".equals(prefix)) {
                    switch (DC_PROPERTY_NAMES.indexOf(name)) {
                        case 0: {
                            appendLangAlternative(element, element, "title", value, true, RdfContainerType.Alt);
                            break;
                        }
                        case 1: {
                            appendLangAlternative(element, element, "description", value, true, RdfContainerType.Alt);
                            break;
                        }
                        case 2: {
                            appendLangAlternative(element, element, "subject", value, false, RdfContainerType.Bag);
                            break;
                        }
                        case 3: {
                            appendLangAlternative(element, element, "creator", value, false, RdfContainerType.Seq);
                            break;
                        }
                    }
                }
                else {
                    // Example: setXmpValue("pdf", PDF_NS, "Producer", "X") with no existing node
                    // yields a Description holding a pdf:Producer child with the text "X".
                    XfaRootNode element2 = createElement(prefix, name, ns);
                    element2.setInnerText(value);
                    element.appendChild(element2);
                }
                this.getRdfDescription().appendChild(element);
            }
        }
        else if (selectSingleNode != null) {
            selectSingleNode.getParentNode().removeChild(selectSingleNode);
        }
    }

    /**
     * Setting the creation date also sets the modify date to now, because updateModifyDate runs
     * last.
     */
    private void updateCreateDate(DateTime date) {
        setXmpValue("", "", "CreateDate", date.toString("yyyy-MM-dd'T'HH:mm:ssZ"));
        if (documentInfo != null && !DateTime.equals(DateTime.fromJava(documentInfo.getCreationDate()), date)) {
            documentInfo.setCreationDate(DateTime.toJava(date));
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * Builds one Description from the document information. Producer and Keywords become pdf
     * elements, format is always application/pdf, Title and Subject become Alt containers,
     * Keywords also becomes the subject Bag and Author the creator Seq. It also writes custom
     * properties, both dates and CreatorTool, adds PDF/A identification where required, and
     * attaches the result under the RDF root.
     */
    private void buildInitialXmp(PdfDocumentInformation docInfo) {
        XfaRootNode initialXmpDocument = createElement("", StringDecoder.decode(""), "");
        XfaRootNode initialRDFDescription = createElement("", "Description", PDF_NS);
        XmlAttribute createQualifiedAttribute = createQualifiedAttribute("", TextDecoder.decode(""), "", "");
        initialRDFDescription.getAttributes().append(createQualifiedAttribute);
        // The pdf prefix is registered and declared only when Producer or Keywords has text, so an
        // empty document adds no pdf elements.
        if (!StringUtils2.isNullOrEmpty(docInfo.getProducer()) || !StringUtils2.isNullOrEmpty(docInfo.getKeywords())) {
            this.getNamespaceManager().addNamespace("pdf", PDF_NS);
            XmlAttribute createQualifiedAttribute2 = createQualifiedAttribute("", "pdf", PDF_NS, PDF_NS);
            initialRDFDescription.getAttributes().append(createQualifiedAttribute2);
            if (!StringUtils2.isNullOrEmpty(docInfo.getProducer())) {
                XfaRootNode element2 = createElement("pdf", "Producer", PDF_NS);
                element2.setInnerText(docInfo.getProducer());
                initialRDFDescription.appendChild(element2);
            }
            if (!StringUtils2.isNullOrEmpty(docInfo.getKeywords())) {
                XfaRootNode element3 = createElement("pdf", "Keywords", PDF_NS);
                element3.setInnerText(docInfo.getKeywords());
                initialRDFDescription.appendChild(element3);
            }
        }
        XmlAttribute createQualifiedAttribute3 = createQualifiedAttribute("", "", DC_NS, DC_NS);
        initialRDFDescription.getAttributes().append(createQualifiedAttribute);
        initialRDFDescription.getAttributes().append(createQualifiedAttribute3);
        XfaRootNode element4 = createElement("", "format", DC_NS);
        element4.setInnerText("application/pdf");
        initialRDFDescription.appendChild(element4);
        appendLangAlternative(initialXmpDocument, initialRDFDescription, "title", docInfo.getTitle(), true, RdfContainerType.Alt);
        appendLangAlternative(initialXmpDocument, initialRDFDescription, "description", docInfo.getSubject(), true, RdfContainerType.Alt);
        appendLangAlternative(initialXmpDocument, initialRDFDescription, "subject", docInfo.getKeywords(), false, RdfContainerType.Bag);
        appendLangAlternative(initialXmpDocument, initialRDFDescription, "creator", docInfo.getAuthor(), false, RdfContainerType.Seq);
        // Custom properties are written only when the thread's conformance level is None, so PDF/A
        // output carries none of them.
        if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.None) {
            Dictionary customProperties = docInfo.getCustomProperties();
            if (customProperties.size() > 0) {
                XmlAttribute createQualifiedAttribute4 = createQualifiedAttribute("", StringDecoder.decode(""), "", "");
                initialRDFDescription.getAttributes().append(createQualifiedAttribute4);
                Iterator iterator = customProperties.getKeys().iterator();
                while (iterator.hasNext()) {
                    String elemName = (String) iterator.next();
                    XfaRootNode element5 = createElement(TextDecoder.decode(""), elemName, "");
                    // The null check lets an element that createElement does not return be skipped
                    // without stopping the loop.
                    if (element5 != null) {
                        element5.setInnerText((String)customProperties.get_Item(elemName));
                        initialRDFDescription.appendChild(element5);
                    }
                }
            }
        }
        getNamespaceManager().addNamespace("", "");
        XmlAttribute createQualifiedAttribute5 = createQualifiedAttribute("", "", "", "");
        initialRDFDescription.getAttributes().append(createQualifiedAttribute5);
        XfaRootNode element6 = createElement("", "CreateDate", "");
        // Both dates use the same pattern, which has no fractional part, so sub-second precision
        // is lost once the dates are read back.
        element6.setInnerText(DateTime.fromJava(docInfo.getCreationDate()).toString("yyyy-MM-dd'T'HH:mm:ssZ"));
        initialRDFDescription.appendChild(element6);
        XfaRootNode element7 = createElement("", "ModifyDate", "");
        element7.setInnerText(docInfo.getModificationDateTime().toString("yyyy-MM-dd'T'HH:mm:ssZ"));
        initialRDFDescription.appendChild(element7);
        // CreatorTool is written only when Creator has text, so getCreator returns null for such
        // packets.
        if (!StringUtils2.isNullOrEmpty(docInfo.getCreator())) {
            XfaRootNode element8 = createElement("", "CreatorTool", "");
            element8.setInnerText(docInfo.getCreator());
            initialRDFDescription.appendChild(element8);
        }
        // Under PDF/A the Description gets pdfaid:part with the fixed value "1" and a
        // pdfaid:conformance element taken from the switch.
        if (ConformanceChecks.isPdfA(PdfNewDocument.getThreadConformance())) {
            String s = null;
            switch (PdfNewDocument.getThreadConformance()) {
                case Pdf_A_1_A:
                default: {
                    s = "";
                    break;
                }
            }
            this.getNamespaceManager().addNamespace("pdfaid", "");
            XmlAttribute createQualifiedAttribute6 = createQualifiedAttribute("", "pdfaid", "", "");
            initialRDFDescription.getAttributes().append(createQualifiedAttribute6);
            XfaRootNode element9 = createElement("pdfaid", "part", "");
            element9.setInnerText("1");
            initialRDFDescription.appendChild(element9);
            XfaRootNode element10 = createElement("pdfaid", "conformance", "");
            element10.setInnerText(s);
            initialRDFDescription.appendChild(element10);
        }
        // The container goes under the RDF root before the Description is placed inside it; both
        // must be in the document before the date lookups below, which query the tree.
        getRdfRoot().appendChild(initialXmpDocument);
        initialXmpDocument.appendChild(initialRDFDescription);
        // Writes the dates back as parsed from the XML, so documentInfo keeps the second-precision
        // values that the packet holds.
        if (documentInfo != null) {
            documentInfo.setCreationDate(DateTime.toJava(getCreateDate()));
            documentInfo.setModificationDate(getModifyDate());
        }
    }

    /**
     * Created on first request and cached; resetState clears this cache when another document is
     * loaded.
     */
    public DublinCoreSchema getDublinCoreSchema() {
        if (this.dublinCoreSchema == null) {
            this.dublinCoreSchema = new DublinCoreSchema(this);
        }
        return this.dublinCoreSchema;
    }

    /**
     * Creates an attribute with no namespace; both arguments are required.
     */
    public XmlAttribute createAttribute(String name, String value) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (value == null) {
            throw new NullPointerException("value");
        }
        XmlAttribute attribute = getXmlData().createAttribute(name);
        attribute.setValue(value);
        return attribute;
    }

    /**
     * Created on first request and cached for the life of the object.
     */
    public XmpPagedTextSchema getPagedTextSchema() {
        if (this.pagedTextSchema == null) {
            this.pagedTextSchema = new XmpPagedTextSchema(this);
        }
        return this.pagedTextSchema;
    }

    /**
     * Created on first request and cached for the life of the object.
     */
    public XmpBasicJobTicketSchema getJobTicketSchema() {
        if (this.jobTicketSchema == null) {
            this.jobTicketSchema = new XmpBasicJobTicketSchema(this);
        }
        return this.jobTicketSchema;
    }

    /**
     * Created on first request and cached for the life of the object.
     */
    public XmpBasicSchema getBasicSchema() {
        if (this.basicSchema == null) {
            this.basicSchema = new XmpBasicSchema(this);
        }
        return this.basicSchema;
    }

    /**
     * The XPath depends on whether the document element has a prefix. When nothing matches it
     * throws instead of returning null, so callers such as setXmpValue and addSchema can append to
     * the result directly.
     */
    public XfaRootNode getRdfDescription() {
        String xpath;
        if (!this.getXmlData().getDocumentElement().getPrefix().equals("")) {
            xpath = this.getXmlData().getDocumentElement().getName();
        }
        else {
            xpath = "";
        }
        final XmlNode selectSingleNode = this.getXmlData().selectSingleNode(xpath, this.getNamespaceManager());
        if (selectSingleNode == null) {
            throw new NullPointerException(TextDecoder.decode(""));
        }
        return TypeUtil.cast(selectSingleNode, XfaRootNode.class);
    }

    /**
     * Created on first request and cached for the life of the object.
     */
    public PdfXmpSchema getPdfSchema() {
        if (this.pdfSchema == null) {
            this.pdfSchema = new PdfXmpSchema(this);
        }
        return this.pdfSchema;
    }

    @Alias
    @Deprecated
    @Override
    public PdfObject3 getWrappedElement() {
        // Returns whatever stream is current, including one installed later through setPdfStream.
        return this.pdfStream;
    }

    /**
     * A prefix that is already bound, or is "xml" or empty, is looked up and the ns argument is
     * ignored. Any other prefix is bound to ns, which must then be non-null. For example,
     * resolveNamespace("pdf", PDF_NS) binds and returns PDF_NS the first time, and later calls
     * return that binding whatever ns they pass.
     */
    public String resolveNamespace(String prefix, String ns) {
        if (prefix == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String lookupNamespace;
        if (this.getNamespaceManager().hasNamespace(prefix) || XmpMetadata.XML_PREFIX.equals(prefix) || "".equals(prefix)) {
            lookupNamespace = this.getNamespaceManager().lookupNamespace(prefix);
        }
        else {
            if (ns == null) {
                throw new NullPointerException(TextDecoder.decode(""));
            }
            lookupNamespace = ns;
            this.getNamespaceManager().addNamespace(prefix, ns);
        }
        return lookupNamespace;
    }

    /**
     * Created on first request and cached for the life of the object.
     */
    public XmpRightsSchema getRightsSchema() {
        if (this.rightsSchema == null) {
            this.rightsSchema = new XmpRightsSchema(this);
        }
        return this.rightsSchema;
    }

    /**
     * Reads the Dublin Core creator property, the same one setAuthor writes.
     */
    public String getAuthor() {
        return this.readValue("", XmpMetadata.DC_NS, "creator");
    }

    /**
     * Returns null when the value is missing or cannot be parsed.
     */
    public DateTime getCreateDate() {
        DateTime[] value = new DateTime[] { null };
        String readValue = this.readValue("", "", "CreateDate");
        if (readValue != null) {
            DateTime.tryParse(readValue, value);
        }
        return value[0];
    }

    /**
     * Reads CreatorTool, the same property that setCreator writes.
     */
    public String getCreator() {
        return this.readValue("", "", "CreatorTool");
    }

    /**
     * Reads a custom property by name under the fixed custom-property prefix.
     */
    public String getCustomProperty(String name) {
        return this.readValue(StringDecoder.decode(""), "", name);
    }

    /**
     * Reads pdf:Keywords, not the Dublin Core subject bag that buildInitialXmp also fills from the
     * keywords.
     */
    public String getKeywords() {
        return this.readValue("pdf", XmpMetadata.PDF_NS, "Keywords");
    }

    /**
     * Converts the parsed modify date to a java.util.Date.
     */
    public Date getModifyDate() {
        return DateTime.toJava(this.readModifyDate());
    }

    public XmlNamespaceContext getNamespaceManager() {
        return this.namespaceManager;
    }

    public String getProducer() {
        return this.readValue("pdf", XmpMetadata.PDF_NS, "Producer");
    }

    /**
     * Reads Dublin Core description, which is filled from the document's Subject field.
     */
    public String getSubject() {
        return this.readValue("", XmpMetadata.DC_NS, "description");
    }

    /**
     * Reads the Dublin Core title property.
     */
    public String getTitle() {
        return this.readValue("", XmpMetadata.DC_NS, "title");
    }

    public EventSource2 getXmlData() {
        return this.xmlData;
    }

    /** The root element of the metadata's XML document. */
    public XfaRootNode getDocumentElement() {
        return this.getXmlData().getDocumentElement();
    }

    /**
     * Looks up an element of the XML document by name; a null name is rejected.
     */
    public XfaRootNode getElement(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        return this.getXmlData().getElement(name);
    }

    /**
     * The order matters: the old state is cleared, the new document adopted, a namespace context
     * built from its name table, every prefix in the tree registered, and only then are values
     * copied into documentInfo, since those reads need the prefixes. The current pdfStream is
     * kept.
     */
    public void load(EventSource2 xmlDoc) {
        if (xmlDoc == null) {
            throw new NullPointerException("");
        }
        this.resetState();
        this.xmlData = xmlDoc;
        this.namespaceManager = new XmlNamespaceContext(this.xmlData.getNameTable());
        this.registerNamespaces(this.xmlData.getDocumentElement(), this.namespaceManager);
        this.syncInfoFromXmp();
    }

    /**
     * Resolves the namespace through the prefix, which may bind a new prefix, and rewrites a fixed
     * token in the name to dots before creating the element in this document.
     */
    public XfaRootNode createElement(String prefix, String elemName, String ns) {
        if (prefix == null) {
            throw new NullPointerException(TextDecoder.decode(""));
        }
        if (elemName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ns = this.resolveNamespace(prefix, ns);
        final String replace = elemName.replace(TextDecoder.decode(""), ".");
        return this.getXmlData().createElement(prefix, replace, ns);
    }

    /**
     * The pattern shared by the setters: write XMP, mirror into documentInfo when it differs, then
     * set the modify date to now. A null author removes the XMP property and clears the info
     * field, and the modify date advances even when nothing changed.
     */
    public void setAuthor(String author) {
        setXmpValue("", XmpMetadata.DC_NS, "creator", author);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getAuthor(), author)) {
            documentInfo.setAuthor(author);
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * Delegates to updateCreateDate, so the modify date becomes now as well.
     */
    public void setCreateDate(Date date) {
        updateCreateDate(DateTime.fromJava(date));
    }

    /**
     * Writes CreatorTool, mirrors it into documentInfo's creator and advances the modify date.
     */
    public void setCreator(String creator) {
        setXmpValue("", "", "CreatorTool", creator);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getCreator(), creator)) {
            documentInfo.setCreator(creator);
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * The existing info value is looked up under a decoded form of name, but the new value is
     * stored under name as given.
     */
    public void setCustomProperty(String name, String value) {
        setXmpValue(TextDecoder.decode(""), "", name, value);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getCustomerDefined(documentInfo.decodeCustomValue(name)), value)) {
            documentInfo.setCustomerDefined(name, value);
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * Writes pdf:Keywords only; the Dublin Core subject bag built at creation is left unchanged.
     */
    public void setKeywords(String keywords) {
        setXmpValue("pdf", XmpMetadata.PDF_NS, "Keywords", keywords);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getKeywords(), keywords)) {
            documentInfo.setKeywords(keywords);
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * Uses the given date, unlike the other setters, which stamp the current time.
     */
    public void setModifyDate(Date date) {
        updateModifyDate(DateTime.fromJava(date));
    }

    /**
     * Attaches serializer and cleanup handlers to the given stream; its Type, Subtype and
     * compression are left as the caller set them.
     */
    public void setPdfStream(PdfStream pdfStream) {
        this.pdfStream = pdfStream;
        this.pdfStream.beginSave.add(new MetadataSerializer(this));
        this.pdfStream.endSave.add(new MetadataCleanupHandler(this));
    }

    /**
     * Writes pdf:Producer, mirrors it into documentInfo and advances the modify date.
     */
    public void setProducer(String producer) {
        setXmpValue("pdf", XmpMetadata.PDF_NS, "Producer", producer);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getProducer(), producer)) {
            documentInfo.setProducer(producer);
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * Writes Dublin Core description, mirrors it into documentInfo's subject and advances the
     * modify date.
     */
    public void setSubject(String subject) {
        setXmpValue("", XmpMetadata.DC_NS, "description", subject);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getSubject(), subject)) {
            documentInfo.setSubject(subject);
        }
        updateModifyDate(DateTime.getNow());
    }

    /**
     * Writes the Dublin Core title, mirrors it into documentInfo and advances the modify date.
     */
    public void setTitle(String title) {
        setXmpValue("", XmpMetadata.DC_NS, "title", title);
        if (documentInfo != null && !StringUtils2.equalsNullSafe(documentInfo.getTitle(), title)) {
            documentInfo.setTitle(title);
        }
        updateModifyDate(DateTime.getNow());
    }

    public XfaRootNode getRdfRoot() {
        XmlNode selectSingleNode = null;
        // Checks the serialized document for three markers in turn, and the first one found
        // decides the XPath used. Each check serializes the whole document again, and when no
        // marker matches, or the query finds nothing, the method throws.
        if (this.getXmlData().getInnerXml().contains(StringDecoder.decode(""))) {
            selectSingleNode = this.getXmlData().selectSingleNode(TextDecoder.decode(""), this.getNamespaceManager());
        }
        else if (this.getXmlData().getInnerXml().contains(StringDecoder.decode(""))) {
            selectSingleNode = this.getXmlData().selectSingleNode(TextDecoder.decode(""), this.getNamespaceManager());
        }
        else if (this.getXmlData().getInnerXml().contains(StringDecoder.decode(""))) {
            selectSingleNode = this.getXmlData().selectSingleNode(TextDecoder.decode(""), this.getNamespaceManager());
        }
        if (selectSingleNode == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return TypeUtil.cast(selectSingleNode, XfaRootNode.class);
    }

    /**
     * importNode makes a deep copy owned by this document, so the caller's node is left untouched.
     * The copy's prefixes are registered before it is appended, so later XPath reads can resolve
     * them.
     */
    public void addSchema(XfaRootNode schemaRoot) {
        if (schemaRoot == null) {
            throw new NullPointerException("schema");
        }
        XfaRootNode imported = TypeUtil.cast(getXmlData().importNode(schemaRoot, true), XfaRootNode.class);
        this.registerNamespaces(imported, this.namespaceManager);
        this.getRdfDescription().appendChild(imported);
    }

    /**
     * Collects every child matching the custom-property prefix into a new dictionary keyed by
     * local name. The result is empty, never null, when there are none.
     */
    public Dictionary<String, String> getCustomProperties() {
        Dictionary<String, String> dictionary = new Dictionary<String, String>();
        if (!this.getNamespaceManager().hasNamespace(TextDecoder.decode(""))) {
            this.getNamespaceManager().addNamespace(StringDecoder.decode(""), "");
        }
        String xpath = StringUtils2.format(TextDecoder.decode(""), StringDecoder.decode(""), "*");
        NodeEnumeratorBase selectNodes = this.getXmlData().selectNodes(xpath, this.getNamespaceManager());
        if (selectNodes != null && selectNodes.getCount() > 0) {
            for (XmlNode xmlNode : (Iterable<XmlNode>) selectNodes) {
                dictionary.addItem(xmlNode.getLocalName(), xmlNode.getInnerText());
            }
        }
        return dictionary;
    }

    /**
     * The attribute name is prefix, a colon and localName; for example "xml" and "lang" give
     * "xml:lang", with the URI taken from resolveNamespace.
     */
    public XmlAttribute createQualifiedAttribute(String prefix, String localName, String ns, String value) {
        if (prefix == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (localName == null) {
            throw new NullPointerException(TextDecoder.decode(""));
        }
        if (value == null) {
            throw new NullPointerException("value");
        }
        ns = this.resolveNamespace(prefix, ns);
        final XmlAttribute attribute = this.getXmlData().createAttributeNs(new StringBuilder().insert(0, prefix).append(":").append(localName).toString(), ns);
        attribute.setValue(value);
        return attribute;
    }
}

/*
 * Wraps a PDF information dictionary, exposing its standard text entries, its creation and
 * modification dates and any custom string entries, and keeps an XmpMetadata object in step with
 * them. Getters read the dictionary directly and cache the text in the matching fields. Setters
 * compare against those cached fields, stamp ModDate, write the dictionary and, under PDF/A-1B or
 * when metadata is present, create or update the XMP metadata and register it as the document's
 * Metadata entry. The conformance level is read from PdfNewDocument.getThreadConformance() on
 * every call. A custom entry is any key outside the standardKeys list, and its name passes through
 * escapeCustomKey before reaching XMP.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.DateTime;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Codes2;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentObserver;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringDecoder9;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.xmp.XmpMetadata;

import java.util.Date;
import java.util.Iterator;

/**
 * Represents document information such as title, author etc.
 */
public class PdfDocumentInformation implements IPdfWrapper {
    /** Comma-separated standard names in lower case. */
    private static final String standardKeys = ",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,";
    /** Separator used in encoded custom values. */
    private static final char separatorChar = (char)8578;

    /**
     * Cached text of the standard entries, filled by the getters and by the setters; each setter
     * compares its input with these to skip a value that is already set.
     */
    private String subject;
    private String author;
    private String title;
    private XmpMetadata xmpMetadata;
    private String producer;
    private DateTime modificationDate;
    private String creator;
    private String keywords;
    /**
     * Starts as the construction time; the first constructor writes it as CreationDate, and
     * readCreationDate and updateCreationDate replace it.
     */
    private DateTime creationDate = DateTime.getNow();
    /**
     * Character sets read by escapeCustomKey: characters in escapeChars are always hex-encoded,
     * and a key whose first character is in prefixChars has that character encoded.
     */
    private String escapeChars = "";
    private String prefixChars = "";

    /**
     * Backing dictionary; getElement, getInfo, getInfoDictionary and getPageDictionary all hand
     * out this same instance, so edits through any of them show up in this object's getters.
     */
    private PdfDictionary5 infoDictionary;
    /**
     * Supplies the base document and any existing metadata, and receives the Metadata entry
     * whenever new XMP metadata is created.
     */
    private PdfDocumentObserver document;

    /**
     * Starts from an empty dictionary and seeds CreationDate with the construction time, except
     * under PDF/A-1B; a null document throws.
     */
    public PdfDocumentInformation(PdfDocumentObserver document) {
        if (document == null)
            throw new NullPointerException(Codes2.decodeText(""));
        infoDictionary = new PdfDictionary5();

        if (PdfNewDocument.getThreadConformance() != PdfConformanceLevel.Pdf_A_1_B) {
            infoDictionary.setDateTime("CreationDate", DateTime.toJava(creationDate));
        }

        this.document = document;
    }

    /**
     * Adopts the given dictionary as is, adding no entries, so reading an existing document leaves
     * its info unchanged; either argument being null throws.
     */
    public PdfDocumentInformation(PdfDictionary5 dictionary, PdfDocumentObserver document) {
        if(dictionary == null)
        {
            throw new NullPointerException(StringDecoder9.decode(""));
        }

        if (document == null) {
            throw new NullPointerException(Codes2.decodeText(""));
        }

        infoDictionary = dictionary;
        this.document = document;
    }

    /**
     * A missing, non-string or empty CreationDate falls back to the current local time; otherwise
     * the string is parsed by the dictionary, and either result is cached in creationDate.
     */
    private DateTime readCreationDate() {
        PdfString CreateDate = TypeUtil.castAs(infoDictionary.getValue("CreationDate"), PdfString.class);
        if (CreateDate == null || StringUtils2.equalsNullSafe(CreateDate.getText(), ""))
        {
            DateTime normalDate;
            normalDate = DateTime.getNow();
            creationDate = normalDate;
            return normalDate;
        }
        else
        {
            creationDate = infoDictionary.parseDate(CreateDate);
            return creationDate;
        }
    }

    /**
     * Writes ModDate only when the date differs from the cached modificationDate, so repeated
     * calls with the same value leave the dictionary untouched.
     */
    private void updateModDate(DateTime modDate) {
        if (!DateTime.equals(modificationDate,modDate)) {
            modificationDate = modDate;
            infoDictionary.setDateTime("ModDate", DateTime.toJava(modificationDate));
        }
    }

    /**
     * A changed creation date also stamps ModDate with the current time before CreationDate is
     * rewritten; an equal date changes neither entry.
     */
    private void updateCreationDate(DateTime creationDt) {
        if (!DateTime.equals(creationDate,creationDt)) {
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            creationDate = creationDt;
            infoDictionary.setDateTime("CreationDate", DateTime.toJava(creationDate));
        }
    }

    /**
     * Builds a decoded prefix followed by the character code in base 16; for 'A' (code 65) the
     * result is that prefix followed by "41".
     */
    private String encodeChar(char c) {
        String temp = Codes2.decodeText("");
        int cn = (int)c;
        String snc = DataConverter.intToRadixString(cn,16);
        temp += snc;
        return temp;
    }

    public PdfDictionary5 getInfoDictionary() {
        return infoDictionary;
    }

    public PdfDictionary5 getPageDictionary() {
        return infoDictionary;
    }

    public PdfDictionary5 getInfo() {
        return infoDictionary;
    }

    /** Returns the non-standard string entries of the info dictionary. */
    public Dictionary getCustomProperties() {
        // Walks every key of the info dictionary, keeps only those outside the standard list whose
        // value is a PdfString, and stores each under its escaped name with the text value
        // unchanged.
        Dictionary dictionary = new Dictionary();
        Iterator iter = infoDictionary.getItems().getKeys().iterator();
        while (iter.hasNext()) {
            PdfName item = (PdfName) iter.next();
            // Wrapping the lower-cased name in commas makes the lookup match whole names only:
            // "Title" becomes ",title," and is skipped, while "Sub" becomes ",sub," and is not
            // found inside ",subject,".
            if (",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf("," + item.getValue().toLowerCase() + ",") >= 0)
                continue;

            if (infoDictionary.getItem(item) instanceof PdfString){
                String key = item.getValue();
                String val = TypeUtil.castAs(infoDictionary.getItem(item), PdfString.class).getText();
                // One-element arrays act as in/out holders, because escapeCustomKey rewrites
                // key[0] in place.
                String[] array1 = {key};
                String[] array2 = {val};
                String newKey, newValue;
                escapeCustomKey(array1, array2);
                newKey = array1[0];
                newValue = array2[0];

                dictionary.set_Item(newKey, newValue);
            }
        }
        return dictionary;
    }

    @Override
    public PdfObject3 getElement()
    {
        return infoDictionary;
    }

    /** Marks the information dictionary as that of a PDF/X-1a:2001 document (not trapped). */
    public void markConformant() {
        // Writes the PDF/X-1a:2001 conformance string and Trapped=False plus one further entry,
        // stamps ModDate, and gives the document a title when getTitle reports none (a missing
        // Title also reads as "").
        getInfoDictionary().setItem("GTS_PDFXConformance", new PdfString("PDF/X-1a:2001"));
        getInfoDictionary().setItem("Trapped", new PdfName("False"));
        getInfoDictionary().setItem("", new PdfString(StringDecoder9.decode("")));
        updateModDate(DateTime.getNow());

        if(StringUtils2.equalsNullSafe(getTitle(),""))
        {
            setTitle(Codes2.decodeText(""));
        }
    }

    /**
     * Built lazily on first call and cached afterwards.
     */
    public XmpMetadata getXmpMetadata(){
        if(xmpMetadata == null)
        {
            // The metadata is tied to the base document's information object when there is one,
            // otherwise to this object.
            PdfDocumentBase baseDoc = document.getDocumentBase();
            PdfDocumentInformation info;

            if(baseDoc != null){
                info = baseDoc.getDocumentInformation();
            }
            else{
                info = this;
            }

            // Reuses the document's existing metadata and points its documentInfo at the chosen
            // information object; only when the document has none is a new object created and
            // registered as Metadata.
            if(document.getMetadata() == null){
                xmpMetadata = new XmpMetadata(info);
                document.setEntry("Metadata", new PdfReference2(xmpMetadata));
            }
            else
            {
                xmpMetadata = document.getMetadata();
                xmpMetadata.documentInfo = info;
            }
        }
        return xmpMetadata;
    }

    /**
     * A missing or non-string Author yields "", and that value also replaces the cache, so a later
     * setAuthor("") counts as unchanged.
     */
    public String getAuthor() {
        PdfString sAuthor = TypeUtil.castAs(infoDictionary.getValue("Author"), PdfString.class);
        if (sAuthor == null){
            author = "";
            return "";
        }
        else {
            author = sAuthor.getText();
            return author;
        }
    }

    public Date getCreationDate() {
        DateTime normalDate = readCreationDate();
        return DateTime.toJava(normalDate);
    }

    public String getCreator() {
        PdfString sCreator = TypeUtil.castAs(infoDictionary.getValue("Creator"), PdfString.class);
        if (sCreator == null){
            creator = "";
            return "";
        }
        else
        {
            creator = sCreator.getText();
            return creator;
        }
    }

    /**
     * Returns "" for a null or empty key, for any standard name (compared case-insensitively), for
     * a key not present, and for a value that is not a PdfString.
     */
    public String getCustomerDefined(String key) {
        String result = "";

        if (key == null | "".equals(key)) {
            return result;
        }
        String lowerKey = key.toLowerCase();

        if (",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf("," + lowerKey + ",") < 0) {
            if (infoDictionary.containsKey(key)) {
                PdfString value = TypeUtil.castAs(infoDictionary.getValue(key), PdfString.class);
                result = (value == null) ? "" : value.getText();
            }
        }

        return result;
    }

    /**
     * Gets the keywords associated with the document.
     *
     */
    public String getKeywords() {
        // Same pattern as getAuthor: the dictionary value wins and refreshes the cached field,
        // with "" for a missing entry.
        PdfString sKeywords = TypeUtil.castAs(infoDictionary.getValue("Keywords"), PdfString.class);
        if (sKeywords == null){
            keywords = "";
            return "";
        }
        else
        {
            keywords = sKeywords.getText();
            return keywords;
        }
    }

    public XmpMetadata getMetaData()
    {
        return getXmpMetadata();
    }

    public String getProducer() {
        PdfString sProducer = TypeUtil.castAs(infoDictionary.getValue("Producer"), PdfString.class);
        if (sProducer == null){
            producer = "";
            return "";
        }
        else
        {
            producer = sProducer.getText();
            return producer;
        }
    }

    public String getSubject() {
        PdfString sKeywords = TypeUtil.castAs(infoDictionary.getValue("Subject"), PdfString.class);
        if (sKeywords == null){
            subject = "";
            return "";
        }
        else
        {
            subject = sKeywords.getText();
            return subject;
        }
    }

    public String getTitle() {
        PdfString sKeywords = TypeUtil.castAs(infoDictionary.getValue("Title"), PdfString.class);
        if (sKeywords == null){
            title = "";
            return "";
        }
        else
        {
            title = sKeywords.getText();
            return title;
        }
    }

    /** Restores characters that were hex-encoded behind the separator character. */
    public String decodeCustomValue(String value) {
        if (value.contains(Character.toString(separatorChar)))
        {
            String[] cords = StringUtils2.splitOnChar(value,separatorChar);
            String temp = cords[0];

            for (int i = 1; i < cords.length; ++i)
            {
                if (cords[i].indexOf(StringDecoder9.decode("")) == 0)
                {
                    int int1 = DataConverter.parseIntWithRadix(cords[i].substring(2, 4), 16);
                    temp = StringUtils2.concat2(temp, (char) int1 + cords[i].substring(4, cords[i].length() - 4 + 4));
                }
                else
                {
                    temp = StringUtils2.concat2(temp, "" + cords[i]);
                }
            }
            return temp;
        }
        return value;
    }

    /**
     * Standard names are never removed. Under PDF/A-1B the XMP metadata is rebuilt from this
     * object and registered again even when nothing was removed, replacing any earlier metadata
     * object.
     */
    public void removeCustomerDefined(String key) {
        if (key == null | "".equals(key)) {
            return;
        }
        String lowerKey = key.toLowerCase();

        if (",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf("," + lowerKey + ",") < 0) {
            infoDictionary.remove(key);
        }

        if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B) {
            xmpMetadata = new XmpMetadata(this);
            document.setEntry("Metadata", new PdfReference2(xmpMetadata));
        }
    }

    /**
     * Null input is ignored, and so is input equal to the cached author. Under PDF/A-1B an empty
     * value is also ignored. Otherwise ModDate is stamped first, then Author is written and the
     * dictionary is marked modified.
     */
    public void setAuthor(String value) {
        if (value != null) {
            if (StringUtils2.equalsNullSafe(author, value))
                return;

            if (StringUtils2.equalsNullSafe(value,"") && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
                return;
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            author = value;
            infoDictionary.setString("Author", author);
            infoDictionary.markModified();
            // Mirrors the value into XMP, obtained through getXmpMetadata, and calls the XMP
            // setter only when the stored author differs.
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B || getXmpMetadata() != null) {
                if (getXmpMetadata() == null) {
                    xmpMetadata = new XmpMetadata(this);
                    document.setEntry("Metadata", new PdfReference2(xmpMetadata));
                }
                else if (!StringUtils2.equalsNullSafe(xmpMetadata.getAuthor(),value)) {
                    xmpMetadata.setAuthor(value);
                }
            }
        }
    }

    /**
     * Converts the date and delegates to updateCreationDate, which also moves ModDate when the
     * creation date changes.
     */
    public void setCreationDate(Date value) {
        updateCreationDate(DateTime.fromJava(value));
    }

    /**
     * Same flow as setAuthor, but for the Creator entry and the XMP creator.
     */
    public void setCreator(String value) {
        if (value != null) {
            if (StringUtils2.equalsNullSafe(creator, value))
                return;

            if (StringUtils2.equalsNullSafe(value,"") && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
                return;
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            creator = value;
            infoDictionary.setString("Creator", creator);
            infoDictionary.markModified();
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B || getXmpMetadata() != null) {
                if (getXmpMetadata() == null) {
                    xmpMetadata = new XmpMetadata(this);
                    document.setEntry("Metadata", new PdfReference2(xmpMetadata));
                }
                else if (!StringUtils2.equalsNullSafe(xmpMetadata.getCreator(),value)) {
                    xmpMetadata.setCreator(value);
                }
            }
        }
    }

    /**
     * Works only when the conformance level is None. It returns true only when the key is
     * non-standard and the value has been written; null or empty keys and values return false.
     */
    public boolean setCustomerDefined(String key, String value) {
        boolean result = false;

        if (PdfNewDocument.getThreadConformance() != PdfConformanceLevel.None)
            return result;

        if (key == null | "".equals(key))
            return result;

        if (value == null | "".equals(value))
            return result;

        String lowerKey = key.toLowerCase();

        if (",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf("," + lowerKey + ",") < 0) {
            infoDictionary.setString(key, value);
            result = true;
        }

        // The XMP step runs whenever the method gets past the argument checks. With no cached
        // metadata it creates and registers new metadata from this object; otherwise it escapes
        // the key and updates the XMP custom property only when it differs.
        if (xmpMetadata==null)
        {
            xmpMetadata = new XmpMetadata(this);
            document.setEntry("Metadata", new PdfReference2(xmpMetadata));
        }
        else
        {
            String[] array1 = {key};
            String[] array2 = {value};
            String newKey, newValue;
            escapeCustomKey(array1, array2);
            newKey = array1[0];
            newValue = array2[0];
            if (!StringUtils2.equalsNullSafe(xmpMetadata.getCustomProperty(newKey),newValue))
            {
                xmpMetadata.setCustomProperty(newKey, newValue);
            }
        }

        return result;
    }

    /**
     * Unlike the other text setters, this reads the xmpMetadata field directly rather than
     * getXmpMetadata(), so outside PDF/A-1B the XMP keywords are updated only if the metadata was
     * already loaded.
     */
    public void setKeywords(String value) {
        if (value != null) {
            if (StringUtils2.equalsNullSafe(value,keywords))
                return;

            if (StringUtils2.equalsNullSafe(value,"") && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
                return;
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            keywords = value;
            infoDictionary.setString("Keywords", keywords);
            infoDictionary.markModified();
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B || xmpMetadata != null) {
                if (xmpMetadata == null) {
                    xmpMetadata = new XmpMetadata(this);
                    document.setEntry("Metadata", new PdfReference2(xmpMetadata));
                }
                else if (!StringUtils2.equalsNullSafe(xmpMetadata.getKeywords(),value)) {
                    xmpMetadata.setKeywords(value);
                }
            }
        }
    }

    /**
     * Converts the date and writes ModDate only if it differs from the cached one.
     */
    public void setModificationDate(Date value) {
        updateModDate(DateTime.fromJava(value));
    }

    /**
     * Same flow as setAuthor, for the Producer entry and the XMP producer.
     */
    public void setProducer(String value) {
        if (value != null) {
            if (StringUtils2.equalsNullSafe(producer,value))
                return;

            if (StringUtils2.equalsNullSafe(value,"") && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
                return;
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            producer = value;
            infoDictionary.setString("Producer", producer);
            infoDictionary.markModified();
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B || getXmpMetadata() != null) {
                if (getXmpMetadata() == null) {
                    xmpMetadata = new XmpMetadata(this);
                    document.setEntry("Metadata", new PdfReference2(xmpMetadata));
                }
                else if (!StringUtils2.equalsNullSafe(xmpMetadata.getProducer(),value)) {
                    xmpMetadata.setProducer(value);
                }
            }
        }
    }

    /**
     * Same flow as setAuthor, for the Subject entry and the XMP subject.
     */
    public void setSubject(String value) {
        if (value != null) {
            if (StringUtils2.equalsNullSafe(subject,value))
                return;

            if (StringUtils2.equalsNullSafe(value,"") && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
                return;
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            subject = value;
            infoDictionary.setString("Subject", subject);
            infoDictionary.markModified();
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B || getXmpMetadata() != null) {
                if (getXmpMetadata() == null) {
                    xmpMetadata = new XmpMetadata(this);
                    document.setEntry("Metadata", new PdfReference2(xmpMetadata));
                }
                else if (!StringUtils2.equalsNullSafe(xmpMetadata.getSubject(),value)) {
                    xmpMetadata.setSubject(value);
                }
            }
        }
    }

    /**
     * Same flow as setAuthor, for the Title entry and the XMP title; markConformant relies on this
     * to fill an empty title.
     */
    public void setTitle(String value) {
        if (value != null) {
            if (StringUtils2.equalsNullSafe(title,value))
                return;

            if (StringUtils2.equalsNullSafe(value,"") && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
                return;
            DateTime mDate = DateTime.getNow();
            updateModDate(mDate);
            title = value;
            infoDictionary.setString("Title", title);
            infoDictionary.markModified();
            if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B || getXmpMetadata() != null) {
                if (getXmpMetadata() == null) {
                    xmpMetadata = new XmpMetadata(this);
                    document.setEntry("Metadata", new PdfReference2(xmpMetadata));
                }
                else if (!StringUtils2.equalsNullSafe(xmpMetadata.getTitle(),value)) {
                    xmpMetadata.setTitle(value);
                }
            }
        }
    }

    public Date getModificationDate() {
        return DateTime.toJava(readModificationDate());
    }

    public DateTime getModificationDateTime() {
        return readModificationDate();
    }

    /**
     * A missing or non-string ModDate falls back to the current UTC time, unlike the creation
     * date, which uses local time. An empty ModDate string is passed to parseDate rather than
     * replaced. The result is cached in modificationDate.
     */
    public DateTime readModificationDate() {
        PdfString ModDate = TypeUtil.castAs(infoDictionary.getValue("ModDate"), PdfString.class);
        if (ModDate == null)
        {
            DateTime utcNow;
            utcNow = DateTime.getUtcNow();
            modificationDate = utcNow;
            return utcNow;
        }
        else
        {
            modificationDate = infoDictionary.parseDate(ModDate);
            return modificationDate;
        }
    }

    /** Hex-encodes escaped characters of the key in place. */
    public void escapeCustomKey(String[] key, String[] value)
    {
        if (value[0] == null)
        {
            return;
        }

        boolean flag = prefixChars.indexOf(key[0].charAt(0)) >= 0;
        boolean flag2 = false;
        if (key[0].length() > 0)
        {
            String temp = "";
            for (int i = 0; i < key[0].length(); ++i) {
                char c = key[0].charAt(i);
                flag2 = (escapeChars.indexOf(c) != -1 || flag);
                temp = flag2 ? StringUtils2.concat2(temp, encodeChar(c)) : StringUtils2.concatChar(temp, c);
                flag = false;
            }
            key[0] = temp.replace(StringDecoder9.decode(""), Codes2.decodeText(""));
        }
    }

}

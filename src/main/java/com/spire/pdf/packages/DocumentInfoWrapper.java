/*
 * Holds a document's metadata as plain fields, either filled from a PdfDocumentInformation or set
 * one by one. Most fields have a getter and a setter. The package-style getters are views of the
 * creation date, the modification date and the version, not separate state. Strings start as null
 * and dates start as DateTime.MinValue until they are set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentInformation;

public class DocumentInfoWrapper
{
    private String author;
    private String subject;
    private String title;
    private String application;
    private String creator;
    private String generator;
    private String keywords;
    private String owner;
    private String trapped;
    private String version;
    /**
     * DateTime.MinValue stands for a date that was never set, here and in the other date fields.
     */
    private DateTime creationDate = DateTime.MinValue;
    /**
     * Starts as a fresh set for each instance.
     */
    private StringSet settings = new StringSet(false);
    private DateTime modificationDate = DateTime.MinValue;
    private DateTime lastAccessDate = DateTime.MinValue;
    /**
     * Nothing in this class assigns description, lastModifiedBy, category or lastPrinted. Their
     * getters therefore return null, or DateTime.MinValue for lastPrinted.
     */
    private String description;
    private String lastModifiedBy;
    private String category;
    private DateTime lastPrinted = DateTime.MinValue;
    public DocumentInfoWrapper(PdfDocumentInformation info)
    {
        // Any exception is swallowed, so fields copied before a failure keep their values and the
        // rest stay at their defaults. A null info fails on the first call and leaves every field
        // at its default.
        try {
            setAuthor(info.getAuthor());
            // The source date is turned into this library's DateTime before it is stored.
            setCreationDate(DateTime.fromJava(info.getCreationDate()));
            setCreator(info.getCreator());
            setKeywords(info.getKeywords());
            setSubject(info.getSubject());
            setTitle(info.getTitle());
        }catch (Exception ex){
        }
    }

    public String getApplication()
    {
        return this.application;
    }

    public void setApplication(String value)
    {
        this.application = value;
    }

    public String getAuthor()
    {
        return this.author;
    }

    public void setAuthor(String value)
    {
        this.author = value;
    }

    public DateTime getCreationDate()
    {
        return this.creationDate;
    }

    public void setCreationDate(DateTime value)
    {
        this.creationDate = value;
    }

    public String getCreator()
    {
        return this.creator;
    }

    public void setCreator(String value)
    {
        this.creator = value;
    }

    public String getGenerator()
    {
        return this.generator;
    }

    public void setGenerator(String value)
    {
        this.generator = value;
    }

    public String getKeywords()
    {
        return this.keywords;
    }

    public void setKeywords(String value)
    {
        this.keywords = value;
    }

    public DateTime getLastAccessDate()
    {
        return this.lastAccessDate;
    }

    public void setLastAccessDate(DateTime value)
    {
        this.lastAccessDate = value;
    }

    public DateTime getModificationDate()
    {
        return this.modificationDate;
    }

    public void setModificationDate(DateTime value)
    {
        this.modificationDate = value;
    }

    public String getOwner()
    {
        return this.owner;
    }

    public void setOwner(String value)
    {
        this.owner = value;
    }

    /**
     * Returns the live set, so changes made through it show in this wrapper.
     */
    public StringSet getSettings()
    {
        return this.settings;
    }

    /**
     * Replaces the reference without copying. A null value is stored as given.
     */
    public void setSettings(StringSet value)
    {
        this.settings = value;
    }

    public String getSubject()
    {
        return this.subject;
    }

    public void setSubject(String value)
    {
        this.subject = value;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String value)
    {
        this.title = value;
    }

    public String getTrapped()
    {
        return this.trapped;
    }

    public void setTrapped(String value)
    {
        this.trapped = value;
    }

    public String getVersion()
    {
        return this.version;
    }

    public void setVersion(String value)
    {
        this.version = value;
    }
    /**
     * Leaves every field at its initial value.
     */
    public DocumentInfoWrapper()
    {
    }

    // The package core properties (as an XPS or OOXML package writes them): created, modified
    // and revision are the creation date, the modification date and the version above.

    public DateTime getCreated()
    {
        return getCreationDate();
    }

    public DateTime getModified()
    {
        return getModificationDate();
    }

    public String getRevision()
    {
        return getVersion();
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getLastModifiedBy()
    {
        return this.lastModifiedBy;
    }

    public String getCategory()
    {
        return this.category;
    }

    public DateTime getLastPrinted()
    {
        return this.lastPrinted;
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys
    public static String xorDecode(Object value){
        String text = (String) value;
        int size = text.length();
        char[] chars = new char[size];
        // i falls twice per pass. The last character takes 0x56, the one before it takes 0x1e, and
        // the keys alternate from there. With an odd length, index 0 takes 0x56. A null value
        // fails at length().
        for (int i = size - 1; i >= 0; i--) {
            int code = text.charAt(i);
            chars[i--] = (char) (code ^ 0x56);
            if (i < 0) {
                break;
            }
            code = text.charAt(i);
            chars[i] = (char) (code ^ 0x1e);
        }
        return new String(chars);
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static String decode(String value) {
        return value;
    }
}

/*
 * Holds the information entries a caller sets and writes them out as one dictionary. writeTo first
 * hands the object to the writer, then opens the dictionary and writes each text entry that has a
 * value, from Title through Producer, followed by the creation date. It then closes the dictionary
 * and the section.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The document information dictionary of a written document (PDF 14.3.3): its title, author,
 * subject, keywords, creator, producer and creation date, with the language the catalog states.
 */
public class InfoDictionary extends PdfObjectStream {
    private String title;
    private String author;
    private String subject;
    private String keywords;
    private String creator;
    private String producer;
    private String language;
    /**
     * Null until it is set; while it is null, writeTo leaves CreationDate out.
     */
    private DateTime creationDate;

    public InfoDictionary(ContextAccessor context) {
        super(context);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        // addItem comes before the dictionary is opened and endSection after it is closed, so the
        // whole body has to stay between those calls.
        writer.addItem(this);
        writer.beginDictionary();
        writeText(writer, "Title", title);
        writeText(writer, "Author", author);
        writeText(writer, "Subject", subject);
        writeText(writer, "Keywords", keywords);
        writeText(writer, "Creator", creator);
        writeText(writer, "Producer", producer);
        if (creationDate != null) {
            // Each field is zero-padded, four digits for the year and two for every other field,
            // so month 3 becomes 03. The result ends in Z and is written through writeText like
            // the other entries.
            writeText(writer, "CreationDate", String.format(java.util.Locale.ROOT, "D:%04d%02d%02d%02d%02d%02dZ", creationDate.getYear(),
                    creationDate.getMonth(), creationDate.getDay(), creationDate.getHour(),
                    creationDate.getMinute(), creationDate.getSecond()));
        }
        writer.endDictionary();
        writer.endSection();
    }

    // An entry whose value is a text string; an empty or missing text is left out.
    private static void writeText(ArrayWriter writer, String key, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        writer.writeName(key);
        writer.writeSpace();
        writer.writeEscapedText(value);
        writer.newLine();
    }
}

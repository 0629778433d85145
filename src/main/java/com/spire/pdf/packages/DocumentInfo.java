/*
 * Keeps a document's creation date, modification date and size, and mirrors each change into a PDF
 * dictionary that getElement returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.interfacess.IPdfWrapper;

public class DocumentInfo implements IPdfWrapper {

    private DateTime creationDate;

    private DateTime modDate;

    private PdfDictionary5 dictionary;

    private int size;

    public DocumentInfo() {
        // The fields are set directly because the dictionary does not exist yet; the setters below
        // then write both dates into it.
        creationDate = DateTime.getNow();
        modDate = DateTime.getNow();
        dictionary = new PdfDictionary5();
        setCreationDate(DateTime.getNow());
        setModDate(DateTime.getNow());

    }

    public void setSize(int size) {
        // Writes only on a change; since size starts at 0, setSize(0) adds no Size entry to the
        // dictionary.
        if (this.size != size) {
            this.size = size;
            dictionary.setNumber("Size", this.size);
        }
    }

    public void setModDate(DateTime modDate) {
        this.modDate = modDate;
        dictionary.setDate("ModDate", DateTime.toJava(this.modDate));
    }

    public void setCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
        dictionary.setDate("CreationDate", DateTime.toJava(this.creationDate));
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }

    public int getSize() {
        return this.size;
    }

    public DateTime getCreationDate() {
        return this.creationDate;
    }

    public DateTime getModDate() {
        return this.modDate;
    }

}

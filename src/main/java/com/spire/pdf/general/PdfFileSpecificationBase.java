/*
 * Abstract base for PDF file-specification wrappers that owns a dictionary marked with Type
 * Filespec, while subclasses supply the file-name accessors and refreshData. The constructor
 * rejects a null name and then calls initDictionary, which writes the Type entry and registers a
 * FileSpecEvent listener on the dictionary. Change notifications come back through the static
 * notifyDictionaryChanged, which reaches the private handler and calls refreshData so a subclass
 * can re-derive its data. normalizePath offers subclasses a shared way to clean up a path.
 */
package com.spire.pdf.general;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.FileSpecEvent;
import com.spire.pdf.packages.FileSpecPathMessages;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TextUtil;

/**
 * The base class of PDF file specifications.
 */
public abstract class PdfFileSpecificationBase implements IPdfWrapper {
    private PdfDictionary5 dictionary ;

    public PdfFileSpecificationBase(String fileName) {
        this.dictionary = new PdfDictionary5();
        if (fileName == null)
            throw new NullPointerException(TextUtil.decode(""));

        this.initDictionary();
    }

    private void onDictionaryChanged(Object sender, PdfObjectHolder e) {
        this.refreshData();
    }

    /**
     * Static entry point so listener objects can reach the private change handler of a given
     * instance.
     */
    public static void notifyDictionaryChanged(PdfFileSpecificationBase instance, Object sender, PdfObjectHolder e) {
        instance.onDictionaryChanged(sender, e);
    }

    @Override
    @Alias
    @Deprecated
    public PdfObject3 getElement() {
        return (PdfObject3) ((this.dictionary instanceof PdfObject3) ? this.dictionary : null);
    }

    public abstract void refreshData();

    public PdfDictionary5 getDictionary() {
        return this.dictionary;
    }

    public abstract String getFileName();

    /**
     * Rejects null and empty names, strips the catalog token from the path, drops the character at
     * index 1 when the result opens with that token, and adds a leading prefix only when hasDomain
     * is false and the path does not already start with it.
     */
    public String normalizePath(String fileName, boolean hasDomain) {
        String token = FileSpecPathMessages.getMessage("");
        if (fileName == null)
            throw new NullPointerException(TextUtil.decode(""));

        if (fileName.length() == 0)
            throw new IllegalArgumentException(FileSpecPathMessages.getMessage(""));
        String res = fileName.replace(token , "").replace("", "");
        if (token.equals(res.substring(0, 2)))
            res = StringUtils2.removeRange(res, 1, 1);
        if (!"".equals(res.substring(0, 1)) && !hasDomain)
            res = new StringBuilder().insert(0, "").append(res).toString();
        return res;
    }
    public abstract void setFileName(String value);

    public void initDictionary() {
        // The Type entry is written before the listener is added.
        this.dictionary.put("Type", new PdfName("Filespec"));
        this.dictionary.listeners.add(new FileSpecEvent(this));
    }

}

/*
 * File specification that adds a URL name to its dictionary on initialization and writes a
 * PdfString of the current file name on refreshData. setFileName rejects null and empty names, and
 * assigns only a value that differs from the current one.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;
import com.spire.pdf.general.PdfFileSpecificationBase;

public class UrlFileSpecification extends PdfFileSpecificationBase {
    private String fileName;

    public UrlFileSpecification(String fileName) {
        super(fileName);
        this.fileName = "";
    }

    @Override
    public void refreshData() {
        this.getDictionary().setProperty("", new PdfString(this.getFileName()));
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public void setFileName(String fileName) {
        // A null name throws NullPointerException and an empty name throws
        // IllegalArgumentException, both before any state changes.
        if (fileName == null) {
            throw new NullPointerException(ImageBrush.decode(""));
        } else if (fileName.length() == 0) {
            throw new IllegalArgumentException(TextDecoder2.decode(""));
        } else {
            if (!StringUtils2.equalsNullSafe(this.fileName, fileName)) {
                this.fileName = fileName;
            }

        }
    }

    @Override
    public void initDictionary() {
        // The base dictionary is set up first, and this entry is added after it.
        super.initDictionary();
        this.getDictionary().setProperty("", new PdfName("URL"));
    }
}

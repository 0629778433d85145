package com.spire.pdf.packages;

/**
 * A product entry of a licence: the product's name and version, the text naming the versions
 * the licence covers, and the detail of the entry.
 */
public class LicenseEntry {
    private String name;
    private String version;
    private String productName;
    private EntryDetail detail;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** The text naming the versions the licence covers. */
    public String getProductName() {
        return this.productName;
    }

    /** The text naming the versions the licence covers (as {@link #getProductName()}). */
    public String getAuthor() {
        return this.productName;
    }

    public EntryDetail getDetail() {
        return this.detail;
    }

    public void setDetail(EntryDetail detail) {
        this.detail = detail;
    }
}

/*
 * Holds a record's author, title, subject, modification date, attachments, certificate, owner
 * state, hidden flag and version string behind plain getters and setters. Conversion to and from a
 * LicenseConfig is left to FormFieldMapper, so the class keeps no conversion logic of its own.
 */
package com.spire.pdf.packages;

import java.util.Date;

public final class DocumentInfo3 extends InfoBase {
    private String author;
    private LicenseEntry[] attachments;
    private ProductInfo certificate;
    private LicenseState owner;
    private String v;
    private String title;
    private Date modified;
    private String subject;
    private boolean hidden;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOwner(LicenseState v) {
        owner = v;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean v) {
        hidden = v;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String v) {
        author = v;
    }

    /**
     * A new record reports version "1.1" until setVersion replaces it.
     */
    public DocumentInfo3() {
        v = "1.1";
    }

    @Override
    public String getVersion() {
        return v;
    }

    @Override
    public void setVersion(String v) {
        this.v = v;
    }

    /**
     * Applies the handler's values to this record in place and returns this same instance, not a
     * new one.
     */
    @Override
    public LinkTarget2 accept(LicenseConfig handler) {
        FormFieldMapper.applyToARecord(handler, this);
        return this;
    }

    /**
     * Builds a new handler from the record's current values; later setter calls do not change a
     * handler that has already been returned.
     */
    @Override
    public LicenseConfig createHandler() {
        return FormFieldMapper.fromARecord(this);
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show in the record.
     */
    public LicenseEntry[] getAttachments() {
        return attachments;
    }

    /**
     * The array is stored as given, without a copy.
     */
    public void setAttachments(LicenseEntry[] a) {
        attachments = a;
    }

    public ProductInfo getCertificate() {
        return certificate;
    }

    public void setCertificate(ProductInfo v) {
        certificate = v;
    }

    public LicenseState getOwner() {
        return owner;
    }
}

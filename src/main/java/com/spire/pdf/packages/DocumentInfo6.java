/*
 * Mutable holder of document metadata, dates and signing state that is exchanged with a
 * LicenseConfig through FormFieldMapper. loadFrom lets the mapper populate this instance and
 * returns the same object, while toConfig asks the mapper to build a config from it. The inherited
 * name accessors read and write the version field instead of a separate name.
 */
package com.spire.pdf.packages;

import java.util.Date;

public final class DocumentInfo6 extends DocumentInfoBase {
    private String author;
    private String creator;
    private LicenseState certificate;
    private boolean signed;
    private Date createdDate;
    private String subject;
    private ProductInfo encryption;
    private Date modifiedDate;
    private LicenseEntry[] signatures;
    /**
     * Value that getName returns until setName replaces it.
     */
    private String version = "1.2";

    /**
     * All other fields start null or false until the setters or loadFrom fill them.
     */
    public DocumentInfo6() {
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCreator() {
        return this.creator;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public LicenseState getCertificate() {
        return this.certificate;
    }

    public Date getModifiedDate() {
        return this.modifiedDate;
    }

    public String getSubject() {
        return this.subject;
    }

    public ProductInfo getEncryption() {
        return this.encryption;
    }

    public boolean isSigned() {
        return this.signed;
    }

    /**
     * Returns the stored array reference as given to setSignatures, so changes to its elements are
     * shared.
     */
    public LicenseEntry[] getSignatures() {
        return this.signatures;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatedDate(Date creationDate) {
        this.createdDate = creationDate;
    }

    public void setCertificate(LicenseState certificate) {
        this.certificate = certificate;
    }

    public void setModifiedDate(Date modificationDate) {
        this.modifiedDate = modificationDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setEncryption(ProductInfo encryption) {
        this.encryption = encryption;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setSignatures(LicenseEntry[] signatures) {
        this.signatures = signatures;
    }

    @Override // com.spire.pdf.packages.DocumentInfoBase
    public LinkTarget2 loadFrom(LicenseConfig conf) {
        FormFieldMapper.applyToTRecord(conf, this);
        return this;
    }

    @Override // com.spire.pdf.packages.DocumentInfoBase
    public LicenseConfig toConfig() {
        return FormFieldMapper.fromTRecord(this);
    }

    /**
     * Name and version share one field, so setting one changes the other.
     */
    @Override // com.spire.pdf.packages.DocumentInfoBase
    public void setName(String name) {
        this.version = name;
    }

    @Override // com.spire.pdf.packages.DocumentInfoBase
    public String getName() {
        return this.version;
    }
}

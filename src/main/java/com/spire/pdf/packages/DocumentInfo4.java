/*
 * Mutable record with two unrelated groups of state: public numeric and object fields that callers
 * fill and read directly, and private licence fields behind accessors. No method checks or
 * converts anything. Each setter stores its argument as given, null included, and each getter
 * returns the stored object, so the Date and the entries array are shared with the caller, not
 * copied.
 */
package com.spire.pdf.packages;

import java.util.Date;

public final class DocumentInfo4
{
	 public int widthValue;
	  public int heightValue;
	  public int bitsPerComponent;
	  public int flagsValue;
	  public int leftValue;
	  public int topValue;
	  public PdfRectangle3 colorSpace;
	  public int countValue;
	  public long offsetValue;
	  public int sizeValue;
	  public int rowValue;
	  public int columnValue;
	  public int pageValue;
	  public int levelValue;
	  public AffineMatrix4 filter;
	  public int extraValue;
	  public long lengthValue2;
	  public DocumentInfo4() {}

	// As a licence record (the E form FormFieldMapper converts): each value is set under the
	// name the licence gives it and read under the record's own name.
	private String identifier;
	/**
	 * Nothing in this class assigns it, so getVersion returns whatever was set by other means.
	 */
	private String version;
	private LicenseState owner;
	private String author;
	private String subject;
	private String creator;
	private Date createdDate;
	private ProductInfo encryption;
	/**
	 * False until setLicensed is called.
	 */
	private boolean licensed;
	private LicenseEntry[] entries;

	/**
	 * identifier, licensed and entries are the only fields whose setter and getter share a name;
	 * the rest pair as setBaseState/getOwner, setCode/getAuthor, setName/getSubject,
	 * setFilePath/getCreator, setExpiry/getCreatedDate and setProduct/getEncryption.
	 */
	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/** The record format's version, as the record was read. */
	public String getVersion() {
		return version;
	}

	public LicenseState getOwner() {
		return owner;
	}

	public void setBaseState(LicenseState owner) {
		this.owner = owner;
	}

	public String getAuthor() {
		return author;
	}

	public void setCode(String author) {
		this.author = author;
	}

	public String getSubject() {
		return subject;
	}

	public void setName(String subject) {
		this.subject = subject;
	}

	public String getCreator() {
		return creator;
	}

	public void setFilePath(String creator) {
		this.creator = creator;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setExpiry(Date createdDate) {
		this.createdDate = createdDate;
	}

	public ProductInfo getEncryption() {
		return encryption;
	}

	public void setProduct(ProductInfo encryption) {
		this.encryption = encryption;
	}

	public boolean isLicensed() {
		return licensed;
	}

	public void setLicensed(boolean licensed) {
		this.licensed = licensed;
	}

	public LicenseEntry[] getEntries() {
		return entries;
	}

	public void setEntries(LicenseEntry[] entries) {
		this.entries = entries;
	}
}

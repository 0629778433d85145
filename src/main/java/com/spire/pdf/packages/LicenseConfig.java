/*
 * Holds a license's state: its entries, code, file path, dates, product, parsed config and a
 * licensed flag. The version string serves as the element name, and setting it reparses the
 * inherited target through IntPairParser. snapshot sets the base state and flag aside, and restore
 * puts them back, so the two bracket a change.
 */
package com.spire.pdf.packages;

import java.util.Date;

public final class LicenseConfig extends LicenseBase {
	private LicenseEntry[] entries;
	private String version;
	private String name;
	private String code;
	private String filePath;
	private LicenseState activeState;
	private LicenseState baseState;
	private Boolean savedFlag;
	private Date expiry;
	private IntPairParser config;
	private boolean licensed;
	private Date date;
	private ProductInfo product;

	/**
	 * Public error text for callers to report when no usable license file is found.
	 */
	public static final String LICENSE_ERROR_MESSAGE = "A valid license file couldn\'t be found, you can more help from http://www.vendor.example/fqa/license.html.";

	public LicenseConfig() {
		// Default name, so getName returns this until setName replaces it.
		this.version = "1.3";
	}

	public void setLicenseName(String licensename) {
		this.name = licensename;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public Date getExpiry() {
		return this.expiry;
	}

	@Override
	public void setName(String name) {

		this.version = name;
		// The target is derived from the value just stored, so it follows every rename.
		this.target = IntPairParser.parse(this.getName());
	}

	public void setConfig(IntPairParser config) {
		this.config = config;
	}

	public LicenseState getActiveState() {
		return this.activeState;
	}

	public void setBaseState(LicenseState baseState) {
		this.baseState = baseState;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFilePath(String value) {
		this.filePath = value;
	}

	public void setExpiry(Date expiry) {
		this.expiry = expiry;
	}

	public void setActiveState(LicenseState activeState) {
		this.activeState = activeState;
	}

	public Date getDate() {
		return this.date;
	}

	@Override
	public LicenseElement resolve(LicenseConfig license) {
		// A license config resolves to itself, whatever license is passed in.
		return this;
	}

	public void setEntries(LicenseEntry[] entries) {
		this.entries = entries;
	}

	public String getCode() {
		return this.code;
	}

	@Override
	public LicenseConfig asLicenseConfig() {
		return this;
	}

	@Override
	public String getName() {
		return this.version;
	}

	public boolean isLicensed() {
		return this.licensed;
	}

	public LicenseEntry[] getEntries() {
		return this.entries;
	}

	public ProductInfo getProduct() {
		return this.product;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void restore() {
		// Only a valid saved state is copied back; a null or invalid one leaves the base state as
		// it is.
		if (this.activeState != null && this.activeState.isValid()) {
			this.setBaseState(this.activeState);
		}

		// savedFlag stays null until snapshot runs, so restore without an earlier snapshot leaves
		// the licensed flag unchanged.
		if (this.savedFlag != null) {
			this.setLicensed(this.savedFlag);
		}

	}

	public String getLicenseName() {
		return this.name;
	}

	public void setLicensed(boolean value) {
		this.licensed = value;
	}

	public void setProduct(ProductInfo product) {
		this.product = product;
	}

	public void snapshot() {
		// activeState keeps a reference to the current base state, which restore later reads back.
		this.activeState = this.getBaseState();
		this.savedFlag = this.isLicensed();
	}

	public IntPairParser getConfig() {
		return this.config;
	}

	public LicenseState getBaseState() {
		return this.baseState;
	}
}

package com.spire.pdf.packages;

public class OpenXmlRelationshipTypes 
{
	// uri to identify keyMapCustomizations relationship
	public static final String KEY_MAP_CUSTOMIZATIONS_REL = "http://schemas.microsoft.com/office/2006/relationships/keyMapCustomizations"; //$NON-NLS-1$

	// uri to identify endnotes relationship
	public static final String ENDNOTES_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes"; //$NON-NLS-1$

	// uri to identify image relationship
	public static final String IMAGE_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"; //$NON-NLS-1$

	// uri to identify document relationship
	public static final String OFFICE_DOCUMENT_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument"; //$NON-NLS-1$

	// uri to identify core-properties relationship
	public static final String CORE_PROPERTIES_REL = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties"; //$NON-NLS-1$

	// uri to identify comments relationship
	public static final String COMMENTS_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments"; //$NON-NLS-1$

	// uri to identify extended-properties relationship
	public static final String EXTENDED_PROPERTIES_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties"; //$NON-NLS-1$

	// uri to identify fontTable relationship
	public static final String FONT_TABLE_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable"; //$NON-NLS-1$

	// uri to identify font relationship
	public static final String FONT_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font"; //$NON-NLS-1$

	// uri to identify web-settings relationship
	public static final String WEB_SETTINGS_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings"; //$NON-NLS-1$

	// uri to identify footnotes relationship
	public static final String FOOTNOTES_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes"; //$NON-NLS-1$

	// uri to identify numbering relationship
	public static final String NUMBERING_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering"; //$NON-NLS-1$

	// uri to identify styles relationship
	public static final String STYLES_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles"; //$NON-NLS-1$

	// uri to identify settings relationship
	public static final String SETTINGS_REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings"; //$NON-NLS-1$
}

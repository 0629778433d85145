/*
 * Abstract document entry of kind INFO that holds one key and one value; the constants give the
 * standard key names.
 */
package com.spire.pdf.packages;

public abstract class DocumentInfo2 extends DocumentEntryBase {
	public DocumentInfo2(String name, ImageLayout image) {
		super(name, image);
	}

	 public final static String AUTHOR = "Author";
	 public final static String COMMENT = "Comment";
	 public final static String COPYRIGHT = "Copyright";
	 public final static String DESCRIPTION = "Description";
	 public final static String DISCLAIMER = "Disclaimer";
	 public final static String SOFTWARE = "Software";
	 public final static String TITLE = "Title";
	 public final static String WARNING = "Warning";
	 public final static String SOURCE = "Source";

	 public final static String CREATION_TIME = "Creation Time";

	 @Override
	 public ObjectType2 getKind() {
		return ObjectType2.INFO;
	}
	
	 public  String getKey() {
		return entryKey;
	 }


	 public void setEntry(String name, String value){
		entryKey = name;
		entryValue = value;
	 }
	
	 public String getValue() {
		return entryValue;
	}
	 
	 /**
	  * Both stay null until setEntry assigns them together, and each later setEntry call replaces
	  * both.
	  */
	 public String entryKey, entryValue;
}

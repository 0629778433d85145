/*
 * Numbers tag kinds 0 to 30, each used exactly once, plus DIV as 31. The class registers itself
 * with TypeRegistry4 so that a kind's constant name can be looked up from its number;
 * PdfTextWriter.beginTag lowercases that name to choose the element it opens.
 */
package com.spire.pdf.packages;

public final class TagKind extends TypeRegistry4 {
	public static final int tag20= 20;
	public static final int tag26= 26;
	public static final int tag3= 3;
	public static final int tag2= 2;
	public static final int tag5= 5;
	public static final int tag1= 1;
	public static final int tag30= 30;
	public static final int tag9= 9;
	public static final int tag12= 12;
	public static final int tag18= 18;
	public static final int tag15= 15;
	public static final int tag6= 6;
	public static final int tag10= 10;
	public static final int tag17= 17;
	public static final int tag11= 11;
	public static final int tag14= 14;
	public static final int tag0= 0;
	public static final int tag27= 27;
	public static final int tag19= 19;
	public static final int tag16= 16;
	public static final int tag23= 23;
	public static final int tag7= 7;
	public static final int tag24= 24;
	public static final int tag29= 29;
	public static final int tag25= 25;
	public static final int tag22= 22;
	public static final int tag21= 21;
	public static final int tag13= 13;
	public static final int tag28= 28;
	public static final int tag8= 8;
	public static final int tag4= 4;
	/** The div element: a kind of its own after the numbered ones, which the page writer opens as a div. */
	public static final int DIV = 31;

	private TagKind() {
	}

	static {
	    // Runs once when the class is initialized, pairing TagKind with Integer as its value type.
	    TypeRegistry4.register(new TypeRegistration(TagKind.class, Integer.class));
	}
}

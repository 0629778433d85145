/*
 * Packs thirteen boolean annotation flags and a small level number into one 16-bit value, and
 * unpacks them again. writeTo and readFrom use the same layout, so a value written by one reads
 * back unchanged through the other. Bits 0 to 12 hold the flags in a fixed order, from readOnly at
 * bit 0 to hasAppearance at bit 12. Bits 13 to 15 hold level.
 */
package com.spire.pdf.packages;

public class AnnotationFlags2 extends PdfNodeEncoder
{
	private boolean hidden;
	private boolean locked;
	private short level;
	private boolean printable;
	private boolean readOnly;
	private boolean noZoom;
	private boolean noRotate;
	private boolean noDelete;
	private boolean noModify;
	private boolean hasAppearance;
	private boolean visible;
	private boolean noCopy;
	private boolean noView;
	private boolean flagEx;

	public void setLocked(boolean value)
	{
		this.locked = value;
	}

	public boolean isVisible()
	{
		return this.visible;
	}

	@Override
	public void writeTo(PdfDataWriter writer)
	{
		// Each flag becomes 0 or 1 and is shifted to its bit. Level is shifted to bit 13, so only
		// levels 0 to 7 fit in the 16 bits. For example, readOnly, printable and visible with
		// level 1 give 0x2103.
		int value = (this.readOnly ? 1 : 0) 
				| (this.printable ? 1 : 0) << 1 
				| (this.noRotate ? 1 : 0) << 2 
				| (this.hidden ? 1 : 0) << 3 
				| (this.noView ? 1 : 0) << 4 
				| (this.noCopy ? 1 : 0) << 5 
				| (this.noDelete ? 1 : 0) << 6 
				| (this.noModify ? 1 : 0) << 7 
				| (this.visible ? 1 : 0) << 8 
				| (this.locked ? 1 : 0) << 9 
				| (this.noZoom ? 1 : 0) << 10 
				| (this.flagEx ? 1 : 0) << 11 
				| (this.hasAppearance ? 1 : 0) << 12 
				| (this.level << 13);
		writer.writeShort(value);
	}

	public boolean isPrintable()
	{
		return this.printable;
	}

	public void setVisible(boolean value)
	{
		this.visible = value;
	}

	public boolean isLocked()
	{
		return this.locked;
	}

	@Override
	public void readFrom(InputReader reader)
	{
		// Masking with 0xFFFF below drops any sign extension from the short. Without it a set bit
		// 15 would make level negative; with it level always comes out in 0 to 7.
		int value = reader.readShort();

		this.readOnly = (value & 0xFFFF & 0x1) == 1;
		this.printable = ((value & 0xFFFF) >> 1 & 0x1) == 1;
		this.noRotate = ((value & 0xFFFF) >> 2 & 0x1) == 1;
		this.hidden = ((value & 0xFFFF) >> 3 & 0x1) == 1;

		this.noView = ((value & 0xFFFF) >> 4 & 0x1) == 1;
		this.noCopy = ((value & 0xFFFF) >> 5 & 0x1) == 1;
		this.noDelete = ((value & 0xFFFF) >> 6 & 0x1) == 1;
		this.noModify = ((value & 0xFFFF) >> 7 & 0x1) == 1;

		this.visible = ((value & 0xFFFF) >> 8 & 0x1) == 1;
		this.locked = ((value & 0xFFFF) >> 9 & 0x1) == 1;
		this.noZoom = ((value & 0xFFFF) >> 10 & 0x1) == 1;
		this.flagEx = ((value & 0xFFFF) >> 11 & 0x1) == 1;

		this.hasAppearance = ((value & 0xFFFF) >> 12 & 0x1) == 1;
		// Shifting the masked value right by 13 leaves only bits 13 to 15, so 0x2103 gives level
		// 1.
		this.level = (short)((value & 0xFFFF) >> 13);
	}

	/** Whether the style is hidden from the user interface: bit 1 of the style's flags (GRFSTD fHidden). */
	public boolean isHidden()
	{
		return this.printable;
	}

	/** Whether the style is hidden from the recommended list: bit 8 of the flags (GRFSTD fSemiHidden). */
	public boolean isSemiHidden()
	{
		return this.visible;
	}

	/** Whether the style shows once it is used: bit 11 of the flags (GRFSTD fUnhideWhenUsed). */
	public boolean isUnhideWhenUsed()
	{
		return this.flagEx;
	}

	public void setPrintable(boolean value)
	{
		this.printable = value;
	}
}

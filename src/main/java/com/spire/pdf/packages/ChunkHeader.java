package com.spire.pdf.packages;

/**
 * Header record with a marker, packed flags, packed dimensions, a trailer and a payload.
 */
public class ChunkHeader extends PdfNodeEncoder {

	/**
	 * -  The marker.
	 */
	private int marker;

	/**
	 * -  The flags low.
	 */
	private int flagsLow;

	/**
	 * -  The flags high.
	 */
	private int flagsHigh;

	/**
	 * -  The width.
	 */
	private int width;

	/**
	 * -  The height.
	 */
	private int height;

	/**
	 * -  The trailer.
	 */
	private int trailer;
	
	/**
	 * -  The payload.
	 */
	private AnnotationFlags2 payload;
    
	/**
	 * Gets the payload.
	 *
	 * @return the payload
	 */
	public AnnotationFlags2 getPayload() {
		return payload;
	}

	/**
	 * Sets the trailer.
	 *
	 * @param trailer the new trailer
	 */
	public void setTrailer(int trailer) {
		this.trailer = trailer;
	}

	/**
	 * Gets the height.
	 *
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Gets the width.
	 *
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Gets the marker.
	 *
	 * @return the marker
	 */
	public int getMarker() {
		return marker;
	}

	/**
	 * Instantiates a new chunk header.
	 */
	public ChunkHeader() {
		payload = new AnnotationFlags2();
	}

	/**
	 * Sets the width.
	 *
	 * @param width the new width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Sets the payload.
	 *
	 * @param payload the new payload
	 */
	public void setPayload(AnnotationFlags2 payload) {
		this.payload = payload;
	}

	/**
	 * Gets the flags low.
	 *
	 * @return the flags low
	 */
	public int getFlagsLow() {
		return flagsLow;
	}

	/**
	 * Gets the flags high.
	 *
	 * @return the flags high
	 */
	public int getFlagsHigh() {
		return flagsHigh;
	}

	/**
	 * The kind of record that follows: the low four bits of the flags word.
	 */
	public int getKind() {
		return flagsLow;
	}

	/**
	 * The flags word as it is written: the low four bits and the high twelve.
	 */
	public int getFlags() {
		return (flagsLow & 0xF) | ((flagsHigh & 0xFFF) << 4);
	}

	@Override
	public void doAccept(PdfDataWriter writer) {
		writer.writeShort(getMarker());
		
		int flags = 0;
		flags |= getFlagsLow() & 0xFFFF;
		flags |= (getFlagsHigh() & 0xFFFF) << 4;
		writer.writeShort(flags);
		
		int dimensions = 0;
		dimensions |= getWidth() & 0xFFFF;
		dimensions |= (getHeight() & 0xFFFF) << 4;
		writer.writeShort(dimensions);
		
		writer.writeShort(getTrailer());
		
		getPayload().accept(writer);
	}

	/**
	 * Sets the flags low.
	 *
	 * @param flagsLow the new flags low
	 */
	public void setFlagsLow(int flagsLow) {
		this.flagsLow = flagsLow;
	}

	/**
	 * Sets the flags high.
	 *
	 * @param flagsHigh the new flags high
	 */
	public void setFlagsHigh(int flagsHigh) {
		this.flagsHigh = flagsHigh;
	}

	@Override
	public void doEncode(InputReader reader) {
		setMarker(reader.readUnsignedShort() & 0xFFFF & 0xFFF);
		
		int flags = reader.readUnsignedShort();
		setFlagsLow(flags & 0xFFFF & 0xF);
		setFlagsHigh((flags & 0xFFFF) >> 4);
		
		int dimensions = reader.readUnsignedShort();
		setWidth(dimensions & 0xFFFF & 0xF);
		setHeight((dimensions & 0xFFFF) >> 4);
		
		setTrailer(reader.readUnsignedShort());
		
		getPayload().encode(reader);
	}

	/**
	 * Sets the marker.
	 *
	 * @param marker the new marker
	 */
	public void setMarker(int marker) {
		this.marker = marker;
	}

	/**
	 * Sets the height.
	 *
	 * @param height the new height
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Gets the trailer.
	 *
	 * @return the trailer
	 */
	public int getTrailer() {
		return trailer;
	}

}

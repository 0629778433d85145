package com.spire.pdf.packages;

public abstract class EncodableBlock {
	private CmapRangeMap owner;
	
	private int width;
	private int height;

	private boolean visible;

	private boolean modified;
	private boolean enabled;

	public EncodableBlock(int width, int height, CmapRangeMap owner) {
		this.width = width;
		this.height = height;

		this.owner = owner;
	}

	public void setVisible(boolean flag) {
		visible = flag;
	}
	
	public abstract void writeTo(ByteWriter2 writer);
	
	public boolean isVisible() {
		return visible;
	}
	
	public byte[] toByteArray() throws Exception{
		ByteArrayStream stream = new ByteArrayStream();
		try{
			ByteWriter2 writer = new ByteWriter2(stream);
			writeTo(writer);
			return stream.toByteArray();
		}finally {
			if(stream != null)
				stream.close();
		}
	}
	
	public void setEnabled(boolean flag) {
		enabled = flag;
	}
	
	public void setModified(boolean flag) {
		modified = flag;
	}
	
	
	public int getHeight(){
		return height;
	}
	
	public CmapRangeMap getOwner(){
		return owner;
	}
	
	public boolean isModified(){
		return modified;
	}
	
	public int getWidth(){
		return width;
	}
	
	public boolean isEnabled(){
		return enabled;
	}

	/** The codes and the glyphs they map to. */
	public CmapRangeMap getCharMap() {
		return owner;
	}

	/** A Thai font alone: its Thai letters and nothing beyond the basic blocks (the visible flag). */
	public boolean getNeedsPadding() {
		return visible;
	}

	/** The font holds the Thai letters (the enabled flag). */
	public boolean getHasExtended() {
		return enabled;
	}

	/** The font holds the Thai presentation forms of the private use area (the modified flag). */
	public boolean getHasOverflow() {
		return modified;
	}
}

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
}

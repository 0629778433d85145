/*
 * Plain mutable record bundling an image's name, part info, source and target transforms, width,
 * height, depth, settings, TIFF image and mode. Every setter stores its argument with no checks,
 * and every getter returns the stored reference, so callers share any mutable objects they pass
 * in. Fields stay null or zero until they are set.
 */
package com.spire.pdf.packages;

public class ImageRecord {
	private String name;
	private PartInfo partInfo;
	private TransformWrapper target;
	private TransformWrapper source;
	private int width;
	private int height;
	private ImageSettings imageSettings;
	private int depth;
	private TiffImage tiffImage;
	private ImageMode mode;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int value) {
		width = value;
	}

	public TransformWrapper getSource() {
		return source;
	}

	public void setTiffImage(TiffImage value) {
		tiffImage = value;
	}

	public TransformWrapper getTarget() {
		return target;
	}

	public void setImageSettings(ImageSettings value) {
		imageSettings = value;
	}

	public void setDepth(int value) {
		depth = value;
	}

	public int getDepth() {
		return depth;
	}

	public void setName(String value) {
		name = value;
	}

	public TiffImage getTiffImage() {
		return tiffImage;
	}

	public ImageSettings getImageSettings() {
		return imageSettings;
	}

	public void setHeight(int value) {
		height = value;
	}

	public void setSource(TransformWrapper value) {
		source = value;
	}

	public ImageMode getMode() {
		return mode;
	}

	public void setPartInfo(PartInfo value) {
		partInfo = value;
	}

	public String getName() {
		return name;
	}

	public PartInfo getPartInfo() {
		return partInfo;
	}

	public void setMode(ImageMode value) {
		mode = value;
	}

	public void setTarget(TransformWrapper value) {
		target = value;
	}
}

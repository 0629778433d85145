/*
 * Writes resource bytes into one directory under names numbered in sequence. For images, the file
 * extension comes from the detected format. Each call reports the written file as the directory
 * name, a slash, and the file name.
 */
package com.spire.pdf.packages;

public class ImageWriter {
	/**
	 * Starts at 1 and rises with every name, so one writer never repeats a number.
	 */
	private int counter = 1;

	private String directory;

	private String directoryName;

	public ImageWriter(String path) {
		this.directory = path;
		this.directoryName = FilePathResolver.getFileName(this.directory);
	}

	private String nextImageName(ResourceKind type) {
		String variable = "image" + IntegerHelper.formatIntWithPattern(counter, ImageRenderer2.decryptString(""));
		this.counter += 1;

		return variable;
	}

	public void writeImage(byte imageData[], ResourceKind type, String[] fileName) {
		String targetFileName = nextImageName(type);

		// Only images are parsed to detect a format; kinds other than Image and Other get no
		// extension.
		if (type == ResourceKind.Image) {
			PdfBitmap2 image = new PdfBitmap2(imageData);
			if (image.getFormat() == Rect3.PNG) {
				targetFileName = StringUtils2.concat2(targetFileName, ".png");
			} else if (image.getFormat() == Rect3.JPEG) {
				targetFileName = StringUtils2.concat2(targetFileName, ".jpg");
			} else if (image.getFormat() == Rect3.GIF) {
				targetFileName = StringUtils2.concat2(targetFileName, ".gif");
			} else if (image.getFormat() == Rect3.BMP) {
				targetFileName = StringUtils2.concat2(targetFileName, ".bmp");
			} else if (image.getFormat() == Rect3.OTHER) {
				targetFileName = StringUtils2.concat2(targetFileName, BarcodeMessages.decodeString(""));
			}
		} else if (type == ResourceKind.Other) {
			targetFileName = StringUtils2.concat2(targetFileName, ImageRenderer2.decryptString(""));
		}

		FileStream fs = new FileStream(FilePathResolver.combine(this.directory, targetFileName), 2);
		// The stream is closed even if the write throws.
		try {
			fs.write(imageData, 0, imageData.length);
		} finally {
			if (fs != null) {
				fs.close();
			}
		}

		// The result goes out through the first slot of the caller's array.
		fileName[0] = (this.directoryName + "/" + targetFileName);
	}
}

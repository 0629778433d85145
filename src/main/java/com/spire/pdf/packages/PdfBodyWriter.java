/*
 * Writes a list of entries in two passes over the same list. assignOffsets gives each entry its
 * position, then writeObjects writes a header and each entry followed by zero padding. writeTo
 * applies the byte order to the directory chain and assigns all offsets before any byte is
 * written.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class PdfBodyWriter extends TiffImageWriter {

	public PdfBodyWriter() {
	}

	public PdfBodyWriter(int byteOrder) {
		super(byteOrder);
	}

	private void writeObjects(EndianOutputStream output, List<AbstractOperator> objects)
			throws IOException, PackageException {
		writeHeader(output);
		int offset = 0;
		for (int i = 0; i < objects.size(); i++) {
			AbstractOperator object = objects.get(offset);
			object.writeTo(output);
			int padSize = alignmentPadding(object.getOpcode());
			// Padding comes from the same alignmentPadding call that assignOffsets used, so each
			// entry fills exactly the room counted for it.
			for (int p = 0; p < padSize; p++)
				output.write(0);
			offset += 1;
		}
	}

	private void assignOffsets(List<AbstractOperator> objects) throws IOException, PackageException {
		// Positions start at 8, so an entry of size 5 padded by p bytes puts the next one at 13 +
		// p.
		int filePosition = 8;
		for (int i = 0, index = 0; i < objects.size(); i++) {
			AbstractOperator object = objects.get(index);
			object.setValue(filePosition);
			int size = object.getOpcode();
			int padding = alignmentPadding(size);
			index += 1;
			filePosition += size + padding;
		}
	}

	@Override
	public void writeTo(OutputStream output, ImageFileDirectories directories) throws IOException, PackageException {
		DirectoryChain dirs = buildDirectories(directories);
		List<AbstractOperator> objects = directories.collectEntries(dirs);
		assignOffsets(objects);
		dirs.applyByteOrder(byteOrder);
		writeObjects(new EndianOutputStream(output, byteOrder), objects);
	}

}

/*
 * Reads an image by walking its chunk stream after a signature check. Each recognised chunk is
 * kept in order, and header, palette, transparency, background and density chunks copy their
 * values into one shared ImageParams. On the first PrimitiveEncoder chunk, the reader builds a
 * PixelSource from those params and every chunk read so far, wraps it in an ImageRenderer3 and
 * returns at once, so nothing after that chunk is read. A stream that ends without such a chunk
 * yields null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class PngImageReader implements ImageParser {

	private static final double INCHES_PER_METRE = 39.3701;
	private static final byte[] EMPTY_BYTES = new byte[0];

	public static boolean matchesSignature(ExifSerializer input) {
		boolean result = true;
		byte[] buffer = new byte[8];
		// Reads eight bytes from the current position, so the caller must rewind first; every byte
		// is compared with no early exit, and any mismatch gives false.
		input.read(buffer, 0, buffer.length);

		for (int i = 0; i < buffer.length; i++) {
			if (TypeUtil.convertToInt(Byte.valueOf(buffer[i]), 0x6) != TypeUtil
					.convertToInt(Byte.valueOf(getSignature()[i]), 0x6)) {
				result = false;
			}
		}

		return result;
	}

	public static byte[] getSignature() {
		return EMPTY_BYTES;
	}

	@Override
	public AbstractDrawable read(ExifSerializer input, ColorPair panel) {
		input.rewind();

		if (!matchesSignature(input)) {
			throw new PdfRuntimeException6(VisitResult
                    .decodeText(""));
		}

		TokenReader2 scanner = new TokenReader2(
				input.getBaseStream());
		List<AbstractChunkEncoder> chunks = new List<AbstractChunkEncoder>();
		List<AncillaryChunk> ancillaryChunks = new List<AncillaryChunk>();
		ImageParams parser = new ImageParams();

		// For an unrecognised chunk createReader returns null, and the else branch moves the
		// scanner eight bytes forward before the next try.
		while (input.getPosition() < input.getSize()) {
			AbstractStreamReader reader = ChunkReaderFactory
					.createReader(scanner);

			if (reader != null) {
				AbstractChunkEncoder chunk = reader
						.read(scanner);
				chunks.addItem(chunk);

				if (TypeUtil.isInstance(chunk, PacketHeader.class)) {
					PacketHeader headerChunk = (PacketHeader) chunk;

					parser.setWidth(headerChunk.getLength());
					parser.setFlags(headerChunk.getType());
					parser.setOffset(headerChunk.getStartTime());
					parser.setLength(headerChunk.getEndTime());
					parser.setStatus(headerChunk.getLevel());
				}

				if (TypeUtil.isInstance(chunk, StateBlockEncoder.class)) {
					StateBlockEncoder paletteChunk = (StateBlockEncoder) chunk;
					parser.setTarget(paletteChunk.getState());
				}

				// The transparency color is taken only when the width field holds 0 or 2; for
				// other values the chunk stays only in the chunk list.
				if (TypeUtil.isInstance(chunk, PayloadBlock.class)
						&& (parser.getWidth() == 0 || parser.getWidth() == 2)) {
					PayloadBlock trnsChunk = (PayloadBlock) chunk;
					parser.setEnabled(true);

					byte[] color;

					switch (parser.getWidth()) {
					case 0:
						color = trnsChunk
								.getPayload2();

						if (color.length != 2) {
							throw new ChunkFormatException(
									StringUtils2.EMPTY,
									new PdfException6(ErrorStrings
                                            .decodeText("")));
						}

						// The two bytes are joined high byte first: converted bytes 1 and 2 give 1
						// << 8 | 2 = 258, and the same value is used for all three color parts.
						short gray = TypeUtil.convertToShort(TypeUtil.convertToInt(color[0], 0x6) << 8
								| TypeUtil.convertToInt(color[1], 0x6), 0x9);
						parser.setDepth(PdfGraphicsUtils.packRgb(gray, gray, gray));
						break;

					case 2:
						color = trnsChunk
								.getPayload2();

						if (color.length != 6) {
							throw new ChunkFormatException(
									StringUtils2.EMPTY,
									new PdfException6(VisitResult
                                            .decodeText("")));
						}

						// Six bytes hold three such 16-bit parts: red from bytes 0-1, green from
						// bytes 2-3 and blue from bytes 4-5.
						short red = TypeUtil.convertToShort(TypeUtil.convertToInt(color[0], 0x6) << 8
								| TypeUtil.convertToInt(color[1], 0x6), 0x9);
						short green = TypeUtil.convertToShort(TypeUtil.convertToInt(color[2], 0x6) << 8
								| TypeUtil.convertToInt(color[3], 0x6), 0x9);
						short blue = TypeUtil.convertToShort(TypeUtil.convertToInt(color[4], 0x6) << 8
								| TypeUtil.convertToInt(color[5], 0x6), 0x9);
						
						parser.setDepth(PdfGraphicsUtils.packRgb(red, green, blue));
						break;
					default:
						throw new CalendarException();
					}
				}

				if (TypeUtil.isInstance(chunk, IntLevelEncoder.class)) {
					IntLevelEncoder backgroundChunk = (IntLevelEncoder) chunk;
					parser.setDirty(true);
					parser.setIndex(backgroundChunk.getLevel());
				}

				if (TypeUtil.isInstance(chunk, PhysicalDimensions.class)) {
					PhysicalDimensions pixelChunk = TypeUtil
							.castTo(chunk, PhysicalDimensions.class);
					parser.setHasSize(true);
					// Each density is divided by inches per metre and then passed through
					// PdfMath.ceil; for example, 2835 / 39.3701 is about 72.009.
					parser.setScaleY((PdfMath.ceil(pixelChunk
							.getXDensity() / INCHES_PER_METRE)));
					parser.setScaleX((PdfMath.ceil(pixelChunk
							.getYDensity() / INCHES_PER_METRE)));
				}

				if (TypeUtil.isInstance(chunk, AncillaryChunk.class)) {
					ancillaryChunks.addItem((AncillaryChunk) chunk);
				}

				if (TypeUtil.isInstance(chunk, PrimitiveEncoder.class)) {
					// The chunk array is a snapshot taken here, so it holds this chunk and every
					// chunk read before it.
					PixelSource source = new PixelSource(
							parser, chunks
									.toArray(new AbstractChunkEncoder[0]),
							panel);
					ImageRenderer3 img = new ImageRenderer3(
							parser, source);
					img.applyParams(parser);
					return img;
				}
			} else {
				scanner.seek(scanner.getPosition() + 8, 1);
			}
		}

		return null;
	}

}

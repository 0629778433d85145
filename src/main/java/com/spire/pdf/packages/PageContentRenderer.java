/*
 * Converts a visited tree of page elements into a page description written to an output stream.
 * Each visit method appends to a PdfContentWriter backed by an in-memory stream and registers
 * fonts and images with a shared ResourceRegistry. visitEnd then writes a header, the registered
 * resources, and the buffered content to the output, in that order. When flipped is set, y
 * coordinates are mirrored using the pageHeight set by the latest visitClip, which stays 0 until a
 * clip is visited.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class PageContentRenderer extends ElementVisitor {
	/**
	 * Nothing reaches the output until visitEnd.
	 */
	private InputSource output;
	private float pageHeight;
	private PdfContentWriter4 textWriter;
	private ResourceRegistry resources;
	private boolean flipped;
	private PdfContentWriter contentWriter;
	/**
	 * Number written for each clip, starting at 1 and incremented after each visitClip.
	 */
	private int xObjectCounter = 1;
	private PdfResources pageBox;
	private DocumentInfoWrapper docInfo;

	public PageContentRenderer(InputSource output, DocumentInfoWrapper docInfo, QualitySettings settings) {
		pageBox = new PdfResources(settings.getSettings(), false);
		this.docInfo = docInfo;

		init(output, settings);
	}

	/**
	 * Both arguments are checked before the content buffer and the resource registry are created.
	 */
	private void init(InputSource output, QualitySettings settings) {
		if (output == null) {
			throw new NullPointerException("");
		}
		if (settings == null) {
			throw new NullPointerException(ColorResult.decryptString(""));
		}
		this.output = output;

		contentWriter = new PdfContentWriter(new ByteArrayStream());
		resources = new ResourceRegistry(contentWriter, settings);
	}

	/**
	 * Created on first use and bound to the same registry as the content writer.
	 */
	private PdfContentWriter4 getTextWriter() {
		if (textWriter == null) {
			textWriter = new PdfContentWriter4(resources);
		}
		return textWriter;
	}

	public void setFlipped(boolean value) {
		flipped = value;
	}

	public boolean isFlipped() {
		return flipped;
	}

	@Override
	public void visitFontResource(FontResourceRef resource) {
		contentWriter.writeLine(PackedBytes.decryptString(""));
		contentWriter.writeFontResource(resource);
		getTextWriter().writeImage(resource.font);
		contentWriter.writeLine(ColorResult.decryptString(""));
	}

	@Override
	public void visitTextRun(PdfTextRun run) {
		// Without a transform, the run's y position is mirrored directly; for example, pageHeight
		// 800 and y 100 give 700. With a transform, the transform is combined with a y flip and
		// with a flip shifted by pageHeight.
		if (isFlipped()) {
			if (run.getTransform() == null) {
				run.setPosition(new Point4(run.getPosition().getX(), pageHeight - run.getPosition().getY()));
			} else {
				run.getTransform().concatenate(new AffineMatrix8(1f, 0f, 0f, -1f, 0f, 0f), 0);
				run.getTransform().concatenate(new AffineMatrix8(1f, 0f, 0f, -1f, 0f, pageHeight), 1);
			}
		}
		// The text is filtered through the font registered for this run; a result that is blank
		// after trimming writes nothing.
		String encodedText = resources.getOrCreate(run.getFontInfo().getFontData()).filterGlyphs(run.getText());
		if (ByteCodec3.isNonEmpty(StringUtils2.trimWhitespace(encodedText))) {
			// Synthetic bold writes the text twice with fontSize * 0.04 written between the
			// passes, for example 0.48 for a 12-point font.
			if (run.getFontInfo().isSyntheticBold()) {
				contentWriter.writeLine(ColorResult.decryptString(""));
				getTextWriter().writeAnnotation(run);
				contentWriter.writeEncodedName(encodedText);
				contentWriter.writeLine(PackedBytes.decryptString(""));
				contentWriter.writeNamedPair(ColorResult.decryptString(""), HexFormat.formatScaled(run.getFontInfo().getFontSize() * 0.04f));
				contentWriter.writeLine(PackedBytes.decryptString(""));
				contentWriter.writeLine(ColorResult.decryptString(""));
				getTextWriter().writeAnnotation(run);
				contentWriter.writeEncodedName(encodedText);
				contentWriter.writeLine("");
				contentWriter.writeLine(PackedBytes.decryptString(""));
			} else {
				contentWriter.writeLine(ColorResult.decryptString(""));
				getTextWriter().writeAnnotation(run);

				// when the per-character widths match the text, each character is written
				// separately at its own x position

				float xPos = run.getPosition().getX();
				// Per-character placement needs the filtered text to keep its full length, more
				// than one character, a font program, and a width table of the same length.
				// Otherwise the whole string is written at once.
				if (encodedText.length() == run.getText().length() && run.getText().length() > 1
						&& run.getFontProgram() != null) {

					TextWidthCalculator tw = new TextWidthCalculator(run.getFontProgram());
					if (tw.getCharCount() == encodedText.length()) {
						contentWriter.writeEncodedName(Character.toString(encodedText.charAt(0)));
						contentWriter.writeLine("");
						// Each later character is written at the running x and the negated y, with
						// its fill colour repeated. For x 10 and widths 5 and 6, characters two
						// and three land at 15 and 21.
						xPos += tw.getCharWidth(0);

						for (int i = 1; i < encodedText.length(); i++) {
							contentWriter.writeThreeStrings(PackedBytes.decryptString(""),
									HexFormat.formatNumber(xPos), HexFormat.formatNumber(-run.getPosition().getY()));
							contentWriter.writeNamedPair(ColorResult.decryptString(""), PdfContentWriter.colorToString(run.getFillColor()));
							contentWriter.writeEncodedName(Character.toString(encodedText.charAt(i)));
							contentWriter.writeLine("");
							xPos += tw.getCharWidth(i);
						}
					} else {
						contentWriter.writeEncodedName(encodedText);
						contentWriter.writeLine("");
					}
				} else {
					contentWriter.writeEncodedName(encodedText);
					contentWriter.writeLine("");
				}

				contentWriter.writeLine(PackedBytes.decryptString(""));
			}
		}
	}

	@Override
	public void visitGroupEnd(ContentGroup group) {
		contentWriter.writeLine(ColorResult.decryptString(""));
	}

	@Override
	public void visitClip(ClipHandler clip) {
		// Recorded for flipping every element visited after this clip.
		pageHeight = clip.getHeight();
		contentWriter.writeNamedPair(ColorResult.decryptString(""), Integer.toString(xObjectCounter));
		contentWriter.beginArray();
		contentWriter.writeNamedFloatArray(PackedBytes.decryptString(""),
				new float[] { clip.getWidth(), clip.getHeight() });
		contentWriter.writeNamedInt(ColorResult.decryptString(""), clip.getObjectNumber());
		contentWriter.endArray();
		contentWriter.writeLine(PackedBytes.decryptString(""));
		contentWriter.writeLine(ColorResult.decryptString(""));
		AffineMatrix8 m = new AffineMatrix8();
		m.translate(0.0f, clip.getHeight());
		m.setScale(1.0f, -1.0f);
		contentWriter.writeRectLine(m);
		xObjectCounter++;
	}

	@Override
	public void visitClipEnd(ClipHandler clip) {
		contentWriter.writeLine(PackedBytes.decryptString(""));
		contentWriter.writeLine(ColorResult.decryptString(""));
	}

	@Override
	public void visitEnd() {
		// The header is flushed before resources are written straight to the output, so its bytes
		// come first.
		CharStreamWriter headerWriter = new CharStreamWriter(output);
		headerWriter.writeLine(PackedBytes.decryptString(""));
		
		headerWriter.writeEntry(ColorResult.decryptString(""), docInfo.getVersion());

		headerWriter.writeEntry(PackedBytes.decryptString(""),
				DateTime.getNow().toString(ColorResult.decryptString("")));
		headerWriter.writeEntry(PackedBytes.decryptString(""), 2);
		headerWriter.flush();

		// A failure while writing resources is printed and swallowed, so the content is still
		// copied.
		try {
			resources.writeAll(output);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// write out content
		InputSource contentStream = contentWriter.getOutput();
		try {
			// Rewound so the buffer is copied from its start; the stream is closed even if copying
			// fails.
			contentStream.setPosition(0L);
			ByteCodec3.copyStream(contentStream, output);
		} finally {
			if (contentStream != null)
				contentStream.close();
		}

		headerWriter.writeLine("");
		headerWriter.flush();
	}

	@Override
	public void visitGroup(ContentGroup group) {
		// When an image is a group's only child, the group transform is scaled by 1 / width and -1
		// / height and shifted by 1, then flipped by pageHeight. A 200 by 100 image gives scales
		// of 0.005 and -0.01.
		if (isFlipped() && group.getTransform() != null && group.getChildCount() == 1
				&& group.getChild(0) instanceof PdfImage2) {
			PdfImage2 image = TypeUtil.cast(group.getChild(0), PdfImage2.class);

			group.getTransform().concatenate(new AffineMatrix8(1f / image.getSettings().getWidth(), 0f, 0f,
					-1f / image.getSettings().getHeight(), 0f, 1f), 0);
			group.getTransform().concatenate(new AffineMatrix8(1f, 0f, 0f, -1f, 0f, pageHeight),
					1);
		}

		contentWriter.writeLine(PackedBytes.decryptString(""));
		if (group.getTransform() != null) {
			contentWriter.writeRectLine(group.getTransform());
		}
		if (KeyPairPredicates.hasSecondaryValue(group)) {
			contentWriter.writeResource(group.getClip());
		}
	}

	@Override
	public void visitContainer(ContainerOp container) {
		container.accept(this);
	}

	@Override
	public void visitBlockEnd(DrawItem block) {
		contentWriter.writeLine(ColorResult.decryptString(""));
	}

	@Override
	public void visitBlock(DrawItem block) {
		if (isFlipped()) {
			// A block without a transform gets an identity matrix so the flip can be applied; the
			// block keeps the changed transform.
			if (block.getTransform() == null) {
				block.setTransform(new AffineMatrix8(1f, 0f, 0f, 1f, 0f, 0f));
			}

			block.getTransform().concatenate(new AffineMatrix8(1f, 0f, 0f, -1f, 0f, pageHeight),
					1);
		}

		contentWriter.writeLine(PackedBytes.decryptString(""));
		if (block.getTransform() != null) {
			contentWriter.writeRectLine(block.getTransform());
		}

		if (KeyPairPredicates.hasSecondaryValue(block)) {
			contentWriter.writeResource(block.getClip());
		}

		contentWriter.writeLine(ColorResult.decryptString(""));
		contentWriter.writeResourceRef(block);
		getTextWriter().writeFormField(block.getBrush(), block.getFillMode());
		getTextWriter().writeImage(block.getPen());
		contentWriter.writeLine(PackedBytes.decryptString(""));
	}

	@Override
	public void visitImage(PdfImage2 image) {
		// processFormat may return null, in which case nothing is written for the image.
		PdfImage2 newImage = image.processFormat(this, pageBox);
		if (newImage != null) {
			// A flipped image with negative height multiplies a y flip into its parent group's
			// transform.
			if (isFlipped() && newImage.getSettings().getHeight() < 0.0f) {
				TypeUtil.cast(newImage.getParent(), ContentGroup.class).getTransform()
						.multiplyInPlace(new AffineMatrix8(1f, 0f, 0f, -1f, 0f, 0f));

			}

			KeyType imageInfo = ImageDecoder.readImageInfo(newImage.getBytes());
			String name = resources.resolveName(newImage.getBytes(), newImage.getColorSpace());
			contentWriter.writeLine(PackedBytes.decryptString(""));
			contentWriter.writeThreeStrings(ColorResult.decryptString(""),
					HexFormat.formatNumber(newImage.getDocState().getX()),
					HexFormat.formatNumber(newImage.getDocState().getY()));
			// Scale is the display size over the size read from the image bytes; for example, 200
			// over 400 gives 0.5.
			contentWriter.writeThreeStrings(PackedBytes.decryptString(""),
					HexFormat.formatNumber(newImage.getSettings().getWidth() / imageInfo.getWidth()),
					HexFormat.formatNumber(newImage.getSettings().getHeight() / imageInfo.getHeight()));
			contentWriter.writeNamedPair(ColorResult.decryptString(""), name);
			contentWriter.writeLine(PackedBytes.decryptString(""));
		}
	}

}

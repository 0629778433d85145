/*
 * Base for content filters. A subclass supplies createStreamFilter, which wraps a target so that
 * bytes written to the wrapper are processed into it. The static create picks a concrete subclass
 * for a ContentFilterType, and transform runs a whole buffer through that wrapper and returns the
 * collected output. getDescription and writeDescription both format text around getName().
 */
package com.spire.pdf.packages;

public abstract class ContentFilter2 {
	public abstract FilterDecoder createStreamFilter(InputSource target);

	public static ContentFilter2 create(ContentFilterType encodingType,
			ImageCodecMode codecMode) {
		ContentFilter2 filter = null;
		// None yields null, Raw gets the same class as Dct, and only the Compressed case uses
		// codecMode.
		switch (encodingType) {
		case None:
			break;
		case RunLength:
			filter = new RunLengthDecodeFilter();
			break;
		case Dct:
			filter = new DctDecodeFilter();
			break;
		case Flate:
			filter = new FlateImageEncoder();
			break;
		case Raw:
			filter = new DctDecodeFilter();
			break;
		case Compressed:
			filter = new CompressedImageEncoder(
					codecMode);
			break;
		// An unlisted type builds and catches its own exception, so the caller sees only a printed
		// stack trace and a null result.
		default:
			try {
				throw new Exception(Messages6.decodeString(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return filter;
	}

	public ByteArrayStream transform(ByteArrayStream source) {
		ByteArrayStream output = new ByteArrayStream();
		FilterDecoder decoder = createStreamFilter(output);
		// Bytes pass from source through the decoder into output. The result is copied from
		// output's buffer, limited to getSize(), before decoder.close() runs.
		source.writeTo(decoder);
		ByteArrayStream result = new ByteArrayStream(
				output.getBuffer(), 0, (int) output
						.getSize());
		decoder.close();
		return result;
	}

	public String getPrefix() {
		return null;
	}

	public abstract String getName();

	public String getDescription() {
		return StringUtils2.format(PdfValueBase.decodeString(""),
				getName());
	}

	public void writeDescription(ArrayWriter writer) {
		writer.writeEntry(Messages6.decodeString(""),
				StringUtils2.format(PdfValueBase.decodeString(""),
						getName()));
	}
}

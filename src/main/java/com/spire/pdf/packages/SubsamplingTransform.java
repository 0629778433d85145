/*
 * Upsamples image components that a wrapped decoder delivers at reduced resolution, so callers see
 * every component at full size. Size queries multiply the delegate's sizes by its per-component
 * factors, while the subsampling getters report 1. readTile maps a requested full-resolution block
 * to the smaller source block, reads that from the delegate, and expands it by reusing each source
 * row and column for two output positions. Only factors 1 and 2 are accepted.
 */
package com.spire.pdf.packages;

public class SubsamplingTransform extends BaseTransform {
	private int minSubsampleY;
	private int maxSubsampleY;
	public int cursorY = 0;
	public int cursorX = 0;
	private int minSubsampleX;
	private int maxSubsampleX;

	public SubsamplingTransform(Context3 decoder, Options5 options) {
		super(decoder, options);

		int i = decoder.getSubsamplingX(0);
		int j = decoder.getSubsamplingY(0);

		int k = i;
		int m = j;

		// i1 and n advance together, so components 1 to componentCount minus 1 are scanned;
		// starting from component 0, i and j end as the largest factors and k and m as the
		// smallest.
		for (int i1 = 1, n = i1; n < this.componentCount; n++) {
			k = Math.min(k, decoder.getSubsamplingX(i1));
			m = Math.min(m, decoder.getSubsamplingY(i1));

			i = Math.max(i, decoder.getSubsamplingX(i1));

			j = Math.max(j, decoder.getSubsamplingY(i1));
			i1++;
		}

		if (((i != 1) && (i != 2)) || ((j != 1) && (j != 2))) {
			// Unsupported factors are only reported; construction goes on.
			try {
				throw new TransformException(MessageText2 .decodeString(""));
			} catch (TransformException e) {
				e.printStackTrace();
			}
		}
		this.minSubsampleX = k;
		this.minSubsampleY = m;
		this.maxSubsampleX = i;
		this.maxSubsampleY = j;
	}

	/**
	 * Factory returning the transform typed as Context3, the same type as the decoder it wraps.
	 */
	public static Context3 create(Context3 decoder, Options5 options) {
		Context3 transform = new SubsamplingTransform(decoder, options);
		return transform;
	}

	/**
	 * Output is reported unsubsampled for every component.
	 */
	@Override
	public int getSubsamplingX(int component) {
		return 1;
	}

	@Override
	public Block decodeTile(Block block, int component) {
		Block result = readTile(block, component);
		return result;
	}

	@Override
	public int getSubsamplingY(int component) {
		return 1;
	}

	/**
	 * Example: a delegate width of 320 with factor 2 reports 640.
	 */
	@Override
	public int getComponentWidth(int component) {
		return this.delegate.getComponentWidth(component) * this.delegate.getSubsamplingX(component);
	}

	@Override
	public int getComponentHeight(int component) {
		return this.delegate.getComponentHeight(component) * this.delegate.getSubsamplingY(component);
	}

	@Override
	public int getTileComponentHeight(int index, int component) {
		return this.delegate.getTileComponentHeight(index, component) * this.delegate.getSubsamplingY(component);
	}

	@Override
	public int getTileComponentWidth(int index, int component) {
		return this.delegate.getTileComponentWidth(index, component) * this.delegate.getSubsamplingX(component);
	}

	@Override
	public String toString() {
		// Lists each component's factors, read from imageSource, indented under a header holding
		// the component count.
		StringBuilder builder = new StringBuilder(new StringBuilder().insert(0, StringDecryptor2 .decodeString(""))
				.append(this.componentCount).toString());
		StringBuilder details = new StringBuilder("  ");

		int i = 0;
		for (; i < this.componentCount; i++) {
			StrBuilder.appendIfNotNull(details, indent);
			StrBuilder.appendIfNotNull(details,MessageText2 .decodeString(""));
			details.append(i);
			StrBuilder.appendIfNotNull(details,StringDecryptor2 .decodeString(""));
			details.append(this.imageSource.getSubsamplingX(i));
			StrBuilder.appendIfNotNull(details,MessageText2 .decodeString(""));
			details.append(this.imageSource.getSubsamplingY(i));
		}

		StrBuilder.appendIfNotNull(builder, Options5.indentLines("  ", details.toString()));
		return StrBuilder.appendIfNotNull(builder,"").toString();
	}

	@Override
	public Block readTile(Block a, int componentIndex) {
		// With both factors 1 the block is read straight from the delegate.
		if ((delegate.getSubsamplingX(componentIndex) != 1) || (delegate.getSubsamplingY(componentIndex) != 1)) {
			int scaleX = delegate.getSubsamplingX(componentIndex);
			int scaleY = delegate.getSubsamplingY(componentIndex);
			// Factors other than 1 or 2 throw ArgumentException.
			if (((scaleX != 2) && (scaleX != 1)) || ((scaleY != 2) && (scaleY != 1))) {
				throw new ArgumentException(StringDecryptor2 .decodeString(""));
			}
			// startX..endX are the block's rows and startY..endY its columns
			int startX = a.y;
			int endX = a.height + startX - 1;
			int startY = a.x;
			int endY = a.width + startY - 1;
			// Dividing by the factor maps output rows and columns to source ones; example: columns
			// 3 to 6 with factor 2 map to source columns 1 to 3.
			int innerStartX = startX / scaleY;
			int innerEndX = endX / scaleY;
			int innerStartY = startY / scaleX;
			int innerEndY = endY / scaleX;
			// innerWidth counts source rows and innerHeight source columns.
			int innerWidth = innerEndX - innerStartX + 1;
			int innerHeight = innerEndY - innerStartY + 1;
			// Element size 3 is handled with int samples and 4 with float samples; any other size
			// throws ArgumentException.
			switch (a.getElementSize()) {
				case 3: {
					IntBitmap b = new IntBitmap(innerStartY, innerStartX, innerHeight, innerWidth);

					IntBitmap fb = (IntBitmap) delegate.readTile(b, componentIndex);
					// The delegate's sample array is cached per component in intData.
					intData[componentIndex] = fb.getData();
					int[] rawA = (int[]) (int[]) a.getRaw();
					// A missing or wrongly sized buffer is replaced by one of width times height
					// and attached to the block.
					if ((rawA == null) || (rawA.length != a.height * a.width)) {
						rawA = new int[a.width * a.height];
						a.setRaw(rawA);
					}

					// Each source sample is written twice to upsample by two.
					for (int x = startX; x <= endX; x++) {
						// Integer division picks the source row, so with factor 2 output rows 4
						// and 5 both read source row 2.
						int fbBase = (x / scaleY - innerStartX) * fb.stride + fb.offset;
						int fbEnd = fbBase + fb.width;
						int rawBase = (x - startX) * a.stride + a.offset;
						int rawEnd = rawBase + a.width;


						// An odd first column is the second copy of its source sample, so it is
						// written alone. Example: columns 3 to 6 give column 3 from source 1,
						// columns 4 and 5 from source 2 in the loop, and column 6 from source 3
						// after it.
						if ((startY & 0x1) == 1) {
							rawA[(rawBase++)] = intData[componentIndex][(fbBase++)];
						}
						// An even last column is the first copy of its source sample, so the
						// paired loop stops one short and it is written alone below.
						if ((endY & 0x1) == 0) {
							rawEnd--;
						}

						while (rawBase < rawEnd) {
							rawA[(rawBase++)] = intData[componentIndex][fbBase];
							rawA[(rawBase++)] = intData[componentIndex][(fbBase++)];
						}

						if ((endY & 0x1) == 0) {
							rawA[(rawBase++)] = intData[componentIndex][fbBase];
						}
					}

					// Passes the delegate block's dirty flag on to the caller's block.
					a.dirty = fb.dirty;

					break;
				}
				case 4: {
					FloatMatrix2 b = new FloatMatrix2(innerStartY, innerStartX, innerHeight, innerWidth);

					FloatMatrix2 fb = (FloatMatrix2) delegate.readTile(b, componentIndex);
					floatData[componentIndex] = fb.getData();
					float[] rawA = (float[]) (float[]) a.getRaw();
					if ((rawA == null) || (rawA.length != a.height * a.width)) {
						rawA = new float[a.width * a.height];
						a.setRaw(rawA);
					}

					// Same row and column mapping as the int case, applied to float samples.
					for (int x = startX; x <= endX; x++) {
						int fbBase = (x / scaleY - innerStartX) * fb.stride + fb.offset;
						int fbEnd = fbBase + fb.width;
						int rawBase = (x - startX) * a.stride + a.offset;
						int rawEnd = rawBase + a.width;


						if ((startY & 0x1) == 1) {
							rawA[(rawBase++)] = floatData[componentIndex][(fbBase++)];
						}
						if ((endY & 0x1) == 0) {
							rawEnd--;
						}

						while (rawBase < rawEnd) {
							rawA[(rawBase++)] = floatData[componentIndex][fbBase];
							rawA[(rawBase++)] = floatData[componentIndex][(fbBase++)];
						}

						if ((endY & 0x1) == 0) {
							rawA[(rawBase++)] = floatData[componentIndex][fbBase];
						}
					}

					a.dirty = fb.dirty;

					break;
				}
				default:
					throw new ArgumentException(MessageText2.decodeString(""));
			}
		} else {
			a = delegate.readTile(a, componentIndex);
		}

		return a;
	}
}

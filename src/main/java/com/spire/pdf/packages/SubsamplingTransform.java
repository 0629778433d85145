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

		int i = decoder.getSubsampleX(0);
		int j = decoder.getSubsampleY(0);

		int k = i;
		int m = j;

		for (int i1 = 1, n = i1; n < this.componentCount; n++) {
			k = Math.min(k, decoder.getSubsampleX(i1));
			m = Math.min(m, decoder.getSubsampleY(i1));

			i = Math.max(i, decoder.getSubsampleX(i1));

			j = Math.max(j, decoder.getSubsampleY(i1));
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

	public static Context3 create(Context3 decoder, Options5 options) {
		Context3 transform = new SubsamplingTransform(decoder, options);
		return transform;
	}

	@Override
	public int getSubsampleX(int component) {
		return 1;
	}

	@Override
	public Block applyTransform(Block block, int component) {
		Block result = transformBlock(block, component);
		return result;
	}

	@Override
	public int getSubsampleY(int component) {
		return 1;
	}

	@Override
	public int getTileWidth(int component) {
		return this.inner.getTileWidth(component) * this.inner.getSubsampleX(component);
	}

	@Override
	public int getTileHeight(int component) {
		return this.inner.getTileHeight(component) * this.inner.getSubsampleY(component);
	}

	@Override
	public int getScaledX(int index, int component) {
		return this.inner.getScaledX(index, component) * this.inner.getSubsampleY(component);
	}

	@Override
	public int getScaledY(int index, int component) {
		return this.inner.getScaledY(index, component) * this.inner.getSubsampleX(component);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(new StringBuilder().insert(0, StringDecryptor2 .decodeString(""))
				.append(this.componentCount).toString());
		StringBuilder details = new StringBuilder("  ");

		int i = 0;
		for (; i < this.componentCount; i++) {
			StrBuilder.appendIfNotNull(details, this.separator);
			StrBuilder.appendIfNotNull(details,MessageText2 .decodeString(""));
			details.append(i);
			StrBuilder.appendIfNotNull(details,StringDecryptor2 .decodeString(""));
			details.append(this.source.getSubsampleX(i));
			StrBuilder.appendIfNotNull(details,MessageText2 .decodeString(""));
			details.append(this.source.getSubsampleY(i));
		}

		StrBuilder.appendIfNotNull(builder, Options5.indentLines("  ", details.toString()));
		return StrBuilder.appendIfNotNull(builder,"").toString();
	}

	@Override
	public Block transformBlock(Block a, int componentIndex) {
		if ((inner.getSubsampleX(componentIndex) != 1) || (inner.getSubsampleY(componentIndex) != 1)) {
			int scaleX = inner.getSubsampleX(componentIndex);
			int scaleY = inner.getSubsampleY(componentIndex);
			if (((scaleX != 2) && (scaleX != 1)) || ((scaleY != 2) && (scaleY != 1))) {
				throw new ArgumentException(StringDecryptor2 .decodeString(""));
			}
			int startX = a.x;
			int endX = a.width + startX - 1;
			int startY = a.y;
			int endY = a.height + startY - 1;
			int innerStartX = startX / scaleY;
			int innerEndX = endX / scaleY;
			int innerStartY = startY / scaleX;
			int innerEndY = endY / scaleX;
			int innerWidth = innerEndX - innerStartX + 1;
			int innerHeight = innerEndY - innerStartY + 1;
			switch (a.getElementSize()) {
				case 3: {
					IntBitmap b = new IntBitmap(innerStartY, innerStartX, innerHeight, innerWidth);

					IntBitmap fb = (IntBitmap) inner.transformBlock(b, componentIndex);
					intBlocks[componentIndex] = fb.getData();
					int[] rawA = (int[]) (int[]) a.getRaw();
					if ((rawA == null) || (rawA.length != a.height * a.width)) {
						rawA = new int[a.width * a.height];
						a.setRaw(rawA);
					}

					// Each source sample is written twice to upsample by two.
					for (int x = startX; x <= endX; x++) {
						int fbBase = (x / scaleY - innerStartX) * fb.stride + fb.offset;
						int fbEnd = fbBase + fb.height;
						int rawBase = (x - startX) * a.stride + a.offset;
						int rawEnd = rawBase + a.height;


						if ((startY & 0x1) == 1) {
							rawA[(rawBase++)] = intBlocks[componentIndex][(fbBase++)];
						}
						if ((endY & 0x1) == 0) {
							rawEnd--;
						}

						while (rawBase < rawEnd) {
							rawA[(rawBase++)] = intBlocks[componentIndex][fbBase];
							rawA[(rawBase++)] = intBlocks[componentIndex][(fbBase++)];
						}

						if ((endY & 0x1) == 0) {
							rawA[(rawBase++)] = intBlocks[componentIndex][fbBase];
						}
					}

					a.dirty = fb.dirty;

					break;
				}
				case 4: {
					FloatMatrix2 b = new FloatMatrix2(innerStartY, innerStartX, innerHeight, innerWidth);

					FloatMatrix2 fb = (FloatMatrix2) inner.transformBlock(b, componentIndex);
					floatBlocks[componentIndex] = fb.getData();
					float[] rawA = (float[]) (float[]) a.getRaw();
					if ((rawA == null) || (rawA.length != a.height * a.width)) {
						rawA = new float[a.width * a.height];
						a.setRaw(rawA);
					}

					for (int x = startX; x <= endX; x++) {
						int fbBase = (x / scaleY - innerStartX) * fb.stride + fb.offset;
						int fbEnd = fbBase + fb.height;
						int rawBase = (x - startX) * a.stride + a.offset;
						int rawEnd = rawBase + a.height;


						if ((startY & 0x1) == 1) {
							rawA[(rawBase++)] = floatBlocks[componentIndex][(fbBase++)];
						}
						if ((endY & 0x1) == 0) {
							rawEnd--;
						}

						while (rawBase < rawEnd) {
							rawA[(rawBase++)] = floatBlocks[componentIndex][fbBase];
							rawA[(rawBase++)] = floatBlocks[componentIndex][(fbBase++)];
						}

						if ((endY & 0x1) == 0) {
							rawA[(rawBase++)] = floatBlocks[componentIndex][fbBase];
						}
					}

					a.dirty = fb.dirty;

					break;
				}
				default:
					throw new ArgumentException(MessageText2.decodeString(""));
			}
		} else {
			a = inner.transformBlock(a, componentIndex);
		}

		return a;
	}
}

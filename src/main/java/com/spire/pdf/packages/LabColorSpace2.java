/*
 * Wraps a base profile as a color space. Its conversions are IccTransform chains between this
 * profile and the profiles of the spaces returned by ofType(1000) and ofType(1001), run through
 * ImageResampler2, with a PixelCodec mapping between float components and 16-bit samples. Each
 * converter builds its transform on first call and keeps it in its own field. The codec is set up
 * from this space's ranges only once, guarded by the shared initialized flag. writeState stores
 * only the base profile; readState builds a new instance from it, which resolveReplacement
 * returns.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;

/**
 * Color space backed by a base profile; conversions run through profile transforms.
 */
public class LabColorSpace2 extends PixelArrayFactory {
	private static final long SERIAL_VERSION_ID = 3455889114070431483L;
	/**
	 * 2^-15: turns an unsigned 16-bit sample into a value where 32768 means 1.0.
	 */
	private static final float SCALE_1_OVER_32768 = 0x1.0p-15f;
	/**
	 * Top of the scale that SCALE_1_OVER_32768 produces: 65535 / 32768 ≈ 1.99997.
	 */
	private static final float MAX_ENCODED_ONE = 1.0f + 32767.0f / 32768.0f;
	/**
	 * About 1/65535, so a sample of 0xFFFF maps to 1.0.
	 */
	private static final float SCALE_1_OVER_65535 = 1.5259022e-05F;
	/**
	 * 32768, the input scale used by convertToRgb.
	 */
	private static final float HALF_RANGE = 0x1.0p15f;
	/**
	 * 65535, the input scale used by convertToXyz.
	 */
	private static final float FULL_RANGE = (float) 0xFFFF;
	/**
	 * Set only by readState and handed out by resolveReplacement.
	 */
	private LabColorSpace2 deserializedReplacement;
	/**
	 * Six entries, one ByteProvider, four float arrays and one boolean, matching the six values
	 * writeState puts.
	 */
	private static final ObjectStreamField[] PERSISTENT_FIELDS = {
			new ObjectStreamField(StringPool.decodeString(""), ByteProvider.class),
			new ObjectStreamField(StringDecoder7.decodeString(""), (new float[] {}).getClass()),
			new ObjectStreamField(StringPool.decodeString(""), (new float[] {}).getClass()),
			new ObjectStreamField(StringDecoder7.decodeString(""), (new float[] {}).getClass()),
			new ObjectStreamField(StringPool.decodeString(""), (new float[] {}).getClass()),
			new ObjectStreamField(StringDecoder7.decodeString(""), Boolean.TYPE) };
	private ByteProvider baseSpace = null;
	private float[] rangeMin = null; // min  for each component
	private float[] rangeMax = null; // max for each component
	/**
	 * Each transform is built lazily by one converter and reused on later calls.
	 */
	private IccTransform transformFromPcs = null;
	private IccTransform transformToPcsShort = null;
	private IccTransform transformToPcsAlt = null;
	private IccTransform transformToRgb = null;
	private final ImageResampler2 transformEngine = new ImageResampler2();
	/**
	 * Shared by all four converters and set up from this space's ranges before its first
	 * float/short conversion.
	 */
	private final PixelCodec lutCache = new PixelCodec();
	private boolean initialized = false; // have LUTs been initialized?

	/**
	 * The constructor.
	 * @param baseSpace   The color space this space is based on.
	 * @throws IllegalArgumentException if the parameter is not a known one.
	 * @throws NullPointerException if the parameter is null.
	 */
	public LabColorSpace2(ByteProvider baseSpace) {
		super(baseSpace.getCodeLength(), baseSpace.getFlagWidth());
		// Only padding values 0, 1, 2 and 4 are accepted; any other value throws before any range
		// is set.
		switch (baseSpace.getPadding()) {
		case 0:
		case 1:
		case 2:
		case 4:
			this.baseSpace = baseSpace;
			initRanges();
			break;
		default:
			throw new IllegalArgumentException(Messages8.translate(StringPool.decodeString("")));
		}
	}
	
	private void initRanges() {
		int count = getComponentCount();
		rangeMax = new float[count];
		rangeMin = new float[count];
		// Types 0 and 1 write the first three components and so need at least three. Type 0 spans
		// 0..MAX_ENCODED_ONE; type 1 spans 0..100 for the first component and -128..127 for the
		// other two. Every other type uses 0..1 for each component.
		switch (getColorSpaceType()) {
		case 0:
			rangeMin[0] = 0.0f;
			rangeMin[1] = 0.0f;
			rangeMin[2] = 0.0f;
			rangeMax[0] = MAX_ENCODED_ONE;
			rangeMax[1] = MAX_ENCODED_ONE;
			rangeMax[2] = MAX_ENCODED_ONE;
			break;
		case 1:
			rangeMin[0] =    0.0f;
			rangeMin[1] = -128.0f;
			rangeMin[2] = -128.0f;
			rangeMax[0] =  100.0f;
			rangeMax[1] =  127.0f;
			rangeMax[2] =  127.0f;
			break;
		default:
			for (int i = 0; i < count;) {
				rangeMin[i] = 0.0f;
				rangeMax[i++] = 1.0f;
			}
		}
	}
	
	/**
	 * Reads the base profile from the stream and builds the replacement instance.
	 */
	private void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Only the base profile is read back, and the new instance recomputes its ranges in the
		// constructor; a stored value that is not a ByteProvider fails the cast.
		ObjectInputStream.GetField f = in.readFields();
		deserializedReplacement = new LabColorSpace2((ByteProvider) f.get(StringDecoder7.decodeString(""),
				null));
	}

	/**
	 * Writes the base profile, leaving the other fields empty.
	 */
	private void writeState(ObjectOutputStream out) throws IOException {
		ObjectOutputStream.PutField f = out.putFields();
		// Writes the field as stored, without resolving a ConstantSegment; the remaining slots get
		// null and true.
		f.put(StringDecoder7.decodeString(""), baseSpace);
		f.put(StringPool.decodeString(""), null);
		f.put(StringDecoder7.decodeString(""), null);
		f.put(StringPool.decodeString(""), null);
		f.put(StringDecoder7.decodeString(""), null);
		f.put(StringPool.decodeString(""), true);
		out.writeFields();
	}
	
	/**
	 * Returns the instance built when reading.
	 */
	public Object resolveReplacement() throws ObjectStreamException {
		return deserializedReplacement;
	}

	/**
	 * The component ranges for this space.
	 * @param ix The component index, first is index 0.
	 * @throws IllegalArgumentException if the index is out of range.
	 */
	@Override
	public float getComponentMinimum(final int ix) {
		// Valid indices run from 0 to getComponentCount() - 1; with three components, index 3
		// throws.
		if (ix < 0 || ix > getComponentCount() - 1)
			throw new IllegalArgumentException(
					Messages8.translate(StringDecoder7.decodeString("")));
		return rangeMin[ix];
	}

	/**
	 * The component ranges for this space.
	 * @param ix The component index, first is index 0.
	 * @throws IllegalArgumentException if the index is out of range.
	 */
	@Override
	public float getComponentMaximum(final int ix) {
		if (ix < 0 || ix > getComponentCount() - 1)
			throw new IllegalArgumentException(Messages8.translate(StringPool.decodeString("")));
		return rangeMax[ix];
	}

	// Resolves a deferred base profile before returning it.
	public ByteProvider getBaseSpace() {
		// The resolved profile replaces the field, so later calls return it without resolving
		// again.
		if (baseSpace instanceof ConstantSegment)
			baseSpace = ((ConstantSegment) baseSpace).resolve();
		return baseSpace;
	}

	@Override
	public float[] convertToRgb(final float[] components) {
		if (transformToRgb == null) {
			// Chains the ofType(1001) space's base profile ahead of this one, first with the hint
			// list {0, 1}; if that constructor throws ErrorMessages3, it retries without hints.
			final LabColorSpace2 cs =(LabColorSpace2) ofType(1001);

			final ByteProvider[] listSpaces = new ByteProvider[] { cs.getBaseSpace(), this.getBaseSpace() };
			
			try {
				final int[] listHints = new int[] { 0, 1 };
				transformToRgb = new IccTransform(listSpaces, listHints);
			} catch (final ErrorMessages3 e) {
				transformToRgb = new IccTransform(listSpaces);
			}

			// Whichever converter runs first sets up the shared codec, and the flag stops the
			// others from repeating it.
			if (!initialized) {
				lutCache.initFromRanges(this);
				initialized = true;
			}
		}

		// Only the first three components are read, each scaled by 32768 with rounding: 0.25 gives
		// 8192.5, which truncates to 8192.
		final short[] colours = { (short) (HALF_RANGE * components[0] + 0.5f),
				(short) (HALF_RANGE * components[1] + 0.5f), (short) (HALF_RANGE * components[2] + 0.5f) };
		final short[] encoded = transformEngine.processRows(transformToRgb, colours, null);
		// The result has getComponentCount() entries, filled from the transform output by the
		// codec.
		final float[] result = new float[getComponentCount()];
		lutCache.shortsToFloats(result, encoded, 0);
		return result;
	}
	
	@Override
	public float[] convertFromRgb(final float[] components) {
		if (transformFromPcs == null) {
			// Transform runs from this space's profile to that of ofType(1000).
			final ByteProvider pcs = ((LabColorSpace2) ofType(1000)).getBaseSpace();
			final ByteProvider[] listSpaces = new ByteProvider[] { this.getBaseSpace(), pcs };
			transformFromPcs = new IccTransform(listSpaces);
			if (!initialized) {
				lutCache.initFromRanges(this);
				initialized = true;
			}
		}
		// Components go through the codec to 16-bit samples. The first three output samples are
		// read unsigned and scaled by about 1/65535, so 0xFFFF gives 1.0 and 0x8000 gives about
		// 0.5.
		short[] pixel = new short[getComponentCount()];
		lutCache.floatsToShorts(components, pixel, 0);
		pixel = transformEngine.processRows(transformFromPcs, pixel, null);
		return new float[] { SCALE_1_OVER_65535 * (pixel[0] & 0xFFFF),
				SCALE_1_OVER_65535 * (pixel[1] & 0xFFFF),
				SCALE_1_OVER_65535 * (pixel[2] & 0xFFFF) };
	}
	
	@Override
	public float[] convertToXyz(final float[] components) {
		// Same shape as convertToRgb, but with the ofType(1000) profile first and no hint list.
		if (transformToPcsShort == null) {
			final ByteProvider pcs = ((LabColorSpace2) ofType(1000)).getBaseSpace();
			final ByteProvider[] listSpaces = new ByteProvider[] { pcs, this.getBaseSpace() };
			transformToPcsShort = new IccTransform(listSpaces);
			if (!initialized) {
				lutCache.initFromRanges(this);
				initialized = true;
			}
		}

		// Inputs are scaled by 65535: 1.0 becomes 65535.5, which truncates to 65535, and the short
		// cast keeps its low 16 bits, 0xFFFF.
		final short[] colours = { (short) (FULL_RANGE * components[0] + 0.5f),
				(short) (FULL_RANGE * components[1] + 0.5f), (short) (FULL_RANGE * components[2] + 0.5f) };
		final short[] encoded = transformEngine.processRows(transformToPcsShort, colours, null);
		final float[] result = new float[getComponentCount()];
		lutCache.shortsToFloats(result, encoded, 0);
		return result;
	}

	@Override
	public float[] convertToCmyk(final float[] components) {
		if (transformToPcsAlt == null) {
			// Chains this profile ahead of the ofType(1001) one, trying the hint list {1, 0} first
			// and falling back to no hints when ErrorMessages3 is thrown.
			final ByteProvider cs = ((LabColorSpace2) ofType(1001)).getBaseSpace();
			final ByteProvider[] listSpaces = new ByteProvider[] { this.getBaseSpace(), cs };
			try {
				final int[] listHints = new int[] { 1, 0 };
				transformToPcsAlt = new IccTransform(listSpaces, listHints);
			} catch (final ErrorMessages3 e) {
				transformToPcsAlt = new IccTransform(listSpaces);
			}
			if (!initialized) {
				lutCache.initFromRanges(this);
				initialized = true;
			}
		}
		
		final short[] pixel = new short[getComponentCount()];
		lutCache.floatsToShorts(components, pixel, 0);
		final short[] result = transformEngine.processRows(transformToPcsAlt, pixel, null);
		// Output samples are read unsigned and divided by 32768, so 0x8000 gives 1.0 and 0xFFFF
		// gives MAX_ENCODED_ONE.
		return new float[] { SCALE_1_OVER_32768 * (result[0] & 0xFFFF),
				SCALE_1_OVER_32768 * (result[1] & 0xFFFF),
				SCALE_1_OVER_32768 * (result[2] & 0xFFFF) };
	}
}

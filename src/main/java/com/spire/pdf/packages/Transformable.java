package com.spire.pdf.packages;

/**
 * Base for objects placed by an origin, a translation, a scale and an extra transform.
 */
@TypeMarker
public abstract class Transformable implements Cloneable {
	/**
	 * The current size.
	 */
	public SizeVector size;

	/**
	 * The current transformations state.
	 */
	public int state;

	/**
	 * The original size.
	 */
	public SizeVector originalSize;

	/**
	 * The current origin point.
	 */
	public Point4 origin;

	/**
	 * The current Translation.
	 */
	public Point4 translation;

	/**
	 * The current transform.
	 */
	public AffineMatrix8 transform;

	public Transformable() {
		super();
		origin = new Point4();
		translation = new Point4();
		transform = new AffineMatrix8();
	}

	private void checkSizes() {
		if (size.getWidth() == 0.0f) {
			throw new IllegalStateException(DashPattern2.decryptText(""));
		}

		if (size.getHeight() == 0.0f) {
			throw new IllegalStateException(CertificateSigner3.decodeString(""));
		}
	}

	public static String decodeString(Object encoded) {

		char[] ch = ((String) encoded).toCharArray();
		int i = ch.length - 1;
		while (i >= 0) {
			ch[i] = ((char) (0x1b ^ ch[i]));
			i--;
			if (i < 0) {
				break;
			}

			ch[i] = ((char) (0x72 ^ ch[i]));
			i--;
		}

		return new String(ch);
	}

	private AffineMatrix8 buildTransform() {
		checkSizes();

		float scaleX = originalSize.getWidth() == 0.0f ? 0.0f
				: size.getWidth() / originalSize.getWidth();
		float scaleY = originalSize.getHeight() == 0.0f ? 0.0f
				: size.getHeight() / originalSize.getHeight();

		AffineMatrix8 result = new AffineMatrix8();
		result.setTranslation(-origin.getX(), -origin.getY(), 1);
		result.scale(scaleX, scaleY, 1);
		result.setTranslation(translation.getX(), translation.getY(), 1);
		return result;
	}

	/**
	 * Gets the affine transform.
	 */
	public AffineMatrix8 getTransform() {
		AffineMatrix8 result = buildTransform();
		result.concatenate(transform, 0);
		return result;
	}

	/**
	 * Sets the current size.
	 */
	public abstract void setCurrentSize(SizeVector size);

	/**
	 * Sets the original size.
	 */
	public abstract void setOriginalSize(SizeVector size);

	/**
	 * Transforms specified points.
	 */
	public void transformPoints(Point4[] points) {
		AffineMatrix8 matrix = getTransform();
		matrix.transformPoints(points);
	}

	/**
	 * Called when moving state.
	 */
	public abstract void onStateMove();

	/**
	 * Called when resizing state.
	 */
	public abstract void onStateResize();

	/**
	 * Called when rotating state.
	 */
	public abstract void onStateRotate();

	/**
	 * Called when scale state.
	 */
	public abstract void onStateScale();

	/**
	 * Called when setting state.
	 */
	public abstract void onStateSetup();

	/**
	 * Called when skewing state.
	 */
	public abstract void onStateSkew();

	/**
	 * Offsets the translation by the specified size.
	 */
	public void translateBy(SizeVector d) {

		setTranslation(ByteCodec3.offsetPoint(translation, d));
	}

	/**
	 * Sets the origin point.
	 */
	public abstract void setOriginPoint(Point4 point);

	/**
	 * Sets the translation point.
	 */
	public abstract void setTranslation(Point4 point);

	/**
	 * Sets the current size converted by the given converter.
	 */
	public void setSizeFrom(SizeConverter axis) {
		setCurrentSize(axis.convert(size));
	}

	/**
	 * Sets the original size converted by the given converter.
	 */
	public void setOriginalSizeFrom(SizeConverter axis) {
		setOriginalSize(axis.convert(originalSize));
	}

	/**
	 * Creates a copy of the current instance.
	 */
	public Transformable copy() {
		Transformable result = (Transformable) this.cloneSafe();

		if (transform != null)
			result.transform = transform.copy();

		return result;
	}

	public Object cloneSafe() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Offsets the origin by the specified size.
	 */
	public void offsetOrigin(SizeVector delta) {
		setOriginPoint(ByteCodec3.offsetPoint(origin, delta));
	}

	/**
	 * Set the transform mode.
	 */
	public void setTransformMode(AffineMatrix8 other, int mode) {
		switch (mode) {
			case 1:
				transform = new AffineMatrix8();
				break;
			case 2:
				transform.concatenate(other, 0);
				break;
			case 3:
				transform.concatenate(other, 1);
				break;
			case 4:
				transform = other;
				break;
		}
	}

	/**
	 * Transforms the specified bounds.
	 */
	public RectF2 transformBounds(RectF2 bounds) {
		AffineMatrix8 matrix = getTransform();
		PdfRectangle2 moved = matrix.transformRect(bounds);
		return new RectF2(moved.getX(), moved.getY(), moved.getWidth(), moved.getHeight());
	}

	/**
	 * Returns a point by applying transformations to the current point.
	 */
	public Point4 transformPoint(Point4 vector) {
		AffineMatrix8 matrix = getTransform();
		return matrix.transformPoint(vector);
	}

	/**
	 * Sets the state.
	 */
	public void setState(int s) {
		if (state != s) {
			state = s;
			switch (state) {
				case 1:
					onStateMove();
					break;
				case 2:
					onStateSetup();
					break;
				case 3:
					onStateResize();
					break;
				case 4:
					onStateRotate();
					break;
				case 5:
					onStateScale();
					break;
				case 6:
					onStateSkew();
					break;
				case 7:
					onStateSetup();
					break;
				case 8:
					break;
				default:
					throw new IllegalStateException(CertificateSigner3.decodeString(""));
			}
		}
	}
}

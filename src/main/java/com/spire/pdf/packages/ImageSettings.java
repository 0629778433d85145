/*
 * Holds two separate groups of settings. The first is a set of bounded layout values (width,
 * height, opacity, tilt, rotation) whose setters silently ignore out-of-range input. The second is
 * the fields of a JFIF APP0 segment, which read parses from a byte stream and write emits to one.
 * read and write share the density, units and thumbnail fields. write checks the thumbnail against
 * the one-byte dimension fields and the 16-bit segment length before emitting anything, and
 * setThumbnail applies the same checks up front.
 */
package com.spire.pdf.packages;

public class ImageSettings {
    /** The format an image writer writes an image's pixels in unless it is given another: PNG. */
    public static final ImageFormat DEFAULT_FILTER = ImageFormat.PNG;

    /**
     * These defaults hold until a setter accepts a value, and each setter keeps the old value when
     * it is given one outside its range.
     */
    private int width = 100;
    private int height = 100;
    private int opacity = 30;
    private int tilt = 15;
    private int rotation = 20;
    private boolean visible;
    private boolean rotationSet;

    public void setWidth(int value) {
        // Accepts 20 through 2000 inclusive, so 10 or 2500 leaves the width unchanged.
        if (value >= 20 && value <= 2000) {
            width = value;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public void setHeight(int value) {
        // Accepts 5 through 500 inclusive.
        if (value >= 5 && value <= 500) {
            height = value;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRotationSet() {
        return rotationSet;
    }

    public int getTilt() {
        return tilt;
    }

    public int getHeight() {
        return height;
    }

    public void setTilt(int value) {
        // Accepts -90 through 90 inclusive.
        if (value >= -90 && value <= 90) {
            tilt = value;
        }
    }

    public void setRotation(int value) {
        // This is marked before the range check, so a call with 400 still counts as set while
        // rotation keeps its old value.
        rotationSet = true;
        if (value >= 0 && value <= 360) {
            this.rotation = value;
        }
    }

    public int getRotation() {
        return rotation;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int value) {
        // Accepts 0 through 100 inclusive.
        if (value >= 0 && value <= 100) {
            opacity = value;
        }
    }

	public static final byte[] EMPTY_BYTES = new byte[] {};

	private byte densityUnits;
	private short densityY;
	private short densityX;
	private short version;
	private AbstractBitmapSurface thumbnail;

	/**
	 * Expects the stream to be positioned at the segment's 2-byte length, just after the FF E0
	 * marker that write emits. It then reads 5 identifier bytes, and only if they match does it go
	 * on to read version, units, X and Y density, thumbnail width and height, and the thumbnail
	 * pixels.
	 */
	public static ImageSettings read(ByteStreamReader buffer) {
		int[] ref = new int[1];
		ref[0] = 0;
		buffer.readShort(ref); // segment length
		byte[] identifier = new byte[5];
		buffer.readBytes(identifier, 5);
		ImageSettings jfif = null;

		// The identifier bytes are decoded with the utf8Bom encoding and compared by prefix; on a
		// mismatch nothing more is read, null is returned, and the stream is left just after the
		// identifier.
		if (StringUtils2.startsWithInvariant(
				CodePageEncoding.utf8Bom().decodeRangeToString(identifier, 0, identifier.length),
				TextDecoder.decodeString(""))) {
			jfif = new ImageSettings();
			ref = new int[1];
			ref[0] = 0;
			buffer.readShort(ref);
			// The version is read as one 16-bit value, covering both version bytes that write
			// emits separately.
			int version = ref[0];
			ref = new int[1];
			ref[0] = 0;
			buffer.readUnsignedByte(ref);
			jfif.densityUnits = (byte) ref[0];
			ref = new int[1];
			ref[0] = 0;
			buffer.readShort(ref);
			int densityX = ref[0];
			ref = new int[1];
			ref[0] = 0;
			buffer.readShort(ref);
			int densityY = ref[0];
			jfif.densityX = TypeUtil.toShort(densityX, 9);
			jfif.densityY = TypeUtil.toShort(densityY, 9);
			ref = new int[1];
			ref[0] = 0;
			buffer.readUnsignedByte(ref);
			int width = ref[0];
			ref = new int[1];
			ref[0] = 0;
			buffer.readUnsignedByte(ref);
			int height = ref[0];
			// A zero width or height means there is no thumbnail, so thumbnail stays null.
			if (height != 0 && width != 0) {
				// The pixel data is width*height uncompressed triples of 3 bytes each, so a 10x8
				// thumbnail reads 240 bytes.
				int[] data = new int[width * height];
				for (int j = 0; j < data.length;) {
					ref = new int[1];
					ref[0] = 0;
					buffer.readUnsignedByte(ref);
					int red = ref[0];
					ref = new int[1];
					ref[0] = 0;
					buffer.readUnsignedByte(ref);
					int green = ref[0];
					ref = new int[1];
					ref[0] = 0;
					buffer.readUnsignedByte(ref);
					int blue = ref[0];
					// Packs the bytes as 0xRRGGBB with no alpha bits: red 0x12, green 0x34 and
					// blue 0x56 give 0x123456.
					int argb = (red << 16) + (green << 8) + blue;
					data[j++] = argb;

				}
				jfif.thumbnail = new JpegImage(width, height);
				jfif.thumbnail.writePixels(new Rectangle(0, 0, width, height), data);
			}
			jfif.version = TypeUtil.toShort(version, 9);
		}
		return jfif;
	}

	/**
	 * The thumbnail is validated first, so an exception is thrown before any byte is written.
	 */
	public static void write(ImageSettings settings, ShortWritingStream buffer) {
		if (settings.thumbnail != null) {
			// Each dimension is stored in one byte, so neither may exceed 255.
			if (settings.thumbnail.getWidth() > 255 || settings.thumbnail.getHeight() > 255) {
				throw new ImageFormatException(EncodeContext.decodeString(""));
			}
			// The segment length is 16 fixed bytes plus 3 per thumbnail pixel and must not exceed
			// 65535: 147x147 gives 64843 and passes, while 148x148 gives 65728 and throws.
			if (16 + settings.thumbnail.getHeight() * settings.thumbnail.getWidth() * 3 > TypeUtil
					.toInt(65535, 8)) {
				throw new ImageFormatException(TextDecoder.decodeString(""));
			}
		}

		buffer.writeByte((byte) 0xFF); // APP0 marker
		buffer.writeByte((byte) 0xE0);
		// The 16 counts the length field itself (2), the identifier (5), the version (2), the
		// units (1), the two densities (4) and the two thumbnail dimension bytes (2).
		buffer.writeShort(TypeUtil.toInt(
				16 + ((settings.thumbnail != null)
						? settings.thumbnail.getHeight() * settings.thumbnail.getWidth() * 3
						: 0),
				9));
		buffer.writeByte((byte) 0x4A); // J
		buffer.writeByte((byte) 0x46); // F
		buffer.writeByte((byte) 0x49); // I
		buffer.writeByte((byte) 0x46); // F
		buffer.writeByte((byte) 0);
		// Both version bytes are written as fixed values here, whatever the version field holds.
		buffer.writeByte((byte) 1); // Major Version number
		buffer.writeByte((byte) 1); // Minor Version number
		buffer.writeByte(settings.densityUnits);
		buffer.writeShort(TypeUtil.toInt(settings.densityX, 7));
		buffer.writeShort(TypeUtil.toInt(settings.densityY, 7));

		if (settings.thumbnail != null) {
			buffer.writeByte(TypeUtil.toByte(settings.thumbnail.getWidth(), 9));
			buffer.writeByte(TypeUtil.toByte(settings.thumbnail.getHeight(), 9));
			int[] data = settings.getThumbnail().getPixels(
					new Rectangle(0, 0, settings.thumbnail.getWidth(), settings.thumbnail.getHeight()));

			for (int j = 0; j < data.length;) {
				int pixel = data[j++];
				// Writes each pixel as red, green and blue bytes taken from its low 24 bits, the
				// inverse of the packing in read.
				buffer.writeByte(TypeUtil.toByte(pixel >> 16 & 0xFF, 9));
				buffer.writeByte(TypeUtil.toByte(pixel >> 8 & 0xFF, 9));
				buffer.writeByte(TypeUtil.toByte(pixel & 0xFF, 9));
			}
		} else {
			buffer.writeByte((byte) 0); // thumbnail horizontal pixel count
			buffer.writeByte((byte) 0); // thumbnail vertical pixel count
		}
	}

	public ImageSettings() {
		this.version = 0x102;
		this.thumbnail = null;
	}

	public byte getDensityUnits() {
		return this.densityUnits;
	}

	public void setDensityX(short value) {
		this.densityX = value;
	}

	public void setDensityY(short value) {
		this.densityY = value;
	}

	public short getDensityX() {
		return this.densityX;
	}

	public short getDensityY() {
		return this.densityY;
	}

	public AbstractBitmapSurface getThumbnail() {
		return this.thumbnail;
	}

	public short getVersion() {
		return this.version;
	}

	public void setDensityUnits(byte densityUnits) {
		this.densityUnits = densityUnits;
	}

	/**
	 * Null clears the thumbnail without any check; a non-null value must pass the same size limits
	 * that write enforces, or it throws and the old thumbnail stays.
	 */
	public void setThumbnail(AbstractBitmapSurface value) {
		if (value != null) {
			if (value.getWidth() > 255 || value.getHeight() > 255) {
				throw new ImageFormatException(TextDecoder.decodeString(""));
			}
			if (16 + value.getHeight() * value.getWidth() * 3 > TypeUtil.toInt(65535, 8)) {

				throw new ImageFormatException(EncodeContext.decodeString(""));
			}
		}
		this.thumbnail = value;
	}

	public void setVersion(short value) {
		this.version = value;
	}
}

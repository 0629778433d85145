package com.spire.pdf.packages;

/**
 * The medium a style sheet is applied for, as its media queries test it: the media type, the
 * kind the output is of, the viewport (the area the document is laid out in) and the device (the
 * whole output surface, with its colour depth, colour table, monochrome depth and resolution).
 * Sizes are in CSS pixels. The media features read it under their own names: the viewport as
 * getViewport, getSize or getTypeInfo, the device as getBounds, getScreen, getSettings,
 * getContext, getSpec, getDepthInfo or getMeasure.
 */
public class SettingsConfig {

    /** The area the document is laid out in. */
    public static final class Viewport {
        private final float width;
        private final float height;

        public Viewport(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        /** The width, as a feature that matches it exactly reads it. */
        public float getBaseType() {
            return width;
        }
    }

    /** The output surface. */
    public static final class Device {
        private final float width;
        private final float height;
        private final int colorBits;
        private final int colorIndex;
        private final int monochromeBits;
        private final float resolution;

        public Device(float width, float height, int colorBits, int colorIndex, int monochromeBits, float resolution) {
            this.width = width;
            this.height = height;
            this.colorBits = colorBits;
            this.colorIndex = colorIndex;
            this.monochromeBits = monochromeBits;
            this.resolution = resolution;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        /** The width, as a feature that matches it exactly reads it. */
        public float getKey() {
            return width;
        }

        /** The bits of each colour component; 0 on a device without colour. */
        public int getLevel() {
            return colorBits;
        }

        /** The entries of the colour lookup table; 0 without one. */
        public int getLength() {
            return colorIndex;
        }

        /** The bits of a pixel of a monochrome device; 0 on any other. */
        public int getDepth() {
            return monochromeBits;
        }

        /** The resolution in dots per inch. */
        public float getSize() {
            return resolution;
        }
    }

    private final NamedValue targetType;
    private final TypeHandle typeHandle;
    private final Viewport viewport;
    private final Device device;

    public SettingsConfig(NamedValue targetType, TypeHandle typeHandle, Viewport viewport, Device device) {
        this.targetType = targetType;
        this.typeHandle = typeHandle;
        this.viewport = viewport;
        this.device = device;
    }

    /**
     * The medium used when none is given: of any media type, a page of ISO A4 (210 x 297 mm) at
     * 96 CSS pixels an inch as both viewport and device, in 8-bit colour.
     */
    public static SettingsConfig getDefault() {
        float width = 210f * 96f / 25.4f;
        float height = 297f * 96f / 25.4f;
        return new SettingsConfig(NamedValue.ANY_VALUE, TypeHandle.DEFAULT, new Viewport(width, height),
                new Device(width, height, 8, 0, 0, 96f));
    }

    /** The media type. */
    public NamedValue getTargetType() {
        return targetType;
    }

    /** Which of its two kinds the output is. */
    public TypeHandle getTypeHandle() {
        return typeHandle;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public Viewport getSize() {
        return viewport;
    }

    public Viewport getTypeInfo() {
        return viewport;
    }

    public Device getBounds() {
        return device;
    }

    public Device getScreen() {
        return device;
    }

    public Device getSettings() {
        return device;
    }

    public Device getContext() {
        return device;
    }

    public Device getSpec() {
        return device;
    }

    public Device getDepthInfo() {
        return device;
    }

    public Device getMeasure() {
        return device;
    }
}

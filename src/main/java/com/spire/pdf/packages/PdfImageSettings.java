package com.spire.pdf.packages;

/**
 * Whether a line box takes the ruby annotations of its inline boxes into account when its height
 * is worked out (CSS line-stacking-ruby), each value with its number.
 */
public enum PdfImageSettings {
    ExcludeRuby(0L),
    IncludeRuby(1L);

    private final long value;

    PdfImageSettings(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public static PdfImageSettings fromValue(long value) {
        for (PdfImageSettings setting : values()) {
            if (setting.value == value) {
                return setting;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /** The value an object stands for: a value itself, or a number that is a value's number. */
    public static PdfImageSettings fromObject(Object value) {
        if (value instanceof PdfImageSettings) {
            return (PdfImageSettings) value;
        }
        return fromValue(((Number) value).longValue());
    }
}

package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/** The kinds of value that DataConverter converts between, each with the class of its values. */
public enum DataTypeCode {
    OBJECT(Object.class),
    BOOLEAN(Boolean.class),
    CHAR(Character.class),
    BYTE(Byte.class),
    SHORT(Short.class),
    INTEGER(Integer.class),
    LONG(Long.class),
    FLOAT(Float.class),
    DOUBLE(Double.class),
    DECIMAL(DecimalValue.class),
    DATE_TIME(DateTime.class),
    STRING(String.class);

    private final Class<?> valueClass;

    DataTypeCode(Class<?> valueClass) {
        this.valueClass = valueClass;
    }

    public static Class<?> classOf(DataTypeCode code) {
        return code.valueClass;
    }
}

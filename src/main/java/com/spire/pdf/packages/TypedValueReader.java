/*
 * Declares reading a value as one of several primitive, string, date, decimal or object types,
 * each given a FormatProvider2, plus a size method.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public interface TypedValueReader {
    long readLong(FormatProvider2 provider);

    boolean readBoolean(FormatProvider2 provider);

    short readShort(FormatProvider2 provider);

    /**
     * The requested target type is passed as a RuntimeType2 alongside the provider.
     */
    Object readObject(RuntimeType2 type, FormatProvider2 provider);

    DecimalValue readEntry(FormatProvider2 provider);

    long readUnsignedLong(FormatProvider2 provider);

    int readInt(FormatProvider2 provider);

    DateTime readDateTime(FormatProvider2 provider);

    String readString(FormatProvider2 provider);

    char readChar(FormatProvider2 provider);

    byte readByte(FormatProvider2 provider);

    int readCount(FormatProvider2 provider);

    byte readSignedByte(FormatProvider2 provider);

    float readFloat(FormatProvider2 provider);

    long readLongBits(FormatProvider2 provider);

    double readDouble(FormatProvider2 provider);

    int size();
}

/*
 * Fixed-width codec, built with 8 as its second constructor argument, that encodes numbers to
 * bytes and reads them back as labelled values. writeValue accepts NumberValue, NumberValue[],
 * Number, Number[] or double[], and converts the last three through NumberValues.fromDouble.
 * readValue builds a scalar or an array depending on the stream's count.
 */
package com.spire.pdf.packages;

public class PdfValueEncoder extends FixedWidthCodec {
    public PdfValueEncoder(int width, String dataLabel) {
        super(width, 8, dataLabel);
    }

    /**
     * Single-pair form: wraps data and extra in one-element arrays and encodes them as a batch.
     */
    public byte[] write(int data, int extra, int param3) throws PackageException {
        return write(new int[]{data}, new int[]{extra}, param3);
    }

    public byte[] write(int[] dataArray, int[] extraArray, int param3) throws PackageException {
        return encodePairs(dataArray, extraArray, param3);
    }

    @Override // com.spire.pdf.packages.FixedWidthCodec
    public Object readValue(CodecState stream) {
        if (stream.count == 1) {
            // A count of exactly 1 yields a scalar, while any other count, including 0, yields an
            // array spanning positions 0 to count. The name joins this codec's label and the
            // stream tag's name with decoded separators.
            return buildValue(this.label + KeyConverter2.decode("") + stream.tag.name + StringLookupB.decode(""), readValues(stream), stream.mode);
        }
        return buildArrayValue(this.label + KeyConverter2.decode("") + stream.tag.name + StringLookupB.decode(""), readValues(stream), 0, stream.count, stream.mode);
    }

    @Override // com.spire.pdf.packages.FixedWidthCodec
    public byte[] writeValue(Object data, int decoder) throws PackageException {
        if (data instanceof NumberValue) {
            return encodeValue((NumberValue) data, decoder);
        }
        if (data instanceof NumberValue[]) {
            return encodeValues((NumberValue[]) data, decoder);
        }
        // i is shared by the two array loops below, since only one of them runs per call.
        int i = 0;
        // Any boxed number goes through doubleValue, so a Long above 2^53 can lose precision.
        if (data instanceof Number) {
            return encodeValue(NumberValues.fromDouble(((Number) data).doubleValue()), decoder);
        }
        if (data instanceof Number[]) {
            Number[] numArr = (Number[]) data;
            NumberValue[] valueArr = new NumberValue[numArr.length];
            while (i < numArr.length) {
                valueArr[i] = NumberValues.fromDouble(numArr[i].doubleValue());
                i++;
            }
            return encodeValues(valueArr, decoder);
        } else if (data instanceof double[]) {
            double[] dArr = (double[]) data;
            NumberValue[] valueArr2 = new NumberValue[dArr.length];
            while (i < dArr.length) {
                valueArr2[i] = NumberValues.fromDouble(dArr[i]);
                i++;
            }
            return encodeValues(valueArr2, decoder);
        } else {
            // Null and every other type end up here and raise PackageException.
            throw new PackageException(KeyConverter2.decode("") + data + StringLookupB.decode("") + DebugLog.describe(data) + KeyConverter2.decode(""));
        }
    }
}

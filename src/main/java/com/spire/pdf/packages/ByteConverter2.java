package com.spire.pdf.packages;

public class ByteConverter2 {
    public static final boolean BIG_ENDIAN = false;

    /**
     * 浮点数转字节数组.
     *
     * @param value 浮点数.
     * @return 字节数组.
     */
    public static byte[] floatToBytes(float value) {
        return BitConverterCore.getFloatBytes(value, BIG_ENDIAN);
    }

    /**
     * 长整型数字转换为字节数组.
     *
     * @param value 长整型数字.
     * @return 字节数组.
     */
    public static byte[] longToBytes(long value) {
        return BitConverterCore.getLongBytes(value, BIG_ENDIAN);
    }

    /**
     * 从字节数组中读取长整型.
     *
     * @param data   字节数组.
     * @param offset 偏移地址.
     * @return 长整型.
     */
    public static long bytesToDouble(byte[] data, int offset) {
        return BitConverterCore.readLong(data, offset * 8, BIG_ENDIAN);
    }

    /**
     * 双精度浮点数转字节数组.
     *
     * @param value 双精度浮点型数字.
     * @return 字节数组.
     */
    public static byte[] doubleToBytes(double value) {
        return BitConverterCore.getDoubleBytes(value, BIG_ENDIAN);
    }

    /**
     * 字节数组转无符号短整型.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 无符号短整型.
     */
    public static int bytesToUnsignedShort(byte[] data, int offset) {
        return 0xFFFF & BitConverterCore.readShort(data, offset * 8, BIG_ENDIAN);
    }

    /**
     * 字节数组转字符串.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @param count  字符串长度.
     * @return 字符串.
     */
    public static String bytesToString(byte[] data, int offset, int count) {
        byte[] copyData = new byte[count];
        System.arraycopy(data, offset, copyData, 0, count);
        return BitConverterCore.readString(copyData, TextEncodingKind.Standard, TextFormatKind.Plain, false, AlgorithmName.NONE);
    }

    /**
     * 字节数组转无符号整数.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 无符号整数.
     */
    public static long bytesToUnsignedInt(byte[] data, int offset) {
        return 0xFFFFFFFFL & BitConverterCore.readInt(data, offset * 8, BIG_ENDIAN);
    }

    /**
     * 短整型数据转字节数组.
     *
     * @param value 短整型.
     * @return 字节数组.
     */
    public static byte[] shortToBytes(int value) {
        return BitConverterCore.getShortBytes((short) (0xffff & value), BIG_ENDIAN);
    }

    /**
     * 字节数组转成Boolean类型.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 是true 否false.
     */
    public static boolean bytesToBoolean(byte[] data, int offset) {
        return (data[offset] != 0);
    }

    /**
     * 字节数组转长整型.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 长整型.
     */
    public static long bytesToLong(byte[] data, int offset) {
        return BitConverterCore.readLong(data, offset * 8, BIG_ENDIAN);
    }

    /**
     * 无符号长整型值转字节数组.
     *
     * @param value 无符号长整型.
     * @return 字节数组.
     */
    public static byte[] unsignedIntToBytes(long value) {
        return BitConverterCore.getIntBytes((int) (0xFFFFFFFFL & value), BIG_ENDIAN);
    }

    /**
     * 长整型数字转换为字节数组.
     *
     * @param value 长整型数字.
     * @return 字节数组.
     */
    public static byte[] longToBytesCopy(long value) {
        return BitConverterCore.getLongBytes(value, BIG_ENDIAN);
    }

    /**
     * 字节数组转字符串.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 字符串.
     */
    public static String bytesToStringFrom(byte[] data, int offset) {
        return bytesToString(data, offset, data.length - offset);
    }

    /**
     * 字节数组转字符串.
     *
     * @param data 字节数组.
     * @return 字符串.
     */
    public static String bytesToStringAll(byte[] data) {
        return bytesToStringFrom(data, 0);
    }

    /**
     * 字节数组转整型.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 整型值.
     */
    public static int bytesToInt(byte[] data, int offset) {
        return BitConverterCore.readInt(data, offset * 8, BIG_ENDIAN);
    }

    /**
     * 长整型数据转双精度浮点型.
     *
     * @param value 长整型数字.
     * @return 双精度浮点型.
     */
    public static double longToDouble(long value) {
        return bytesToDoubleAt(longToBytesCopy(value), 0);
    }

    /**
     * 短整型转字节数组.
     *
     * @param value 短整型数字.
     * @return 字节数组.
     */
    public static byte[] shortToBytesCopy(short value) {
        return BitConverterCore.getShortBytes(value, BIG_ENDIAN);
    }

    /**
     * 整型值转换为字节数组.
     *
     * @param value 整型值.
     * @return 字节数组.
     */
    public static byte[] intToBytes(int value) {
        return BitConverterCore.getIntBytes(value, BIG_ENDIAN);
    }

    /**
     * 字节数组转双精度浮点型.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 双精度浮点型.
     */
    public static double bytesToDoubleAt(byte[] data, int offset) {
        return BitConverterCore.readDouble(data, offset * 8, BIG_ENDIAN);
    }

    /**
     * 字节数组转成整形.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 整形.
     */
    public static int bytesToIntAt(byte[] data, int offset) {
        return BitConverterCore.readShort(data, offset * 8, BIG_ENDIAN);
    }

    public static long doubleToLong(double value) {
        return bytesToDouble(doubleToBytes(value), 0);
    }

    /**
     * 字节转字节数组.
     *
     * @param data 字节.
     * @return 返回字节数组.
     */
    public static byte[] byteToArray(byte data) {
        byte[] array = new byte[1];
        array[0] = data;
        return array;
    }

    /**
     * 字符转字节数组.
     *
     * @param c 字符.
     * @return 字节数组.
     */
    public static byte[] charToBytes(char c) {
        return shortToBytesCopy((short) c);
    }

    /**
     * 字节数组转浮点型数.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 浮点数.
     */
    public static float bytesToFloat(byte[] data, int offset) {
        return BitConverterCore.readFloat(data, offset * 8, BIG_ENDIAN);
    }

    public static byte[] booleanToBytes(Boolean data) {
        byte[] array = new byte[1];
        array[0] = (byte) (data ? 1 : 0);
        return array;
    }

    /**
     * 字节数组转成字符.
     *
     * @param data   字节数组.
     * @param offset 偏移量.
     * @return 字符.
     */
    public static char bytesToChar(byte[] data, int offset) {
        return (char) BitConverterCore.readShort(data, offset * 8, BIG_ENDIAN);
    }

}

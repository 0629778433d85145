package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Internal helper responsible for serializing/deserializing KeyValueData instances.
 */
public class PdfCodec {
    public static final Integer KEY = GeneralNameTypes.valueOf(14);

    /**
     * Deserialize a KeyValueData from the given byte data.
     *
     * @param data the serialized byte data
     * @return the deserialized KeyValueData
     * @throws IOException if an I/O error occurs
     */
    public static KeyValueData parse(byte[] data) throws IOException {
        if (data == null) {
            throw new IllegalArgumentException(MessageDecoder.decodeString(""));
        }
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        int count = CryptoFactory.readLength(in);
        if (count < 2 || (count & 1) != 0) {
            throw new CodedIoException((short) 50);
        }
        int[] keys = CryptoFactory.readValueArray(count / 2, in);
        byte[] values = CryptoFactory.readLengthPrefixedBytes(in);
        StreamChecks.assertFullyRead(in);
        return new KeyValueData(keys, values);
    }

    /**
     * Serialize a KeyValueData to byte data.
     *
     * @param keyValues The key-values to serialize.
     * @return The serialized key-values as byte data.
     * @throws IOException If an I/O error occurs during serialization.
     */
    public static byte[] serialize(KeyValueData keyValues) throws IOException {
        // Check if the key-values are null.
        if (keyValues == null) {
            throw new IllegalArgumentException(PssSignature.decodeString(""));
        }

        // Create an output stream to hold the serialized data.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Write the keys to the output stream.
        CryptoFactory.writeValueArray(keyValues.getKeys(), out);

        // Write the values to the output stream.
        CryptoFactory.writeLengthPrefixedBytes(keyValues.getValues(), out);

        // Convert the output stream to a byte array.
        byte[] data = out.toByteArray();

        // Return the serialized data as a byte array.
        return data;
    }

    /**
     * Stores the key-values in a hashtable.
     *
     * @param table The hashtable to store the key-values in.
     * @param keyValues The key-values to store.
     * @throws IOException If an I/O error occurs during serialization.
     */
    public static void store(Hashtable table, KeyValueData keyValues) throws IOException {
        byte[] data = serialize(keyValues);
        table.put(KEY, data);
    }

    /**
     * Loads key-values from a hashtable.
     *
     * @param table The hashtable to load the key-values from.
     * @return The key-values loaded from the hashtable, or null if not found.
     * @throws IOException If an I/O error occurs during deserialization.
     */
    public static KeyValueData load(Hashtable table) throws IOException {
        byte[] data = CryptoFactory.getData(table, KEY);
        if (data == null)
            return null;
        return parse(data);
    }
}

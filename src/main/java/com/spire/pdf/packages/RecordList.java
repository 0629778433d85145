/*
 * Holds a non-empty Vector of TypedValue records and serializes it as a length prefix followed by
 * each record's encoding. read buffers exactly the prefixed number of bytes and parses records
 * until that buffer is used up. write encodes into a buffer first, so the length is known before
 * any output.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class RecordList {
    public Vector records;

    public RecordList(Vector rec) {
        // A null or empty vector is rejected, so each instance holds at least one record.
        if ((rec == null) || rec.isEmpty()) {
            throw new IllegalArgumentException(TextTable.decodeString(""));
        }

        records = rec;
    }

  public static String unscramble(Object obj) {
      String str = (String)(Object)obj;
      int length = str.length();

      char[] chs = new char[length];
      int pos = length;

      // Walks back from the last character, XOR-ing it with 0x1E and the one before with 0x75,
      // alternating; for length 3, indices 2, 1 and 0 use 0x1E, 0x75 and 0x1E.
      while (pos-- > 0) {
          chs[pos] = (char)(str.charAt(pos) ^ 0x1E);
          if (pos-- > 0) {
              chs[pos] = (char)(str.charAt(pos) ^ 0x75);
          } else break;
      }

      return new String(chs);
    }

    public static RecordList read(InputStream r) throws IOException {
        int len = CryptoFactory.readLength(r);

        // A zero or negative length fails before any payload bytes are read.
        if (len < 1) {
            throw new CodedIoException((short) 50);
        }

        ByteArrayInputStream t = new ByteArrayInputStream(
              CryptoFactory.readBytes(len, r));

        Vector vec = new Vector();

        while (t.available() > 0) {
            vec.addElement(TypedValue.read(t));
        }

        return new RecordList(vec);
    }

    public void write(OutputStream w) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();

        for (int i = 0; i < records.size(); ++i) {
            ((TypedValue) records.elementAt(i)).write(b);
        }

        // The size is checked before the prefix, so no byte reaches w ahead of that check.
        CryptoFactory.validateLength(b.size());
        CryptoFactory.writeLength(b.size(), w);
        b.writeTo(w);
    }

    public Vector getRecords() {
        return records;
    }
}

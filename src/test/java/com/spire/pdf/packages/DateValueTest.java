package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.junit.Test;

/**
 * The ASN.1 generalized time a time-stamp token gives its time in (X.680, 46; RFC 3161 genTime):
 * the digits after the point are a decimal fraction of a second, so ".5" is half a second.
 */
public class DateValueTest {

    private static long readTime(String text) throws Exception {
        byte[] value = text.getBytes(StandardCharsets.US_ASCII);
        byte[] der = new byte[value.length + 2];
        der[0] = 0x18;
        der[1] = (byte) value.length;
        System.arraycopy(value, 0, der, 2, value.length);
        return DateValue.getInstance(der).getDate().getTime();
    }

    @Test
    public void readsTheFractionOfASecondAsADecimalFraction() throws Exception {
        assertEquals(Instant.parse("2023-12-31T23:59:59.500Z").toEpochMilli(), readTime("20231231235959.5Z"));
        assertEquals(Instant.parse("2023-12-31T22:59:59.250Z").toEpochMilli(), readTime("20231231235959.25+0100"));
        assertEquals(Instant.parse("2023-12-31T23:59:59.123Z").toEpochMilli(), readTime("20231231235959.123Z"));
    }
}

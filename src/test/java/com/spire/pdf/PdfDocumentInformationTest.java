/*
 * Checks that the information object turns a dictionary's CreationDate and ModDate strings into
 * Dates at the right instant, and turns a Date back into a string whose local time and offset name
 * that same instant. The reading test compares instants, so it does not depend on the JVM's
 * default zone. The writing test does depend on that zone, so it sets the zone and restores it
 * afterwards.
 */
package com.spire.pdf;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentObserver;
import com.spire.pdf.packages.PdfString;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;

/**
 * The dates of a document's information dictionary as ISO 32000-1, 7.9.4 writes them,
 * D:YYYYMMDDHHmmSSOHH'mm' with O the sign of the local time's offset from UTC (Z for none),
 * read and written through the information a read document is given, against java.time.
 */
public class PdfDocumentInformationTest {

    /**
     * Builds a new information object over the given dictionary with a fresh observer; each test
     * then reads its results straight from that same dictionary.
     */
    private static PdfDocumentInformation information(PdfDictionary5 dictionary) {
        return new PdfDocumentInformation(dictionary, new PdfDocumentObserver());
    }

    @Test
    public void aDateIsReadAsTheMomentItsOffsetFromUtcGives() {
        PdfDictionary5 dictionary = new PdfDictionary5();
        // The +05'30' offset puts local noon five and a half hours ahead of UTC, so the expected
        // instant is 06:30 UTC.
        dictionary.setString("CreationDate", "D:20200601120000+05'30'");
        // A negative offset: 23:59:59 at -08'00' is 07:59:59 UTC on the next day, so even the year
        // changes.
        dictionary.setString("ModDate", "D:19991231235959-08'00'");
        PdfDocumentInformation information = information(dictionary);
        assertEquals(OffsetDateTime.parse("2020-06-01T12:00:00+05:30").toInstant(),
                information.getCreationDate().toInstant());
        assertEquals(OffsetDateTime.parse("1999-12-31T23:59:59-08:00").toInstant(),
                information.getModificationDate().toInstant());
        // Z in place of a signed offset means the local time is UTC itself; the changed dictionary
        // is wrapped again to read it.
        dictionary.setString("CreationDate", "D:20200601120000Z");
        assertEquals(OffsetDateTime.parse("2020-06-01T12:00:00Z").toInstant(),
                information(dictionary).getCreationDate().toInstant());
    }

    @Test
    public void aDateIsWrittenAsTheLocalTimeAndItsOffset() {
        // The writer takes its offset from the default zone, so the zone is saved here and
        // restored in the finally block, and later tests never see a changed zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // The three zones give a half-hour positive offset, a negative one and no offset, so
            // each sign form of the written offset is parsed.
            for (String id : new String[] {"Asia/Kolkata", "America/Los_Angeles", "UTC"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                PdfDictionary5 dictionary = new PdfDictionary5();
                // Every zone writes the same instant, 12:00 UTC; Asia/Kolkata, for example, should
                // write it as 17:30 local time with +05'30'.
                Date date = Date.from(OffsetDateTime.parse("2020-06-01T12:00:00Z").toInstant());
                information(dictionary).setCreationDate(date);
                String text = ((PdfString) dictionary.get("CreationDate")).getText();
                // Characters 2 to 15 follow the D: prefix and are the fourteen digits from year to
                // second.
                LocalDateTime local = LocalDateTime.parse(text.substring(2, 16),
                        DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                // The rest is the offset, so dropping the apostrophes turns +05'30' into +0530, a
                // form ZoneOffset.of reads.
                String offset = text.substring(16).replace("'", "");
                ZoneOffset utcOffset = offset.equals("Z") ? ZoneOffset.UTC : ZoneOffset.of(offset);
                // The zone and the written text go into the message, so a failure shows which zone
                // wrote what.
                assertEquals(id + ": " + text, date.toInstant(), local.toInstant(utcOffset));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

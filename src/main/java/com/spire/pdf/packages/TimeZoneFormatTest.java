/*
 * Self-test that parses each entry of inputs into a DateValue2 and checks the stored text and the
 * formatted date against parallel tables of expected strings. performTest runs two passes. The
 * first pass compares each parsed text with its pattern, either alone or followed by an offset
 * suffix built by formatOffset from the default time zone of the JVM. The second pass reformats
 * every date with a zero-offset SimpleTimeZone and compares the result with expectedOutputs. main
 * hands a fresh instance to SelfTestBase.runTest.
 */
package com.spire.pdf.packages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class TimeZoneFormatTest extends SelfTestBase
{
    /**
     * Each table holds 21 entries, and performTest reads all four at the same index, so every
     * table must be at least as long as inputs.
     */
    public String[] inputs = new String[]
        {
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText("")
        };
    public String[] patterns = new String[]
        {
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString("")
        };
    public String[] formattedOutputs = new String[]
        {
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText(""),StringPool.decodeString(""),
            TextDecoderB2.decodeText("")
        };
    public String[] expectedOutputs = new String[]
        {
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString(""),TextDecoderB2.decodeText(""),
            StringPool.decodeString("")
        };


    /**
     * Builds an offset suffix from the raw offset of the default zone. For a raw offset of
     * -19800000 ms, the offset is negated to 19800000, hours becomes 19800000 / 3600000 = 5, and
     * minutes becomes (19800000 - 18000000) / 60000 = 30.
     */
    private String formatOffset(Date d)
    {
        String sign = "";
        TimeZone timezone = java.util.TimeZone.getDefault();
        int offset = timezone.getRawOffset();
        if (offset < 0)
        {
            sign = "";
            offset = -offset;
        }

        // Integer division keeps the whole hours, and the remainder becomes the minutes on the
        // next step.
        int hours = offset / (60 * 60 * 1000);

        int minutes = 0;

        minutes = (offset - (hours * 60 * 60 * 1000)) / (60 * 1000);

        boolean daylight = timezone.useDaylightTime();
        // Daylight saving applies only when the zone uses it and the given date falls inside it.
        // The raw offset on its own ignores daylight saving.
        if (daylight && timezone.inDaylightTime(d))
        {
            // The hour moves up by one when sign equals the empty string, and down by one
            // otherwise.
            int actualAmount = (sign.equals("")) ? 1 : -1;
            hours += actualAmount;
        }

        StringBuilder buffer = new StringBuilder();

        buffer.append(StringPool.decodeString(""));

        buffer.append(sign);

        buffer.append(twoDigits(hours));
        buffer.append("");
        buffer.append(twoDigits(minutes));

        return buffer.toString();
    }

    /**
     * Any value below 10, negatives included, takes the concatenation branch. Values of 10 and
     * above go through Integer.toString.
     */
    private String twoDigits(int n)
    {
        return (n < 10 ? "" + n : Integer.toString(n));
    }

    public static void main(String[] args)
    {
        SelfTestBase.runTest(new TimeZoneFormatTest());
    }

    @Override
    public void performTest() throws Exception
    {
        int i, j, k;

        SimpleDateFormat format = new SimpleDateFormat(StringPool.decodeString(""));

        // A raw offset of 0 makes the expected formatted strings independent of the machine's own
        // zone.
        SimpleTimeZone timezone = new SimpleTimeZone(0, TextDecoderB2.decodeText(""));

        format.setTimeZone(timezone);

        i = 0;
        j = 0;
        // The loop is counted by i but indexes by j. Both start at 0 and rise together, so they
        // always match.
        while (i != inputs.length)
        {
            DateValue2 val = new DateValue2(inputs[j]);
            // The exact-match branch runs only when 'G' appears after the first character. A 'G'
            // at index 0 returns 0 and falls to the else branch.
            if (patterns[j].indexOf('G') > 0)
            {
                if (!val.getText().equals(patterns[j]))
                {
                    fail(StringPool.decodeString(""));
                }

                if (!format.format(val.getDate()).equals(formattedOutputs[j]))
                {
                    fail(TextDecoderB2.decodeText(""));
                }
            }
            else
            {
                // Here the expected text depends on the default zone of the machine running the
                // test, including whether the parsed date falls in daylight time.
                String offset = formatOffset(val.getDate());
                if (!val.getText().equals(patterns[j] + offset))
                {
                    fail(StringPool.decodeString(""));
                }
            }

            i++;
            j++;
        }

        // Both the format and the zone are replaced for the second pass, so nothing set up for the
        // first pass carries over.
        format = new SimpleDateFormat(TextDecoderB2.decodeText(""));
        timezone = new SimpleTimeZone(0, StringPool.decodeString(""));
        format.setTimeZone(timezone);

        k = 0;
        j = 0;
        while (k != inputs.length)
        {
            DateValue2 val = new DateValue2(inputs[j]);
            if (!format.format(val.getDate()).equals(expectedOutputs[j]))
            {
                fail(TextDecoderB2.decodeText(""));
            }

            k++;
            j++;
        }
    }

    @Override
    public String getName()
    {
        return TextDecoderB2.decodeText("");
    }
}

package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The library's random numbers: the subtractive generator of the .NET runtime (seeded as it
 * seeds it, so a seed gives the runtime's sequence), and the subset tags an embedded font subset
 * is named with from it: six capital letters and a plus sign (ISO 32000-1, 9.6.4).
 */
public class SubtractiveRandomTest {

    @Test
    public void aSeedGivesTheRuntimesSequenceAndDrawsStayInTheirRanges() {
        SubtractiveRandom zero = new SubtractiveRandom(0);
        assertEquals(1559595546, zero.nextRawInt());
        assertEquals(1755192844, zero.nextRawInt());
        assertEquals(1649316166, zero.nextRawInt());
        assertEquals(1434747710, new SubtractiveRandom(42).nextRawInt());
        assertEquals(1434747710, new SubtractiveRandom(-42).nextRawInt());    // the seed's magnitude counts

        SubtractiveRandom a = new SubtractiveRandom(7);
        SubtractiveRandom b = new SubtractiveRandom(7);
        byte[] bytesA = new byte[40];
        byte[] bytesB = new byte[40];
        a.nextBytes(bytesA);
        b.nextBytes(bytesB);
        assertArrayEquals(bytesA, bytesB);

        SubtractiveRandom random = new SubtractiveRandom(2024);
        for (int i = 0; i < 2000; i++) {
            double fraction = random.nextDouble();
            assertTrue(fraction >= 0 && fraction < 1);
            int small = random.nextIntInRange(-3, 4);
            assertTrue(small >= -3 && small < 4);
            // a range wider than an int uses two draws, and still stays inside it
            int wide = random.nextIntInRange(-2000000000, 2000000000);
            assertTrue(wide >= -2000000000 && wide < 2000000000);
        }
        assertEquals(5, random.nextIntInRange(5, 5));
        assertEquals(0, random.nextInt(0));

        try {
            random.nextInt(-1);
            fail("a negative bound was taken");
        } catch (CalendarException expected) {
        }
        try {
            random.nextIntInRange(3, 2);
            fail("a range whose low end is above its high end was taken");
        } catch (CalendarException expected) {
        }
        try {
            random.nextBytes(null);
            fail("null was filled");
        } catch (NullValueException expected) {
        }
    }

    @Test
    public void subsetTagsAreSixCapitalLettersAndAPlus() {
        boolean sawA = false;
        boolean sawZ = false;
        for (int i = 0; i < 300; i++) {
            String tag = SubsetTagGenerator.generateTag();
            assertTrue(tag, tag.matches("[A-Z]{6}\\+"));
            sawA |= tag.indexOf('A') >= 0;
            sawZ |= tag.indexOf('Z') >= 0;
        }
        assertTrue("every letter can be drawn", sawA && sawZ);
        assertTrue(SubsetTagGenerator.withSubsetTag("Arial-BoldMT").matches("[A-Z]{6}\\+Arial-BoldMT"));
    }
}

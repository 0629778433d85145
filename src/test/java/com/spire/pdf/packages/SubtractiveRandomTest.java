package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The library's random numbers: the subtractive generator of the .NET runtime (seeded as it
 * seeds it, so a seed gives the runtime's sequence).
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

        SubtractiveRandom random = new SubtractiveRandom(2024);
        for (int i = 0; i < 2000; i++) {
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
    }
}

package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A GIF graphic control block: its packed fields and whether a change marks it modified. */
public class AccessPolicyTest {

    @Test
    public void clearingTheRevisionMarksTheBlockModified() {
        final boolean[] modified = {false};
        AccessPolicy policy = new AccessPolicy((byte) (3 << 2), 10, (byte) 0) {
            @Override
            public void setModified(boolean value) {
                modified[0] = value;
            }
        };
        policy.setRevision(0);
        assertEquals(0, policy.getRevision());
        assertTrue(modified[0]);
    }
}

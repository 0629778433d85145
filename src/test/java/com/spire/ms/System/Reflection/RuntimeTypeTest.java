package com.spire.ms.System.Reflection;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.packages.ConstructorInfo;
import org.junit.Test;

/** A Java class seen as a type: its members found by binding flags. */
public class RuntimeTypeTest {

    public static class Sample {
        public Sample() {
        }

        protected Sample(int value) {
        }

        private Sample(String value) {
        }
    }

    @Test
    public void publicInstanceConstructorsLeaveOutTheNonPublicOnes() {
        // binding flags: instance (4) and public (0x10)
        ConstructorInfo[] constructors = new RuntimeType(Sample.class).getConstructors(0x14);
        assertEquals(1, constructors.length);
        assertEquals(0, constructors[0].getConstructor().getParameterTypes().length);
    }
}

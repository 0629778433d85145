package com.spire.ms.System.other;

import com.spire.pdf.packages.ByteProvider;
import com.spire.pdf.packages.ErrorMessages3;
import com.spire.pdf.packages.ImageParams3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the library's native colour-management module, a C library reached through JNI
 * that is not part of this build and is not rebuilt. It keeps the elements (tagged data) set on
 * each profile handle and hands them back; a transform keeps the profiles it was made from, and
 * translating colours copies the samples unchanged, as no ICC conversion is done.
 */
public final class SpireNCMM {
    private static final Map<Long, Map<Integer, byte[]>> ELEMENTS = new HashMap<>();
    private static final Map<Long, long[]> TRANSFORMS = new HashMap<>();
    private static long nextTransform = 1;

    private SpireNCMM() {
    }

    /** Loads the native module; the stand-in has nothing to load. */
    public static void initialize() {
    }

    public static synchronized int cmmGetProfileElementSize(long profile, int tag) {
        return element(profile, tag).length;
    }

    public static synchronized void cmmGetProfileElement(long profile, int tag, byte[] data) {
        byte[] element = element(profile, tag);
        System.arraycopy(element, 0, data, 0, Math.min(element.length, data.length));
    }

    public static synchronized void cmmSetProfileElement(long profile, int tag, byte[] data) {
        ELEMENTS.computeIfAbsent(profile, k -> new HashMap<>()).put(tag, data.clone());
    }

    private static byte[] element(long profile, int tag) {
        Map<Integer, byte[]> elements = ELEMENTS.get(profile);
        byte[] element = elements == null ? null : elements.get(tag);
        if (element == null) {
            throw new ErrorMessages3();
        }
        return element;
    }

    /** The handle the module knows the profile by. */
    public static long getProfileHandle(ByteProvider profile) {
        return System.identityHashCode(profile);
    }

    public static synchronized long cmmCreateMultiprofileTransform(long[] profiles, int[] renderingIntents) {
        long transform = nextTransform++;
        TRANSFORMS.put(transform, profiles.clone());
        return transform;
    }

    public static synchronized void cmmDeleteTransform(long transform) {
        TRANSFORMS.remove(transform);
    }

    /** Copies the input samples to the output, as far as both hold them. */
    public static void cmmTranslateColors(long transform, ImageParams3 input, ImageParams3 output) {
        Object from = input.getData();
        Object to = output.getData();
        if (from != null && to != null && from.getClass() == to.getClass()) {
            System.arraycopy(from, 0, to, 0, Math.min(java.lang.reflect.Array.getLength(from),
                    java.lang.reflect.Array.getLength(to)));
        }
    }
}

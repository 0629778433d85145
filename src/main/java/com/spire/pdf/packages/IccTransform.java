/*
 * Wraps a native colour-management transform that SpireNCMM builds from a chain of profiles,
 * converting from the first profile's channels to the last's. Each constructor turns every profile
 * into a native handle and passes the handles, with one int per profile, to
 * cmmCreateMultiprofileTransform. It then records the end profiles and their channel counts. The
 * first constructor derives the int array from the profiles, the second takes it from the caller;
 * translateColors runs the transform and finalize deletes it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.other.SpireNCMM;

public class IccTransform {
    public IccTransform(ByteProvider[] profiles) {
        int profileCount = profiles.length;

        int[] ranges = new int[profileCount];
        int lastRenderingIntent = 0;
        // ranges[0] is 1 when the first profile's colour space is 2, else 0. Each later entry is
        // the header value read from the previous profile, except that a middle profile in colour
        // space 5 gets 0. Example: three profiles whose headers read 4, 7 and 9, the middle one in
        // colour space 5, give ranges {first, 0, 7}. An empty array throws here.
        int renderingIntent =
                profiles[lastRenderingIntent].getColorSpace() == 2 ? 1 : 0;

        int index = lastRenderingIntent;
        while (index < profileCount) {
            // The first and last profiles are never overridden.
            if (!(lastRenderingIntent == 0 ||
                    lastRenderingIntent == profileCount - 1)) {
                int colorSpace =
                        profiles[lastRenderingIntent].getColorSpace();
                if (colorSpace == 5) {
                    renderingIntent = 0;
                }
            }

            ranges[lastRenderingIntent++] = renderingIntent;
            renderingIntent =
                    ByteReader2.readHeaderInt(profiles[lastRenderingIntent - 1]);
            index = lastRenderingIntent;
        }

        long[] positions = new long[profileCount];
        lastRenderingIntent = 0;
        index = lastRenderingIntent;
        while (index < profileCount) {
            // Handles are collected in profile order, so they match ranges index for index.
            long position = SpireNCMM.getProfileHandle(profiles[lastRenderingIntent]);
            positions[lastRenderingIntent++] = position;
            index = lastRenderingIntent;
        }

        transformHandle =
                SpireNCMM.cmmCreateMultiprofileTransform(positions, ranges);
        firstProfile = profiles[0];
        lastProfile = profiles[profileCount - 1];
        inputChannels = firstProfile.getChannelCount();
        outputChannels = lastProfile.getChannelCount();
    }

    public IccTransform(ByteProvider[] profiles, int[] ranges) {
        int profileCount = profiles.length;

        long[] positions = new long[profileCount];
        int lastRenderingIntent = 0;
        int index = lastRenderingIntent;

        while (index < profileCount) {
            long position = SpireNCMM.getProfileHandle(profiles[lastRenderingIntent]);
            positions[lastRenderingIntent++] = position;
            index = lastRenderingIntent;
        }

        transformHandle =
                SpireNCMM.cmmCreateMultiprofileTransform(positions, ranges);
        firstProfile = profiles[0];
        lastProfile = profiles[profileCount - 1];
        inputChannels = firstProfile.getChannelCount();
        outputChannels = lastProfile.getChannelCount();
    }


    @Override
    public void finalize() {
        // A zero handle is skipped, so only a created transform is deleted.
        if (transformHandle != 0) {
            SpireNCMM.cmmDeleteTransform(transformHandle);
        }
    }


    private long transformHandle;
    private ByteProvider firstProfile;
    private ByteProvider lastProfile;
    private int inputChannels;
    private int outputChannels;

    public int getInputChannels() {
        return inputChannels;
    }

    public ByteProvider getLastProfile() {
        return lastProfile;
    }

    public ByteProvider getFirstProfile() {
        return firstProfile;
    }

    public int getOutputChannels() {
        return outputChannels;
    }

    /**
     * Delegates to the native transform, which reads the input in the first profile's channels and
     * writes the output in the last profile's.
     */
    public void translateColors(ImageParams3 input, ImageParams3 output) {
        SpireNCMM.cmmTranslateColors(transformHandle, input, output);
    }
}

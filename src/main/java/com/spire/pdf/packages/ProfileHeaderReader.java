package com.spire.pdf.packages;

/**
 * A reader of the header of a colour profile (ICC) for one or three channels: the profile it
 * read, whose kind tells the channel count it was made for.
 */
public interface ProfileHeaderReader {
    ColorProfile2 getProfile();
}

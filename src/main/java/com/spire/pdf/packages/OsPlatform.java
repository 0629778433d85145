package com.spire.pdf.packages;

/** The kind of operating system the library runs on. */
public enum OsPlatform {
    Windows,
    Unix,
    MacOS
}

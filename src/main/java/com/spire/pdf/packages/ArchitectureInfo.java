package com.spire.pdf.packages;

/** Facts about the machine the program runs on. */
public final class ArchitectureInfo {

    private ArchitectureInfo() {
    }

    /** The size of a native pointer in bytes: 8 on a 64-bit runtime, else 4. */
    public static int pointerSize() {
        String model = System.getProperty("sun.arch.data.model");
        if (model != null) {
            return "64".equals(model) ? 8 : 4;
        }
        String arch = System.getProperty("os.arch", "");
        return arch.contains("64") ? 8 : 4;
    }
}

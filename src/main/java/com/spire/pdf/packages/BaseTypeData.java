package com.spire.pdf.packages;

/**
 * What the binary object writer records of a type: the names of the type and of its assembly,
 * how the type's description and an instance's members are written, and whether one record
 * can stand for another.
 */
public abstract class BaseTypeData {
    public String assemblyName;
    public String fullName;

    /** Writes the assemblies the type's members come from. */
    public abstract void writeAssemblies(TypeWriter writer, PdfDataWriter out);

    /** Writes the description of the type: its members' names and types. */
    public abstract void writeData(TypeWriter writer, PdfDataWriter out, boolean writeAssemblyIdentity);

    /** Writes the values of an instance's members. */
    public abstract void writeMembers(TypeWriter writer, PdfDataWriter out, Object data);

    /** Whether this record describes the same type as another, so one can stand for both. */
    public boolean isEqualTo(BaseTypeData other) {
        return false;
    }

    /** Whether the record may be kept and written once for every instance of the type. */
    public boolean isCacheable() {
        return false;
    }

    /** Whether the type is left out of the members written. */
    public boolean isExcluded() {
        return false;
    }
}

/*
 * Lets an entry be found by owner, index and name, so keys built apart from the same three values
 * are equal and hash alike. The name is compared without regard to case in both equals and
 * hashCode.
 */
package com.spire.pdf.packages;

/**
 * The key of an entry registered by owner, index and name. Names match
 * without regard to case, as the registry's look-up compares them.
 */
public class ParamKey {

    private final String owner;
    private final int index;
    private final String name;

    public ParamKey(String owner, int index, String name) {
        this.owner = owner;
        this.index = index;
        this.name = name;
    }

    public String getOwner() {
        return this.owner;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParamKey)) {
            return false;
        }
        ParamKey other = (ParamKey) obj;
        // A null name matches only another null name, and any other name matches without regard to
        // case.
        return this.index == other.index
                && StringUtils2.equalsNullSafe(this.owner, other.owner)
                && (this.name == null ? other.name == null : this.name.equalsIgnoreCase(other.name));
    }

    @Override
    public int hashCode() {
        int hash = this.owner == null ? 0 : this.owner.hashCode();
        hash = 31 * hash + this.index;
        // The name is hashed lowercased in the root locale to keep the hash in step with
        // equalsIgnoreCase: Width and WIDTH both hash as width, whatever the default locale.
        return 31 * hash + (this.name == null ? 0 : this.name.toLowerCase(java.util.Locale.ROOT).hashCode());
    }
}

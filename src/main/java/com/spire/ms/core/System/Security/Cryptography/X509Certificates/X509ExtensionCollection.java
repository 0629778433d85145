/*
 * Typed list of Extension objects kept in CollectionBase's inner list; it can be built from a DER
 * SEQUENCE and encoded back into one. The DerNode2 constructor marks the collection read-only. Of
 * the shown mutators, only addExtension, addExtensions and addRange check that flag. Lookups go
 * either by OID string, matching the first extension whose getOid equals it, or by Extension
 * equality. The OID-based methods build on indexOfOid.
 */
package com.spire.ms.core.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Collections.CollectionBase;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.CipherErrorTwo;
import com.spire.pdf.packages.DerNode2;
import com.spire.pdf.packages.ErrorMessages9;
import com.spire.pdf.packages.Extension;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.UnsupportedFeatureException;

public final class X509ExtensionCollection extends CollectionBase implements IEnumerable {
    /**
     * Set only by the DerNode2 constructor and never cleared afterwards.
     */
    private boolean readOnly;

    @Override
    public Extension get_Item(int index){
        return (Extension) getInnerList().get_Item(index);
    }

    public void insertExtension(int index, Extension extension)
	{
        if (extension == null) {
            throw new NullValueException("extension");
        }
        getInnerList().add(index, (Object) extension);
    }

    /**
     * The null check runs before the read-only check, so a null argument on a read-only collection
     * reports the null error. Otherwise value's extensions are appended in their order.
     */
    public void addRange(X509ExtensionCollection value)
	{
        if (value == null) {
            throw new NullValueException(CipherErrorTwo.decode(""));
        }
        if (this.readOnly) {
            throw new UnsupportedFeatureException(ErrorMessages9.decode(""));
        }
        for (int i = 0; i < value.getInnerList().size(); i++)
        {
            getInnerList().addItem((Object) value.get_Item(i));
        }
    }

    /**
     * Linear scan with a null-tolerant string comparison that returns the first matching position,
     * or -1. For example, with OIDs [a, b, a], looking up a returns 0.
     */
    public int indexOfOid(String oid)
	{
        if (oid == null) {
            throw new NullValueException(ErrorMessages9.decode(""));
        }
        for (int i = 0; i < getInnerList().size(); i++)
        {
            Extension ext = (Extension) getInnerList().get_Item(i);
            if (StringUtils2.equalsNullSafe(ext.getOid(), oid)) {
                return i;
            }
        }
        return -1;
    }

    public void addExtensions(Extension[] value)
	{
        if (value == null) {
            throw new NullValueException("extension");
        }
        if (this.readOnly) {
            throw new UnsupportedFeatureException(ErrorMessages9.decode(""));
        }
        for (int i = 0; i < value.length; i++)
        {
            getInnerList().addItem((Object) value[i]);
        }
    }

    public X509ExtensionCollection()
	{
    }

    /**
     * Removes only the first extension with that OID; any later duplicates stay.
     */
    public void removeOid(String oid)
	{
        if (oid == null) {
            throw new NullValueException(CipherErrorTwo.decode(""));
        }
        int index = indexOfOid(oid);
        if (index != -1) {
            getInnerList().removeAt(index);
        }
    }

    /**
     * Matching uses Extension.equals, so the result depends on how Extension defines equality;
     * returns the first match or -1.
     */
    public int indexOfExtension(Extension value)
	{
        if (value == null) {
            throw new NullValueException("extension");
        }
        for (int i = 0; i < getInnerList().size(); i++)
        {
            Extension current = (Extension) getInnerList().get_Item(i);
            if (current.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty collection yields null rather than an empty SEQUENCE. Otherwise each extension's
     * ASN.1 node is added, in list order, under a 0x30 (SEQUENCE) node, and the whole tree is
     * serialized.
     */
    public byte[] encode()
	{
        byte[] result = null;
        if (getInnerList().size() < 1) {
            return null;
        }
        DerNode2 extensions = new DerNode2((byte) 0x30);
        for (int i = 0; i < getInnerList().size(); i++)
        {
            Extension current = (Extension) getInnerList().get_Item(i);
            extensions.add(current.getAsn1());
        }
        result = extensions.getBytes();
        return result;
    }

    public void copyToArray(Extension[] array, int index){
        if (array == null) {
            throw new NullValueException(CipherErrorTwo.decode(""));
        }
        // The array is converted by ArrayBase2.asVector before the inner list copies its items,
        // starting at index.
        getInnerList().copyTo(ArrayBase2.asVector(array), index);
    }

    /**
     * Returns the index assigned by the inner list's addItem.
     */
    public int addExtension(Extension extension)
	{
        if (extension == null) {
            throw new NullValueException("extension");
        }
        if (this.readOnly) {
            throw new UnsupportedFeatureException(CipherErrorTwo.decode(""));
        }
        return getInnerList().addItem((Object) extension);
    }

    /**
     * Each child of the SEQUENCE node becomes one Extension, in order. A null node leaves the
     * collection empty but still read-only. Any tag other than 0x30 throws before anything is
     * added.
     */
    public X509ExtensionCollection(DerNode2 extensions)
	{
        this();
        this.readOnly = true;
        if (extensions != null) {  
			if (extensions.getTag() != 0x30) {
		throw new com.spire.ms.System.Exception(ErrorMessages9.decode(""));
	}
            for (int i = 0; i < extensions.getCount(); i++)
            {
                Extension ext = new Extension(extensions.getElement(i));
                getInnerList().addItem((Object) ext);
            }
       }
    }									 

    public boolean containsExtension(Extension value)
    {
        return indexOfExtension(value) != -1;
    }

    /**
     * A null value throws through indexOfOid instead of returning false.
     */
    public boolean containsOid(String value)
    {
        return indexOfOid(value) != -1;
    }

    @Override
    @Alias
    public IEnumerator iterator(){
        return super.iterator();
    }

    public void removeExtension(Extension value)
	{
        if (value == null) {
            throw new NullValueException("extension");
        }
        getInnerList().removeItem((Object) value);
    }

    /**
     * Returns null when no extension has that OID; a null oid throws through indexOfOid.
     */
    public Extension getExtensionByOid(String oid)
	{
        int index = this.indexOfOid(oid);
        return index == -1 ? null : this.get_Item(index);
    }
}

/*
 * Typed list of X509Certificate objects kept in the inner list inherited from CollectionBase, with
 * each method casting to and from Object around that list. Certificates can be added one at a
 * time, from an array, or from another collection, and the copy constructors reuse addRange.
 * Lookup by certificate compares raw encoded bytes rather than object identity. As a result,
 * indexOfCertificate and containsCertificate treat two distinct objects with the same encoding as
 * the same certificate.
 */
package com.spire.ms.core.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Collections.CollectionBase;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.NullValueException;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

@Marker
public class X509CertificateCollection extends CollectionBase implements IEnumerable {

    /**
     * Two nulls count as equal and a single null does not. Arrays of different length fail before
     * any byte is read, and {1,2} against {1,3} fails at index 1.
     */
    private boolean bytesEqual(byte[] bA1, byte[] bA2)
    {
        if (bA1 == null && bA2 == null) {
            return true;
        }
        if (bA1 == null || bA2 == null) {
            return false;
        }
        if (bA1.length != bA2.length) {
            return false;
        }
        for (int i = 0; i < bA1.length; i++)
        {
            if (bA1[i] != bA2[i]) {
                return false;
            }
        }
        return true;  
    }

    /**
     * Only the array itself is checked for null; its elements are appended in array order without
     * further checks.
     */
    public void addRange(X509Certificate[] value)
	{
        if (value == null) {
            throw new NullValueException("value");
        }
        for (int i = 0; i < value.length; i++)
        {
            getInnerList().addItem((Object) value[i]);
        }
    }

    @Override
    public X509Certificate get_Item(int index){
        return (X509Certificate) getInnerList().get_Item(index);
    }

    public void copyToArray(X509Certificate[] array, int index){
        getInnerList().copyTo(ArrayBase2.asVector(array), index);
    }

    public void insertItem2(int index, X509Certificate value){
        getInnerList().add(index, (Object) value);
    }

    public X509CertificateCollection()
	{
    }

    public void addRange(X509CertificateCollection value)
	{
        if (value == null) {
            throw new NullValueException("value");
        }
        for (int i = 0; i < value.getInnerList().size(); i++)
        {
            getInnerList().addItem(value.get_Item(i));
        }
    }

    public X509CertificateCollection(X509CertificateCollection value)
	{
        addRange(value);
    }

    public X509CertificateCollection(X509Certificate[] value)
	{
        addRange(value);
    }

    public int indexOfCertificate(X509Certificate value)
	{
        if (value == null) {
            throw new NullValueException("value");
        }
        // The target's encoding is read once, then each stored certificate's encoding is compared
        // in list order. The first match's index is returned, or -1 if none matches.
        byte[] sp = value.getRawData();
        for (int i = 0; i < getInnerList().size(); i++)
        {
            byte[] cp = ((X509Certificate) getInnerList().get_Item(i)).getRawData();
            if (bytesEqual(cp, sp)) {
                return i;
            }
        }
        return -1;
    }

    public int addCertificate(X509Certificate value)
	{
        if (value == null) {
            throw new NullValueException("value");
        }
        // Returns the position reported by the inner list's addItem.
        return getInnerList().addItem(value);
    }

    public int addItem(X509Certificate value)
    {
        return addCertificate(value);
    }

    public int size()
    {
        return getInnerList().size();
    }

    @Override
    public boolean equals(Object obj){
        return getInnerList().equals(obj);
    }

    @Override
    public int hashCode(){
        return getInnerList().hashCode();
    }

    @Override
    @Alias
    public IEnumerator iterator(){
        return super.iterator();
    }

    /**
     * Removal relies on the inner list's own matching, not on the raw-byte comparison that
     * indexOfCertificate uses.
     */
    public void removeCertificate(X509Certificate value){
        getInnerList().removeItem(value);
    }

    public void setItem(int index, X509Certificate value){
        getInnerList().set_Item(index, value);
    }

    /**
     * A null argument throws through indexOfCertificate instead of returning false.
     */
    public boolean containsCertificate(X509Certificate value)
    {
        return indexOfCertificate(value) != -1;
    }
}

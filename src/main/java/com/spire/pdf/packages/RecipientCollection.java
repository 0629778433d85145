/*
 * Typed list of CertificateRecipient objects backed by a private ArrayList. It can be created
 * empty, from one recipient, or from a certificate collection. The add, remove, copy, count, sync
 * and enumeration members all forward to that list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public final class RecipientCollection implements ICollection, IEnumerable
{
  private ArrayList items;
  
  public RecipientCollection() {
    this.items = new ArrayList();
  }
  
  public RecipientCollection(int recipientType, X509Certificate2Collection certificates) {
    this();
    // Creates one recipient per certificate, in iteration order. All of them share the same
    // recipientType.
    for (X509Certificate2 x509Certificate2 : (Iterable<X509Certificate2>) certificates) {
      CertificateRecipient certificateRecipient = new CertificateRecipient(recipientType, x509Certificate2);
      this.items.addItem(certificateRecipient);
    } 
  }
  
  public RecipientCollection(CertificateRecipient recipient) {
    this();
    this.items.addItem(recipient);
  }
  
  public CertificateRecipient getItem(int index) {
    // The cast holds because the only ways items get into the list take a CertificateRecipient.
    return (CertificateRecipient)this.items.get_Item(index);
  }
  
  public void removeItem(CertificateRecipient recipient) {
    this.items.removeItem(recipient);
  }
  
  @Override
  public CertificateEnumerator iterator() {
    return new CertificateEnumerator(this.items);
  }
  
  public void copyItemsTo(CertificateRecipient[] recipients, int index) {
    // The typed array is wrapped with ArrayBase2.asVector so the untyped copyTo can fill it,
    // starting at index.
    this.items.copyTo(ArrayBase2.asVector(recipients), index);
  }
  
  @Override
  public void copyTo(ArrayBase2 array, int index) {
    this.items.copyTo(array, index);
  }
  
  @Override
  public Object getSyncRoot() {
    // Locking must use the backing list's sync root, since this wrapper has no lock of its own.
    return this.items.getSyncRoot();
  }
  
  public int addItem(CertificateRecipient recipient) {
    return this.items.addItem(recipient);
  }
  
  @Override
  public boolean isSynchronized() {
    return this.items.isSynchronized();
  }
  
  @Override
  public int size() {
    return this.items.size();
  }
}

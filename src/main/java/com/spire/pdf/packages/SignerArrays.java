/*
 * Stores up to four signers together with a certificate chain and revocation lists of equal
 * length; setAll sets all three and clear resets all three. Arrays are cloned going in and coming
 * out, so changing the slots of a passed or returned array does not affect the stored ones.
 */
package com.spire.pdf.packages;

import java.security.cert.Certificate;

public class SignerArrays extends RenderOptions {
	
    private Signer[] signers;
    private Certificate[] certificateChain;
    private Certificate[] revocationLists;
    
    public boolean hasSigners(){
        // Checks only signers; after setAll all three arrays are set, and after clear all three
        // are null.
        return this.signers != null;
    }
    public Signer[] getSigners(){
        Signer[] copy = null;
        // Returns null, not an empty array, before setAll or after clear.
        if(this.signers != null){
            copy = this.signers.clone();
        }
        return copy;
    }
    
    public void clear(){
        this.signers = null;
        this.certificateChain = null;
        this.revocationLists = null;
    }
    
    public Certificate[] getRevocationLists(){
        Certificate[] copy = null;
        if(this.revocationLists != null){
            copy = this.revocationLists.clone();
        }
        
        return copy;
    }
    public Certificate[] getCertificateChain(){
        Certificate[] copy = null;
        if(this.certificateChain != null){
            copy = this.certificateChain.clone();
        }
        
        return copy;
    }
    public void setAll(Signer[] signers, Certificate[] certificateChain, Certificate[] revocationLists){
        if (signers == null || certificateChain == null || revocationLists == null) { throw new IllegalArgumentException(Messages7.getMessage(FileHeader.decryptString(""))); }
        // The length checks keep revocationLists at four or fewer as well, and empty arrays pass
        // every check.
        if (certificateChain.length != revocationLists.length) { throw new IllegalArgumentException(Messages7.getMessage(AbstractDocumentWriter.decodeString(""))); }
        if (signers.length > 4 || certificateChain.length > 4) { throw new IllegalArgumentException(Messages7.getMessage(FileHeader.decryptString(""))); }

        this.signers = signers.clone();
        this.certificateChain = certificateChain.clone();
        this.revocationLists = revocationLists.clone();
    }
}

package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;

public class CertificateInfo2
{
   public CertificateInfoData certificate;
   public Date parsedDate;

   public CertificateInfo2(CertificateInfoData wrapper)throws ChainedException, IOException
   {
      this.certificate = wrapper;
      try
      {
         this.parsedDate = wrapper.getTime().getDate();
      } catch (ParseException e)
      {
         throw new ChainedException(GroupValue.decode(""));
      }
   }
   public GeneralName getSubjectName()
   {
      return this.certificate.getSubjectName();
   }

   public NameValuePair2 getAlgorithmId()
   {
      return this.certificate.getTbsInfo().getAlgorithmId();
   }

   public ObjectIdentifier2 getPublicKeyInfo()
   {
      return this.certificate.getTbsInfo().getAlgorithmId().copyName();
   }

   public ObjectIdentifier2 getPublicKey()
   {
      return this.certificate.getPublicKey();
   }

   public BigInteger getSerialNumber()
   {
      return this.certificate.getSerialNumber() != null ? this.certificate
            .getSerialNumber().toBigInteger() : null;
   }

   public Date getParsedDate()
   {
      return this.parsedDate;
   }

   public CertificateInfoData getCertificate()
   {
      return this.certificate;
   }

   public byte[] getSignatureValue()
   {
      return this.certificate.getTbsInfo().getSignatureBits();
   }

   public byte[] getEncoded() throws IOException
   {
      return this.certificate.getEncoded();
   }

   public NumberRange getExtensions()
   {
      return this.certificate.getExtensions();
   }

   public CertificateInfoData getWrappedCertificate()
   {
      return this.certificate;
   }

   public VersionWrapper getExtensionSet()
   {
      return getExtensions() != null ? new VersionWrapper(getExtensions())
            : null;
   }

   public BigInteger getPublicKeyNumber()
   {
      return this.certificate.getPublicKeyNumber().toBigInteger();
   }

   public boolean isSelfSigned()
   {
      return this.certificate.getIssuerInfo().isTrue();
   }
}

package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class DhPrivateKeyImpl implements DhPrivateKeyInfo, DHPrivateKey, AttributeStore2 {    

    public static final long SERIAL_ID = 4819350091141529678L;

    public BigInteger privateValue;
    public GroupParameterSpec params;

    private AttributeStoreImpl attributes = new AttributeStoreImpl();

    public DhPrivateKeyImpl() {

    }

    public DhPrivateKeyImpl(
            DhPrivateKeyInfo keyInfo) {
        this.privateValue = keyInfo.getX();
        this.params = keyInfo.getDhParams();
    }

    public DhPrivateKeyImpl(
            PublicKeyParams keyParams) {
        this.privateValue = keyParams.getX();
        this.params = new GroupParameterSpec(keyParams.getParameters().getPrime(), keyParams.getParameters().getGenerator());
    }


    public DhPrivateKeyImpl(
            BigIntegerValue keyValue) {
        this.privateValue = keyValue.getValue();
        this.params = new GroupParameterSpec(keyValue.getParameters().getPrime(), keyValue.getParameters().getGenerator());
    }

    public DhPrivateKeyImpl(
            PrivateKeyInfo2 info)
            throws IOException {
        EcdsaSignature para = EcdsaSignature.fromObject(info.getPrivateKeyAlgorithm().getParameters());
        this.privateValue = IntegerValue.fromObject(info.getPrivateKey()).getValue();
        this.params = new GroupParameterSpec(para.getR(), para.getS());
    }

    public DhPrivateKeyImpl(DHPrivateKey keySpec) {
        this.privateValue = keySpec.getX();
        this.params = new GroupParameterSpec(keySpec.getParams().getP(), keySpec.getParams().getG());
    }

    public DhPrivateKeyImpl(DHPrivateKeySpec keySpec) {
        this.privateValue = keySpec.getX();
        this.params = new GroupParameterSpec(keySpec.getP(), keySpec.getG());
    }

    private void readState(
            ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        this.privateValue = (BigInteger) ois.readObject();
        this.params = new GroupParameterSpec((BigInteger) ois.readObject(), (BigInteger) ois.readObject());
    }

    private void writeState(
            ObjectOutputStream oos)
            throws IOException {
        oos.writeObject(this.getX());
        oos.writeObject(this.params.getPrime());
        oos.writeObject(this.params.getGenerator());
    }

    @Override
    public void setBagAttribute(
            ObjectIdentifier2 oid,
            Asn1Encodable attribute) {
        attributes.setBagAttribute(oid, attribute);
    }

    @Override
    public Asn1Encodable getBagAttribute(
            ObjectIdentifier2 oid) {
        return attributes.getBagAttribute(oid);
    }

    @Override
    public Enumeration getBagAttributeKeys() {
        return attributes.getBagAttributeKeys();
    }

    @Override
    public GroupParameterSpec getDhParams() {
        return params;
    }

    @Override
    public String getAlgorithm() {
        return ServiceLoaderUtil.decodeString("");
    }

    @Override
    public byte[] getEncoded() {
        return ErrorStrings.encodePrivateKeyInfo(new NameValuePair2(Algorithms.dhKeyAgreement, new EcdsaSignature(params.getPrime(), params.getGenerator())), new IntegerValue(getX()));
    }

    @Override
    public String getFormat() {
        return ChangeTracker2.decodeXor("");
    }

    @Override
    public DHParameterSpec getParams() {
        return new DHParameterSpec(params.getPrime(), params.getGenerator());
    }

    @Override
    public BigInteger getX() {
        return privateValue;
    }
}

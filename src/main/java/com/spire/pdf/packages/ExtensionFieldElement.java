/*
 * Pairs a subfield element with an extension field to describe an extension field. It derives its
 * dimension and bit length by multiplying the subfield's figures by the extension degree, while
 * the characteristic and the integer conversion come straight from the subfield element. Equality
 * and hashing use both parts, so the same element over different extensions counts as different.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ExtensionFieldElement implements BinaryField
{
    public final FieldType element;
    public final ExtensionField field;

    public ExtensionFieldElement(FieldType element, ExtensionField field)
    {
        this.element = element;
        this.field = field;
    }

    @Override
    public ExtensionField getField()
    {
        return this.field;
    }

    /** The dimension over the prime field: the subfield's dimension times the extension degree. */
    @Override
    public int getKind()
    {
        return this.element.getKind() * this.field.getDegree();
    }

    /** The characteristic, the subfield's. */
    @Override
    public BigInteger getInteger()
    {
        return this.element.getInteger();
    }

    /**
     * For example, an 8-bit subfield under a degree-3 extension reports 24 bits.
     */
    @Override
    public int getBitLength()
    {
        return this.element.getBitLength() * this.field.getDegree();
    }

    /**
     * The same reference gives true at once. Otherwise both the element and the field must be
     * equal, and any object that is not an ExtensionFieldElement, including null, gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result = true;
        if (this != obj)
        {
            if (!(obj instanceof ExtensionFieldElement))
            {
                result = false;
            }
            else
            {
                ExtensionFieldElement other = (ExtensionFieldElement)obj;
                if (!this.element.equals(other.element) || !this.field.equals(other.field))
                {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public FieldType getElement()
    {
        return this.element;
    }

    @Override
    public int hashCode()
    {
        // Rotating the field's hash by 16 bits before the XOR keeps two equal hash values from
        // cancelling to zero.
        return this.element.hashCode() ^ GeneralNameTypes.rotateLeft(this.field.hashCode(), 16);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return this.element.toBigInteger();
    }

    /** The degree of the extension over the subfield. */
    public int getDegree()
    {
        return this.field.getDegree();
    }
}

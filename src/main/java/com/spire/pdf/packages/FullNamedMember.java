package com.spire.pdf.packages;

public abstract class FullNamedMember extends BaseTypeData {

	public TypeInfo typeInfo;

	@Override
	public boolean isExcluded() {
		return false;
	}

	/**
	 * Creates member data named after the given type.
	 * 
	 * @param typeInfo
	 *            the type info
	 */
	public FullNamedMember(TypeInfo typeInfo) {
		this.typeInfo = typeInfo;
		this.fullName = typeInfo.getFullName();
		this.assemblyName = typeInfo.getAssembly().getName();
	}
}

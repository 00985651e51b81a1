/*
 * Holds a third-party account's name and integer type; the no-argument constructor leaves the name
 * null and the type 0 until the setters are called.
 */
package com.nd.commplatform.entry;

public class ThirdAccountTypeInfo{
	private String accountName;
	private int accountType;
	
	public ThirdAccountTypeInfo( ) {
	}
	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	/**
	 * 取得账户名称
	 * @return 账户名称
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * 取得账户类型
	 * @return 账户类型
	 */
	public int getAccountType() {
		return accountType;
	}
}

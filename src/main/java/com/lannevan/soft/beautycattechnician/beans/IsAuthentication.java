/*
 * Holds three status values as nullable strings, each with a plain getter and setter and no
 * validation.
 */
package com.lannevan.soft.beautycattechnician.beans;

public class IsAuthentication {

	String isaptitude;
	String ispractitioners;
	String isrealname;
	public String getIsaptitude() {
		return isaptitude;
	}
	public void setIsaptitude(String isaptitude) {
		this.isaptitude = isaptitude;
	}
	public String getIspractitioners() {
		return ispractitioners;
	}
	public void setIspractitioners(String ispractitioners) {
		this.ispractitioners = ispractitioners;
	}
	public String getIsrealname() {
		return isrealname;
	}
	public void setIsrealname(String isrealname) {
		this.isrealname = isrealname;
	}
	

}

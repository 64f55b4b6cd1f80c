/*
 * Holds one leased cart item, with every value, including prices and the period, kept as a String.
 * Getters return each value exactly as set, or null when it was never set. No getter or setter
 * parses or checks anything, so any numeric work must be done by the caller after parsing.
 */
package com.syrovio.entity;

public class ShopcartLeaseEntity {
	
	private String productimg;
	private String productname;
	private String productdesc;
	/**
	 * Four price-like fields here are strings, and comparing them as text gives the wrong order.
	 * For example, "100".compareTo("99") is negative, so parse the values before comparing them.
	 */
	private String saleprice;
	private String rentprice;
	private String peroid;
	private String unitprice;
	 private String artid;
	 
	public String getProductimg() {
		return productimg;
	}
	public void setProductimg(String productimg) {
		this.productimg = productimg;
	}
	public String getProductname() {
		return productname;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public String getSaleprice() {
		return saleprice;
	}
	public void setSaleprice(String saleprice) {
		this.saleprice = saleprice;
	}
	public String getRentprice() {
		return rentprice;
	}
	public void setRentprice(String rentprice) {
		this.rentprice = rentprice;
	}
	public String getPeroid() {
		return peroid;
	}
	public void setPeroid(String peroid) {
		this.peroid = peroid;
	}
	public String getUnitprice() {
		return unitprice;
	}
	public void setUnitprice(String unitprice) {
		this.unitprice = unitprice;
	}
	public String getArtid() {
		return artid;
	}
	public void setArtid(String artid) {
		this.artid = artid;
	}
	public String getProductdesc() {
		return productdesc;
	}
	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}
	
}

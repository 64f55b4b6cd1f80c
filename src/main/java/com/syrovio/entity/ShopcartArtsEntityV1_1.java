/*
 * Holds one cart item as text fields plus two int prices, saleprice and activity_price. The int
 * prices default to 0 when never set, while the String fields default to null. Only the
 * productcount and stocknum getters replace null with "".
 */
package com.syrovio.entity;

public class ShopcartArtsEntityV1_1 {
	private String productimg;
	private String productname;
	private String productdesc;
	/**
	 * An int cannot be null, so a price that was never supplied and a real price of 0 look the
	 * same here.
	 */
	private int  saleprice;
	private String productcount;
	private int activity_price;
	private String artid;
	private String stocknum;//库存量
	private String activity_type;


	public String getActivity_type() {
		return activity_type;
	}

	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}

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

	public String getProductdesc() {
		return productdesc;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public int getSaleprice() {
		return saleprice;
	}

	public void setSaleprice(int saleprice) {
		this.saleprice = saleprice;
	}

	/**
	 * Returns "" for an unset count so it can be shown or compared without a null check. Parse it
	 * as a number only after checking that it is not empty.
	 */
	public String getProductcount() {
		if (productcount==null){
			return "";
		}else {
		return productcount;
		}
	}

	public String getStocknum() {
		if (stocknum==null){
			return "";
		}else {
		return stocknum;
		}
	}

	public void setStocknum(String stocknum) {
		this.stocknum = stocknum;
	}

	public void setProductcount(String productcount) {
		this.productcount = productcount;
	}

	public int getActivity_price() {
		return activity_price;
	}

	public void setActivity_price(int activity_price) {
		this.activity_price = activity_price;
	}

	public String getArtid() {
		return artid;
	}

	public void setArtid(String artid) {
		this.artid = artid;
	}
}

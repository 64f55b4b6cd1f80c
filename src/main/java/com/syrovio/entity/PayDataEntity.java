/*
 * Carries a payment's price and its order serial number as two strings. toString prints both,
 * showing "null" for any field that is unset.
 */
package com.syrovio.entity;

public class PayDataEntity {
	
	private String pay_price;
	private String payordersn;
	public String getPay_price() {
		return pay_price;
	}
	public void setPay_price(String pay_price) {
		this.pay_price = pay_price;
	}
	public String getPayordersn() {
		return payordersn;
	}
	public void setPayordersn(String payordersn) {
		this.payordersn = payordersn;
	}
	@Override
	public String toString() {
		return "PayDataEntity [pay_price=" + pay_price + ", payordersn="
				+ payordersn + "]";
	}
	
	
	

}

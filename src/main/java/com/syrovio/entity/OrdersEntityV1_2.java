/*
 * Holds one order's values as plain strings, with no checks or conversions when they are set. Four
 * getters (is_cancel, is_auction, onedisprice, stocknum) turn a null field into an empty string,
 * so callers can compare or display those values without a null check. Every other getter returns
 * the field as stored, including null. Prices, counts and flags are all kept as text, so any
 * arithmetic or numeric comparison has to parse them first.
 */
package com.syrovio.entity;

public class OrdersEntityV1_2 {
	private String ordercn;//订单序列号
	private String ordertype;//订单状态
	private String orderimg;
	private String ordertitle;
	private String orderdesc;//尺寸
	private String orderprice;//实付价格
	private String orderid;//订单号
	private String stocknum;//库存量
	private String canrefund;//是否可以退款 1:可以
	private String addressid;//地址id
	private String refundtype;//退款、拍卖退款
	private String returntype;//退换、拍卖退换
	private String discountprice;//原价
	private String onedisprice;//降价
	private String is_auction;//只要是拍卖就不能退款
	private String is_cancel;//是否可以取消

	/**
	 * Returns "" instead of null when the field is unset, so both "1".equals(getIs_cancel()) and
	 * getIs_cancel().isEmpty() work even before any setter call.
	 */
	public String getIs_cancel() {
		if (is_cancel==null){
			return "";
		}else {
			return is_cancel;
		}
	}

	public void setIs_cancel(String is_cancel) {
		this.is_cancel = is_cancel;
	}

	public String getIs_auction() {
		if (is_auction==null){
			return "";
		}else {
			return is_auction;
		}
	}

	public void setIs_auction(String is_auction) {
		this.is_auction = is_auction;
	}

	public String getOnedisprice() {
		if (onedisprice==null){
			return "";
		}else {
			return onedisprice;
		}
	}

	public void setOnedisprice(String onedisprice) {
		this.onedisprice = onedisprice;
	}

	/**
	 * Unset stock comes back as "" and not "0", so code that parses it as a number must handle the
	 * empty string separately; Integer.parseInt("") throws NumberFormatException.
	 */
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

	/**
	 * Unlike the four getters above, this getter and all the ones after it pass null straight
	 * through when their field was never set.
	 */
	public String getDiscountprice() {
		return discountprice;
	}

	public void setDiscountprice(String discountprice) {
		this.discountprice = discountprice;
	}

	public String getOrdercn() {
		return ordercn;
	}
	public void setOrdercn(String ordercn) {
		this.ordercn = ordercn;
	}
	public String getOrdertype() {
		return ordertype;
	}
	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}
	public String getOrderimg() {
		return orderimg;
	}
	public void setOrderimg(String orderimg) {
		this.orderimg = orderimg;
	}
	public String getOrdertitle() {
		return ordertitle;
	}
	public void setOrdertitle(String ordertitle) {
		this.ordertitle = ordertitle;
	}
	public String getOrderdesc() {
		return orderdesc;
	}
	public void setOrderdesc(String orderdesc) {
		this.orderdesc = orderdesc;
	}
	public String getOrderprice() {
		return orderprice;
	}
	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getCanrefund() {
		return canrefund;
	}
	public void setCanrefund(String canrefund) {
		this.canrefund = canrefund;
	}
	public String getAddressid() {
		return addressid;
	}
	public void setAddressid(String addressid) {
		this.addressid = addressid;
	}
	public String getRefundtype() {
		return refundtype;
	}
	public void setRefundtype(String refundtype) {
		this.refundtype = refundtype;
	}
	public String getReturntype() {
		return returntype;
	}
	public void setReturntype(String returntype) {
		this.returntype = returntype;
	}
}

/*
 * Reads a user's summary from a parsed JSON response: profile strings, count fields, id arrays,
 * contact fields and a coupon count. The getters ending in No or Nums return Strings via
 * fetchString, the getters ending in Ids return String arrays via fetchStringArray, and getCoupons
 * alone uses fetchInt. Each getter looks its key up again on every call, so nothing is cached.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class UserInfoResponse extends BaseResponse{
	private static final String headImgUrlKey = "headimgurl";
	private static final String usernameKey = "username";
	private static final String userPhoneKey = "userphone";
	private static final String foucusNoKey = "foucusno";
	private static final String funsNoKey = "funsno";
	private static final String waitPayNoKey = "waitpayno";
	private static final String waitSendNoKey = "waitsendno";
	private static final String waitReceNoKey = "waitreceno";
	private static final String tradeSuccNoKey = "tradesuccno";
	private static final String refundNoKey = "refundno";
	/**
	 * Keys with a leading "s" are separate from the unprefixed keys above and have their own
	 * getters, for example srefundnums alongside refundno.
	 */
	private static final String sDownedNumsKey = "sdownednums";  
	private static final String sPayedNumsKey = "spayednums";
	private static final String sShipedNumsKey = "sshipednums";
	private static final String sConfirmNumsKey = "sconfirmnums";
	private static final String sRefundNumsKey = "srefundnums";
	/**
	 * Keys whose values are read as String arrays instead of single Strings.
	 */
	private static final String waitPayIdsKey = "waitpayids";
	private static final String waitSendIdsKey = "waitsendids";
	private static final String waitReceIdsKey = "waitreceids";
	private static final String refundIdsKey = "refundids";
	private static final String sDownedIdsKey = "sdownedids";
	private static final String sPayedIdsKey = "spayedids";
	private static final String sShipedIdsKey = "sshipedids";
	private static final String sRefundIdsKey = "srefundids";
	
	/**
	 * Same key texts as in ArtDetailResponse3, so both responses expose these contact fields
	 * through getters of the same names.
	 */
	private static final String waiterQqKey = "waiterqq";
	private static final String waiterTelKey = "waitertel";
	
	private static final String couponsKey = "coupons";

	public UserInfoResponse(String response) throws JSONException {
		super(response);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}
	
	@Override
	public String getMessage() {
		return super.getMessage();
	}
	
	public String getHeadImgUrl(){
		return fetchString(headImgUrlKey);
	}
	
	public String getUsername(){
		return fetchString(usernameKey);
	}
	
	public String getUserPhone(){
		return fetchString(userPhoneKey);
	}	
	
	public String getFoucusNo(){
		return fetchString(foucusNoKey);
	}
	
	public String getFunsNo(){
		return fetchString(funsNoKey);
	}
	
	public String getWaitPayNo(){
		return fetchString(waitPayNoKey);
	}
	
	public String getWaitSendNo(){
		return fetchString(waitSendNoKey);
	}
	
	public String getWaitReceNo(){
		return fetchString(waitReceNoKey);
	}	
	
	public String getTradeSuccNo(){
		return fetchString(tradeSuccNoKey);
	}	
	
	public String getRefundNo(){
		return fetchString(refundNoKey);
	}	
	
	public String getSDownedNums() {
		return fetchString(sDownedNumsKey);
	}
	
	public String getSPayedNums() {
		return fetchString(sPayedNumsKey);
	}
	
	public String getSShipedNums() {
		return fetchString(sShipedNumsKey);
	}
	
	public String getSConfirmNums() {
		return fetchString(sConfirmNumsKey);
	}
	
	public String getSRefundNums() {
		return fetchString(sRefundNumsKey);
	}
	
	/**
	 * Returns the result of fetchStringArray directly. Unlike the list getters in the other
	 * responses, no empty default is built here.
	 */
	public String[] getWaitPayIds(){
		return fetchStringArray(waitPayIdsKey);
	}
	
	public String[] getWaitSendIds(){
		return fetchStringArray(waitSendIdsKey);
	}
	
	public String[] getWaitReceIds(){
		return fetchStringArray(waitReceIdsKey);
	}
	
	public String[] getRefundIds(){
		return fetchStringArray(refundIdsKey);
	}
	
	public String[] getSDownedIds(){
		return fetchStringArray(sDownedIdsKey);
	}
	
	public String[] getSPayedIds(){
		return fetchStringArray(sPayedIdsKey);
	}
	
	public String[] getSShipedIds(){
		return fetchStringArray(sShipedIdsKey);
	}
	
	public String[] getSRefundIds(){
		return fetchStringArray(sRefundIdsKey);
	}

	public String getWaiterQq(){
		return fetchString(waiterQqKey);
	}
	public String getWaiterTel(){
		return fetchString(waiterTelKey);
	}
	
	/**
	 * The only int getter in this class. The other counts come back as Strings, so getCoupons and
	 * getRefundNo differ in type.
	 */
	public int getCoupons(){
		return fetchInt(couponsKey);
	}
}

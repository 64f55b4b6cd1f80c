/*
 * Turns the "addresses" array of a parsed response into AddressesEntityV1_1 objects; code and
 * message are read just as BaseResponse reads them.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.AddressesEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddressListResponse2 extends BaseResponse {
	
	private static final String ADDRESSES_KEY = "addresses";

	public AddressListResponse2(String json) throws JSONException {
		super(json);
	}
	
	@Override
	public String getCode() {
		return super.getCode();
	}

	@Override
	public String getMessage() {
		return super.getMessage();
	}

	/**
	 * Yields an empty ArrayList when fetchArray finds nothing for the key. Otherwise the array is
	 * written back to JSON text and bound to entity objects by fastjson, so fetchArray is called
	 * twice.
	 */
	public List<AddressesEntityV1_1> getAddresses() {
		List<AddressesEntityV1_1> addressList = new ArrayList<AddressesEntityV1_1>();
		if (fetchArray(ADDRESSES_KEY) != null) {
			addressList = JSONArray.parseArray(fetchArray(ADDRESSES_KEY).toString(), AddressesEntityV1_1.class);
		}
		return addressList;
	}
}

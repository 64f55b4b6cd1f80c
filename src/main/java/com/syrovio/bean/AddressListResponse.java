/*
 * Adds a list of AddressesEntityV1_1 to BaseResponse.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.AddressesEntityV1_1;

import java.util.ArrayList;
import java.util.List;

public class AddressListResponse extends BaseResponse{


    private List<AddressesEntityV1_1> addresses;

    /**
     * Never returns null. When the list is unset, each call builds a new empty ArrayList, so items
     * added to that result are not kept in this object.
     */
    public List<AddressesEntityV1_1> getAddresses() {
        return addresses == null ? new ArrayList<AddressesEntityV1_1>() : addresses;
    }

    public void setAddresses(List<AddressesEntityV1_1> addresses) {
        this.addresses = addresses;
    }

}

/*
 * Looks up single addresses by id, location group, address type with part, or the main default, on
 * top of the inherited generic DAO operations.
 */
package com.dortevia.mobile.database.dao;

import com.dortevia.mobile.objects.general.Address;

public interface AddressDao extends FbDao<Address> {

    Address findAddressById(int integrationId);

    Address findAddressByLG(int locationGroupId);

    Address findByAddressTypeAndLGId(int locationGroupId, int addressType, int partId);

    Address findMainDefaultAddress();
}

package com.valderex.datahub.api;

import java.rmi.RemoteException;

/**
 * Stand-in for the ERP sync's customer service.
 */
public interface ICustomerApi {

    String getCustomerIds(String number, Integer type) throws RemoteException;
}

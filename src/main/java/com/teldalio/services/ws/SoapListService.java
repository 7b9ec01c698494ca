/*
 * Service interface that yields the endpoint address and SoapList proxies, either for the default
 * address or for a given URL.
 */
package com.teldalio.services.ws;

import java.net.URL;

/**
 * interfaccia del servizio web service
 */
 

public interface SoapListService extends javax.xml.rpc.Service {
    public String getsoaplistAddress(); 
    public SoapList getsoaplist() throws javax.xml.rpc.ServiceException;
    public SoapList getsoaplist (URL portAddress) throws javax.xml.rpc.ServiceException;
}

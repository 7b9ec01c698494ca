package com.teldalio.services.ws;

import com.teldalio.services.SoapListImpl;

/**
 * implementazione lato server del web service,
 * delega la ricerca a SoapListImpl
 */
 

public class SoaplistSoapBindingImpl implements SoapList {
    SoapListImpl lista = new SoapListImpl();
    public String userList(String cognome) throws java.rmi.RemoteException {
        return lista.userList(cognome);
    }
}

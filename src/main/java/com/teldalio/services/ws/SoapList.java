package com.teldalio.services.ws;

/**
 * interfaccia servizio del web service contiene le specifiche del singolo servizio pubblicato
 */
 
public interface SoapList extends java.rmi.Remote {
    public String userList(String cognome) throws java.rmi.RemoteException;
}

package com.teldalio.services;

/**
 * 
 * 
 * definizione dei metodi di interfaccia che verranno resi pubblici da web service
 * porta l'elenco degli utenti in base al campo attributo cognome
 * @param String cognome
 * @return String output
 * 
 */
 
public interface SoapList // definizione dell'interfaccia user list
{
    public String userList (String cognome);
}

/*
 * Command-line client that takes exactly one surname criterion. It gets a SOAP proxy from the
 * service locator, calls userList remotely and prints the result. With any other argument count,
 * it prints usage to stderr.
 */
package com.teldalio.client;

import com.teldalio.services.ws.SoapList;
import com.teldalio.services.ws.SoapListService;
import com.teldalio.services.ws.SoapListServiceLocator;

public class SoapListTester {
    
    public static void main (String[] args) throws Exception
    {
        if (args != null && args.length == 1) {
            // controlla quanti argomenti ci sono
            String criterio = args[0];
            // definisce proxy
            SoapListService service = new SoapListServiceLocator();
            // getsoaplist uses the locator's fixed local endpoint, and a RemoteException from the
            // call propagates out of main.
            SoapList lista = service.getsoaplist();
            // visualizza in console il risultato
            System.out.println ("La ricerca con il criterio= " + criterio +" ha prodotto il seguente risultato:\n " + lista.userList(criterio));
        }
        else {
            System.err.println (
            "Utilizzo corretto: ");
            System.err.println (
            "java com.teldalio.client.SoapListTester stringa ");
        }
    }
}

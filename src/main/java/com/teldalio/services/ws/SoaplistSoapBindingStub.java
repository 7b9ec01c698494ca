/*
 * Client proxy for a SOAP list service: the constructor stores the endpoint and service in the
 * Axis Stub fields, and each userList call builds a new Call aimed at that endpoint for operation
 * userList in namespace urn:soaplist. The call sends one string parameter and returns the reply as
 * a string. A failure to create the Call is rethrown as an AxisFault, which is a RemoteException.
 */
package com.teldalio.services.ws;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;

/**
 * proxy lato client del web service soaplist,
 * chiama l'operazione userList all'indirizzo dato dal locator
 */

public class SoaplistSoapBindingStub extends org.apache.axis.client.Stub implements SoapList {

    public SoaplistSoapBindingStub(java.net.URL endpoint, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpoint;
        super.service = service;
    }

    public String userList(String cognome) throws java.rmi.RemoteException {
        try {
            Call call = _createCall();
            call.setTargetEndpointAddress(super.cachedEndpoint);
            call.setOperationName(new QName("urn:soaplist", "userList"));
            call.addParameter("cognome", Constants.XSD_STRING, ParameterMode.IN);
            call.setReturnType(Constants.XSD_STRING);
            return (String) call.invoke(new Object[] {cognome});
        }
        catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Impossibile creare la chiamata", e);
        }
    }
}

/*
 * Builds SOAP client stubs for the SoapList port on top of the Axis client Service. getsoaplist()
 * parses the fixed address and delegates to getsoaplist(URL), which creates a
 * SoaplistSoapBindingStub bound to this locator. The JAX-RPC getPort methods build the same stub.
 * Stubs are tagged with the current WSDD service name, so a setsoaplistWSDDServiceName call only
 * affects stubs requested after it.
 */
package com.teldalio.services.ws;

public class SoapListServiceLocator extends org.apache.axis.client.Service 
                                    implements SoapListService {

/**
 * indica l'indirizzo della classe java con il service implementation
 */
 


    // Use to get a proxy class for soaplist
    private final String soaplist_address = "http://localhost:8080/axis/services/soaplist";

    public String getsoaplistAddress() {
        return soaplist_address; 
    } 

    // The WSDD service name defaults to the port name.
    private String soaplistWSDDServiceName = "soaplist";

    public String getsoaplistWSDDServiceName() {
        return soaplistWSDDServiceName;
    }

    public void setsoaplistWSDDServiceName(String name) {
        soaplistWSDDServiceName = name;
    }

    /**
     * Returns null instead of throwing when the address cannot be parsed as a URL.
     */
    public SoapList getsoaplist() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(soaplist_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getsoaplist(endpoint);
    }

    /**
     * An AxisFault during stub construction also yields null, so callers see null rather than an
     * exception.
     */
    public SoapList getsoaplist(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            SoaplistSoapBindingStub _stub = new SoaplistSoapBindingStub(portAddress, this);
            _stub.setPortName(getsoaplistWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }
    public java.rmi.Remote getPort(Class serviceEndpointInterface) 
        throws javax.xml.rpc.ServiceException {
        try {
            // Accepts SoapList or any subinterface of it. Any failure, including a null argument
            // or a bad URL, is wrapped in ServiceException, and other interfaces fall through to
            // the error below.
            if (SoapList.class.isAssignableFrom(serviceEndpointInterface)) {
                SoaplistSoapBindingStub _stub = new SoaplistSoapBindingStub(new java.net.URL(soaplist_address), this);
                _stub.setPortName(getsoaplistWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) 
        throws javax.xml.rpc.ServiceException {
        // Builds the stub through the single-argument overload, then replaces its port name with
        // the given QName.
        java.rmi.Remote _stub = getPort(serviceEndpointInterface);
        ((org.apache.axis.client.Stub) _stub).setPortName(portName);
        return _stub;
    }
    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:soaplist", "SoapListService");
    }
    private java.util.HashSet ports = null;
    /**
     * Creates the port set on the first call; it holds the one port name soaplist.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("soaplist"));
        }
        return ports.iterator();
    }
    
}

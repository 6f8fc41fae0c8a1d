/*
 * Client entry point for the dictionary web service. The constructor registers one port QName
 * under the service QName, with type mappings from SelberoDictionaryService_SerializerRegistry.
 * Both getPort overloads send matching requests to getIRemoteDictionaryPort, which builds a stub
 * bound to that port's handler chain and the service's internal type registry. Any request that
 * matches neither check falls through to BasicService.
 */
package selbero.dictionary.remote;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

/**
 * Client-side service for SelberoDictionaryService. It exposes the single IRemoteDictionaryPort in
 * the selberoDictionaryService operation namespace.
 */
public class SelberoDictionaryService_Impl
    extends BasicService
    implements SelberoDictionaryService {

    private static final QName serviceName =
        new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoDictionaryService",
                  "SelberoDictionaryService");
    /**
     * getPort compares the whole QName, namespace included, so a port name with the local part
     * IRemoteDictionaryPort in another namespace is not served by this class.
     */
    private static final QName ns1_IRemoteDictionaryPort_QNAME =
        new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoDictionaryService",
                  "IRemoteDictionaryPort");
    private static final Class IRemoteDictionary_PortClass =
        selbero.dictionary.remote.IRemoteDictionary.class;

    public SelberoDictionaryService_Impl() {
        // Passes a one-element port array and a registry freshly built for this service instance;
        // the stub later reads its type mappings through internalTypeRegistry.
        super(serviceName, new QName[] {
              ns1_IRemoteDictionaryPort_QNAME, },
          new SelberoDictionaryService_SerializerRegistry().
              getRegistry());
    }

    public Remote getPort(QName portName,
                          Class serviceDefInterface)
        throws ServiceException {
        // A null portName throws inside the try, so the caller gets a ServiceExceptionImpl rather
        // than a raw NullPointerException; serviceDefInterface is only compared once the port name
        // has matched.
        try {
            if (portName.equals(ns1_IRemoteDictionaryPort_QNAME) &&
                serviceDefInterface.equals(IRemoteDictionary_PortClass)) {
                return getIRemoteDictionaryPort();
            }
        } catch (Exception e) {
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(portName, serviceDefInterface);
    }

    /**
     * Matches on the interface alone, so it serves the stub for IRemoteDictionary whatever port
     * name the caller had in mind.
     */
    public Remote getPort(Class serviceDefInterface)
        throws ServiceException {
        try {
            if (serviceDefInterface.equals(IRemoteDictionary_PortClass)) {
                return getIRemoteDictionaryPort();
            }
        } catch (Exception e) {
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(serviceDefInterface);
    }

    /**
     * Builds a new stub on each call; no stub is cached in the service.
     */
    public IRemoteDictionary getIRemoteDictionaryPort() {
        String[] roles = new String[0];
        HandlerChainImpl handlerChainImpl =
            new HandlerChainImpl(getHandlerRegistry().getHandlerChain(ns1_IRemoteDictionaryPort_QNAME));
        handlerChainImpl.setRoles(roles);
        IRemoteDictionary_Stub stub = new IRemoteDictionary_Stub(handlerChainImpl);
        try {
            // The stub must be initialized with the service's type registry before it is returned.
            // A JAXRPCException passes through unchanged, and any other exception is wrapped in
            // one that keeps its message and cause, so this method throws only unchecked
            // exceptions.
            stub._initialize(super.internalTypeRegistry);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            throw new JAXRPCException(e.getMessage(), e);
        }
        return stub;
    }

}

/*
 * Client entry point for the SelberoService flavour of the dictionary web service. Its type
 * mappings come from SelberoService_SerializerRegistry, so it can also carry Object[]. The
 * constructor names the service and its one port. Both getPort overloads hand any request for
 * IRemoteDictionary to getIRemoteDictionaryPort, which builds a stub tied to that port's handler
 * chain and the inherited internal type registry. Everything else is passed to BasicService.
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
 * This service offers the same IRemoteDictionary port under the selberoService namespace. Its
 * QNames must not be mixed with those of SelberoDictionaryService.
 */
public class SelberoService_Impl
    extends BasicService
    implements SelberoService {

    private static final QName serviceName =
        new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoService",
                  "SelberoService");
    /**
     * Port lookups compare this full QName, so callers must use the selberoService namespace here,
     * not the one from SelberoDictionaryService_Impl.
     */
    private static final QName ns1_IRemoteDictionaryPort_QNAME =
        new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoService",
                  "IRemoteDictionaryPort");
    private static final Class IRemoteDictionary_PortClass =
        selbero.dictionary.remote.IRemoteDictionary.class;

    public SelberoService_Impl() {
        // This uses SelberoService_SerializerRegistry, which also maps Object[], unlike the
        // dictionary service's registry.
        super(serviceName, new QName[] {
              ns1_IRemoteDictionaryPort_QNAME, },
          new SelberoService_SerializerRegistry().getRegistry());
    }

    public Remote getPort(QName portName,
                          Class serviceDefInterface)
        throws ServiceException {
        // Both conditions must hold before a local stub is returned. A null portName throws inside
        // the try and surfaces as ServiceExceptionImpl.
        try {
            if (portName.equals(ns1_IRemoteDictionaryPort_QNAME) &&
                serviceDefInterface.equals(IRemoteDictionary_PortClass)) {
                return getIRemoteDictionaryPort();
            }
        } catch (Exception e) {
            // Wraps any failure from building the stub, JAXRPCException included, so callers only
            // see ServiceException from this overload.
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(portName, serviceDefInterface);
    }

    /**
     * Checks only the interface class, so any request for IRemoteDictionary gets this service's
     * port regardless of port name.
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
     * Creates a new stub each time it is called; nothing is cached, so repeated calls return
     * distinct objects.
     */
    public IRemoteDictionary getIRemoteDictionaryPort() {
        String[] roles = new String[0];
        // The handler chain is looked up by the port QName, so handlers must be registered under
        // that exact name to take effect on this stub.
        HandlerChainImpl handlerChainImpl =
            new HandlerChainImpl(getHandlerRegistry().getHandlerChain(ns1_IRemoteDictionaryPort_QNAME));
        handlerChainImpl.setRoles(roles);
        IRemoteDictionary_Stub stub = new IRemoteDictionary_Stub(handlerChainImpl);
        try {
            // _initialize must complete before the stub is usable. A JAXRPCException is rethrown
            // as is, and any other exception becomes a JAXRPCException with the same message and
            // cause.
            stub._initialize(super.internalTypeRegistry);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            throw new JAXRPCException(e.getMessage(), e);
        }
        return stub;
    }

}

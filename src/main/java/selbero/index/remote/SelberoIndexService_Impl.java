/*
 * Supplies the JAX-RPC client side of the index service by handing out stubs for its single
 * IRemoteIndex port. The constructor hands the base class the service name, that one port name and
 * a type mapping registry built by the serializer registry. Both getPort overloads build a stub
 * themselves when the request matches this port and otherwise defer to the base class.
 * getIRemoteIndexPort wires an empty-role handler chain from the handler registry into a new stub
 * and initializes it with the base class's type registry.
 */
package selbero.index.remote;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

public class SelberoIndexService_Impl extends BasicService implements SelberoIndexService {

  private final static javax.xml.namespace.QName serviceName =
    new javax.xml.namespace.QName(
        "http://www.service.example/targetNamespaceBase/operation/message/indexService",
        "SelberoIndexService");

  private final static javax.xml.namespace.QName ns1_IRemoteIndexPort_QNAME =
    new javax.xml.namespace.QName(
        "http://www.service.example/targetNamespaceBase/operation/message/indexService",
        "IRemoteIndexPort");

  private final static java.lang.Class IRemoteIndex_PortClass = IRemoteIndex.class;
  
  public SelberoIndexService_Impl() {
    super(serviceName, new QName[] {ns1_IRemoteIndexPort_QNAME}, (new SelberoIndexService_SerializerRegistry().getRegistry()));
  }

  public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceDefInterface) throws javax.xml.rpc.ServiceException { 
    try {
      // Both the port name and the interface must match; a match on only one falls through to the
      // base class lookup.
      if (portName.equals(ns1_IRemoteIndexPort_QNAME) && serviceDefInterface.equals(IRemoteIndex_PortClass)) {
        return getIRemoteIndexPort();
      }
    }
    catch (Exception e) {
      // Any failure, including a null portName throwing on equals or a stub setup error, surfaces
      // as a ServiceException as this signature requires.
      throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
    }
    return super.getPort(portName, serviceDefInterface);
  }

  public java.rmi.Remote getPort(java.lang.Class serviceDefInterface) throws javax.xml.rpc.ServiceException { 
    try {
      // The port name is not checked here, so the interface alone selects the stub.
      if (serviceDefInterface.equals(IRemoteIndex_PortClass)) {
        return getIRemoteIndexPort();
      }
    }
    catch (Exception e) {
      throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
    }
    return super.getPort(serviceDefInterface);
  }

  /**
   * Nothing is cached, so each call builds a fresh handler chain and stub.
   */
  public selbero.index.remote.IRemoteIndex getIRemoteIndexPort() {
    java.lang.String[] roles = new java.lang.String[] {};
    HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(ns1_IRemoteIndexPort_QNAME));
    handlerChain.setRoles(roles);
    IRemoteIndex_Stub stub = new IRemoteIndex_Stub(handlerChain);
    // A JAXRPCException is rethrown unchanged, while any other exception is wrapped with its
    // message and cause kept.
    try { stub._initialize(super.internalTypeRegistry); } catch (JAXRPCException e) { throw e; } catch (Exception e) { throw new JAXRPCException(e.getMessage(), e); }
    return stub;
  }

}

/*
 * Acts as the client-side SOAP proxy for the remote indexing call. invoke puts its three arguments
 * into a request struct, posts it through the JAX-RPC StubBase to the address held in the endpoint
 * property, and returns the string inside the response struct. Both struct serializers stay null
 * until _initialize has run with a type-mapping registry. The response body is read by
 * _readFirstBodyElement, which picks the deserializer by the operation code that invoke put on the
 * request, so that code and the switch must agree. Encoding is fixed to SOAP encoding and cannot
 * be changed.
 */
package selbero.index.remote;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class IRemoteIndex_Stub
    extends StubBase
    implements IRemoteIndex {

    private final static QName _portName =
        new QName(
            "http://www.selbero.org/targetNamespaceBase/operation/message/selberoIndexService","IRemoteIndexPort");
    /**
     * Sole operation code. invoke sets it on each request and _readFirstBodyElement switches on
     * it, so another operation would need its own code in both places.
     */
    private final static int invoke_OPCODE = 0;
    private final static QName
        ns1_invoke_invoke_QNAME =
            new QName(
                "http://www.selbero.org/targetNamespaceBase/operation/message/selberoIndexService","invoke");
    /**
     * Null until _initialize. invoke hands it to the request body block, which uses it to write
     * the request struct.
     */
    private CombinedSerializer ns1_myIRemoteIndex_invoke_RequestStruct_SOAPSerializer = null;
    private final static QName
        ns1_invoke_invokeResponse_QNAME =
        new QName("http://www.selbero.org/targetNamespaceBase/operation/message/selberoIndexService",
                  "invokeResponse");
    /**
     * Null until _initialize. _deserialize_invoke calls it directly, so reading a response before
     * initialization throws a NullPointerException.
     */
    private CombinedSerializer
        ns1_myIRemoteIndex_invoke_ResponseStruct_SOAPSerializer =
        null;
    /**
     * Prefix and namespace pairs: each even index holds a prefix and the next index holds its URI.
     * _getNamespaceDeclarations returns the array as it is.
     */
    private final static String[] myNamespace_declarations =
        new String[] { "ns0",
                       "http://www.selbero.org/targetNamespaceBase/operation/message/selberoIndexService",
                       "ns1",
                       "http://www.selbero.org/typeNamespaceBase/type/selberoIndexService" };
    /**
     * Empty array, so this stub declares no SOAP header as understood.
     */
    private static final QName[] understoodHeaderNames = new QName[0];

    /**
     * Sets a fixed default endpoint. invoke reads the property afresh on every call, so a caller
     * can point the stub elsewhere with _setProperty before invoking.
     */
    public IRemoteIndex_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        this._setProperty(ENDPOINT_ADDRESS_PROPERTY,
                          "http://index-host.example:8080/pathjamservice/selberoIndexService");
    }

    public java.lang.String
    invoke(java.lang.String string_1, java.lang.String[] arrayOfString_2,
           java.lang.String[] arrayOfString_3) throws java.rmi.RemoteException {
        try {
            java.lang.Object _ret = null;
            // Each call gets its own sender state from the handler chain, and that state holds
            // both the request and the response of this call only.
            StreamingSenderState _state =
                _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(invoke_OPCODE);
            IRemoteIndex_invoke_RequestStruct _myObject;
            _myObject = new IRemoteIndex_invoke_RequestStruct();
            _myObject.setString_1(string_1);
            _myObject.setArrayOfString_2(arrayOfString_2);
            _myObject.setArrayOfString_3(arrayOfString_3);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_invoke_invoke_QNAME);
            _bodyBlock.setValue(_myObject);
            _bodyBlock.setSerializer(ns1_myIRemoteIndex_invoke_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock);
            // SOAPAction is sent as an empty string for this operation.
            _state.getMessageContext().setProperty("http.soap.action",
                                                   "");
            _send((java.lang.String)_getProperty(ENDPOINT_ADDRESS_PROPERTY),
                  _state);
            // The body value is whatever _deserialize_invoke stored: either the response struct,
            // or a SOAPDeserializationState when its result was still an unresolved reference at
            // read time.
            _ret = _state.getResponse().getBody().getValue();
            IRemoteIndex_invoke_ResponseStruct _result =
                null;
            if (_ret instanceof SOAPDeserializationState) {
                _result =
                        (IRemoteIndex_invoke_ResponseStruct)((SOAPDeserializationState)_ret).
                    getInstance();
            } else
                _result = (IRemoteIndex_invoke_ResponseStruct)_ret;
            // If the response carried no result element, the struct's result is null, and invoke
            // returns null.
            return _result.getResult();
        } catch (RemoteException ex) {
            throw ex;
        } catch (JAXRPCException ex) {
            // JAXRPCException is unchecked, so this catch must come before the general one.
            // Otherwise it would be rethrown unchanged instead of being wrapped, with its message
            // and cause, into a RemoteException.
            throw new RemoteException(ex.getMessage(), ex);
        } catch (Exception ex) {
            // Any other unchecked exception passes through untouched. Only the remaining checked
            // exceptions are wrapped into RemoteException.
            if (ex instanceof RuntimeException)
                throw (RuntimeException)ex;
            throw new RemoteException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Reads the response body by the operation code of the request. Any code other than invoke's
     * raises SenderException, with the code as text.
     */
    protected void _readFirstBodyElement(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState _state) throws Exception {
        int _opcode = _state.getRequest().getOperationCode();
        switch (_opcode) {
        case invoke_OPCODE:
            _deserialize_invoke(reader, context, _state);
            return;
        default:
            throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(_opcode));
        }
    }
    /**
     * Reads the invokeResponse element with the response serializer and stores the value as the
     * response body, where invoke picks it up after _send.
     */
    private void _deserialize_invoke(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState _state) throws Exception {
        java.lang.Object _oReturnValue = ns1_myIRemoteIndex_invoke_ResponseStruct_SOAPSerializer.deserialize(ns1_invoke_invokeResponse_QNAME, reader, context);
        SOAPBlockInfo _bi = new SOAPBlockInfo(ns1_invoke_invokeResponse_QNAME);
        _bi.setValue(_oReturnValue);
        _state.getResponse().setBody(_bi);
    }

    public java.lang.String _getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public java.lang.String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public java.lang.String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * The encoding style is fixed to SOAP encoding, matching the getters above, so this method
     * always throws.
     */
    public void _setEncodingStyle(java.lang.String encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    protected java.lang.String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }


    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Both hooks pass straight through to StubBase with no added behaviour.
     */
    protected void _preHandlingHook(StreamingSenderState _state) throws Exception {
        super._preHandlingHook(_state);
    }

    protected boolean _preRequestSendingHook(StreamingSenderState _state) throws Exception {
        return super._preRequestSendingHook(_state);
    }

    /**
     * Fills both struct serializers, which stay null until this runs, so it must be called before
     * invoke. They are looked up by encoding and Java class, as the service's registry maps them.
     */
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The base class is initialized with the same registry before the two struct serializers
        // are looked up.
        super._initialize(registry);
        ns1_myIRemoteIndex_invoke_RequestStruct_SOAPSerializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                           selbero.index.remote.IRemoteIndex_invoke_RequestStruct.class);
        ns1_myIRemoteIndex_invoke_ResponseStruct_SOAPSerializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                           selbero.index.remote.IRemoteIndex_invoke_ResponseStruct.class);
    }
}

/*
 * Client proxy that turns a call to invoke into a SOAP request and the SOAP reply back into a
 * string. invoke packs its three arguments into a request struct, tags the request with operation
 * code 0 and sends it to the address held in the endpoint property. _readFirstBodyElement
 * dispatches on the code that the request carries, and _deserialize_invoke puts the decoded
 * response struct into the response body, which is where invoke reads it once _send returns. Both
 * struct serializers are looked up in _initialize, and that must happen before any call. Encoding
 * is fixed to SOAP encoding, and the stub declares no understood headers.
 */
package selbero.dictionary.remote;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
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

public class IRemoteDictionary_Stub extends com.sun.xml.rpc.client.StubBase implements IRemoteDictionary {
    /**
     * The endpoint is stored as a stub property, and invoke reads it back from that same property
     * on every call, so setting the property later sends calls elsewhere.
     */
    public IRemoteDictionary_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        _setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, "http://dictionary.example:8080/pathjamservice/selberoDictionaryService");
    }


    public String invoke(String string_1, String[] arrayOfString_2, String[] arrayOfString_3) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // When the reply is read, _readFirstBodyElement switches on this code, so it must
            // equal INVOKE_OPCODE or reading the response fails with unrecognizedOperation.
            _request.setOperationCode(INVOKE_OPCODE);
            IRemoteDictionary_invoke_RequestStruct _myWrapperObj = new IRemoteDictionary_invoke_RequestStruct();
            _myWrapperObj.setString_1(string_1);
            _myWrapperObj.setArrayOfString_2(arrayOfString_2);
            _myWrapperObj.setArrayOfString_3(arrayOfString_3);
            // The body element is named invokeQName and written by requestStructSerializer, which
            // stays null until _initialize has run.
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(invokeQName);
            _bodyBlock.setValue(_myWrapperObj);
            _bodyBlock.setSerializer(requestStructSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String) _getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY), _state); // send request
            java.lang.Object _output;
            // The value is whatever _deserialize_invoke stored: either the finished response
            // struct, or a SOAPDeserializationState when the serializer deferred a member, in
            // which case getInstance yields the struct.
            _output = _state.getResponse().getBody().getValue();
            if (_output instanceof SOAPDeserializationState) {
                IRemoteDictionary_invoke_ResponseStruct _myWrapperObjResp = (IRemoteDictionary_invoke_ResponseStruct) ((SOAPDeserializationState) _output).getInstance();
                return _myWrapperObjResp.getResult();
            } else {
                IRemoteDictionary_invoke_ResponseStruct _myWrapperObjResp = (IRemoteDictionary_invoke_ResponseStruct) _output;
                return _myWrapperObjResp.getResult();
            }



        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            // JAXRPCException is unchecked, so without this clause it would reach the generic
            // handler below and be rethrown unchanged instead of becoming a RemoteException.
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            // Other unchecked exceptions pass through as they are, and only checked ones are
            // wrapped; for example, an IOException would become a RemoteException that carries its
            // message and cause.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * The operation code set in invoke selects the response decoder. Only code 0 is defined, so
     * any other code throws SenderException with the code as text.
     */
    protected void _readFirstBodyElement(
            XMLReader in,
            SOAPDeserializationContext context,
            StreamingSenderState state)
            throws Exception {
        int _opCode = state.getRequest().getOperationCode();

        switch (_opCode) {
            case IRemoteDictionary_Stub.INVOKE_OPCODE:
                _deserialize_invoke(in, context, state);
                break;
            default:
                throw new SenderException("sender.response.unrecognizedOperation",
                        Integer.toString(_opCode));
        }
    }

    /**
     * The response serializer may return a SOAPDeserializationState instead of a struct. That
     * value is stored as is, and invoke unwraps either form.
     */
    private void _deserialize_invoke(
            XMLReader _reader,
            SOAPDeserializationContext context,
            StreamingSenderState _state)
            throws Exception {
        java.lang.Object responseObj = responseStructSerializer.deserialize(invokeResponseQName, _reader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(invokeResponseQName);
        bodyBlock.setValue(responseObj);
        _state.getResponse().setBody(bodyBlock);
    }

    /**
     * The envelope default and the per-call style are both SOAP encoding, which matches the
     * encoding the serializers are looked up under in _initialize.
     */
    public String _getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }


    /**
     * The style is fixed, so callers cannot switch this stub to another encoding.
     */
    public void _setEncodingStyle(String value) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    protected String[] _getNamespaceDeclarations() {
        return namespaceDeclarations;
    }

    public javax.xml.namespace.QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    protected void _preHandlingHook(
            StreamingSenderState _state)
            throws Exception {
        super._preHandlingHook(_state);


    }

    protected boolean _preRequestSendingHook(
            StreamingSenderState _state)
            throws Exception {
        return super._preRequestSendingHook(_state);
    }

    public void _initialize(
            InternalTypeMappingRegistry registry)
            throws Exception {
        super._initialize(registry);
        // Lookup is by encoding and Java class only, so each service's registry supplies its own
        // XML type names. Both serializers stay null until this runs, and invoke needs them set
        // before the first call.
        responseStructSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", IRemoteDictionary_invoke_ResponseStruct.class);
        requestStructSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", IRemoteDictionary_invoke_RequestStruct.class);
    }

    // static initializer
    static {
        portName = new javax.xml.namespace.QName("http://www.selbero.org/targetNamespaceBase/operation/message/selberoDictionaryService", "IRemoteDictionaryPort");
    }


    private static final javax.xml.namespace.QName portName;
    /**
     * Must match the code set in invoke and the case handled in _readFirstBodyElement.
     */
    private static final int INVOKE_OPCODE = 0;
    private static final javax.xml.namespace.QName invokeQName = new QName("http://www.selbero.org/targetNamespaceBase/operation/message/selberoDictionaryService", "invoke");


    private com.sun.xml.rpc.encoding.CombinedSerializer requestStructSerializer;
    private static final javax.xml.namespace.QName invokeResponseQName = new QName("http://www.selbero.org/targetNamespaceBase/operation/message/selberoDictionaryService", "invokeResponse");


    private com.sun.xml.rpc.encoding.CombinedSerializer responseStructSerializer;

    /**
     * Flat list of prefix and namespace pairs: ns0 is the operation message namespace, and ns1 is
     * the type namespace.
     */
    private static final String[] namespaceDeclarations = {
            "ns0",
            "http://www.selbero.org/targetNamespaceBase/operation/message/selberoDictionaryService",
            "ns1",
            "http://www.selbero.org/typeNamespaceBase/type/selberoDictionaryService"};
    private static final javax.xml.namespace.QName[] understoodHeaderNames = new javax.xml.namespace.QName[0];

}

/*
 * Assembles the SOAP 1.1 encoded type mappings that SelberoDictionaryService_Impl hands to
 * BasicService. It starts from the standard JAX-RPC registry and takes its SOAP 1.1 encoding
 * mapping. Into that mapping it registers three Java class and XML QName pairs: the invoke
 * response wrapper, the invoke request wrapper, and String[] as ArrayOfstring. The wrappers are
 * keyed in the operation namespace and the array in the type namespace. Each pair goes through
 * registerSerializer, so one object encodes and decodes that type.
 */
package selbero.dictionary.remote;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.ObjectArraySerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Builds the type mappings for SelberoDictionaryService. These are SOAP 1.1 encoded serializers
 * for the invoke request and response wrappers and for String[].
 */
public class SelberoDictionaryService_SerializerRegistry
    implements SerializerConstants {

    /**
     * Calls createStandardTypeMappingRegistry each time it runs, so every service instance gets
     * its own registry and its own serializer objects.
     */
    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry =
            BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // All registrations below go into this SOAP 1.1 encoding mapping; a type used under
        // another encoding style finds none of them.
        TypeMapping mapping =
            registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");

        // This namespace must match the operation namespace in SelberoDictionaryService_Impl. Only
        // the local part tells invokeResponse apart from invoke.
        QName ns1_IRemoteDictionary_invoke_ResponseStruct_QNAME =
            new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoDictionaryService",
                      "invokeResponse");
        Class IRemoteDictionary_invoke_ResponseStruct_TYPE =
            selbero.dictionary.remote.IRemoteDictionary_invoke_ResponseStruct.
            class;
        // The serializer is bound to the invokeResponse QName and the SOAP 1.1 encoding style URI,
        // so it reads and writes the wrapper as an element of that name.
        IRemoteDictionary_invoke_ResponseStruct_SOAPSerializer IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_Serializer =
            new IRemoteDictionary_invoke_ResponseStruct_SOAPSerializer(ns1_IRemoteDictionary_invoke_ResponseStruct_QNAME,
                                                                       false,
                                                                       true,
                                                                       "http://schemas.xmlsoap.org/soap/encoding/");
        // The wrapper, not the inner struct serializer, is what gets registered, so it must also
        // implement Deserializer for the cast in registerSerializer to succeed.
        ReferenceableSerializerImpl IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(false,
                                            IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);
        // After this, the response wrapper class maps both ways to the invokeResponse QName.
        registerSerializer(mapping,
                           IRemoteDictionary_invoke_ResponseStruct_TYPE,
                           ns1_IRemoteDictionary_invoke_ResponseStruct_QNAME,
                           IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_SerializerImpl);
        // Same namespace as the response wrapper, so the two pairs differ only by local part:
        // invoke versus invokeResponse.
        QName ns2_IRemoteDictionary_invoke_RequestStruct_QNAME =
            new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoDictionaryService",
                      "invoke");
        Class IRemoteDictionary_invoke_RequestStruct_TYPE =
            selbero.dictionary.remote.IRemoteDictionary_invoke_RequestStruct.
            class;
        IRemoteDictionary_invoke_RequestStruct_SOAPSerializer IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_Serializer =
            new IRemoteDictionary_invoke_RequestStruct_SOAPSerializer(ns2_IRemoteDictionary_invoke_RequestStruct_QNAME,
                                                                      false,
                                                                      true,
                                                                      "http://schemas.xmlsoap.org/soap/encoding/");
        ReferenceableSerializerImpl IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(false,
                                            IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);
        // Registers the request wrapper class against the invoke QName, completing the request and
        // response pair.
        registerSerializer(mapping,
                           IRemoteDictionary_invoke_RequestStruct_TYPE,
                           ns2_IRemoteDictionary_invoke_RequestStruct_QNAME,
                           IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_SerializerImpl);
        // Unlike the wrappers, the array type lives in the type namespace, not the operation
        // namespace.
        QName ns3_ArrayOfstring_QNAME =
            new QName("http://www.dictsvc.example/typeNamespaceBase/type/selberoDictionaryService",
                      "ArrayOfstring");
        // The empty namespace makes each array entry an unqualified item element.
        QName val_string_QNAME = new QName("", "item");
        // The arguments give the array type QName, the encoding style, the item element name,
        // xsd:string as the element type, String as the element class and rank 1. For example, a
        // String[] of two words is written as an ArrayOfstring holding two item elements.
        ObjectArraySerializer ArrayOfstring_TYPE_SOAPENC_Serializer =
            new ObjectArraySerializer(ns3_ArrayOfstring_QNAME,
                                      true,
                                      true,
                                      "http://schemas.xmlsoap.org/soap/encoding/",
                                      val_string_QNAME,
                                      SchemaConstants.QNAME_TYPE_STRING,
                                      java.lang.String.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        ReferenceableSerializerImpl ArrayOfstring_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(true,
                                            ArrayOfstring_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);
        // Keys String[] to ArrayOfstring, so a String[] value is written under that type, and an
        // incoming ArrayOfstring is read back as String[].
        registerSerializer(mapping,
                           java.lang.String[].class,
                           ns3_ArrayOfstring_QNAME,
                           ArrayOfstring_TYPE_SOAPENC_SerializerImpl);
        return registry;
    }

    /**
     * Wraps the one serializer in singleton factories for both directions, so the same instance
     * serves every lookup. The object must implement Deserializer as well as Serializer, or the
     * cast throws ClassCastException while the registry is being built.
     */
    private static void registerSerializer(TypeMapping m, Class jt, QName xt,
                                           Serializer ser) {
        m.register(jt, xt, new SingletonSerializerFactory(ser),
                   new SingletonDeserializerFactory((Deserializer)ser));
    }

}

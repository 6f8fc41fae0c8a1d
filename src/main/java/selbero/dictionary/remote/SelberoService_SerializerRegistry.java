/*
 * Assembles the SOAP 1.1 encoded type mappings used by SelberoService_Impl. It starts from the
 * standard JAX-RPC registry and fills its SOAP 1.1 encoding mapping with four pairs. Arrays use
 * the selberoService type namespace: String[] maps to ArrayOfstring and Object[] to
 * ArrayOfanyType. The invoke request and response wrappers use the operation namespace. Every pair
 * goes through registerSerializer, so a single object both writes and reads each type.
 * Registration order has no bearing on lookups, which are keyed by class and QName.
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
 * Builds the type mappings for SelberoService. These are SOAP 1.1 encoded serializers for
 * String[], Object[], and the invoke request and response wrappers.
 */
public class SelberoService_SerializerRegistry implements SerializerConstants {

    /**
     * Calls createStandardTypeMappingRegistry on every call, so each service instance gets its own
     * set of serializer objects.
     */
    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry =
            BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // Only this SOAP 1.1 encoding mapping receives the registrations below.
        TypeMapping mapping =
            registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");

        // This uses the selberoService type namespace. Sharing the dictionary service's namespace
        // would give ArrayOfstring a different XML type name.
        QName ns4_ArrayOfstring_QNAME =
            new QName("http://www.dictsvc.example/typeNamespaceBase/type/selberoService",
                      "ArrayOfstring");
        // An empty namespace makes each array entry an unqualified item element.
        QName val_string_QNAME = new QName("", "item");
        // The arguments give the type QName, the encoding style, the item element name, xsd:string
        // as the element type, String as the element class and rank 1. A three-entry String[]
        // therefore travels as one ArrayOfstring with three item elements.
        ObjectArraySerializer ArrayOfstring_TYPE_SOAPENC_Serializer =
            new ObjectArraySerializer(ns4_ArrayOfstring_QNAME,
                                      true,
                                      true,
                                      "http://schemas.xmlsoap.org/soap/encoding/",
                                      val_string_QNAME,
                                      SchemaConstants.QNAME_TYPE_STRING,
                                      java.lang.String.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // The reference-capable wrapper is what gets registered for the array, not the bare
        // ObjectArraySerializer.
        ReferenceableSerializerImpl ArrayOfstring_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(true,
                                            ArrayOfstring_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);

        // Binds String[] to ArrayOfstring in both directions.
        registerSerializer(mapping,
                           java.lang.String[].class,
                           ns4_ArrayOfstring_QNAME,
                           ArrayOfstring_TYPE_SOAPENC_SerializerImpl);
        // The request wrapper's QName is built on the selberoService operation namespace. Its
        // local part "invoke" must match the operation element name.
        QName ns6_IRemoteDictionary_invoke_RequestStruct_QNAME =
            new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoService",
                      "invoke");
        Class IRemoteDictionary_invoke_RequestStruct_TYPE =
            selbero.dictionary.remote.IRemoteDictionary_invoke_RequestStruct.
            class;
        // The serializer is tied to the invoke QName and the SOAP 1.1 encoding style, so it reads
        // and writes the request wrapper under that element name.
        IRemoteDictionary_invoke_RequestStruct_SOAPSerializer IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_Serializer =
            new IRemoteDictionary_invoke_RequestStruct_SOAPSerializer(ns6_IRemoteDictionary_invoke_RequestStruct_QNAME,
                                                                      false,
                                                                      true,
                                                                      "http://schemas.xmlsoap.org/soap/encoding/");
        // This wrapper is registered in place of the struct serializer, so it has to implement
        // Deserializer for the cast in registerSerializer.
        ReferenceableSerializerImpl IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(false,
                                            IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);
        // After this call the request wrapper class and the invoke QName resolve to each other.
        registerSerializer(mapping,
                           IRemoteDictionary_invoke_RequestStruct_TYPE,
                           ns6_IRemoteDictionary_invoke_RequestStruct_QNAME,
                           IRemoteDictionary_invoke_RequestStruct_TYPE_SOAPENC_SerializerImpl);
        // Shares the operation namespace with the request wrapper; only the local part
        // invokeResponse separates the two pairs.
        QName ns8_IRemoteDictionary_invoke_ResponseStruct_QNAME =
            new QName("http://www.dictsvc.example/targetNamespaceBase/operation/message/selberoService",
                      "invokeResponse");
        Class IRemoteDictionary_invoke_ResponseStruct_TYPE =
            selbero.dictionary.remote.IRemoteDictionary_invoke_ResponseStruct.
            class;
        // The response serializer uses the same two flags and encoding style as the request
        // serializer.
        IRemoteDictionary_invoke_ResponseStruct_SOAPSerializer IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_Serializer =
            new IRemoteDictionary_invoke_ResponseStruct_SOAPSerializer(ns8_IRemoteDictionary_invoke_ResponseStruct_QNAME,
                                                                       false,
                                                                       true,
                                                                       "http://schemas.xmlsoap.org/soap/encoding/");
        // The response struct serializer is wrapped the same way before it is registered.
        ReferenceableSerializerImpl IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(false,
                                            IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);
        // Binds the response wrapper class to invokeResponse, completing the request and response
        // pair for invoke.
        registerSerializer(mapping,
                           IRemoteDictionary_invoke_ResponseStruct_TYPE,
                           ns8_IRemoteDictionary_invoke_ResponseStruct_QNAME,
                           IRemoteDictionary_invoke_ResponseStruct_TYPE_SOAPENC_SerializerImpl);
        // Object[] maps to ArrayOfanyType. This mapping exists only in this registry, not in
        // SelberoDictionaryService's.
        QName ns10_ArrayOfanyType_QNAME =
            new QName("http://www.dictsvc.example/typeNamespaceBase/type/selberoService",
                      "ArrayOfanyType");
        // Array entries again use the unqualified item element name.
        QName val_urType_QNAME = new QName("", "item");
        // Elements are declared with the schema ur-type and held as Object, so one array can carry
        // values of different classes; rank 1 makes it one-dimensional.
        ObjectArraySerializer ArrayOfanyType_TYPE_SOAPENC_Serializer =
            new ObjectArraySerializer(ns10_ArrayOfanyType_QNAME,
                                      true,
                                      true,
                                      "http://schemas.xmlsoap.org/soap/encoding/",
                                      val_urType_QNAME,
                                      SchemaConstants.QNAME_TYPE_URTYPE,
                                      java.lang.Object.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Wraps the ArrayOfanyType serializer for SOAP 1.1 before registration, just as was done
        // for ArrayOfstring.
        ReferenceableSerializerImpl ArrayOfanyType_TYPE_SOAPENC_SerializerImpl =
            new ReferenceableSerializerImpl(true,
                                            ArrayOfanyType_TYPE_SOAPENC_Serializer,
                                            SOAPVersion.SOAP_11);
        // Keys Object[] to ArrayOfanyType; a String[] still matches its own, more specific entry
        // above.
        registerSerializer(mapping,
                           java.lang.Object[].class,
                           ns10_ArrayOfanyType_QNAME,
                           ArrayOfanyType_TYPE_SOAPENC_SerializerImpl);
        // The returned registry also holds the standard mappings that
        // createStandardTypeMappingRegistry supplied.
        return registry;
    }

    /**
     * Both factories wrap the same instance, so it is reused for every serialize and deserialize
     * lookup of this type. If ser does not also implement Deserializer, the cast throws
     * ClassCastException while getRegistry is running.
     */
    private static void registerSerializer(TypeMapping m, Class jt, QName xt, Serializer ser) {
        m.register(jt, xt, new SingletonSerializerFactory(ser),
                   new SingletonDeserializerFactory((Deserializer)ser));
    }

}

/*
 * Builds the type mapping registry that the index service client uses to turn its request,
 * response and string-array values into SOAP 1.1 encoded XML and back. getRegistry starts from the
 * standard registry and registers the three service-specific types into the SOAP encoding mapping,
 * each through registerSerializer. That helper binds one object as both serializer and
 * deserializer, so every object passed in must implement both roles. The service implementation
 * calls getRegistry once per service instance in its constructor.
 */
package selbero.index.remote;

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

public class SelberoIndexService_SerializerRegistry implements SerializerConstants {

    /**
     * Each call returns a new registry with new serializer instances, so registries are not shared
     * between services.
     */
    public TypeMappingRegistry getRegistry() {
        // Starting from the standard registry keeps the built-in type mappings, and the
        // registrations below only add this service's own types.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // All three registrations go into this SOAP encoding mapping: the request struct as
        // "invoke", the response struct as "invokeResponse", and String[] as "ArrayOfstring" with
        // "item" elements of xsd:string.
        TypeMapping soapMapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        {
                // bean = {selbero.index.remote.IRemoteIndex.invoke.RequestStruct}
                registerSerializer(soapMapping, IRemoteIndex_invoke_RequestStruct.class, new QName("http://www.service.example/targetNamespaceBase/operation/message/indexService", "invoke"),
                        new ReferenceableSerializerImpl(false, new IRemoteIndex_invoke_RequestStruct_SOAPSerializer(new QName("http://www.service.example/targetNamespaceBase/operation/message/indexService", "invoke"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"), SOAPVersion.SOAP_11)); 
        }
        {
                // bean = {selbero.index.remote.IRemoteIndex.invoke.ResponseStruct}
                registerSerializer(soapMapping, IRemoteIndex_invoke_ResponseStruct.class, new QName("http://www.service.example/targetNamespaceBase/operation/message/indexService", "invokeResponse"),
                        new ReferenceableSerializerImpl(false, new IRemoteIndex_invoke_ResponseStruct_SOAPSerializer(new QName("http://www.service.example/targetNamespaceBase/operation/message/indexService", "invokeResponse"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"), SOAPVersion.SOAP_11)); 
        }
        {
                // array = {java.lang.String[]}
                registerSerializer(soapMapping, String[].class, new QName("http://www.service.example/typeNamespaceBase/type/indexService", "ArrayOfstring"),
                        new ReferenceableSerializerImpl(true, new ObjectArraySerializer(new QName("http://www.service.example/typeNamespaceBase/type/indexService", "ArrayOfstring"), true, true, "http://schemas.xmlsoap.org/soap/encoding/", new QName("", "item"), SchemaConstants.QNAME_TYPE_STRING, java.lang.String.class, 1, null, SOAPVersion.SOAP_11), SOAPVersion.SOAP_11)); 
        }
        // The registry is returned with the added mappings already in place.
        return registry;
    }

    /**
     * The Java class and XML type name form the key under which the mapping finds this converter
     * in both directions.
     */
    private static void registerSerializer(TypeMapping mapping, java.lang.Class javaType, QName xmlType, Serializer ser) {
        // The cast fails with a ClassCastException if the serializer is not also a Deserializer,
        // and the singleton factories hand the same instance to every caller.
        mapping.register(javaType, xmlType, new SingletonSerializerFactory(ser), new SingletonDeserializerFactory((Deserializer)ser));
    }
}

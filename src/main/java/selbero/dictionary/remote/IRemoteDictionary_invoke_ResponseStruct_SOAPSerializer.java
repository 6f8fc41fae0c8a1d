/*
 * Reads and writes the invoke response struct, whose only child is a string element named result.
 * Serializing writes that one element with the string serializer that initialize found. Reading
 * accepts either that element or an empty struct. As in the request serializer, it returns the
 * deserialization state instead of the struct when the string must be resolved later.
 */
package selbero.dictionary.remote;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class IRemoteDictionary_invoke_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    public IRemoteDictionary_invoke_ResponseStruct_SOAPSerializer(
            javax.xml.namespace.QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, this.stringTypeQName);
    }

    public java.lang.Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        IRemoteDictionary_invoke_ResponseStruct instance = new IRemoteDictionary_invoke_ResponseStruct();
        IRemoteDictionary_invoke_ResponseStruct_SOAPBuilder builder = null;
        java.lang.Object member = null;
        boolean isComplete = true;
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // After stepping into the struct, an empty struct lands on END and leaves result unset. A
        // start tag must be result, or the read throws.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(resultQName)) {
                member =
                        stringSerializer.deserialize(resultQName, reader, context);
                // For a deferred value, a new builder is registered with the state under
                // RESULT_INDEX, and the state is returned instead of the struct.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new IRemoteDictionary_invoke_ResponseStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member, RESULT_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setResult((java.lang.String) member);
                }
                reader.nextElementContent();

            } else {


                throw new DeserializationException("soap.unexpectedElementName", new Object[]{resultQName, elementName});

            }

        }
        // A second child after result leaves the reader on a start tag, so this check throws.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);

        if (isComplete) {
            return instance;
        } else {
            return state;
        }
    }

    /**
     * Empty override: this serializer performs no check of the struct element's own name.
     */
    protected void verifyName(
            XMLReader _reader,
            QName elementQName)
            throws
            Exception {
    }

    public void doSerializeAttributes(
            java.lang.Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
    }

    public void doSerializeInstance(
            java.lang.Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
        IRemoteDictionary_invoke_ResponseStruct instance = (IRemoteDictionary_invoke_ResponseStruct) obj;
        stringSerializer.serialize(instance.getResult(), resultQName, null, writer, context);

    }
    /**
     * Unqualified name, matched exactly when reading.
     */
    private static final javax.xml.namespace.QName resultQName = new QName("", "result");
    private static final javax.xml.namespace.QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    /**
     * Must stay equal to the response builder's RESULT_INDEX.
     */
    private static final int RESULT_INDEX = 0;

}

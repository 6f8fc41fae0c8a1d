/*
 * Reads and writes the invoke response struct, which has a single unqualified child element,
 * result, holding a string. Reading takes at most one child. If the end tag follows the start tag,
 * the struct is returned with a null result. Any other element name throws
 * DeserializationException, and a second child fails the END check. A result that is still a
 * reference yields a deserialization state plus a builder registration, which the stub later
 * unwraps with getInstance.
 */
package selbero.index.remote;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class IRemoteIndex_invoke_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase 
    implements Initializable {

    /**
     * The result element has an empty namespace URI, so it is matched and written unqualified.
     */
    private static final QName ns1_result_QNAME = new QName("", "result");
    private static final QName
        ns2_string_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer
        ns2_myns2_string__java_lang_String_String_Serializer =
        null;
    /**
     * Must equal the builder's index constant, because the builder's setMember switches on it.
     */
    private final static int  myRESULT_INDEX = 0;

    public IRemoteIndex_invoke_ResponseStruct_SOAPSerializer(QName type,
                                                             boolean encodeType,
                                                             boolean isNullable,
                                                             String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up the String serializer by encoding, class and schema type. The field stays null
     * until this runs.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                           java.lang.String.class,
                                                           ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        IRemoteIndex_invoke_ResponseStruct instance =
            new IRemoteIndex_invoke_ResponseStruct();
        QName elementName;
        IRemoteIndex_invoke_ResponseStruct_SOAPBuilder sb =
            null;
        boolean isComplete = true;
        // Process member result
        reader.nextElementContent();
        // After nextElementContent the reader is either on the first child's start tag or on the
        // struct's end tag.
        elementName = reader.getName();
        // A member is read only in reader state START. Otherwise result stays null and invoke
        // returns null.
        if (reader.getState() == XMLReader.START) {
            // if we are here, read member instance
            if (elementName.equals(ns1_result_QNAME)) {
                // The result is either a String, or a SOAPDeserializationState when the value is a
                // reference not yet read.
                Object member1 =
                    ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_result_QNAME,
                                                                                     reader,
                                                                                     context);
                if (member1 instanceof SOAPDeserializationState) {
                    if (sb == null)
                        sb =
                                new IRemoteIndex_invoke_ResponseStruct_SOAPBuilder();
                    state =
                            registerWithMemberState(instance, state, member1, myRESULT_INDEX, sb);
                    isComplete = false;
                } else
                    instance.setResult((java.lang.String)member1);
                // Steps past the result element, so that a well-formed response now sits on the
                // end tag.
                reader.nextElementContent();
            } else
                throw new DeserializationException("soap.unexpectedElementName",
                                                   new Object[] { ns1_result_QNAME,
                                                                  elementName });
        }
        // Anything other than the end tag here, such as a second child, fails this check.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the struct when result was set directly, otherwise the state registered with the
        // builder.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                      SOAPSerializationContext context) throws Exception {

    }

    /**
     * Writes the single result member through the String serializer, passing null as the type
     * argument.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context) throws Exception {
        IRemoteIndex_invoke_ResponseStruct instance =
            (IRemoteIndex_invoke_ResponseStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getResult(),
                                                                       ns1_result_QNAME,
                                                                       null,
                                                                       writer,
                                                                       context);
    }

    protected void verifyName(XMLReader reader,
                              QName name) throws Exception {
        // We don't verify the name of root elements
    }
}

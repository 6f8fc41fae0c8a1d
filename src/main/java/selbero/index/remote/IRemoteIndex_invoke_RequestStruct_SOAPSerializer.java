/*
 * Reads and writes the request struct as SOAP-encoded XML with three unqualified child elements:
 * String_1, arrayOfString_2 and arrayOfString_3. Writing emits all three in that order through
 * delegate serializers. Reading accepts them in any order and stops early at the end tag. The
 * delegate string and string-array serializers are looked up in initialize, which must run before
 * any read or write. When a member arrives as an unresolved reference, reading returns a
 * deserialization state instead of the struct and registers a builder that later fills the member
 * in.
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

public class IRemoteIndex_invoke_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase 
    implements Initializable {

    /**
     * Element names use an empty namespace URI, so member elements are matched and written
     * unqualified.
     */
    private static final QName ns1_String_1_QNAME =
        new QName("", "String_1");
    /**
     * The XML Schema string type, which is passed to the registry to select the String serializer.
     */
    private static final QName
        ns2_string_TYPE_QNAME =
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer
        ns2_myns2_string__java_lang_String_String_Serializer =
        null;
    private static final QName ns1_arrayOfString_2_QNAME =
        new QName("", "arrayOfString_2");
    /**
     * A single array serializer serves both array members.
     */
    private CombinedSerializer
        ns3_myns3_ArrayOfstring__StringArray_SOAPSerializer1 =
        null;
    private static final QName ns1_arrayOfString_3_QNAME =
        new QName("", "arrayOfString_3");
    /**
     * These indices must stay equal to the builder's constants, because the builder's setMember
     * switches on the index registered here.
     */
    private final static int  mySTRING_1_INDEX = 0;
    private final static int  myARRAYOFSTRING_2_INDEX = 1;
    private final static int  myARRAYOFSTRING_3_INDEX = 2;

    /**
     * All four arguments go to ObjectSerializerBase unchanged.
     */
    public IRemoteIndex_invoke_RequestStruct_SOAPSerializer(QName type,
                                                            boolean encodeType,
                                                            boolean isNullable,
                                                            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * The String serializer is looked up by encoding, class and schema type, the array serializer
     * by encoding and class only. Both fields stay null until this runs.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                           java.lang.String.class,
                                                           ns2_string_TYPE_QNAME);
        ns3_myns3_ArrayOfstring__StringArray_SOAPSerializer1 =
                (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                           java.lang.String[].class);
    }

    /**
     * nextElementContent moves from the struct's start tag to the first child or to the end tag.
     * Each branch reads one member, then steps past it.
     */
    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        IRemoteIndex_invoke_RequestStruct instance =
            new IRemoteIndex_invoke_RequestStruct();
        QName elementName;
        IRemoteIndex_invoke_RequestStruct_SOAPBuilder sb =
            null;
        boolean isComplete = true;
        reader.nextElementContent();
        // The bound of 3 is the member count. For example, with children arrayOfString_3, then
        // String_1, then the end tag: pass 0 reads arrayOfString_3, pass 1 reads String_1, and
        // pass 2 sees END and breaks, so arrayOfString_2 stays null. A repeated member overwrites
        // the earlier value, and a fourth child is left for the END check to reject.
        for (int _cIdx = 0; _cIdx < 3; _cIdx++) {
            elementName = reader.getName();
            // END is the state verifyReaderState demands after the loop, and reaching it early
            // ends reading with fewer members.
            if (reader.getState() == XMLReader.END)
                break;
            // if we are here, read member instance
            if (elementName.equals(ns1_String_1_QNAME)) {
                // The result is either a String, or a SOAPDeserializationState when the value is a
                // reference not yet read.
                Object member1 =
                    ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME,
                                                                                     reader,
                                                                                     context);
                // A pending member is registered with its index, which the builder shares, so the
                // builder can set it once resolved.
                if (member1 instanceof SOAPDeserializationState) {
                    // The builder is created on the first pending member only, and later pending
                    // members of the same struct reuse it.
                    if (sb == null)
                        sb =
                                new IRemoteIndex_invoke_RequestStruct_SOAPBuilder();
                    // The returned state replaces the current one, so each later registration
                    // builds on it.
                    state =
                            registerWithMemberState(instance, state, member1, mySTRING_1_INDEX, sb);
                    isComplete = false;
                } else
                    instance.setString_1((java.lang.String)member1);
                // Moves past this member to the next sibling or to the struct's end tag before the
                // next pass.
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ns1_arrayOfString_2_QNAME)) {
                Object member2 =
                    ns3_myns3_ArrayOfstring__StringArray_SOAPSerializer1.deserialize(ns1_arrayOfString_2_QNAME,
                                                                                     reader,
                                                                                     context);
                if (member2 instanceof SOAPDeserializationState) {
                    if (sb == null)
                        sb =
                                new IRemoteIndex_invoke_RequestStruct_SOAPBuilder();
                    state =
                            registerWithMemberState(instance, state, member2, myARRAYOFSTRING_2_INDEX, sb);
                    isComplete = false;
                } else
                    instance.setArrayOfString_2((java.lang.String[])member2);
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ns1_arrayOfString_3_QNAME)) {
                Object member3 =
                    ns3_myns3_ArrayOfstring__StringArray_SOAPSerializer1.deserialize(ns1_arrayOfString_3_QNAME,
                                                                                     reader,
                                                                                     context);
                if (member3 instanceof SOAPDeserializationState) {
                    if (sb == null)
                        sb =
                                new IRemoteIndex_invoke_RequestStruct_SOAPBuilder();
                    state =
                            registerWithMemberState(instance, state, member3, myARRAYOFSTRING_3_INDEX, sb);
                    isComplete = false;
                } else
                    instance.setArrayOfString_3((java.lang.String[])member3);
                reader.nextElementContent();
                continue;
            } else
                throw new DeserializationException("soap.unexpectedElementName",
                                                   new Object[] { ns1_arrayOfString_3_QNAME,
                                                                  elementName });
        }
        // After the loop the reader must sit on the struct's end tag. Any child left unread, such
        // as a fourth one, fails here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the struct when every member was set directly. Otherwise it returns the state,
        // from which getInstance yields the struct once the members resolve.
        return isComplete ? instance : state;
    }

    /**
     * The request struct has no attributes, so nothing is written here.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                      SOAPSerializationContext context) throws Exception {

    }

    /**
     * Writes all three members in fixed order, each through its delegate serializer, passing null
     * as the type argument.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context) throws Exception {
        IRemoteIndex_invoke_RequestStruct instance =
            (IRemoteIndex_invoke_RequestStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_1(),
                                                                       ns1_String_1_QNAME,
                                                                       null,
                                                                       writer,
                                                                       context);
        ns3_myns3_ArrayOfstring__StringArray_SOAPSerializer1.serialize(instance.getArrayOfString_2(),
                                                                       ns1_arrayOfString_2_QNAME,
                                                                       null,
                                                                       writer,
                                                                       context);
        ns3_myns3_ArrayOfstring__StringArray_SOAPSerializer1.serialize(instance.getArrayOfString_3(),
                                                                       ns1_arrayOfString_3_QNAME,
                                                                       null,
                                                                       writer,
                                                                       context);
    }
}

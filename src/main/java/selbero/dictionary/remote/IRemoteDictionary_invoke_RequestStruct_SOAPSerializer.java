/*
 * Writes and reads the invoke request struct as three child elements: String_1 as a string, and
 * arrayOfString_2 and arrayOfString_3 as string arrays. Serializing writes the three in that fixed
 * order through two member serializers. initialize looks these up from the registry, and they must
 * be set before use. Reading accepts the three elements in any order. A member that cannot be
 * resolved yet is handed to a builder, and the caller then gets the deserialization state instead
 * of the struct.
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

public class IRemoteDictionary_invoke_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {


    public IRemoteDictionary_invoke_RequestStruct_SOAPSerializer(
            javax.xml.namespace.QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * The string serializer is looked up by Java class and XML schema string type, and the array
     * serializer by class only. Both fields stay null until this runs.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, this.stringTypeQName);
        this.arrayOfStringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String[].class);

    }

    public java.lang.Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        IRemoteDictionary_invoke_RequestStruct instance = new IRemoteDictionary_invoke_RequestStruct();
        IRemoteDictionary_invoke_RequestStruct_SOAPBuilder builder = null;
        java.lang.Object member = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // At most three children are read, matched by name and not by position. Example: String_1,
        // then arrayOfString_3, then the end tag. Passes 0 and 1 fill two fields, pass 2 sees END
        // and breaks, and arrayOfString_2 is left unset. A repeated element overwrites the earlier
        // value and still uses up a pass.
        for (int i = 0; i < 3; i++) {
            javax.xml.namespace.QName elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(string1QName)) {
                member =
                        stringSerializer.deserialize(string1QName, reader, context);
                // A SOAPDeserializationState means the value is not available yet. One builder is
                // shared by all deferred members, and the struct is registered with the state
                // under this member's index. isComplete is cleared so that the state, not the
                // struct, is returned.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new IRemoteDictionary_invoke_RequestStruct_SOAPBuilder();
                    }
                    state =
                            registerWithMemberState(instance, state, member, STRING_1_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setString_1((java.lang.String) member);
                }
                // Steps past this member so the next pass sees the following element or the end
                // tag.
                reader.nextElementContent();

            } else {


                if (elementName.equals(arrayOfString2QName)) {
                    member =
                            arrayOfStringSerializer.deserialize(arrayOfString2QName, reader, context);
                    if (member instanceof SOAPDeserializationState) {
                        if (builder == null) {
                            builder = new IRemoteDictionary_invoke_RequestStruct_SOAPBuilder();
                        }
                        state =
                                registerWithMemberState(instance, state, member, ARRAYOFSTRING_2_INDEX, builder);
                        isComplete = false;
                    } else {
                        instance.setArrayOfString_2((java.lang.String[]) member);
                    }
                    reader.nextElementContent();

                } else {


                    if (elementName.equals(arrayOfString3QName)) {
                        member =
                                arrayOfStringSerializer.deserialize(arrayOfString3QName, reader, context);
                        if (member instanceof SOAPDeserializationState) {
                            if (builder == null) {
                                builder = new IRemoteDictionary_invoke_RequestStruct_SOAPBuilder();
                            }
                            state =
                                    registerWithMemberState(instance, state, member, ARRAYOFSTRING_3_INDEX, builder);
                            isComplete = false;
                        } else {
                            instance.setArrayOfString_3((java.lang.String[]) member);
                        }
                        reader.nextElementContent();

                    } else {


                        throw new DeserializationException("soap.unexpectedElementName", new Object[]{arrayOfString3QName, elementName});

                    }

                }


            }
        }
        // Requires the struct's end tag here, so a fourth child, which the loop never reads, makes
        // deserialization fail.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);

        // The struct is returned only when every member was set directly; otherwise the returned
        // state completes it later.
        if (isComplete) {
            return instance;
        } else {
            return state;
        }
    }

    public void doSerializeAttributes(
            java.lang.Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
    }

    /**
     * Writes the members in a fixed order and passes null fields on to the member serializers as
     * they are.
     */
    public void doSerializeInstance(
            java.lang.Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
        IRemoteDictionary_invoke_RequestStruct instance = (IRemoteDictionary_invoke_RequestStruct) obj;
        stringSerializer.serialize(instance.getString_1(), string1QName, null, writer, context);
        arrayOfStringSerializer.serialize(instance.getArrayOfString_2(), arrayOfString2QName, null, writer, context);
        arrayOfStringSerializer.serialize(instance.getArrayOfString_3(), arrayOfString3QName, null, writer, context);

    }
    /**
     * Element names have no namespace and are matched exactly when reading, so the capital S of
     * String_1 matters.
     */
    private static final javax.xml.namespace.QName string1QName = new QName("", "String_1");
    private static final javax.xml.namespace.QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName arrayOfString2QName = new QName("", "arrayOfString_2");
    private com.sun.xml.rpc.encoding.CombinedSerializer arrayOfStringSerializer;
    private static final javax.xml.namespace.QName arrayOfString3QName = new QName("", "arrayOfString_3");
    /**
     * Same numbers as the request builder's indices.
     */
    private static final int STRING_1_INDEX = 0;
    private static final int ARRAYOFSTRING_2_INDEX = 1;
    private static final int ARRAYOFSTRING_3_INDEX = 2;

}

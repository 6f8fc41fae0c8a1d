/*
 * Fills in members of a request struct that the request serializer could not set at once. The
 * serializer registers each deferred member with this builder under index 0, 1 or 2, and setMember
 * routes a value by that index to the matching setter on the struct given through setInstance. The
 * indices here must stay equal to the serializer's own.
 */
package selbero.dictionary.remote;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class IRemoteDictionary_invoke_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder{

    public void setString_1(java.lang.String value) {
        this.string_1 = value;
    }

    public void setArrayOfString_2(java.lang.String[] value) {
        this.arrayOfString_2 = value;
    }

    public void setArrayOfString_3(java.lang.String[] value) {
        this.arrayOfString_3 = value;
    }

    /**
     * Returns the same value for all three members, and any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case STRING_1_INDEX:
                return 6;
            case ARRAYOFSTRING_2_INDEX:
                return 6;
            case ARRAYOFSTRING_3_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {

    }

    /**
     * _instance is null until setInstance runs, so setInstance must come first. A value of the
     * wrong type throws ClassCastException, which is a RuntimeException and passes through
     * unwrapped; only checked exceptions become a DeserializationException.
     */
    public void setMember(
            int memberIndex,
            java.lang.Object memberValue) {
        try {
            switch (memberIndex) {
                case STRING_1_INDEX:
                    _instance.setString_1((java.lang.String) memberValue);
                    break;
                case ARRAYOFSTRING_2_INDEX:
                    _instance.setArrayOfString_2((java.lang.String[]) memberValue);
                    break;
                case ARRAYOFSTRING_3_INDEX:
                    _instance.setArrayOfString_3((java.lang.String[]) memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {

    }

    public void setInstance(
            java.lang.Object value) {
        _instance = (IRemoteDictionary_invoke_RequestStruct) value;

    }

    public java.lang.Object getInstance() {
        return _instance;

    }

    private IRemoteDictionary_invoke_RequestStruct _instance;
    private java.lang.String string_1;
    private java.lang.String[] arrayOfString_2;
    private java.lang.String[] arrayOfString_3;
    /**
     * Must equal the serializer's STRING_1_INDEX, ARRAYOFSTRING_2_INDEX and ARRAYOFSTRING_3_INDEX,
     * because both sides name a member by these numbers.
     */
    private static final int STRING_1_INDEX = 0;
    private static final int ARRAYOFSTRING_2_INDEX = 1;
    private static final int ARRAYOFSTRING_3_INDEX = 2;

}

/*
 * Fills in the result string of an invoke response when the response serializer defers it.
 * setMember accepts only index 0, casts the value to String and sets it on the struct supplied by
 * setInstance, which must be called first.
 */
package selbero.dictionary.remote;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class IRemoteDictionary_invoke_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder{

    public void setResult(java.lang.String value) {
        this.result = value;
    }

    /**
     * There is a single member, so any index other than 0 throws IllegalArgumentException.
     */
    public int memberGateType(
            int memberIndex) {
        switch (memberIndex) {
            case RESULT_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {

    }

    /**
     * A value that is not a String throws ClassCastException, which passes through unwrapped.
     */
    public void setMember(
            int memberIndex,
            java.lang.Object memberValue) {
        try {
            switch (memberIndex) {
                case RESULT_INDEX:
                    _instance.setResult((java.lang.String) memberValue);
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
        _instance = (IRemoteDictionary_invoke_ResponseStruct) value;

    }

    public java.lang.Object getInstance() {
        return _instance;

    }

    private IRemoteDictionary_invoke_ResponseStruct _instance;
    private java.lang.String result;
    /**
     * Must stay equal to the response serializer's RESULT_INDEX.
     */
    private static final int RESULT_INDEX = 0;

}

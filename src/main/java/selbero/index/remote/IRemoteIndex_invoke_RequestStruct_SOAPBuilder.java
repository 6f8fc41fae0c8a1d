/*
 * Finishes a request struct whose members were unresolved references when the request serializer
 * read them. The serializer registers this builder together with a member index, and setMember
 * then writes the resolved value into the struct given by setInstance. Indices 0, 1 and 2 match
 * the serializer's constants and select string_1, arrayOfString_2 and arrayOfString_3.
 */
package selbero.index.remote;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class IRemoteIndex_invoke_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {

    /**
     * Must be set through setInstance before setMember runs; if it is still null, setMember throws
     * a NullPointerException.
     */
    private IRemoteIndex_invoke_RequestStruct _instance;
    private java.lang.String string_1;
    private java.lang.String[] arrayOfString_2;
    private java.lang.String[] arrayOfString_3;
    private final static int  mySTRING_1_INDEX = 0;
    private final static int  myARRAYOFSTRING_2_INDEX = 1;
    private final static int  myARRAYOFSTRING_3_INDEX = 2;

    public IRemoteIndex_invoke_RequestStruct_SOAPBuilder() {
    }

    public void setString_1(java.lang.String string_1) {
        this.string_1 = string_1;
    }

    public void setArrayOfString_2(java.lang.String[] arrayOfString_2) {
        this.arrayOfString_2 = arrayOfString_2;
    }

    public void setArrayOfString_3(java.lang.String[] arrayOfString_3) {
        this.arrayOfString_3 = arrayOfString_3;
    }

    /**
     * Returns the same value for each of the three valid indices. Any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int i) {
        switch (i) {
        case mySTRING_1_INDEX:
            return 6;
        case 	myARRAYOFSTRING_2_INDEX:
            return 6;
        case 	myARRAYOFSTRING_3_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void construct() {

    }

    /**
     * For example, setMember(1, value) casts value to String[] and calls setArrayOfString_2. A
     * wrong type throws ClassCastException, which is unchecked and is rethrown unchanged, as is
     * the IllegalArgumentException for an unknown index. Only checked exceptions are wrapped into
     * DeserializationException.
     */
    public void setMember(int i, Object objValue) {
        try {
        switch (i) {
            case mySTRING_1_INDEX:
                _instance.setString_1((java.lang.String)objValue);
                return;
            case 	myARRAYOFSTRING_2_INDEX:
                _instance.setArrayOfString_2((java.lang.String[])objValue);
                return;
            case 	myARRAYOFSTRING_3_INDEX:
                _instance.setArrayOfString_3((java.lang.String[])objValue);
                return;
            default:
                throw new IllegalArgumentException ();
        }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DeserializationException(new LocalizableExceptionAdapter(ex));
        }
    }

    public void 	initialize() {

    }

    public void setInstance(Object objInstance) {
        _instance = (IRemoteIndex_invoke_RequestStruct)objInstance;
    }

    public Object getInstance() { 
        return _instance;
    }
}

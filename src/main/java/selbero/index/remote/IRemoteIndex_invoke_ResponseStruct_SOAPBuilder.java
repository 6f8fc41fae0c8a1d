/*
 * Finishes a response struct whose result was an unresolved reference when the response serializer
 * read it. The serializer registers this builder with index 0, and setMember writes the resolved
 * string into the struct given by setInstance.
 */
package selbero.index.remote;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class IRemoteIndex_invoke_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {

    /**
     * Must be set through setInstance before setMember runs; if it is still null, setMember throws
     * a NullPointerException.
     */
    private IRemoteIndex_invoke_ResponseStruct _instance;
    private java.lang.String result;
    private final static int  myRESULT_INDEX = 0;

    public IRemoteIndex_invoke_ResponseStruct_SOAPBuilder() {
    }

    public void setResult(java.lang.String result) {
        this.result = result;
    }

    /**
     * Index 0 is the only valid member. Any other index throws IllegalArgumentException.
     */
    public int memberGateType(int i) {
        switch (i) {
        case myRESULT_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void construct() {

    }

    /**
     * A non-String value throws ClassCastException, which is rethrown unchanged. Only checked
     * exceptions are wrapped into DeserializationException.
     */
    public void setMember(int i, Object objValue) {
        try {
        switch (i) {
            case myRESULT_INDEX:
                _instance.setResult((java.lang.String)objValue);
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
        _instance = (IRemoteIndex_invoke_ResponseStruct)objInstance;
    }

    public Object getInstance() { 
        return _instance;
    }
}

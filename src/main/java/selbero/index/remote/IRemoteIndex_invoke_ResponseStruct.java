/*
 * Same shape as the dictionary response: one string, set by setResult and read by getResult,
 * serialized as invokeResponse.
 */
package selbero.index.remote;

/**
 * Result of invoke: the indexing result as XML text.
 */
public class IRemoteIndex_invoke_ResponseStruct {
    protected java.lang.String result;

    public IRemoteIndex_invoke_ResponseStruct() {
    }

    public java.lang.String getResult() {
        return result;
    }

    public void setResult(java.lang.String result) {
        this.result = result;
    }
}

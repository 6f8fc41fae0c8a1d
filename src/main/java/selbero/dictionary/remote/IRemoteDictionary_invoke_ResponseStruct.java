/*
 * Its one field is filled by whoever answers invoke, as StandInServer does, and is read back
 * through getResult.
 */
package selbero.dictionary.remote;

/**
 * Plain holder for the invoke result. A null result is kept.
 */
public class IRemoteDictionary_invoke_ResponseStruct{


    protected String result;

    public IRemoteDictionary_invoke_ResponseStruct() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

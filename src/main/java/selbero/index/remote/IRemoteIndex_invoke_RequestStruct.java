/*
 * Holds the three invoke arguments, the first string and the two string arrays, as a plain bean.
 * The stub fills it through the setters, and the request serializer reads it through the getters
 * or fills it while reading. Arrays are stored by reference, exactly as passed.
 */
package selbero.index.remote;

public class IRemoteIndex_invoke_RequestStruct {
    protected java.lang.String string_1;
    protected java.lang.String[] arrayOfString_2;
    protected java.lang.String[] arrayOfString_3;

    public IRemoteIndex_invoke_RequestStruct() {
    }

    /**
     * No checks are made, so null values and empty arrays are kept exactly as given.
     */
    public IRemoteIndex_invoke_RequestStruct(java.lang.String string_1,
                                             java.lang.String[] arrayOfString_2,
                                             java.lang.String[] arrayOfString_3) {
        this.string_1 = string_1;
        this.arrayOfString_2 = arrayOfString_2;
        this.arrayOfString_3 = arrayOfString_3;
    }

    public java.lang.String getString_1() {
        return string_1;
    }

    public void setString_1(java.lang.String string_1) {
        this.string_1 = string_1;
    }

    public java.lang.String[] getArrayOfString_2() {
        return arrayOfString_2;
    }

    public void setArrayOfString_2(java.lang.String[] arrayOfString_2) {
        this.arrayOfString_2 = arrayOfString_2;
    }

    public java.lang.String[] getArrayOfString_3() {
        return arrayOfString_3;
    }

    public void setArrayOfString_3(java.lang.String[] arrayOfString_3) {
        this.arrayOfString_3 = arrayOfString_3;
    }
}

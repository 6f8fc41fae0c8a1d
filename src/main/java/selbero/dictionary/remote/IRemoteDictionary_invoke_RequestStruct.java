/*
 * Plain holder for the three arguments of invoke: one string and two string arrays, read and
 * written through bean accessors by the request serializer and builder.
 */
package selbero.dictionary.remote;

public class IRemoteDictionary_invoke_RequestStruct{


    protected String string_1;
    protected String[] arrayOfString_2;
    protected String[] arrayOfString_3;

    public IRemoteDictionary_invoke_RequestStruct() {
    }

    /**
     * Arrays are kept by reference and not copied, so later changes the caller makes to them show
     * through this struct.
     */
    public IRemoteDictionary_invoke_RequestStruct(String string_1, String[] arrayOfString_2, String[] arrayOfString_3) {
        this.string_1 = string_1;
        this.arrayOfString_2 = arrayOfString_2;
        this.arrayOfString_3 = arrayOfString_3;
    }

    public String getString_1() {
        return string_1;
    }


    public void setString_1(String string_1) {
        this.string_1 = string_1;
    }

    public String[] getArrayOfString_2() {
        return arrayOfString_2;
    }

    public void setArrayOfString_2(String[] arrayOfString_2) {
        this.arrayOfString_2 = arrayOfString_2;
    }

    public String[] getArrayOfString_3() {
        return arrayOfString_3;
    }

    public void setArrayOfString_3(String[] arrayOfString_3) {
        this.arrayOfString_3 = arrayOfString_3;
    }
}

/*
 * Declares one remote operation that takes a string and two string arrays and returns one string.
 */
package selbero.dictionary.remote;

public interface IRemoteDictionary extends java.rmi.Remote {
    public java.lang.String invoke(java.lang.String string_1, java.lang.String[] arrayOfString_2, java.lang.String[] arrayOfString_3) throws java.rmi.RemoteException;
}

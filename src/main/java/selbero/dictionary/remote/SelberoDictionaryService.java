/*
 * Declares how a caller obtains the IRemoteDictionary port; the getter may fail with
 * ServiceException.
 */
package selbero.dictionary.remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Client view of SelberoDictionaryService. Its only port is IRemoteDictionary.
 */
public interface SelberoDictionaryService extends Service {

    public IRemoteDictionary getIRemoteDictionaryPort() throws ServiceException;

}

package selbero.dictionary.remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Client view of SelberoService. Its only port is IRemoteDictionary.
 */
public interface SelberoService extends Service {

    public IRemoteDictionary getIRemoteDictionaryPort() throws ServiceException;

}

/*
 * Gives callers the IRemoteIndex port through a getter that may throw ServiceException.
 */
package selbero.index.remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Client view of SelberoIndexService. Its only port is IRemoteIndex.
 */
public interface SelberoIndexService extends Service {

    public IRemoteIndex getIRemoteIndexPort() throws ServiceException;

}

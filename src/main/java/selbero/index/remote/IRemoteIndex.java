package selbero.index.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interfaz remota para o servizo de indexación de BPELs nun servidor 
 * SelbeRo externo localizado nun servizor web.
 * */
public interface IRemoteIndex extends Remote {
    
	/**
     * 
     * @param ProcessDefinitionsXML Documento XML de definiciones de procesos.
     * @param idList Lista de identificadores de definición
     * @param wsdlList Lista (ordenada!) de definiciones WSDL, partners do proceso definido por ProcessDefinitionsXML 
     * 
     * @return Resultado da indexación en formato XML.
     * 
     * @throws java.rmi.RemoteException
     */
    public java.lang.String invoke(java.lang.String ProcessDefinitionsXML, java.lang.String[] idList, java.lang.String[] wsdlList) throws java.rmi.RemoteException;

}

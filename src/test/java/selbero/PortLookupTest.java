/*
 * Checks that each of the three service implementations yields a usable stub whichever way it is
 * asked: the typed getter, getPort by interface, or getPort by port QName plus interface. Usable
 * means the endpoint address property can be set and read back. A port name the service lacks must
 * be refused.
 */
package selbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.junit.Test;

import selbero.dictionary.remote.IRemoteDictionary;
import selbero.dictionary.remote.SelberoDictionaryService_Impl;
import selbero.dictionary.remote.SelberoService_Impl;
import selbero.index.remote.IRemoteIndex;
import selbero.index.remote.SelberoIndexService_Impl;

public class PortLookupTest {

    @Test
    public void everyServiceHandsOutItsPortThreeWays() throws Exception {
        SelberoDictionaryService_Impl dictionary = new SelberoDictionaryService_Impl();
        assertPortLookups(dictionary, dictionary.getIRemoteDictionaryPort(), IRemoteDictionary.class);
        SelberoService_Impl selbero = new SelberoService_Impl();
        assertPortLookups(selbero, selbero.getIRemoteDictionaryPort(), IRemoteDictionary.class);
        SelberoIndexService_Impl index = new SelberoIndexService_Impl();
        assertPortLookups(index, index.getIRemoteIndexPort(), IRemoteIndex.class);
    }

    private static void assertPortLookups(Service service, Remote byName, Class portClass) throws Exception {
        // The port name is taken from the first entry of getPorts, so a service with no declared
        // port would make next throw NoSuchElementException.
        QName portName = (QName) service.getPorts().next();
        assertEndpointSettable(byName);
        assertEndpointSettable(service.getPort(portClass));
        assertEndpointSettable(service.getPort(portName, portClass));
        try {
            // Only the local part changes and the namespace stays, so the refusal is caused by the
            // unknown name and not by a foreign namespace.
            service.getPort(new QName(portName.getNamespaceURI(), "UndeclaredPort"), portClass);
            fail("an undeclared port name must go on to BasicService, which has no WSDL to find it in");
        } catch (ServiceException expected) {
        }
    }

    /**
     * The cast proves the port is a Stub. Nothing is sent to port 1; only the property round trip
     * is checked.
     */
    private static void assertEndpointSettable(Remote port) {
        Stub stub = (Stub) port;
        stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, "http://localhost:1/service");
        assertEquals("http://localhost:1/service", stub._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
    }
}

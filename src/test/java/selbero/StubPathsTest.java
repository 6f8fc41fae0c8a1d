/*
 * Before each test, a bare HttpServer starts that drains every request and answers with whatever
 * status and SOAP body the test last set. The same call is then driven through a dictionary stub
 * and an index stub. The tests cover a refused connection, a reply without its result element, a
 * fault, a result sent by href, and the fixed encoding style.
 */
package selbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.rmi.ServerException;

import javax.xml.rpc.Stub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import selbero.dictionary.remote.IRemoteDictionary;
import selbero.dictionary.remote.IRemoteDictionary_Stub;
import selbero.dictionary.remote.SelberoDictionaryService_Impl;
import selbero.index.remote.IRemoteIndex;
import selbero.index.remote.IRemoteIndex_Stub;
import selbero.index.remote.SelberoIndexService_Impl;

/**
 * The paths both stubs code for, each taken through the dictionary stub and the index stub, with
 * crafted replies from a few lines of HTTP server.
 */
public class StubPathsTest {

    /**
     * The single %s takes the Body content. The template declares the ns0, xsi and xsd prefixes
     * the crafted bodies use, and sets SOAP encoding as the style, so href and id are read as
     * references.
     */
    private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ns0=\"urn:reply\""
            + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><env:Body>%s</env:Body></env:Envelope>";

    private HttpServer server;
    /**
     * These fields are volatile because replying writes them on the test thread while the server's
     * own thread reads them.
     */
    private volatile int status;
    private volatile String reply;

    @Before
    public void startReplyServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The request is drained and ignored, so every request gets the same canned reply.
            exchange.getRequestBody().readAllBytes();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // The length given is the UTF-8 byte count, which differs from the character count
            // once the body holds non-ASCII text.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopReplyServer() {
        server.stop(0);
    }

    /**
     * Each call builds new service instances, and the stubs come back in dictionary, index order.
     */
    private static Stub[] bothStubs(String endpoint) {
        Stub[] stubs = {(Stub) new SelberoDictionaryService_Impl().getIRemoteDictionaryPort(),
                        (Stub) new SelberoIndexService_Impl().getIRemoteIndexPort()};
        for (Stub stub : stubs) {
            stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, endpoint);
        }
        return stubs;
    }

    /**
     * Anything that is not an IRemoteDictionary is cast to IRemoteIndex, so any other Stub would
     * fail that cast.
     */
    private static String invoke(Stub stub) throws RemoteException {
        if (stub instanceof IRemoteDictionary) {
            return ((IRemoteDictionary) stub).invoke("a", new String[] {"b"}, new String[] {"c"});
        }
        return ((IRemoteIndex) stub).invoke("a", new String[] {"b"}, new String[] {"c"});
    }

    /**
     * The status and reply must be set before the stubs call out, since the handler reads them on
     * each request.
     */
    private Stub[] replying(int status, String body) {
        this.status = status;
        this.reply = String.format(ENVELOPE, body);
        return bothStubs("http://localhost:" + server.getAddress().getPort() + "/service");
    }

    @Test
    public void anEndpointWhereNothingListensEndsInRemoteException() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket leaves a number that was just free, so the
        // connection is very likely refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        for (Stub stub : bothStubs("http://localhost:" + closedPort + "/service")) {
            try {
                invoke(stub);
                fail("nothing listens at the endpoint");
            } catch (RemoteException expected) {
            }
        }
    }

    @Test
    public void anUnexpectedChildElementEndsInRemoteException() throws Exception {
        // The body is well formed, but invokeResponse holds other instead of result.
        for (Stub stub : replying(200, "<ns0:invokeResponse><other xsi:type=\"xsd:string\">x</other></ns0:invokeResponse>")) {
            try {
                invoke(stub);
                fail("a reply without result must be refused");
            } catch (RemoteException expected) {
            }
        }
    }

    @Test
    public void aSoapFaultReachesTheCallerAsServerException() throws Exception {
        // The faultstring must come through exactly as the ServerException message.
        for (Stub stub : replying(500, "<env:Fault><faultcode>env:Server</faultcode><faultstring>index is down</faultstring></env:Fault>")) {
            try {
                invoke(stub);
                fail("the server answered with a fault");
            } catch (ServerException expected) {
                assertEquals("index is down", expected.getMessage());
            }
        }
    }

    @Test
    public void aResultSentByReferenceIsResolved() throws Exception {
        // The result element carries only href="#ID1"; the value sits in a separate ns0:string
        // with id ID1 after invokeResponse, so the stubs must follow the reference to return it.
        for (Stub stub : replying(200, "<ns0:invokeResponse><result href=\"#ID1\"/></ns0:invokeResponse>"
                + "<ns0:string id=\"ID1\" xsi:type=\"xsd:string\">by reference</ns0:string>")) {
            assertEquals("by reference", invoke(stub));
        }
    }

    @Test
    public void theEncodingStyleCannotBeChanged() {
        // The casts also confirm that each port is the concrete generated stub class; the empty
        // string is enough to reach the refusal.
        try {
            ((IRemoteDictionary_Stub) new SelberoDictionaryService_Impl().getIRemoteDictionaryPort())._setEncodingStyle("");
            fail("the dictionary stub speaks SOAP encoding only");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            ((IRemoteIndex_Stub) new SelberoIndexService_Impl().getIRemoteIndexPort())._setEncodingStyle("");
            fail("the index stub speaks SOAP encoding only");
        } catch (UnsupportedOperationException expected) {
        }
    }
}

/*
 * Each test aims a freshly made port at StandInServer and compares what invoke returns with the
 * argument listing that server builds. A match shows the strings crossed the wire in order and
 * unchanged. The server starts once for the class on a free port, and every test reaches it
 * through at.
 */
package selbero;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.Collections;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPEnvelope;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import selbero.dictionary.remote.IRemoteDictionary;
import selbero.dictionary.remote.SelberoDictionaryService_Impl;
import selbero.dictionary.remote.SelberoService_Impl;
import selbero.index.remote.IRemoteIndex;
import selbero.index.remote.SelberoIndexService_Impl;
import selbero.standin.StandInServer;

/**
 * One call through each service, as a caller makes it, against the stand-in server.
 */
public class ServiceCallTest {

    /**
     * Set in startStandIn before any test runs, and shared by all tests until stopStandIn.
     */
    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.start(0);
        // Port 0 asked for any free port, so the actual port is read back from the bound address.
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopStandIn() {
        // A delay of 0 stops at once, without waiting for exchanges still open.
        server.stop(0);
    }

    /**
     * Sets the endpoint on the port's Stub and returns the same port, so a test can build and aim
     * it in one expression.
     */
    private static <T> T at(T port, String path) {
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, base + path);
        return port;
    }

    @Test
    public void dictionaryServiceCarriesTheArgumentsInOrder() throws Exception {
        IRemoteDictionary port = at(new SelberoDictionaryService_Impl().getIRemoteDictionaryPort(), StandInServer.DICTIONARY_PATH);
        assertEquals("<invoke><String_1>lookup</String_1>"
                + "<arrayOfString_2><item>house</item><item>tree</item></arrayOfString_2>"
                + "<arrayOfString_3><item>gl</item><item>es</item></arrayOfString_3></invoke>",
                port.invoke("lookup", new String[] {"house", "tree"}, new String[] {"gl", "es"}));
    }

    @Test
    public void selberoServiceCarriesTheArgumentsInOrder() throws Exception {
        IRemoteDictionary port = at(new SelberoService_Impl().getIRemoteDictionaryPort(), StandInServer.DICTIONARY_PATH);
        assertEquals("<invoke><String_1>define</String_1>"
                + "<arrayOfString_2><item>river</item><item>sea</item></arrayOfString_2>"
                + "<arrayOfString_3><item>en</item><item>pt</item></arrayOfString_3></invoke>",
                port.invoke("define", new String[] {"river", "sea"}, new String[] {"en", "pt"}));
    }

    @Test
    public void indexServiceCarriesTheArgumentsInOrder() throws Exception {
        IRemoteIndex port = at(new SelberoIndexService_Impl().getIRemoteIndexPort(), StandInServer.INDEX_PATH);
        // The brackets show up escaped because listArguments escapes values, while the argument
        // itself arrives as the plain string "<process/>".
        assertEquals("<invoke><String_1>&lt;process/&gt;</String_1>"
                + "<arrayOfString_2><item>p1</item><item>p2</item></arrayOfString_2>"
                + "<arrayOfString_3><item>shop.wsdl</item><item>bank.wsdl</item></arrayOfString_3></invoke>",
                port.invoke("<process/>", new String[] {"p1", "p2"}, new String[] {"shop.wsdl", "bank.wsdl"}));
    }

    @Test
    public void nullArgumentsTravelAsNil() throws Exception {
        IRemoteIndex port = at(new SelberoIndexService_Impl().getIRemoteIndexPort(), StandInServer.INDEX_PATH);
        // Traced: the null String_1 gives String_1 nil, the null second entry gives an item with
        // nil, and the null third array gives arrayOfString_3 nil. A null array and a null element
        // must therefore arrive as different things.
        assertEquals("<invoke><String_1 nil=\"true\"/>"
                + "<arrayOfString_2><item>p1</item><item nil=\"true\"/></arrayOfString_2>"
                + "<arrayOfString_3 nil=\"true\"/></invoke>",
                port.invoke(null, new String[] {"p1", null}, null));
    }

    /** Adds one SOAP header entry to each request, as a caller's session handler would. */
    public static class SessionHeaderHandler extends GenericHandler {
        public QName[] getHeaders() {
            return new QName[0];
        }

        /**
         * The cast holds for SOAP bindings, which pass a SOAPMessageContext. SAAJ failures are
         * rethrown unchecked because handleRequest cannot throw checked exceptions, and returning
         * true lets the chain go on.
         */
        public boolean handleRequest(MessageContext context) {
            try {
                SOAPEnvelope envelope = ((SOAPMessageContext) context).getMessage().getSOAPPart().getEnvelope();
                envelope.addHeader().addHeaderElement(envelope.createName("session", "s", "urn:session")).addTextNode("42");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }

    @Test
    public void aCallWithAHeaderFromARegisteredHandlerIsAnswered() throws Exception {
        SelberoIndexService_Impl service = new SelberoIndexService_Impl();
        // The chain is registered under the port's QName before the port is fetched. The
        // HandlerInfo names the class to create, with an empty config map and no headers.
        service.getHandlerRegistry().setHandlerChain(
                new QName("http://www.service.example/targetNamespaceBase/operation/message/indexService", "IRemoteIndexPort"),
                Collections.singletonList(new HandlerInfo(SessionHeaderHandler.class, new HashMap(), new QName[0])));
        IRemoteIndex port = at(service.getIRemoteIndexPort(), StandInServer.INDEX_PATH);
        // The plain listing comes back, so the extra header entry did not stop the call.
        assertEquals("<invoke><String_1>p</String_1><arrayOfString_2><item>a</item></arrayOfString_2>"
                + "<arrayOfString_3><item>b</item></arrayOfString_3></invoke>",
                port.invoke("p", new String[] {"a"}, new String[] {"b"}));
    }
}

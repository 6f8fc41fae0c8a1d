/*
 * A plain stand-in for the two remote servers, which can't be had here: the dictionary service and
 * the BPEL index service. It answers the invoke call on localhost, decoding each SOAP-encoded
 * request and encoding each reply with this project's own registries and serializers. Its result
 * is no real dictionary or index answer: it lists the decoded arguments, in order, as a small XML
 * text.
 */
package selbero.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistryImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderFactory;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.streaming.XMLWriterFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.xml.namespace.QName;

import selbero.dictionary.remote.IRemoteDictionary_invoke_RequestStruct;
import selbero.dictionary.remote.IRemoteDictionary_invoke_ResponseStruct;
import selbero.dictionary.remote.SelberoDictionaryService_SerializerRegistry;
import selbero.index.remote.IRemoteIndex_invoke_RequestStruct;
import selbero.index.remote.IRemoteIndex_invoke_ResponseStruct;
import selbero.index.remote.SelberoIndexService_SerializerRegistry;

public class StandInServer {

    public static final String DICTIONARY_PATH = "/pathjamservice/selberoDictionaryService";
    public static final String INDEX_PATH = "/pathjamservice/selberoIndexService";

    private static final String SOAP_ENCODING = "http://schemas.xmlsoap.org/soap/encoding/";
    private static final String SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Starts the stand-in on localhost, answering POSTs on both paths. The port comes from the first argument, else from the
     * system property standin.port, else 8080.
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080"));
        HttpServer server = start(port);
        System.out.println("Stand-in serving http://localhost:" + server.getAddress().getPort()
                + " on " + DICTIONARY_PATH + " and " + INDEX_PATH);
    }

    /**
     * Starts the stand-in on localhost; port 0 takes a free one.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        InternalTypeMappingRegistry dictionary = new InternalTypeMappingRegistryImpl(
                new SelberoDictionaryService_SerializerRegistry().getRegistry());
        InternalTypeMappingRegistry index = new InternalTypeMappingRegistryImpl(
                new SelberoIndexService_SerializerRegistry().getRegistry());
        server.createContext(DICTIONARY_PATH, exchange -> answer(exchange, dictionary, true));
        server.createContext(INDEX_PATH, exchange -> answer(exchange, index, false));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, InternalTypeMappingRegistry registry, boolean dictionary)
            throws IOException {
        try {
            Class requestClass = dictionary ? IRemoteDictionary_invoke_RequestStruct.class : IRemoteIndex_invoke_RequestStruct.class;
            Class responseClass = dictionary ? IRemoteDictionary_invoke_ResponseStruct.class : IRemoteIndex_invoke_ResponseStruct.class;

            // Envelope, which sets the encoding style, an optional Header, whose entries are
            // skipped, Body, then the invoke element, whose multi-ref arrays follow it in the body.
            XMLReader reader = XMLReaderFactory.newInstance().createXMLReader(exchange.getRequestBody());
            SOAPDeserializationContext in = new SOAPDeserializationContext();
            reader.nextElementContent();
            in.processEncodingStyle(reader);
            reader.nextElementContent();
            if (reader.getName().equals(new QName(SOAP_ENVELOPE, "Header"))) {
                reader.skipElement();
                reader.nextElementContent();
            }
            reader.nextElementContent();
            QName invokeName = reader.getName();
            Object request = ((CombinedSerializer) registry.getSerializer(SOAP_ENCODING, requestClass))
                    .deserialize(invokeName, reader, in);
            in.deserializeMultiRefObjects(reader);
            in.doneDeserializing();
            if (request instanceof SOAPDeserializationState) {
                request = ((SOAPDeserializationState) request).getInstance();
            }

            Object response;
            if (dictionary) {
                IRemoteDictionary_invoke_RequestStruct call = (IRemoteDictionary_invoke_RequestStruct) request;
                IRemoteDictionary_invoke_ResponseStruct reply = new IRemoteDictionary_invoke_ResponseStruct();
                reply.setResult(listArguments(call.getString_1(), call.getArrayOfString_2(), call.getArrayOfString_3()));
                response = reply;
            } else {
                IRemoteIndex_invoke_RequestStruct call = (IRemoteIndex_invoke_RequestStruct) request;
                IRemoteIndex_invoke_ResponseStruct reply = new IRemoteIndex_invoke_ResponseStruct();
                reply.setResult(listArguments(call.getString_1(), call.getArrayOfString_2(), call.getArrayOfString_3()));
                response = reply;
            }

            ByteArrayOutputStream body = new ByteArrayOutputStream();
            XMLWriter writer = XMLWriterFactory.newInstance().createXMLWriter(body, "UTF-8");
            writer.startElement("Envelope", SOAP_ENVELOPE, "env");
            writer.writeNamespaceDeclaration("xsd", "http://www.w3.org/2001/XMLSchema");
            writer.writeNamespaceDeclaration("xsi", "http://www.w3.org/2001/XMLSchema-instance");
            writer.writeNamespaceDeclaration("enc", SOAP_ENCODING);
            writer.writeNamespaceDeclaration("ns0", invokeName.getNamespaceURI());
            writer.writeAttribute("encodingStyle", SOAP_ENVELOPE, SOAP_ENCODING);
            writer.startElement("Body", SOAP_ENVELOPE, "env");
            SOAPSerializationContext out = new SOAPSerializationContext("ID");
            ((CombinedSerializer) registry.getSerializer(SOAP_ENCODING, responseClass)).serialize(response,
                    new QName(invokeName.getNamespaceURI(), "invokeResponse"), null, writer, out);
            out.serializeMultiRefObjects(writer);
            writer.endElement();
            writer.endElement();
            writer.close();

            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.size());
            try (OutputStream stream = exchange.getResponseBody()) {
                body.writeTo(stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    /**
     * Lists String_1 and every entry of both arrays, in order. A null argument or entry is written
     * as an element with nil="true".
     */
    private static String listArguments(String string1, String[] array2, String[] array3) {
        StringBuilder xml = new StringBuilder("<invoke>");
        appendValue(xml, "String_1", string1);
        appendArray(xml, "arrayOfString_2", array2);
        appendArray(xml, "arrayOfString_3", array3);
        return xml.append("</invoke>").toString();
    }

    private static void appendArray(StringBuilder xml, String name, String[] values) {
        if (values == null) {
            xml.append('<').append(name).append(" nil=\"true\"/>");
            return;
        }
        xml.append('<').append(name).append('>');
        for (String value : values) {
            appendValue(xml, "item", value);
        }
        xml.append("</").append(name).append('>');
    }

    private static void appendValue(StringBuilder xml, String name, String value) {
        if (value == null) {
            xml.append('<').append(name).append(" nil=\"true\"/>");
        } else {
            xml.append('<').append(name).append('>')
               .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
               .append("</").append(name).append('>');
        }
    }
}

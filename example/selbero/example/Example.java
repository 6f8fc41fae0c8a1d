/*
 * Each of the three generated clients hands out its port, which is cast to the JAX-RPC Stub so its
 * endpoint address can be pointed at the chosen server; only then is invoke called. The three
 * calls run in order, and any failure propagates out of main.
 */
package selbero.example;

import javax.xml.rpc.Stub;

import selbero.dictionary.remote.IRemoteDictionary;
import selbero.dictionary.remote.SelberoDictionaryService_Impl;
import selbero.dictionary.remote.SelberoService_Impl;
import selbero.index.remote.IRemoteIndex;
import selbero.index.remote.SelberoIndexService_Impl;

/**
 * Calls invoke once through each service, against the server whose base URL is the first
 * argument (default http://localhost:8080), and prints each result.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Only the base is configurable, and each service path below is appended to it, so a base
        // that ends in a slash yields a double slash in the address.
        String base = args.length > 0 ? args[0] : "http://localhost:8080";

        // The cast throws ClassCastException if the port is not a JAX-RPC Stub. Setting the
        // endpoint before invoke sends the call to the given server rather than to the address the
        // port starts with.
        IRemoteDictionary dictionary = new SelberoDictionaryService_Impl().getIRemoteDictionaryPort();
        ((Stub) dictionary)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, base + "/pathjamservice/selberoDictionaryService");
        System.out.println("SelberoDictionaryService: "
                + dictionary.invoke("lookup", new String[] {"house", "tree"}, new String[] {"gl", "es"}));

        // SelberoService hands out the same IRemoteDictionary port type, so it is aimed at the
        // dictionary path as well.
        IRemoteDictionary selbero = new SelberoService_Impl().getIRemoteDictionaryPort();
        ((Stub) selbero)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, base + "/pathjamservice/selberoDictionaryService");
        System.out.println("SelberoService: "
                + selbero.invoke("define", new String[] {"river"}, new String[] {"en"}));

        IRemoteIndex index = new SelberoIndexService_Impl().getIRemoteIndexPort();
        ((Stub) index)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, base + "/pathjamservice/selberoIndexService");
        // The markup in these arguments travels as ordinary string values, not as parsed XML
        // elements.
        System.out.println("SelberoIndexService: "
                + index.invoke("<process name=\"order\"/>", new String[] {"p1", "p2"},
                               new String[] {"<definitions name=\"shop\"/>", "<definitions name=\"bank\"/>"}));
    }
}

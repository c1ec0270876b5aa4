/*
 * Stand-in launcher, not project code: starts a real Elasticsearch 6.2.4 node (org.elasticsearch:elasticsearch
 * with the transport-netty4 plugin) inside this JVM on 127.0.0.1, for the elasti client.
 * Usage: EsNode [httpPort [transportPort [homeDir]]], defaults 9200, 9300 and a fresh temporary folder.
 * Under assertions run the JVM with -da:org.elasticsearch.monitor.os.OsProbe.
 */
package com.tortanix.stubs;

import java.nio.file.Files;
import java.util.Collections;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.env.Environment;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeValidationException;
import org.elasticsearch.transport.Netty4Plugin;

public class EsNode extends Node {

    public EsNode(String home, String httpPort, String transportPort) {
        super(new Environment(Settings.builder()
                .put("path.home", home)
                .put("network.host", "127.0.0.1")
                .put("http.port", httpPort)
                .put("transport.tcp.port", transportPort)
                .put("discovery.type", "single-node")
                .put("cluster.routing.allocation.disk.threshold_enabled", false)
                .build(), null), Collections.singletonList(Netty4Plugin.class));
    }

    /** Builds and starts a node; close() stops it. */
    public static EsNode startNode(String home, String httpPort, String transportPort) throws NodeValidationException {
        EsNode node = new EsNode(home, httpPort, transportPort);
        node.start();
        return node;
    }

    public static void main(String[] args) throws Exception {
        String httpPort = args.length > 0 ? args[0] : "9200";
        String transportPort = args.length > 1 ? args[1] : "9300";
        String home = args.length > 2 ? args[2] : Files.createTempDirectory("es-home").toString();
        EsNode node = startNode(home, httpPort, transportPort);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                node.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        System.out.println("Elasticsearch node on http://127.0.0.1:" + httpPort + ", home " + home);
        // The node's threads are daemons: keep the JVM up until it is stopped.
        Thread.currentThread().join();
    }
}

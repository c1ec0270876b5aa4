/*
 * Builds and caches one Elasticsearch client per server number, reading hosts, timeouts and
 * connection limits from one of two properties files. getInstance creates a factory on the first
 * request for a number and returns that same factory afterwards, so every ProducerProcess for that
 * number shares its client. The factory also creates an index with a fixed "docs" mapping and
 * records which index names have been checked per server in a shared static map. It can also read
 * a mapping file into a string and close the client.
 */
package com.tortanix.crawler.elasti.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.action.admin.indices.create.CreateIndexRequest;
import org.elasticsearch.action.admin.indices.create.CreateIndexResponse;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.xcontent.XContentType;

public class ESClientFactory {

    private PropertiesParser prop;

    private String brokerlist;

    private int socket_timeout;

    private int connect_timeout;

    private int max_connect_num;

    private int max_connect_per_route;

    private int max_retry_timeout;

    /**
     * While false, the constructor does not install the request-timeout callback, so the
     * configured socket and connect timeouts are read but not applied.
     */
    private boolean uniqueConnectTimeConfig = false;

    /**
     * While true, the constructor applies the pool limits and the maximum retry timeout.
     */
    private boolean uniqueConnectNumConfig = true;


    private RestClientBuilder builder;//创建工厂


    private RestClient restClient;

    private RestHighLevelClient restHighLevelClient;

    // 单例eSClientFactory 持有的eSClientFactoryMap
    public static Map<Integer, ESClientFactory> eSClientFactoryMap = new HashMap<>();

    // 记录已经存在的索引
    public static Map<String, String> indexMap = new HashMap<String, String>();


    private ESClientFactory(int esServerName) {

        if (esServerName == 1) {
            prop = new PropertiesParser("../etc/elasticsearch_148.properties");
        } else {
            prop = new PropertiesParser("../etc/elasticsearch_158.properties");
        }

        brokerlist = prop.getStringProperty("crawl.elasticsearch.metadata.broker.list");

        socket_timeout = prop.getIntProperty("crawl.elasticsearch.socket.timeout.interval.ms");
        connect_timeout = prop.getIntProperty("crawl.elasticsearch.connect.timeout.ms");
        max_connect_num = prop.getIntProperty("crawl.elasticsearch.max.connect.num");
        max_connect_per_route = prop.getIntProperty("crawl.elasticsearch.max.connect.per.route.num");
        max_retry_timeout = prop.getIntProperty("crawl.elasticsearch.max.retry.timeout");

        // Each entry must be host:port, e.g. "hostA:9200,hostB:9200" gives two http hosts; an
        // entry without a colon throws ArrayIndexOutOfBoundsException and a non-numeric port
        // throws NumberFormatException.
        String brokers[] = brokerlist.split(",");
        HttpHost[] httpHosts = new HttpHost[brokers.length];
        for (int i = 0; i < brokers.length; i++) {
            String[] brokerIpHost = brokers[i].split(":");
            httpHosts[i] = new HttpHost(brokerIpHost[0], Integer.valueOf(brokerIpHost[1]), "http");
        }

        // Callbacks must be set on this builder before the client is built from it below; changes
        // made later do not reach the built client.
        builder = RestClient.builder(httpHosts);

        if (uniqueConnectTimeConfig) {
            setConnectTimeOutConfig();
        }

        if (uniqueConnectNumConfig){
            setMutiConnectConfig();
        }

        restHighLevelClient = new RestHighLevelClient(builder);//创建client
        // The low-level client is the one inside the high-level client, so closing it in close()
        // shuts down the connections both use.
        restClient = restHighLevelClient.getLowLevelClient();
    }


    public boolean createIndex(String indexName, String properties){

        CreateIndexRequest request = new CreateIndexRequest(indexName);

        // Every index created here gets 5 shards and 1 replica.
        request.settings(Settings.builder()
                .put("index.number_of_shards", "5")
                .put("index.number_of_replicas", "1")
        );

        // 设置mapper
        request.mapping("docs",
                "  {\n" +
                        "    \"docs\": {\n" +
                        "      \"properties\": {\n"
                        + properties +
                        "      }\n" +
                        "    }\n" +
                        "  }", XContentType.JSON
        );

        CreateIndexResponse indexResponse = null;
        try {
            // An I/O failure is printed and leaves indexResponse null, so the method returns false
            // instead of throwing.
            indexResponse = restHighLevelClient.indices().create(request, new Header[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return indexResponse != null && indexResponse.isAcknowledged();
    }

    /**
     * 判断索引indexName在对应elasticsearch server是否存在，并记录下来
     *
     * @param esServerName elasticsearch server name,1 is 148, other is 158
     * @param indexName    索引名称
     * @return true 存在, false 不存在
     */
    public boolean isExistsIndex(int esServerName, String indexName) {
        // Checks only this in-memory record, never the server: the first call for a pair returns
        // false and records it, and each later call returns true. The key uses the number passed
        // in, not the one this factory was built for.
        if (indexMap.containsKey(esServerName + "#" + indexName))
            return true;
        else {
            indexMap.put(esServerName + "#" + indexName, indexName);
            return false;
        }
    }

    public String readFile(String filePath) {

        try {

            File file = new File(filePath);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuffer content = new StringBuffer();
            String line = null;
            while ((line = reader.readLine()) != null) {
                String row = line.trim();
                if (row.startsWith("type")) {

                }
                // Each line is kept untrimmed with a newline added; on any error the partial
                // content is discarded and an empty string is returned.
                content.append(line + "\n");
            }
            reader.close();
            return content.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 根据elasticsearch server获得相应的客户端工厂eSClientFactory
     *
     * @param esServerName elasticsearch server name,1 is 148, other is 158
     * @return eSClientFactory
     */
    public static ESClientFactory getInstance(int esServerName) {

        // Numbers other than 1 each get their own factory, even though they all read the same
        // properties file.
        if (eSClientFactoryMap.containsKey(esServerName)) {
            return eSClientFactoryMap.get(esServerName);
        } else {
            ESClientFactory eSClientFactory = new ESClientFactory(esServerName);
            eSClientFactoryMap.put(esServerName, eSClientFactory);
            return eSClientFactory;
        }
    }

    /**
     * Only takes effect if called before the constructor builds the client, since the builder
     * reads its callbacks at build time.
     */
    public void setConnectTimeOutConfig(){
        builder.setRequestConfigCallback(new RestClientBuilder.RequestConfigCallback() {
            @Override
            public RequestConfig.Builder customizeRequestConfig(RequestConfig.Builder requestConfigBuilder) {
                requestConfigBuilder.setConnectTimeout(socket_timeout);
                requestConfigBuilder.setSocketTimeout(socket_timeout);
                requestConfigBuilder.setConnectionRequestTimeout(connect_timeout);
                return requestConfigBuilder;
            }
        });
    }

    public void setMutiConnectConfig(){
        builder.setHttpClientConfigCallback(new RestClientBuilder.HttpClientConfigCallback() {
            @Override
            public HttpAsyncClientBuilder customizeHttpClient(HttpAsyncClientBuilder httpClientBuilder) {
                // max_connect_num caps all pooled connections, and max_connect_per_route caps the
                // connections to each single host.
                httpClientBuilder.setMaxConnTotal(max_connect_num);
                httpClientBuilder.setMaxConnPerRoute(max_connect_per_route);
                return httpClientBuilder;
            }
        }).setMaxRetryTimeoutMillis(max_retry_timeout);
    }

    /**
     * 返回ES 客户端 RestClient
     *
     * @return ES 客户端 RestClient
     */
    public RestClient getClient() {
        return this.restClient;
    }

    /**
     * 返回ES 高级客户端 RestHighLevelClient
     *
     * @return ES 高级客户端 RestHighLevelClient
     */
    public RestHighLevelClient getHighLevelClient() {
        return this.restHighLevelClient;
    }

    /**
     * 关闭客户端
     */
    public void close() {
        // The factory stays in eSClientFactoryMap after closing, so a later getInstance for the
        // same number returns this factory with its closed client.
        if (null != restClient)
            try {
                restClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


    }
}

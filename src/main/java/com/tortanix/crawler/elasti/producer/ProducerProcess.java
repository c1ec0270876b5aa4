/*
 * Turns JSON rows into index requests against one index, taking the high-level client from the
 * factory it is given. Rows go either as a bulk batch through createManyDates or one at a time
 * through addData. Each row's document id comes from its "_id_" field. The bulk path adds the rows
 * the server accepted to importEsNum, which getTotalImportEsNum reports; the single-row path does
 * not add to it.
 */
package com.tortanix.crawler.elasti.producer;

import com.tortanix.crawler.elasti.utils.ESClientFactory;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.elasticsearch.action.bulk.BulkItemResponse;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.xcontent.XContentType;

public class ProducerProcess {

    private String indexName; // 索引名

    private RestHighLevelClient restClient;

    private String indexType; // 索引类型

    /**
     * Changed only in createManyDates and not guarded here; ProducerCache calls that method while
     * holding its own lock.
     */
    private int importEsNum; // 写es的条数

    public ProducerProcess(String indexName, String indexType, ESClientFactory eSClientFactory) {
        importEsNum = 0;

        this.indexName = indexName;
        this.indexType = indexType;

        restClient = eSClientFactory.getHighLevelClient();
    }

    /**
     * @param dataJsons json数组
     */
    public void createManyDates(Vector<String> dataJsons) {

        Vector<String> datas = null;
        // Keeps rows in request order, so a bulk item's id, which is its position in the request,
        // maps back to the row text.
        Vector<String> sent = new Vector<String>();
        try {
            BulkRequest bulkRequest = new BulkRequest();
            if (dataJsons.size() > 0) {
                // The caller's vector is emptied before the bulk call; if the server can't be
                // reached, the batch is put back into it for the next send.
                datas = new Vector<String>(dataJsons);
                dataJsons.clear();

                for (String datam : datas) {

                    Map<String, Object> dataMap = (Map) JsonUtils.parseObject(datam);
                    // A row that does not parse, or has no "_id_", is printed and left out; the
                    // rest of the batch is sent.
                    if (dataMap == null || dataMap.get("_id_") == null) {
                        System.err.println("no _id_, not sent: " + datam);
                        continue;
                    }
                    String id = dataMap.get("_id_").toString();

                    IndexRequest indexRequest = new IndexRequest(indexName, indexType, id);
                    if (StringUtils.isNotBlank(datam)) {
                        indexRequest.source(datam, XContentType.JSON);
                        bulkRequest.add(indexRequest);
                        sent.add(datam);
                    }
                }

                // Not reached with an empty request: when every row lacked an id the bulk call
                // gets no actions and fails, and that exception is printed by the generic catch.
                BulkResponse bulkResponse = restClient.bulk(bulkRequest, new Header[0]);
                // Counts only rows the server accepted; each rejected row is printed with its reason.
                int failed = 0;
                for (BulkItemResponse item : bulkResponse.getItems()) {
                    if (item.isFailed()) {
                        System.err.println("ES rejected " + sent.get(item.getItemId()) + ": " + item.getFailureMessage());
                        failed++;
                    }
                }
                // Example: 10 rows sent and 2 rejected adds 8 to the total.
                importEsNum += sent.size() - failed;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only an I/O failure puts the sent rows back for the next flush; rows skipped for a
            // missing id are not restored, and any other exception drops the batch.
            dataJsons.addAll(sent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(String json) {

        try {
            if (StringUtils.isNotBlank(json)) {

                Map<String, Object> dataMap = (Map) JsonUtils.parseObject(json);
                // A row without "_id_" fails here, and the exception is rethrown wrapped in a
                // RuntimeException, unlike the bulk path, which only prints.
                String id = dataMap.get("_id_").toString();

                // Uses the fixed type "docs", matching the mapping type that createIndex defines,
                // rather than indexType.
                IndexRequest indexRequest = new IndexRequest(indexName, "docs", id);
                indexRequest.source(json, XContentType.JSON);

                restClient.index(indexRequest, new Header[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public int getTotalImportEsNum() {
        return importEsNum;
    }

}

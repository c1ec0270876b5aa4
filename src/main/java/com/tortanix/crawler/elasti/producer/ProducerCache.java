/*
 * Buffers JSON rows and hands them in batches to a ProducerProcess for bulk indexing. A batch is
 * flushed when addCache reaches the row limit read from the chosen properties file. It is also
 * flushed when a background thread, checking once a minute, finds that more than the configured
 * time has passed since the last flush. Both paths go through writeEs, which locks on this
 * instance, so the counter, the queue and the last-write time change together. addData skips the
 * buffer and indexes one row at once.
 */
package com.tortanix.crawler.elasti.producer;

import com.tortanix.crawler.elasti.utils.ESClientFactory;
import com.tortanix.crawler.elasti.utils.PropertiesParser;

import java.util.Vector;

public class ProducerCache {

    private int currentCacheNum; // 当前缓存数量

    private Vector<String> cacheData; // 缓存队列

    private PropertiesParser prop;

    private long maxOutWriteTime; // 写最大的超时时间，单位为ms

    private int maxCacheRowNum; // 写最大的缓存数量


    /**
     * Volatile because the checker thread reads it without taking the lock on this instance.
     */
    private volatile long lastWriteTime; // 最后一次写ES的时间

    private ProducerProcess producerProcess; // es生产者

    public ProducerCache(int esServerName, String indexName, String indexType, ESClientFactory eSClientFactory) {

        currentCacheNum = 0;

        lastWriteTime = System.currentTimeMillis();
        cacheData = new Vector<String>();
        // Server number 1 reads one properties file and any other number reads the other;
        // ESClientFactory makes the same choice.
        if (esServerName == 1) {
            prop = new PropertiesParser("../etc/elasticsearch_148.properties");
        } else {
            prop = new PropertiesParser("../etc/elasticsearch_158.properties");
        }

        maxOutWriteTime = prop.getLongProperty("crawl.elasticsearch.producer.max.write.time");
        maxCacheRowNum = prop.getIntProperty("crawl.elasticsearch.producer.max.cache.num");


        producerProcess = new ProducerProcess(indexName, indexType, eSClientFactory);

        // The checker thread is started only after the limits and the producer are set, since it
        // reads them on its first pass.
        new Thread(new CheckWirteTimeOut()).start();
    }

    public void addCache(String json) {
        synchronized (this) {
            currentCacheNum++;
            cacheData.add(json);
            // Example: with a limit of 500, adding the 500th row flushes the whole queue inside
            // the same lock and the counter goes back to 0.
            if (currentCacheNum >= maxCacheRowNum) {
                writeEs();
            }
        }
    }

    public int getTotalNum(){
        return producerProcess.getTotalImportEsNum();
    }

    public void addData(String json) {
        producerProcess.addData(json);
    }

    private void writeEs() {
        synchronized (this) {
            // createManyDates copies and clears the queue, and puts back a batch the server
            // could not be reached for, to go with the next send.
            producerProcess.createManyDates(cacheData);
            // The counter restarts at 0 even when rows were put back into cacheData, so the next
            // size-triggered flush waits for a further full count of new rows.
            currentCacheNum = 0;
            lastWriteTime = System.currentTimeMillis();
        }
    }

    /**
     * 自动检测是否超时，决定是否写ES
     */
    class CheckWirteTimeOut implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // Since the check runs every 60 s, a flush can come up to a minute after the
                    // timeout passes; an empty queue still calls writeEs, which sends nothing but
                    // resets the timer.
                    if ((System.currentTimeMillis() - lastWriteTime) > maxOutWriteTime) {
                        writeEs();
                    }
                    Thread.sleep(60000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

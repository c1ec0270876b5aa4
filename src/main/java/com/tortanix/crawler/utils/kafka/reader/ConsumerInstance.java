/*
 * Wraps one Kafka high-level consumer connector that reads a single stream of one topic and hands
 * out messages one at a time as RetInfo results. getConfig loads connection settings into static
 * fields shared by all instances, Init builds the connector for a topic and group, and get or
 * getBlock call Init lazily while flag is 0 and then read the next message. A timeout or error in
 * get resets flag so the next call rebuilds the connector. close commits offsets and shuts down,
 * while closeAndDelete shuts down and removes the group's ZooKeeper node.
 */
package com.tortanix.crawler.utils.kafka.reader;

import com.tortanix.crawler.loginutil.LoadConfig;
import com.tortanix.crawler.utils.kafka.Constants;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kafka.consumer.Consumer;
import kafka.consumer.ConsumerConfig;
import kafka.consumer.ConsumerIterator;
import kafka.consumer.ConsumerTimeoutException;
import kafka.consumer.KafkaStream;
import kafka.javaapi.consumer.ConsumerConnector;

import org.I0Itec.zkclient.ZkClient;
import org.apache.log4j.Logger;

public class ConsumerInstance {

	private static final Logger LOG = Logger.getLogger(ConsumerInstance.class);
	
    /**
     * Connection settings filled by getConfig; being static, every instance uses the values from
     * the latest load.
     */
    private static String zkconnect;
    private static String zksessiontimeoutms;
    private static String zkconnectiontimeoutms;
    private static String autocommitintervalms;
    private static String consumertimeoutms;
    private ConsumerIterator<byte[], byte[]> it;
    /**
     * 0 means the next get or getBlock must call Init first; 1 means the iterator is ready to
     * read.
     */
    private int flag;
    public ConsumerConnector consumer;
    /**
     * Group name passed to Init, used by closeAndDelete to find the ZooKeeper node; for types 1
     * and 3 it differs from the epoch-second group actually registered.
     */
    private String interGroup;
    /**
     * Epoch seconds of construction or of the latest get or getBlock call.
     */
    public long timeStamp;
    
    public ConsumerInstance() {
    	timeStamp = new Date().getTime()/1000;
    	flag = 0;
    }
    
    /**
     * ret is 1 when message holds a payload, 0 when the consumer timed out and -1 on an error;
     * message stays null unless ret is 1.
     */
    public class RetInfo {
    	public String message;
    	public int ret;
    }
    
    public static void getConfig() throws Exception {
    	Properties pro = LoadConfig.getInstance().getPro(Constants.CONFIG_PATH);
      zkconnect = pro.getProperty("dsp_kafkazk_address", "192.168.50.11:2191,192.168.50.12:2191,"
    			+ "192.168.50.13:2191,192.168.50.14:2191,192.168.50.15:2191/kafka07dmp");
    	LOG.info("zkconnect:" + zkconnect);
        zksessiontimeoutms = pro.getProperty("sessionTimeOut", "50000");
        zkconnectiontimeoutms = pro.getProperty("connectionTimeOut", "500000");
        autocommitintervalms = pro.getProperty("autocommitinterval", "10000");
        // consumertimeoutms bounds how long hasNext waits for types 0, 1 and 12 before it throws
        // ConsumerTimeoutException.
        consumertimeoutms = pro.getProperty("consumertimeout", "30000");
    }
    
    /**
     * Builds a fresh connector and stores the iterator of its single stream; if config loading
     * throws, the whole process exits. Type 0 uses groupid with the timeout; 1 and 3 use the
     * current epoch second as group id, so each Init joins a new group with no committed offsets
     * and starts at the earliest message; 12 uses groupid with auto-commit off; 2 and 3 set
     * timeout -1 so hasNext waits indefinitely. Any other type sets no group.id.
     */
    private void Init(String topic, String groupid, int type) {
    	interGroup = groupid;
    	try{
    		getConfig();
    	    }
          catch(Exception e) {
    	      LOG.error(Thread.currentThread().getName() + "Can not get config info!");
              System.exit(1);
          }
    	Properties props = new Properties();
    	//按type选择groupid、自动提交和consumer超时设置
    	if (type == 0) {
    		props.put("group.id", groupid);
    		props.put("consumer.timeout.ms", consumertimeoutms);
    	} else if (type == 1) {
    		long mytime = new Date().getTime()/1000;
    		String groupStr = mytime + "";
    		props.put("group.id", groupStr);
    		props.put("consumer.timeout.ms", consumertimeoutms);    		
    	} else if(type == 12) {
    		props.put("group.id", groupid);
    		props.put("auto.commit.enable", "false");
    		props.put("consumer.timeout.ms", consumertimeoutms);
    	}else if (type == 2) {
    		props.put("group.id", groupid);
    		props.put("consumer.timeout.ms", "-1");
    	} else if (type == 3) {
    		long mytime = new Date().getTime()/1000;
    		String groupStr = mytime + "";
    		props.put("group.id", groupStr);
    		props.put("consumer.timeout.ms", "-1");    		
    	} 
        props.put("zookeeper.connect", zkconnect);
        props.put("zookeeper.session.timeout.ms", zksessiontimeoutms);
        props.put("zookeeper.connection.timeout.ms", zkconnectiontimeoutms);
        props.put("auto.commit.interval.ms", autocommitintervalms);
        // Kafka 0.7 started a group with no committed offset at the earliest message; 0.8 needs this.
        props.put("auto.offset.reset", "smallest");

        ConsumerConfig consumerconfig = new ConsumerConfig(props);
        // An earlier connector is closed first, which commits its offsets, so a rebuild after a
        // timeout resumes where the old one stopped.
        if(consumer != null){
        	close();
        }
        consumer = Consumer.createJavaConsumerConnector(consumerconfig);
        
        Map<String,Integer> topicCountMap = new HashMap<String,Integer>();
    	// Exactly one stream is requested, so element 0 of the returned list is that stream.
    	topicCountMap.put(topic, 1);
    	Map<String,List<KafkaStream<byte[], byte[]>>> consumerMap = consumer.createMessageStreams(topicCountMap);
    	KafkaStream<byte[], byte[]> stream = consumerMap.get(topic).get(0);
        it = stream.iterator();
    }
    
    /**
     * Reads with group type 0: returns ret 1 with the message, ret 0 on ConsumerTimeoutException,
     * ret -1 on other errors, and null when hasNext is false. Timeout and error both set flag to
     * 0, so the next call rebuilds the connector.
     */
    public RetInfo get(String topic, String group) {
    	RetInfo ret = new RetInfo();
    	timeStamp = new Date().getTime()/1000;
    	if (flag == 0){
          try {
          	Init(topic, group, 0); 
          } catch (Exception e){
        	  LOG.error(Thread.currentThread().getName() + " init kafka consuer error", e);
        	  // An Init failure waits 60 s before returning -1, so a caller looping on get retries
        	  // at most about once a minute.
        	  try {
						Thread.sleep(60000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
        	  flag = 0;
        	  ret.ret = -1;
        	  return ret;
          }
         flag = 1;
        }
        try {
    	    if (it.hasNext()) {
   			byte[] bytes = it.next().message();
   			// new String(bytes) decodes with the platform default charset.
   			ret.message = new String((bytes));
   			ret.ret = 1;
   			return ret;
    	    } else {
    		    return null;
    	    }
        }catch (ConsumerTimeoutException e) {
        	ret.ret = 0;
        	flag = 0;
        	return ret;
        } catch (Exception e) {
       	   LOG.error(Thread.currentThread().getName() + "get kafka data error", e);	
       	   flag = 0;
       	   ret.ret = -1;
       	   return ret;
        }   
    }
    
    /**
     * Same result codes as get, but Init uses type 2, so hasNext waits without a timeout. An Init
     * exception propagates to the caller. flag is never reset here, so the connector is built once
     * and kept until close.
     */
    public RetInfo getBlock(String topic, String group) {
    	RetInfo ret = new RetInfo();
    	timeStamp = new Date().getTime()/1000;
    	if (flag == 0){
          	Init(topic, group, 2);         
         flag = 1;
        }

        try {
    	    if (it.hasNext()) {
   			byte[] bytes = it.next().message();
   			ret.message = new String((bytes));
   			ret.ret = 1;
   			return ret;
    	    } else {
    		    return null;
    	    }
        }catch (ConsumerTimeoutException e) {
        	ret.ret = 0;
        	return ret;
        } catch (Exception e) {
       	   LOG.error(Thread.currentThread().getName() + "get kafka data error", e);	
       	   ret.ret = -1;
       	   return ret;
        }   
    }
    
    /**
     * Needs a connector already created by Init; commits the current offsets before shutdown and
     * clears flag so the next read rebuilds.
     */
    public void close() {
    	consumer.commitOffsets();
   	    consumer.shutdown();
   	    flag = 0;
    }
    
    /**
     * Shuts down without committing, then recursively deletes /consumers/<interGroup> in
     * ZooKeeper, where the high-level consumer keeps that group's offsets and registrations, so
     * the group next starts from auto.offset.reset.
     */
    public void closeAndDelete() {
    	consumer.shutdown();
   	    flag = 0;
   	    
   	    ZkClient zk = new ZkClient(zkconnect);
   	    String zkPath = "/consumers/" + interGroup;
   	    zk.deleteRecursive(zkPath);
   	    zk.close();
    }
    
    /**
     * Only loads the config, printing any exception, which checks that the file at CONFIG_PATH can
     * be read.
     */
    public static void main( String[] args )
    {
    	try{
    	  getConfig();
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    		
    	}
    }
    
}

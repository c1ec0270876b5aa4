/*
 * Keeps one lazily created ZooKeeper client in a static field and wraps reads, writes and
 * recursive deletes of nodes. init reads connectionArgs from ../etc/zk.conf, builds the client
 * with a watcher and waits on a latch until that watcher sees SyncConnected. getInstance therefore
 * normally returns a connected client. When a session expires, the watcher closes the client and
 * builds a new one into the same field. The helpers print KeeperException and InterruptedException
 * stack traces and return null or nothing instead of throwing.
 */
package com.tortanix.crawler.utils.zookeeper;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.Stat;

public class ZookeeperUtil {

	private static final Log LOG = LogFactory.getLog(ZookeeperUtil.class);
	private static ZooKeeper zk = null;
	private static String connectString = "";
	/**
	 * Session timeout in milliseconds, passed to every client this class creates.
	 */
	private final static int sessionTimeout = 2000;

	
	public static ZooKeeper getInstance() {
		if(zk == null) {
			zk = init();
		}
		return zk;
	}
	
	private static ZooKeeper init() {
		Properties properties = new Properties();
		try {
			// The path is relative to the process working directory. If the file or the key is
			// missing, connectString keeps its previous value, which starts empty.
			try (InputStream is = new BufferedInputStream(new FileInputStream("../etc/zk.conf"))) {
				properties.load(is);
			}
			Object obj = properties.get("connectionArgs");
			connectString = obj == null ? "" : obj.toString();
		} catch (FileNotFoundException e) {
			LOG.info("ZookeeperUtil:zk.conf not exist");
			e.printStackTrace();
		} catch (IOException e) {
			LOG.info("ZookeeperUtil:zk init IO's problems");
			e.printStackTrace();
		}
		
		//CountDownLatch makes a thread to block until other operationing is completed.
		final CountDownLatch connectionLatch = new CountDownLatch(1); 
		try {
			zk = new ZooKeeper(connectString, sessionTimeout, new Watcher() {

				@Override
				public void process(WatchedEvent event) {
					Event.KeeperState state = event.getState();
					//通知阻塞的进程
					if(state == Event.KeeperState.SyncConnected) {
						// Releases the await in init. Later SyncConnected events after reconnects
						// count down a latch already at zero, which has no effect.
						connectionLatch.countDown();
					} else if(state == Event.KeeperState.Disconnected) {
					} else if(state == Event.KeeperState.AuthFailed) {
					} else if(state == Event.KeeperState.Expired) {
						// session expired: reconnect until a new client is created
						while(true) {
							try {
								zk.close();
								// The new client reuses this watcher, so its own expiry is handled
								// the same way. The loop retries until the constructor succeeds.
								zk =  new ZooKeeper(connectString, sessionTimeout, this);
								break;
							} catch (InterruptedException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				
			});
		} catch (IOException e) {
			LOG.info("ZookeeperUtil:zk init process IO's problems");
			e.printStackTrace();
		}
		
		try {
			// Blocks until the first SyncConnected. An interrupt is logged, and the client is
			// returned even if it is not yet connected.
			connectionLatch.await();
		} catch (InterruptedException e) {
			LOG.info("ZookeeperUtil:zk init Interrupted problems");
			e.printStackTrace();
		}
		
		LOG.info("ZookeeperUtil: the success for geting the zookeeper connection instance");
		
		return zk;
	}
	
	public static String loadConfig(String nodePath) {
		ZooKeeper zk = getInstance();
		String data = null;
		try {
			// Checks existence without a watch, so a missing node returns null without attempting
			// a read.
			if(zk.exists(nodePath, false) == null) {
				LOG.error("config:"+nodePath+" not exist");
				return data;
			}
			// The bytes are decoded with the platform default charset.
			data = new String(zk.getData(nodePath, false, null));
		} catch (KeeperException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	/**
	 * 递归删除节点
	 */
	public static void recursionDeleteNode(String nodePath) {
		ZooKeeper zk = getInstance();
		try {
			if(zk.exists(nodePath, false) == null) {
				LOG.error("config:"+nodePath+" not exist");
			}
			// For a missing node the error is logged above, then getChildren throws
			// NoNodeException, which is caught and printed.
			List<String> subNodes = zk.getChildren(nodePath, false);
			Iterator<String> iterator = subNodes.iterator();
			while(iterator.hasNext()) {
				String subNode = iterator.next();
				// Children are deleted depth-first before their parent, because ZooKeeper refuses
				// to delete a node that still has children.
				recursionDeleteNode(nodePath+"/"+subNode);
			}
			// Version -1 deletes the node whatever its current version is.
			zk.delete(nodePath, -1);
			LOG.error("delete note :"+nodePath);
		} catch (KeeperException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the caller's client, not the shared one. The watcher is registered only when the node
	 * exists, and ZooKeeper watches fire once, so the caller must call again to keep monitoring.
	 */
	public static String getDataAndMonitor(String nodePath, Watcher watcher, ZooKeeper zk) {
		String data = null;
		try {
			if(zk.exists(nodePath, false) == null) {
				System.out.println("config:"+nodePath+" not exist");
				return data;
			}
			data = new String(zk.getData(nodePath, watcher, null));
		} catch (KeeperException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	public static Stat setData(String path, String data) {
		ZooKeeper zk = getInstance();
		Stat rs = null;
		try {
			// Version -1 overwrites without a version check. The data is encoded with the platform
			// default charset, and the method returns null on failure.
			rs = zk.setData(path, data.getBytes(), -1);
		} catch (KeeperException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	//测试代码
	public static void main(String[] args) {
		for(int i=0;i<100000;i++) {
			// Deletes /brokers/topics/testkafka0 through testkafka99999, each together with its
			// subtree.
			recursionDeleteNode("/brokers/topics/testkafka"+i);
		}
	}
}

/*
 * Connects to the upload server at the upload.ip setting on port 8821 and sends the file named by
 * the upload.filePath setting through SocketUtil. SocketUtil writes the file's name, its length
 * and its bytes, then closes the socket. All of this happens in the constructor. If the connection
 * fails, a message is printed and nothing is sent, and any error while sending is printed as a
 * stack trace.
 */
package com.tortanix.crawler.utils.uploadFileClient;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;

public class UploadFileClient {
	private ClientSocket cs = null;
	/**
	 * Read from ConfigUtils when the instance is created, before the constructor body runs.
	 */
	private String ip = ConfigUtils.getInstance().getProp("upload.ip");
	private int port = 8821;
	
	
	
	public static final String ITEMFIELD_PATH = "D:\\workspace\\itemFields\\build\\crawler-itemFields-1.0.0.jar";
	public static final String PARSER_PATH = "D:\\workspace\\Copy of tmplParser\\build\\crawler-parser-1.1.4.jar";
	public static final String PARSER_PATH_baseline = "D:\\workspace\\tmplParser_baseline\\build\\crawler-parser-1.1.4.jar";
	public static final String PARSER_PATH_ZIP = "D:\\study\\proguard\\proguard5.1\\examples\\crawler-parser-1.1.4.jar";
	public static final String DATASAVER_PATH_ZIP = "D:\\study\\proguard\\proguard5.1\\examples\\crawler-datasaver-1.0.4.jar";
	public static final String KFKWRITER_PATH_ZIP = "D:\\study\\proguard\\proguard5.1\\examples\\crawler-kfk.jar";
	public static final String STATISTIC_PATH_ZIP = "D:\\study\\proguard\\proguard5.1\\examples\\crawler-stat.jar";
	public static final String AUTOPARSER_PATH_ZIP = "D:\\study\\proguard\\proguard5.1\\examples\\crawler-autoextractor-1.0.2.jar";
	
	
	public static final String DATASAVER_PATH = "D:\\workspace\\dataSaver_huawei\\build\\crawler-datasaver-1.0.4.jar";
	public static final String DATASAVER_HUAWEI_PATH = "D:\\workspace\\dataSaver_huawei\\build\\crawler-datasaver-1.0.4.jar";
	public static final String DATASAVER_HUAWEI_FI_PATH = "D:\\workspace\\dataSaver_huawei_fusioninsight\\build\\crawler-datasaver-1.0.4.jar";
	public static final String WRITEKFK_PATH = "D:\\workspace\\kfkWriter\\build\\crawler-kfk-1.0.3.jar";
	public static final String phantomjs_path = "D:\\study\\phantomjs\\phantomjs-1.9.8-linux-x86_64.tar.bz2";
	public static final String mapreduce_path = "D:\\workspace_maven\\mapreduce\\target\\mapreduce_jdoe.jar";
	public static final String getweibocookies = "D:\\workspace\\crawler_getweibocookies\\build\\crawler-weibologin-1.0.0.jar";
	public static final String httpcore = "d:\\jarlib\\httpcore-4.3.2.jar";
	public static final String httpclient = "d:\\httpcore-4.1.2.jar";
	public static final String pluginPath = "D:\\plugin\\CxcarReprocess.jar";
	public static final String util_fuwenchao = "D:\\workspace_maven\\jdoeutils\\jdoeutils\\target\\utils-0.0.1-crawlhuafen.jar";
	public static final String util_bfd = "D:\\workspace_maven\\utils\\target\\utils-0.0.1-SNAPSHOT.jar";
	
	public UploadFileClient() {
		try{
			if (createConnection()) {	                				
				String filePath = ConfigUtils.getInstance().getProp("upload.filePath");
				File fi = new File(filePath);
				// File.length() returns 0 for a missing file, so this prints 0, and the
				// FileInputStream in sendFileBySocket then throws, which the catch below prints.
				System.out.println("文件长度:" + (int) fi.length());
				// sendFileBySocket closes the socket itself, so cs cannot be used to send again
				// after this call.
				SocketUtil.sendFileBySocket(cs.getSocket(), filePath);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}

	private boolean createConnection() {
		// A new ClientSocket is made on each call, and its socket stays null if CreateConnection
		// throws.
		cs = new ClientSocket(ip, port);
		try {
			cs.CreateConnection();
			System.out.print("连接服务器成功!\n");
			return true;
		} catch (Exception e) {
			System.out.print("连接服务器失败!\n");
			return false;
		}
	}

	/**
	 * The whole upload runs inside the constructor, and the command-line arguments are ignored.
	 */
	public static void main(String[] arg) {
		new UploadFileClient();
	}
}

/*
 * Listens on TCP port 8821 and passes each accepted socket to SocketUtil.receiveFile on the
 * accepting thread, so clients are served one after another.
 */
package com.tortanix.crawler.utils.uploadFileClient;

import com.tortanix.crawler.utils.ConfigUtils;

import java.net.ServerSocket;
import java.net.Socket;

public class Server {
	int port = 8821;
	public static final String SAVE_PATH = ConfigUtils.getInstance().getProp("upload.savePath");

	void start() {
		Socket s = null;
		try {
			ServerSocket ss = new ServerSocket(port);
			while (true) {
				s = ss.accept();
				System.out.println("建立socket链接");		
				SocketUtil.receiveFile(s);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] arg) {
		new Server().start();
	}
}

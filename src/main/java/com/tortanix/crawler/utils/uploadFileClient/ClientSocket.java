package com.tortanix.crawler.utils.uploadFileClient;

import java.net.Socket;

/**
 * 客户端socket: the connection to the upload server at ip:port.
 */
public class ClientSocket {
	private String ip;
	private int port;
	private Socket socket;

	public ClientSocket(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public void CreateConnection() throws Exception {
		socket = new Socket(ip, port);
	}

	public Socket getSocket() {
		return socket;
	}
}

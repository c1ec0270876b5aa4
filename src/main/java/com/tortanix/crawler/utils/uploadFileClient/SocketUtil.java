package com.tortanix.crawler.utils.uploadFileClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.Socket;

/**
 * 通过socket传文件. On the wire: the file's name (writeUTF), its length (writeLong), then its bytes.
 */
public class SocketUtil {

	/**
	 * Sends the file and closes the socket.
	 */
	public static void sendFileBySocket(Socket socket, String filePath) throws Exception {
		File file = new File(filePath);
		try (Socket s = socket; FileInputStream in = new FileInputStream(file)) {
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			out.writeUTF(file.getName());
			out.writeLong(file.length());
			byte[] buf = new byte[8192];
			for (int n = in.read(buf); n != -1; n = in.read(buf)) {
				out.write(buf, 0, n);
			}
			out.flush();
		}
		System.out.println("文件发送完成:" + filePath);
	}

	/**
	 * Saves the file that comes in under Server.SAVE_PATH with the name it was sent with, and closes
	 * the socket.
	 */
	public static void receiveFile(Socket socket) throws Exception {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			File file = new File(Server.SAVE_PATH, new File(in.readUTF()).getName());
			long length = in.readLong();
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				while (length > 0) {
					int n = in.read(buf, 0, (int) Math.min(buf.length, length));
					if (n == -1) {
						throw new EOFException("file " + file + " cut short");
					}
					out.write(buf, 0, n);
					length -= n;
				}
			}
			System.out.println("文件接收完成:" + file.getAbsolutePath());
		}
	}
}

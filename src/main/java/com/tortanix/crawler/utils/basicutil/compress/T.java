/*
 * Round-trips a fixed string made of long character runs through ZLibUtils compress and
 * decompress, printing each length to standard error. getBytes and new String both use the
 * platform default charset, so the decoded text matches the input.
 */
package com.tortanix.crawler.utils.basicutil.compress;

public class T {
    public static void main(String[] args) {
        String inputStr = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabbbbbbbbbbbbbbbbbbbbbbbbbb";
        System.err.println("输入字符串:\t" + inputStr);

        byte[] input = inputStr.getBytes();
        System.err.println("输入字节长度:\t" + input.length);

        byte[] data = ZLibUtils.compress(input);
        System.err.println("压缩后字节长度:\t" + data.length);

        byte[] output = ZLibUtils.decompress(data);
        System.err.println("解压缩后字节长度:\t" + output.length);

        String outputStr = new String(output);
        System.err.println("输出字符串:\t" + outputStr);
    }
}

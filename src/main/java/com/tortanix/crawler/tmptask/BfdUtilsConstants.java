/*
 * Shared crawler constants: a request count and a local host value, both non-final and so
 * assignable at run time, plus fixed site identifiers used as a task's cid.
 */
package com.tortanix.crawler.tmptask;

/**
 * @desc bfdutils公用的常量
 * */
public class BfdUtilsConstants {
    public static int requestTimes = 10000;
    public static String localIp = "192.168.174.24";
    public static final String cid_c114 = "Cc114";
    public static final String cid_cnblogs = "Ccnblogs";
    public static final String cid_lupaworld = "Clupaworld";
    public static final String cid_theregister = "Ctheregister";
    /**
     * Unlike the other identifiers, this one has no leading C; StartChineseNews uses the same
     * literal.
     */
    public static final String cid_infoq = "infoq";
    public static final String cid_opensource = "Copensource";
    public static final String cid_oschina = "Coschina";
    public static final String cid_zdnet = "Czdnet";
    public static final String cid_csdn = "Ccsdn";
    public static final String cid_lightreading = "Clightreading";
    public static final String cid_enet = "Cenet";
    public static final String cid_openhub = "Copenhub";
}

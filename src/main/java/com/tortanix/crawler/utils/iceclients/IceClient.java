package com.tortanix.crawler.utils.iceclients;

/**
 * All client should implement this interface. To manage ice clients's life, I
 * define the four basic status: <li STATUS_OK: normal
 * <ul STATUS_INITFAILED: init failed
 * <ul STATUS_REFUSE: connect failed
 * <ul STATUS_RELEASE: release failed
 * 
 */
public interface IceClient {

    /**
     * Status codes reported through getStatus(). Zero is the normal state, and each non-zero value
     * names the step that failed.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_INITFAILED = 1;// init connection failed
    public static final int STATUS_REFUSE = 2;// can not connect
    public static final int STATUS_RELEASE = 3;// release failed

    public void release();

    public Integer getStatus();

    public String name();
}

/*
 * Reads test.properties through Commons Configuration and prints one value. The constructor throws
 * ConfigurationException when the file cannot be found or loaded.
 */
package com.tortanix.crawler.utils.basicutil.configuration;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * 需要commons-config包
 */

public class T {
    public static void main(String[] args) throws ConfigurationException {
        // 配置文件路径，可以为绝对路径也可以为兼容于classpath的相对路径。
        Configuration config = new PropertiesConfiguration("test.properties");
        // getString returns null for an absent key, which prints as "null".
        System.out.println(config.getString("123"));
    }
}

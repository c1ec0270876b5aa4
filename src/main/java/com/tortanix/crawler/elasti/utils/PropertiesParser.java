package com.tortanix.crawler.elasti.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads one properties file (path relative to the working directory) and returns its values typed.
 * A file that cannot be read is printed and leaves no keys; a missing key then throws when read as
 * a number.
 */
public class PropertiesParser {

    private Properties properties = new Properties();

    public PropertiesParser(String path) {
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getStringProperty(String key) {
        return properties.getProperty(key);
    }

    public int getIntProperty(String key) {
        return Integer.parseInt(properties.getProperty(key).trim());
    }

    public long getLongProperty(String key) {
        return Long.parseLong(properties.getProperty(key).trim());
    }
}

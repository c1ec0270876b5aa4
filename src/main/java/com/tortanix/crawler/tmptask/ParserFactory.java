/*
 * Holds one shared parser per lookup key in a concurrent map; the static block registers the
 * openhub project parser under "Copenhub|project" when the class loads.
 */
package com.tortanix.crawler.tmptask;

import com.tortanix.crawler.tmptask.crawlOpenhub.parser.ProjectParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParserFactory {
    public static Map<String, Iparser> parserMap = new ConcurrentHashMap<String, Iparser>();
    static{
        //openhub项目supplement
        parserMap.put("Copenhub|project", new ProjectParser());
    }

    /**
     * Returns null for keys that were never registered.
     */
    public static Iparser getParser(String type) {
        return parserMap.get(type);
    }
}

/*
 * Learns URL regex patterns that identify a site's list pages and drops the ones that would also
 * catch content pages. getListUrlPattern trains patterns from the URLs of non-content units that
 * have a list structure. filtePattern then rejects each pattern that has a wildcard in its single
 * path segment, or whose matching list units all look like content pages. mayinfoUnit makes that
 * judgment by comparing a list unit with each stored fingerprint page through the content xpath.
 * Units are looked up in the caller's URL-keyed map, and site settings and fingerprints come from
 * the shared WebsiteMap and FingerprintMap.
 */
package com.tortanix.parse.learn;

import com.tortanix.parse.data.Fingerprint;
import com.tortanix.parse.data.FingerprintMap;
import com.tortanix.parse.data.Website;
import com.tortanix.parse.data.WebsiteMap;
import com.tortanix.parse.service.PageRuleParser;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.parse.utils.urlUtil;

import de.l3s.boilerpipe.document.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class UrlPatternLearner {
    private static final Log LOG = LogFactory.getLog(UrlPatternLearner.class);

    /**
     * Returns an empty list when either unit list is null or empty; otherwise returns the pruned
     * list patterns. Patterns trained from the content-page URLs are only written to the log.
     */
    public static List<String> getListUrlPattern(List<LearnUnit> notinfoUnits, List<LearnUnit> infoUnits,
            Map<String, LearnUnit> unitMap) {
        if (notinfoUnits == null || notinfoUnits.size() == 0 || infoUnits == null || infoUnits.size() == 0) {
            LOG.warn("invalid params. notinfoUnits or infoUnits is empty.");
            return new ArrayList<>();
        }

        List<String> infourls = new ArrayList<>();

        for (LearnUnit unit : infoUnits) {
            infourls.add(unit.getUrl());
        }

        List<String> infoPatterns = urlUtil.urlPatternTrain(infourls);

        LOG.info(JsonUtils.toJSONString(infourls));

        LOG.info(JsonUtils.toJSONString(infoPatterns));

        List<String> listurls = new ArrayList<>();
        List<LearnUnit> listUnits = new ArrayList<>();

        // Only non-content units whose hasListStruct is true feed list-pattern training, and these
        // same units are later tested against each pattern.
        for (LearnUnit unit : notinfoUnits) {
            if (unit.hasListStruct()) {
                listurls.add(unit.getUrl());
                listUnits.add(unit);
            }
        }

        List<String> listPatterns = urlUtil.urlPatternTrain(listurls);

        LOG.info(JsonUtils.toJSONString(listurls));

        LOG.info(JsonUtils.toJSONString(listPatterns));

        LOG.info(" before filting patterns, list patterns -> " + JsonUtils.toJSONString(listPatterns));

        List<String> patterns = filtePattern(listPatterns, listUnits, infoUnits, unitMap);

        LOG.info(" after filting patterns, list patterns -> " + JsonUtils.toJSONString(patterns));

        return patterns;
    }

    /**
     * Removes rejected patterns from listPatterns in place and returns that same list. The cid
     * comes from the first content unit, and a site missing from WebsiteMap means cleaned
     * documents are used. A pattern that no list unit matches gives matchcnt 0 and infocnt 0, so
     * it is removed, as is every pattern when listUnits is empty.
     */
    private static List<String> filtePattern(List<String> listPatterns, List<LearnUnit> listUnits,
            List<LearnUnit> infoUnits, Map<String, LearnUnit> unitMap) {
        String cid = infoUnits.get(0).getCid();
        Website website = WebsiteMap.INSTANCE.get(cid);
        boolean clean = website == null ? true : website.getCleantag() == 1;
        List<Fingerprint> fingerprints = FingerprintMap.getFingerprints(cid);
        Iterator<String> iterator = listPatterns.iterator();
        boolean breakf = false;
        while (iterator.hasNext()) {
            String pattern = iterator.next();
            breakf = false;
            int matchcnt = 0;
            int infocnt = 0;
            for (LearnUnit listUnit : listUnits) {
                String url = listUnit.getUrl();
                // 如果列表url pattern中有*或+ 就过滤掉此pattern
                if (pattern.matches("http://[-a-zA-Z0-9.\\\\]+/[^+*/]*[+*]+[^/]*")) { // 正则匹配 http://www.example.com/*.htm*格式
                    breakf = true;
                    break;
                }

                if (url.matches(pattern)) {
                    matchcnt++;

                    // A matching list unit counts once as content-like as soon as any fingerprint
                    // page passes mayinfoUnit.
                    for (Fingerprint finger : fingerprints) {
                        String url2 = finger.getUrl();
                        LearnUnit infoUnit = unitMap.get(url2);

                        if (mayinfoUnit(listUnit,infoUnit,clean)) {
                            infocnt++;
                            break;
                        }
                    }
                }
            }
            // A pattern survives only if at least one matching list unit looked unlike every
            // fingerprint page.
            if (breakf || matchcnt == infocnt)
                iterator.remove();
        }

        return listPatterns;
    }

    /**
     * Copies the content page's xpath, keeping class and id only where FingerprintLearner.isValid
     * accepts them, then searches both pages' documents with it; if either search finds nothing
     * the result is false. Otherwise the list unit's own content xpath is compared step by step
     * with the copy, ignoring indexes. It returns true on a difference within the shorter length
     * or when the list path is longer. Example: copy html/body/div and list path html/body/div/ul
     * gives true; list path html/body gives false.
     */
    private static boolean mayinfoUnit(LearnUnit listUnit, LearnUnit infoUnit, boolean clean) {
        List<Path> infopath = infoUnit.getContentXpath();
        String infoUrl = infoUnit.getUrl();
        List<Path> infoxpath = new ArrayList<>();

        for (Path path : infopath) {
            Path p = new Path();
            p.setClazz(FingerprintLearner.isValid(path.getClazz(), infoUrl) == true ? path.getClazz() : null);
            p.setId(FingerprintLearner.isValid(path.getId(), infoUrl) == true ? path.getId() : null);
            p.setIdx(path.getIdx());
            p.setTagName(path.getTagName());
            infoxpath.add(p);
        }

        Node infoNode = PageRuleParser.search(clean ? listUnit.getcDoc() : listUnit.getDoc(), infoxpath);
        Node listNode = PageRuleParser.search(clean ? infoUnit.getcDoc() : infoUnit.getDoc(), infoxpath);

        if (infoNode != null && listNode != null) {
            List<Path> listxpath = listUnit.getContentXpath();
            int listxpathsize = listxpath.size();
            int infoxpathsize = infoxpath.size();
            int minlen = listxpathsize > infoxpathsize ? infoxpathsize : listxpathsize;
            int i;
            for (i = 0; i < minlen; i++) {
                if (!infoxpath.get(i).equalsIgnoreIdx(listxpath.get(i)))
                    break;
            }

            if (i < minlen) {
                return true;
            } else {
                if (listxpathsize > infoxpathsize) {
                    return true;
                } else
                    return false;
            }
        } else {// 如果infoxpath 在两个页面（both info and list pages) 中有一个找不到xpath node， 当做不是内容页。
            return false;
        }
    }

    /**
     * Prints whether a sample escaped URL pattern fits the wildcard-rejection regex used in
     * filtePattern.
     */
    public static void main(String[] args) {
        String url = "http://www\\.tongnian\\.com/.*?id.*?";
        String pattern = "http://[-a-zA-Z0-9.\\\\]+/[^+*/]*[+*]+[^/]*";
        System.out.println(url.matches(pattern));
    }

}

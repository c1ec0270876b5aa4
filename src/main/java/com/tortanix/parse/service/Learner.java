/*
 * Collects crawled pages of one site and learns its extraction rules: fingerprints, content xpath
 * rules, title cleanup rules and list-page URL patterns. addPage drops pages that a site URL rule
 * marks as list pages or that fail to parse, and stores the rest as LearnUnit objects in a list
 * and in a URL-keyed map. learn wipes the site's earlier auto-learned rules, fixes whether
 * documents should be cleaned, and learns fingerprints that group the units. It then learns a
 * parse rule per group. When list pages are present it prunes fingerprints by title links and list
 * URL patterns, then reloads the shared rule maps.
 */
package com.tortanix.parse.service;

import com.tortanix.parse.dao.ParseRuleDao;
import com.tortanix.parse.dao.TitleRuleDao;
import com.tortanix.parse.data.Fingerprint;
import com.tortanix.parse.data.FingerprintMap;
import com.tortanix.parse.data.NormalizeRuleMap;
import com.tortanix.parse.data.ParseRule;
import com.tortanix.parse.data.ParseRuleMap;
import com.tortanix.parse.data.TitleRuleMap;
import com.tortanix.parse.data.Website;
import com.tortanix.parse.data.WebsiteMap;
import com.tortanix.parse.learn.FingerprintLearner;
import com.tortanix.parse.learn.LearnUnit;
import com.tortanix.parse.learn.RuleLearner;
import com.tortanix.parse.learn.TypeRecognizer;
import com.tortanix.parse.learn.UrlPatternLearner;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.parse.utils.XPathUtil;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jsoup.Jsoup;
import org.w3c.dom.Node;

public class Learner {
    private static final Log LOG = LogFactory.getLog(Learner.class);

    private String cid;
    /**
     * Units in insertion order; a repeated URL is appended again while unitMap keeps only the
     * latest unit for it.
     */
    private List<LearnUnit> units;

    /**
     * Filled by TypeRecognizer.getMayInfoUnits in prepare() and passed to UrlPatternLearner as the
     * non-content units; null until learn has run.
     */
    private List<LearnUnit> notInfoPages;

    private RuleLearner learner;
    private boolean allIsInfo;

    private Map<String, LearnUnit> unitMap;

    /**
     * Set once needClean has run, so the RuleLearner's clean setting is decided once per Learner:
     * either at the 201st page or in the first learn call.
     */
    private boolean processClean;
    private boolean clean;

    /**
     * Becomes true when any added page got a page type from the site's URL rule.
     */
    private boolean useUrlRuleFlag = false;

    public Learner(String cid) {
        this.cid = cid;
        this.units = new ArrayList<LearnUnit>();
        this.unitMap = new HashMap<String, LearnUnit>();
        this.learner = new RuleLearner(cid);
        this.allIsInfo = true;
        this.processClean = false;
        this.clean = false;
    }

    /**
     * Builds a unit from raw page data, its URL and the parent URL purl, under this learner's cid.
     */
    public void addPage(String page, String url, String purl) {
        addPage(LearnUnit.create(page, url, cid, purl));
    }

    public void addPages(List<Map<String, String>> pageMaps) {
        if (pageMaps == null || pageMaps.size() == 0)
            return;

        for (Map<String, String> pageMap : pageMaps) {
            addPage(LearnUnit.create(pageMap));
        }
    }

    public void addPage(Map<String, String> pageMap) {
        addPage(LearnUnit.create(pageMap));
    }

    /**
     * Null units are logged and skipped. The URL-rule check comes first, so pages marked as list
     * pages by rule are never parsed. prepare must then set a text document, or the unit is
     * dropped.
     */
    private void addPage(LearnUnit unit) {
        if (unit == null) {
            LOG.warn(" found pagemap error, when adding page to learner.");
            return;
        }

        if (judgePageTypeByUrlNormalRule(unit))
            return;
        
        LOG.info(" add learnunit to learn-queue, url -> " + unit.getUrl());

        // 初始化page相关信息
        prepare(unit);
        if (unit.getTextDoc() == null)
            return;

        // When 200 units are already stored, the clean decision is made from them before more are
        // added, and later learn calls reuse it.
        if (units.size() == 200) {
            learner.setClean(needClean());
            processClean = true;
        }

        // 保存进学习列表
        this.units.add(unit);
        this.unitMap.put(unit.getUrl(), unit);
    }

    /**
     * Returns true only when the site's URL rule names a type other than info, which makes addPage
     * skip the page; an info type or no type keeps it. Either named type sets useUrlRuleFlag.
     */
    private boolean judgePageTypeByUrlNormalRule(LearnUnit unit) {

        Website website = WebsiteMap.INSTANCE.get(cid);
        String type = Parser.getPageTypeByUrlRule(unit.getUrl(), website);

        boolean isList = false;
        
        if (type != null) {
            if ("info".equalsIgnoreCase(type)) {
                LOG.info(cid + " when adding page, got pagetype info by urlrule, url->"
                        + unit.getUrl());
            } else {
                isList = true;
                LOG.info(cid + " when adding page, got pagetype list by urlrule, url->"
                        + unit.getUrl());
            }
            
            useUrlRuleFlag = true;
        }
        
        return isList;
    }

    public boolean learn() {
        return learn(allIsInfo);
    }

    /**
     * Order matters here. setAllIsInfo may turn a false argument into true, and prepare wipes old
     * rules before new ones are stored. Fingerprint learning then fills unitlist with the unit
     * groups that learnParseRule consumes.
     */
    public boolean learn(boolean isInfo) {
        LOG.info(getCid() + " learn units size=" + units.size() + ", all is info page -> " + isInfo);

        // 初始化计算参数
        // 根据站点下page是否存在提取正文前存在较多清理内容的情况，确定是否需要在提取规则之前，
        // 对doc正文进行清理
        setAllIsInfo(isInfo);

        LOG.info(getCid() + " learn preparing... ");
        prepare();

        List<List<LearnUnit>> unitlist = new ArrayList<List<LearnUnit>>();
        // 学习指纹
        boolean result = FingerprintLearner.learn(this.units, cid, unitlist, learner.needClean());

        // With result already false, the AND inside learnParseRule keeps it false, so this branch
        // returns false. The call still runs for the title cleanup rule it learns, and only the
        // isInfo argument gates it, not the possibly overridden allIsInfo.
        if (result == false) {// 如果没有学出指纹，就不会有正文规则。有可能标题规则学出来，试最后再学习一下标题规则
            if (isInfo)
                result = learnParseRule(unitlist, result);
            
            LOG.warn("learn finger print falied, learn process will exit.");
            
            return result;
        } 

        // 学习正文规则
        result = learnParseRule(unitlist, result);

        // Uses the stored flag, so a site whose item URL rule forced allIsInfo to true skips
        // fingerprint filtering.
        if (!isAllInfo()) {
            filteFingerprint();
        }

        LOG.info("learned ok, result=" + result + ", cid=" + getCid());

        // Rules are reloaded only on success; on failure the in-memory maps are not reloaded here.
        if (result)
            reloadRule();

        return result;

    }

    /**
     * Works on a copy of the fingerprint list, so the iterator can remove entries while deletions
     * go to FingerprintMap. Both passes keep at least one fingerprint.
     */
    private void filteFingerprint() {
        LOG.info(getCid() + " filting fingerprint by title link...");
        
       
        List<Fingerprint> fingers = new ArrayList<Fingerprint>(FingerprintMap.getFingerprints(cid));

        Website website = WebsiteMap.INSTANCE.get(cid);
        List<ParseRule> titleRules = ParseRuleMap.getTitleParseRules(cid);

        // Title filtering runs only with two or more fingerprints and at least one title rule.
        // Here a site missing from WebsiteMap means raw documents, unlike in UrlPatternLearner.
        if (fingers != null && fingers.size() > 1 && titleRules != null
                && titleRules.size() > 0) {
            boolean clean = website == null ? false : website.getCleantag() == 1;
            Iterator<Fingerprint> iterator = fingers.iterator();
            while (iterator.hasNext()) {
                Fingerprint finger = iterator.next();
                LearnUnit unit = unitMap.get(finger.getUrl());

                if (unit != null) {
                    Node doc = clean ? unit.getcDoc() : unit.getDoc();

                    Node titleNode = null;
                    // Title rules are tried in order, and the first one that finds a node wins.
                    for (ParseRule parseRule : titleRules) {

                        List<Path> rule = parseRule.getRule();

                        titleNode = PageRuleParser.search(doc, rule);

                        if (titleNode != null)
                            break;
                    }

                    if (titleNode != null) {
                        if (XPathUtil.containLongLinks(titleNode, unit.getUrl())) {
                            // Reads the live map size, so a fingerprint with long title links is
                            // kept when it is the last one left.
                            if (FingerprintMap.getFingerprints(cid).size() > 1) {
                                LOG.info(getCid()
                                        + " got finger page title has long link, deleted the finger, finger url -> "
                                        + finger.getUrl());
                                FingerprintMap.delete(unit.getUrl(), this.cid);
                                iterator.remove();
                            } else {
                                LOG.info(getCid()
                                        + " got finger page title has long link, but finger size little than 1, finger url -> "
                                        + finger.getUrl());
                            }
                        } else {
                            LOG.info(getCid() + " got finger page title has not long link, finger url -> "
                                    + finger.getUrl());
                        }
                    } else {
                        LOG.info(getCid() + " got none page title, finger url -> " + finger.getUrl());
                    }
                }
            }
        }

        // List patterns are learned even when no title filtering ran, and are stored as the site's
        // normalize rules.
        List<String> listUrlPattern = UrlPatternLearner.getListUrlPattern(notInfoPages, units,
                unitMap);
        if (listUrlPattern.size() > 0) {
            LOG.info(getCid() + " learned list url patterns ->" + JsonUtils.toJSONString(listUrlPattern));
            NormalizeRuleMap.INSTANCE.addNormalizeRule(cid, listUrlPattern);

            if (fingers != null && fingers.size() > 1) {
                Iterator<Fingerprint> iterator = fingers.iterator();
                while (iterator.hasNext()) {
                    Fingerprint finger = iterator.next();
                    for (String pattern : listUrlPattern) {
                        if (finger.getUrl().matches(pattern)) {
                            FingerprintMap.delete(finger.getUrl(), this.cid);
                            LOG.info(getCid()
                                    + " got finger url match listpage pattern, deleted the finger, url -> "
                                    + finger.getUrl());
                            iterator.remove();
                            break;
                        }
                    }

                    // Checked after each removal. With two fingerprints that both match a pattern,
                    // the first is deleted, the list drops to one and the loop stops, so the
                    // second is kept.
                    if (fingers.size() <= 1)
                        break;
                }
            }
        }
    }

    /**
     * Refreshes the shared in-memory maps after the deletions and new rules written during
     * learning.
     */
    private void reloadRule() {

        FingerprintMap.INSTANCE.load();

        TitleRuleMap.INSTANCE.load();

        ParseRuleMap.load();
        
        WebsiteMap.load();
    }

    private void prepare() {
        // 清理所有的自动学习出来的规则：指纹、解析规则、标题解析规则等
        cleanUp();
        LOG.info(getCid() + " filte all info pages to learn.");
        // 确定infoPages and listpages
        notInfoPages = TypeRecognizer.getMayInfoUnits(units);

        // Skipped when addPage already made the decision at 200 units.
        if (!processClean) {
            learner.setClean(needClean());
            processClean = true;
        }
    }

    /**
     * Returns true when at least 20 units need cleaning or they make up at least 20% of all units.
     * Example: 3 of 12 gives 0.25, so true; 19 of 100 gives 0.19, so false. With no units the
     * ratio is 0/0, which is NaN, so the comparison is false.
     */
    private boolean needClean() {
        int cnt = 0;
        int total = 0;
        boolean clean = false;
        for (LearnUnit unit : units) {
            if (unit.isNeedClean())
                cnt++;
            total++;
        }

        // 如果需要清理的页面不少于20个或占页面总数的20%以上，判断为模板存在较多噪音，需要进行模板内容清理
        if (cnt >= 20 || (double) cnt / total >= 0.2) {
            LOG.info(getCid() + " found site's pages need to be clean, needclean count=" + cnt + ", total count="
                    + total);
            clean = true;
        } else {
            LOG.info(getCid() + " found pages don't need to be clean. needclean count=" + cnt + ", total count=" + total);
        }
        
        return clean;
    }
    
    /**
     * Parses the page twice, once as given and once after Jsoup re-serializes it, and keeps both
     * results on the unit. An exception or a null parse leaves the unit without a text document,
     * so addPage discards it.
     */
    public static void prepare(LearnUnit unit) {
        try {
            // 默认parse
            TextDocument doc = PageRuleParser.autoParse(unit.getCid(), unit.getUrl(),
                    unit.getPageData());

            // 先用jsoup clean，尝试一下是否需要pagedoc清理
            String cleanHtml = Jsoup.parse(unit.getPageData()).html();
            TextDocument cleanDoc = PageRuleParser.autoParse(unit.getCid(), unit.getUrl(),
                    cleanHtml);

            if (doc == null || cleanDoc == null) {
                LOG.warn("when create unit,  got empty doc when autoparsing page, url -> "
                        + unit.getUrl());
                return;
            }

            int size = doc.getTextBlocks().size();
            int cleanSize = cleanDoc.getTextBlocks().size();

            // Marks the unit in three cases, all requiring the cleaned parse to have blocks: the
            // raw parse has none, the block counts differ by at least 20% of the cleaned count, or
            // the content lengths differ by more than 20%. Example: 8 raw blocks against 10
            // cleaned gives 2/10 = 0.2, so the unit is marked.
            if (cleanSize != 0
                    && (size == 0
                            || (double) Math.abs(size - cleanSize) / cleanSize >= 0.2
                            || (double) Math.abs(doc.getContent().length()
                                    - cleanDoc.getContent().length())
                                    / cleanDoc.getContent().length() > 0.2)) {
                LOG.info("learned page doc need to cleanup, blocks size -> " + size
                        + ", cleaned blocks size -> " + cleanSize + ", url=" + unit.getUrl());
                unit.setNeedClean(true);
            }

            // 保存初始值
            unit.setTextDoc(doc);
            unit.setCleanData(cleanHtml);
            unit.setCleanDoc(cleanDoc);
        } catch (Exception e) {
            LOG.warn(e);
        }
    }

    /**
     * Groups with fewer than two units are skipped unless there is only one group. learner.clear
     * resets the rule learner before each group. result is ANDed, so any failed group makes the
     * whole result false. The title cleanup rule is learned from all units, not per group.
     */
    private boolean learnParseRule(List<List<LearnUnit>> unitlist, boolean result) {
        for (List<LearnUnit> ulist : unitlist) {
            if (ulist.size() < 2 && unitlist.size() != 1)
                continue;

            learner.clear();
            // 学习正文规则
            LOG.info("learning Xpath rule, units size=" + ulist.size());
            result &= learner.learnXpath(ulist);
        }

        // 学习标题清理规则
        LOG.info("learning titleRm rule, units size=" + units.size());

        learner.learnTitleRmRule(this.units);
        return result;
    }

    /**
     * 清理已经得到的所有的自动学习规则，反复学习，保留最后一次学习结果
     */
    private void cleanUp() {
        LOG.info("cleaning up all the auto rules, cid=" + getCid());

        // 清理之前的学出的指纹
        FingerprintMap.delete(getCid());

        // 删除列表url正则
        NormalizeRuleMap.delete(this.cid);

        // 清理以前的正文提取规则
        ParseRuleDao.getInstance().deleteParseRules(getCid());

        // 清理标题规则
        TitleRuleDao.getInstance().deleteTitleRule(getCid());

        LOG.info("cleaned up ok. cid=" + getCid());
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * A true argument is stored as is. A false one becomes true when the site has an item URL rule
     * of type "0" with at least one compiled pattern; otherwise false is stored.
     */
    public void setAllIsInfo(boolean allIsInfo) {
        // 为false说明存在列表页
        if (allIsInfo) {
            this.allIsInfo = true;
            return;
        }

        Website website = WebsiteMap.INSTANCE.get(cid);
        if (website != null) {

            Map<String, Object> itemurlrule = website.getItemurlrule();
            if (itemurlrule != null && "0".equalsIgnoreCase((String) itemurlrule.get("type"))) {

                List<Pattern> patterns = website.getItemurlrulePatterns();
                if (patterns != null && patterns.size() > 0) {
                    this.allIsInfo = true;
                    return;
                }
            }

        }

        this.allIsInfo = allIsInfo;
    }

    public boolean isAllInfo() {
        return allIsInfo;
    }

}

/*
 * Groups a site's crawled pages into page templates and stores one fingerprint per template. learn
 * first calls findCommIngorePath, which fills two sets with id and class values that show up on
 * noise paths across enough pages. handleLearn then clusters the pages by the cosine similarity of
 * their compiled text, once for each way of keeping or dropping ids and classes, and learn keeps
 * the grouping that the group counts point to. Small groups are dropped, the rest go back to the
 * caller as lists of units in unitlist, and saveFingerprint hands each group's leader to
 * FingerprintMap along with the chosen flags and ignore sets.
 */
package com.tortanix.parse.learn;

import com.tortanix.parse.data.Constants;
import com.tortanix.parse.data.Fingerprint;
import com.tortanix.parse.data.FingerprintMap;
import com.tortanix.parse.utils.Cosine;
import com.tortanix.crawler.loginutil.JsonUtils;

import de.l3s.boilerpipe.document.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FingerprintLearner {

    private static final Log          LOG = LogFactory
                                                     .getLog(FingerprintLearner.class);

    // return true if success
    public static boolean learn(List<LearnUnit> units, String cid,
                                List<List<LearnUnit>> unitlist, boolean clean) {

        // find common ignore path
        Set<String> ignoreIdTags = new HashSet<String>();
        Set<String> ignoreClsTags = new HashSet<String>();
        // Fills both sets in place. It must run before any handleLearn call, because every compile
        // step reads these sets. If it fails partway, it logs the error and leaves whatever it had
        // added so far.
        findCommIngorePath(units, ignoreIdTags, ignoreClsTags);


        // append id and class, donot remove id and class
        Map<Fingerprint, Set<Fingerprint>> map1 = handleLearn(units, ignoreIdTags,
                ignoreClsTags, true, true, clean);

        // do not append id and donot remove id
        Map<Fingerprint, Set<Fingerprint>> map2 = handleLearn(units, ignoreIdTags,
                ignoreClsTags, false, true, clean);
        // do not append class and donot remove class
        Map<Fingerprint, Set<Fingerprint>> map3 = handleLearn(units, ignoreIdTags,
                ignoreClsTags, true, false, clean);

        // Both flags stay false unless the counts below show that ids or classes change the
        // grouping. saveFingerprint stores their inverse as appendId and appendClass.
        boolean ignoreId = false;
        boolean ignoreCls = false;
        Map<Fingerprint, Set<Fingerprint>> map;
        // Equal group counts mean that dropping ids or classes merges nothing, so the grouping
        // with both kept is used.
        if (map1.size() == map2.size() && map1.size() == map3.size()) {
            map = map1;
        } else {
            // A positive difference means that dropping the attribute merged pages into fewer
            // groups. For example, map1 with 10 groups and map2 with 8 gives idSizeDiff 2, so
            // ignoreId is set. With map1 at 5 and map2 at 6, ignoreId is set only if map2 is a
            // single group.
            int idSizeDiff = map1.size() - map2.size();
            int clsSizeDiff = map1.size() - map3.size();
            ignoreId = (idSizeDiff >= 1 || (map1.size() >= 3 && (double) idSizeDiff
                    / map1.size() > 0.2))
                    || (map2.size() == 1);
            ignoreCls = (clsSizeDiff >= 1 || (map1.size() >= 3 && (double) clsSizeDiff
                    / map1.size() > 0.2))
                    || (map3.size() == 1);

            // When both flags are set, a fourth run drops both attributes. If map4 has no fewer
            // groups than map2, dropping classes on top gained nothing, so map2 is used and
            // ignoreCls is cleared. The map3 test works the same way for ids. Only when map4 is
            // smaller than both is it used; for example, map2=6, map3=7, map4=5 picks map4.
            if (ignoreId && ignoreCls) {
                // donot append id and donot remove id and do not append
                // class and donot remove class
                Map<Fingerprint, Set<Fingerprint>> map4 = handleLearn(units,
                        ignoreIdTags, ignoreClsTags, false, false, clean);
                if (map4.size() >= map2.size()) {
                    map = map2;
                    ignoreCls = false;
                } else if (map4.size() >= map3.size()) {
                    map = map3;
                    ignoreId = false;
                } else {
                    map = map4;
                }
            } else {
                // Only one flag is set here, so the run that drops just that attribute is used.
                if (ignoreId) {
                    map = map2;
                } else {
                    if (ignoreCls) {
                        map = map3;
                    } else {
                        map = map1;
                    }
                }
            }
        }

        // The total page count sets how strict the group-size filter below is.
        int size = units.size();
        // remove the little group
        Set<Entry<Fingerprint, Set<Fingerprint>>> set = map.entrySet();
        Iterator<Entry<Fingerprint, Set<Fingerprint>>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Entry<Fingerprint, Set<Fingerprint>> entry = iterator.next();
            int groupsize = entry.getValue().size();
            // remove the group with little member
            if ((groupsize < 10 && size > 500) || groupsize <= 3) {
                LOG.info(" filte fingerprint, groupcnt=" + groupsize + ", totalcnt=" + size
                        + ", one url=" + entry.getValue().iterator().next().getUrl());
                iterator.remove();
            }
        }

        // Indexes units by url so that each fingerprint can be turned back into its unit. If two
        // units share a url, the later one wins.
        Map<String, LearnUnit> unitMap = new HashMap<String, LearnUnit>();
        for (LearnUnit unit : units) {
            unitMap.put(unit.getUrl(), unit);
        }

        LOG.info(" got page fingerprint cnt=" + map.size() + ", group cnt=" + map.size());
        Collection<Set<Fingerprint>> values = map.values();
        // Each surviving group becomes one list of units added to the caller's unitlist. This
        // happens even if saving fails later.
        for (Set<Fingerprint> value : values) {
            LOG.info("-----------------------------------------");
            List<LearnUnit> ulist = new ArrayList<LearnUnit>();
            for (Fingerprint fi : value) {
                LOG.info(fi.getUrl());
                LearnUnit unit = unitMap.get(fi.getUrl());
                ulist.add(unit);
            }
            unitlist.add(ulist);
        }

        // save the learned fingerprints
        if (map.size() > 0) {
            boolean res = saveFingerprint(map, ignoreId, ignoreCls, ignoreIdTags,
                    ignoreClsTags);
            if (res) {
                LOG.info("fingerprints learned and saved ok, result size=" + map.size()
                        + ", cid=" + cid + ", unitsize=" + units.size());
            } else {
                LOG.warn("fingerprint learned ok, but saved failed, result size="
                        + map.size() + ", cid=" + cid + ", unitsize=" + units.size());
            }
            return res;
        }

        return false;
    }

    /**
     * Collects the id or class values of each page's ignore paths and keeps those that enough
     * pages share. Content-side paths are counted once per page and pruned so that nested tags do
     * not overlap. All other ignore paths are counted per occurrence and added afterwards without
     * pruning.
     */
    private static void findCommIngorePath(List<LearnUnit> units, Set<String> ignoreIdTags,
                                    Set<String> ignoreClsTags) {
        
        // Any exception, including the IndexOutOfBoundsException from an empty unit list or an
        // empty content xpath, is logged and swallowed, so the caller goes on with whatever the
        // sets hold.
        try {
            // Maps each content-side id or class to the units that recorded it. The nesting checks
            // below read the content xpath of the first unit in each list.
            Map<String, List<LearnUnit>> idUnits = new HashMap<String, List<LearnUnit>>();
            Map<String, List<LearnUnit>> clsUnits = new HashMap<String, List<LearnUnit>>();
            
            // Occurrence counts for ids and classes on ignore paths that are not on the content
            // side. A single page can add several counts to the same key.
            Map<String, Integer> otherIdsMap = new HashMap<String, Integer>();
            Map<String, Integer> otherClsMap = new HashMap<String, Integer>();
            
            List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
            
            //首先遍历所有的unit
            for (LearnUnit unit : units) {
                //获取这个unit的noiseElements
                List<Path> ignorePaths = unit.getIgnorePaths();
                List<Path> xpath = unit.getContentXpath();
                int xsize = xpath.size();
                Path lastPath = xpath.get(xsize-1);//获取Xpath的最后一个path元素
                // Once an ignore path equals the last content xpath element, that path and every
                // ignore path after it in the list are treated as content-side.
                boolean findSame = false;
                Map<String,Integer> tmpmap = new HashMap<String, Integer>();
                for (Path path : ignorePaths) {
                    String id = path.getId();
                    String cls = path.getClazz();
                    if(path.equals(lastPath) || findSame){
                        // content id and content class
                        boolean validId = isValid(id, unit.getUrl());
                        // A valid id is preferred. The class is recorded only when the id is
                        // absent or invalid, so each content-side path contributes one key.
                        if (id != null && validId) {
                            List<LearnUnit> ulist = idUnits.get(id);
                            if (ulist == null) {
                                ulist = new ArrayList<LearnUnit>();
                            }
                            ulist.add(unit);
                            idUnits.put(id, ulist);
                            // In tmpmap, 0 marks an id key and 1 marks a class key. This is how
                            // the summing loop below knows which map to count into.
                            tmpmap.put(id, 0);
                        } 
                        if ((id == null || !validId) && cls != null && isValid(cls, unit.getUrl())) {
                            List<LearnUnit> ulist = clsUnits.get(cls);
                            if (ulist == null) {
                                ulist = new ArrayList<LearnUnit>();
                            }
                            ulist.add(unit);
                            clsUnits.put(cls, ulist);
                            tmpmap.put(cls, 1);
                        }
                        findSame = true;
                    } else {
                        // other content id and other content style
                        boolean validId = isValid(id, unit.getUrl());
                        if (id != null && validId) {
                            Integer count = otherIdsMap.get(id);
                            count = count == null ? 1 : count + 1;
                            otherIdsMap.put(id, count);
                        }
                        // This skips the class when a valid id was already counted, mirroring the
                        // content-side rule.
                        if ((id != null && validId) || cls == null || !isValid(cls, unit.getUrl())) {
                            continue;
                        }
                        Integer count = otherClsMap.get(cls);
                        count = count == null ? 1 : count + 1;
                        otherClsMap.put(cls, count);
                    }
                }
                list.add(tmpmap);
            }
            
            // 最里面的元素-》唯一占比达到25%
            // 最里面的元素-》非唯一但占比达到25%
            // 其他的id-》唯一占比达到25%
            // 其他的id-》非唯一但占比达到25%
            // 其他的class-》唯一占比达到25%
            // 其他的class-》非唯一但占比达到25%
            String cid = units.get(0).getCid();
            LOG.info(cid + " fingerprint got otheridmap ->" + JsonUtils.toJSONString(otherIdsMap)
                    + ", unitsize=" + units.size());
            LOG.info(cid + " fingerprint got otherclsmap ->" + JsonUtils.toJSONString(otherClsMap)
                    + ", unitsize=" + units.size());
            
            //统计各个模块的比例

            Map<String, Integer> Idmap = new HashMap<String, Integer>();
            Map<String, Integer> Clsmap = new HashMap<String, Integer>();
            
            //把所有的list(每个网页中，最后一个元素作为干扰元素的id或class)求和
            for (Map<String, Integer> tmpMap : list) {
                // Pages with no content-side key do not count. For the others, only the first
                // entry in tmpmap's HashMap iteration order is counted, so each page adds at most
                // one.
                if (tmpMap.size() == 0) {
                    continue;
                }
                Entry<String, Integer> entry = tmpMap.entrySet().iterator().next();
                String key = entry.getKey();
                if (entry.getValue() == 0) {
                    Integer count = Idmap.get(key);
                    count = count == null ? 1 : count + 1;
                    Idmap.put(key, count);
                } else {
                    Integer count = Clsmap.get(key);
                    count = count == null ? 1 : count + 1;
                    Clsmap.put(key, count);
                }
            }
            
            LOG.info(cid + " fingerprint got idmap ->" + JsonUtils.toJSONString(Idmap)
                    + ", unitsize=" + units.size());
            LOG.info(cid + " fingerprint got clsmap ->" + JsonUtils.toJSONString(Clsmap)
                    + ", unitsize=" + units.size());

            //将出现的干扰模块的比例超过0.25的噪声模块的id添加到ignoreIdTags中
            for (String key : Idmap.keySet()) {
                Integer count = Idmap.get(key);
                // With more than 5 pages, a key needs at least 5 pages and at least a 25% share;
                // with 5 or fewer, only the share applies. For example, 8 out of 40 pages is 0.2
                // and is skipped, 10 out of 40 is kept, and 1 out of 4 is exactly 0.25 and is
                // kept.
                if ((units.size() > 5 && count < 5) || ((double) count / units.size() < 0.25)) {
                    continue;
                }
                ignoreIdTags.add(key);
            }
            //将出现的干扰模块的比例超过0.25的噪声模块的cls添加到ignoreClsTags中
            for (String key : Clsmap.keySet()) {
                Integer count = Clsmap.get(key);
                if ((units.size() > 5 && count < 5) || ((double) count / units.size() < 0.25)) {
                    continue;
                }
                ignoreClsTags.add(key);
            }

            // Removals are gathered here and applied only after both loops finish, so every check
            // sees the full sets.
            Set<String> rmIds = new HashSet<String>();
            Set<String> rmClss = new HashSet<String>();
            
            //某个id中又含有id
            for (String ignoreIdTag : ignoreIdTags) {
                boolean reachCurId = false;
                // Walks the first recording unit's content xpath from its innermost element
                // outwards. reachCurId turns true at this tag's own element. Another ignored id or
                // class found before that point lies inside this tag, so this tag is removed; one
                // found after it is an ancestor, so the other tag is removed. Either way, the
                // innermost tag survives.
                List<Path> contentXpath = idUnits.get(ignoreIdTag).get(0)
                        .getContentXpath();
                for (int idx = contentXpath.size() - 1; idx >= 0; idx--){
                    Path path = contentXpath.get(idx);
                    String id = path.getId();
                    if (ignoreIdTag.equals(id)) {
                        reachCurId = true;
                    }
                    String cls = path.getClazz();
                    for (String tmpIgnoreId : ignoreIdTags) {
                        if (ignoreIdTag.equals(tmpIgnoreId)) {
                            continue;
                        }
                        if (tmpIgnoreId.equals(id)) {
                            rmIds.add(reachCurId ? tmpIgnoreId : ignoreIdTag);
                        }
                    }
                    for (String tmpIgnoreCls : ignoreClsTags) {
                        if (tmpIgnoreCls.equals(cls)) {
                            if (reachCurId) {
                                rmClss.add(tmpIgnoreCls);
                            } else {
                                rmIds.add(ignoreIdTag);
                            }
                        }
                    }
                }
            }
            //某个cls中又含有cls
            for (String ignoreClsTag : ignoreClsTags) {
                // Mirrors the id walk for class tags: a tag found inside this one removes this
                // one, and an ancestor tag is removed instead.
                boolean reachCurCls = false;
                List<Path> contentXpath = clsUnits.get(ignoreClsTag).get(0)
                        .getContentXpath();
                for (int idx = contentXpath.size() - 1; idx >= 0; idx--) {
                    Path path = contentXpath.get(idx);
                    String cls = path.getClazz();
                    if (ignoreClsTag.equals(cls)) {
                        reachCurCls = true;
                    }
                    String id = path.getId();
                    for (String tmpIgnoreCls : ignoreClsTags) {
                        if (ignoreClsTag.equals(tmpIgnoreCls)) {
                            continue;
                        }
                        if (tmpIgnoreCls.equals(cls)) {
                            rmClss.add(reachCurCls ? tmpIgnoreCls : ignoreClsTag);
                        }
                    }
                    for (String tmpIgnoreId : ignoreIdTags) {
                        if (tmpIgnoreId.equals(id)) {
                            if (reachCurCls) {
                                rmIds.add(tmpIgnoreId);
                            } else {
                                rmClss.add(ignoreClsTag);
                            }
                        }
                    }
                }
            }

            ignoreIdTags.removeAll(rmIds);
            ignoreClsTags.removeAll(rmClss);

            // Ids from non-content ignore paths use the same thresholds, applied to occurrence
            // counts. They are added after pruning, so nesting never removes them.
            Iterator<Entry<String, Integer>> iterator = otherIdsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> entry = iterator.next();
                if ((units.size() > 5 && entry.getValue() < 5)
                        || ((double) entry.getValue() / units.size() < 0.25)) {
                    continue;
                }
                ignoreIdTags.add(entry.getKey());
            }
            
            iterator = otherClsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> entry = iterator.next();
                if ((units.size() > 5 && entry.getValue() <5) || ((double) entry.getValue() / units.size() < 0.25)) {
                    continue;
                }
                ignoreClsTags.add(entry.getKey());
            }
        } catch (NullPointerException e) {
            LOG.warn("error:", e);
            e.printStackTrace();
        } catch (Exception e) {
        	LOG.warn("error:", e);
        	e.printStackTrace();
        }
    }

    /**
     * check the id or class, such as recommand01
     * @param attrValue
     * @param url
     * @return false if it contains a number of at least 4 digits, or of more
     *         than 2 digits that also appears in the url
     */
    public static boolean isValid(String attrValue, String url) {
        // For example, if getNumber returns "01", the value is valid. If it returns "1234", the
        // value is invalid. If it returns "123" and the url contains "123", the value is also
        // invalid.
        String number = RuleLearner.getNumber(attrValue);
        if (StringUtils.isNotEmpty(number)
                && ((number.length() > 2 && url.contains(number)) || number.length() >= 4)) {
            return false;
        }
        return true;
    }

    /**
     * 
     * @param units
     *            learned unit <br>
     * @param ignoreIdTag
     *            common part
     * @param ignoreClsTag
     *            common part
     * @param appendId
     *            whether append commaon ids
     * @param appendClass
     *            whether append commaon classes
     * @param clean
     *            whether to use the cleaned page data
     * @return fingerprint groups keyed by their first fingerprint
     */
    private static Map<Fingerprint, Set<Fingerprint>> handleLearn(List<LearnUnit> units,
                                                           Set<String> ignoreIdTag,
                                                           Set<String> ignoreClsTag,
                                                           boolean appendId,
                                                           boolean appendClass, boolean clean) {
        // Clusters the pages greedily in one pass. Each page is compared only with each group's
        // first fingerprint, in HashMap order, and joins the first group that is similar enough;
        // otherwise it starts a new group. The result can therefore depend on the order of units.
        Map<Fingerprint, Set<Fingerprint>> map = new HashMap<Fingerprint, Set<Fingerprint>>();
        Fingerprint cur;
        String url;
        for (LearnUnit unit : units) {
            String page = clean ? unit.getCleanData() : unit.getPageData();
            Cosine cosine = unit.getCosine();
            // A unit's own Cosine is reused and recompiled with the current flags on every call.
            // One built here lives only for this call.
            if (cosine == null) {
                cosine = new Cosine(page, unit.getUrl());
            }
            cosine.compile(ignoreIdTag, ignoreClsTag, appendId, appendClass);
            url = unit.getUrl();
            // A new group's key is its first member, and the key is also put into the group's own
            // set, so a group's size counts its leader.
            cur = new Fingerprint(cosine.getTxt(), url, unit.getCid()); // 把余弦计算的结果作为指纹
            boolean findPos = false;
            if (map.size() > 0) {
                Set<Entry<Fingerprint, Set<Fingerprint>>> entrySet = map.entrySet();
                for (Iterator<Entry<Fingerprint, Set<Fingerprint>>> iterator = entrySet
                        .iterator(); iterator.hasNext();) {
                    Entry<Fingerprint, Set<Fingerprint>> entry = iterator.next();
                    Fingerprint key = entry.getKey();
                     // 当前url与之前的网页所得的指纹进行余弦计算
                     if (Cosine.cosineCompare(cur.getCosine(), key.getCosine()) > Constants.fingerCosineValue) {
                         Set<Fingerprint> set = entry.getValue();
                         set.add(cur);
                         findPos = true;
                         break;
                     }
                }
            }

            if (!findPos) {
                Set<Fingerprint> set = new HashSet<Fingerprint>();
                set.add(cur);
                map.put(cur, set);
            }
        }

        return map;
    }

    /**
     * save the fingerprints through FingerprintMap
     * 
     * @param map
     * @param ignoreId
     * @param ignoreCls
     * @param ignoreIdTags
     * @param ignoreClsTags
     * @return true if saved
     */
    private static boolean saveFingerprint(Map<Fingerprint, Set<Fingerprint>> map,
                                    boolean ignoreId, boolean ignoreCls,
                                    Set<String> ignoreIdTags, Set<String> ignoreClsTags) {
        // A group's size becomes its fingerprint's priv value, and groups smaller than
        // Constants.fingerMinPriv are not saved.
        if (map.size() == 0) {
            return false;
        }
        Set<Entry<Fingerprint, Set<Fingerprint>>> entrySet = map.entrySet();
        List<Fingerprint> fingerprints = new ArrayList<Fingerprint>();
        for (Entry<Fingerprint, Set<Fingerprint>> entry : entrySet) { // 最后就是每个指纹为键，分散的网页集合set1为值
            int priv = entry.getValue().size();
            Fingerprint fingerprint = entry.getKey(); // 取得指纹
            if (priv < Constants.fingerMinPriv) {
                LOG.info("skip to save little priv fingerprint, url="
                        + fingerprint.getUrl());
                continue;
            }
            fingerprint.setType(0);
            fingerprint.setStatus(0);
            fingerprint.setPriv(priv);
            // A flag stored as 0 means that attribute was ignored when grouping, and 1 means it
            // was appended.
            fingerprint.setAppendId(ignoreId ? 0 : 1);
            fingerprint.setAppendClass(ignoreCls ? 0 : 1);
            // Every saved fingerprint holds the same two set objects, not separate copies.
            fingerprint.setIgnoreId(ignoreIdTags);
            fingerprint.setIgnoreCls(ignoreClsTags);

            fingerprints.add(fingerprint);
        }

        FingerprintMap map1 = FingerprintMap.INSTANCE;
        // The cid comes from the first kept fingerprint. If every group fell under fingerMinPriv,
        // the list is empty and get(0) throws IndexOutOfBoundsException, which learn does not
        // catch.
        return FingerprintMap.addFingerprints(fingerprints.get(0).getCid(), fingerprints);
    }

}

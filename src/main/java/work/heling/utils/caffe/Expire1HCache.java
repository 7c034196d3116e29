/*
 * Keeps a static Caffeine cache whose entries are dropped one hour after their last write, or
 * earlier by size eviction past 20000 entries. All callers share it through static methods; reads
 * do not extend an entry's life, and only another put restarts its hour. pollScanResult lets a
 * thread wait for a value that another thread stores.
 */
package work.heling.utils.caffe;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Expire1HCache {
    private static final Logger logger = LoggerFactory.getLogger(Expire1HCache.class);
    private static Cache<String, Object> cacheCommon = Caffeine.newBuilder().initialCapacity(100)
            .maximumSize(20000).expireAfterWrite(1, TimeUnit.HOURS).build();

    public static void put(String key, Object value) {
        // A null value is turned into removal, because Caffeine does not store nulls; get then
        // returns null just as for an expired key.
        if(value==null){
            cacheCommon.invalidate(key);
            return;
        }
        cacheCommon.put(key, value);
    }

    public static Object get(String key) {
        return cacheCommon.getIfPresent(key);
    }

    public static void delete(String key) {
        cacheCommon.invalidate(key);
    }

    public static void deleteByPattern(String pattern){
        ConcurrentMap<String, Object> map = cacheCommon.asMap();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if(key.contains(pattern)){
                cacheCommon.invalidate(key);
            }
        }
    }

    /**
     * Returns Caffeine's live key view, not a snapshot, so it changes as entries are put, expire
     * or are removed.
     */
    public static Set<String> keys(){
        ConcurrentMap<String, Object> map = cacheCommon.asMap();
        return map.keySet();
    }

    /**
     * 轮询通用缓存结果
     * @param cacheKey 通用缓存的key
     * @param expireTime 轮询参数，共轮询expireTime*2次，每次间隔100毫秒
     * @return 轮询到的数据，轮询失败为null
     */
    public static Object pollScanResult(String cacheKey,int expireTime) {
        Object objRes = null;
        //循环扫描,从缓存中获取
        int round = expireTime*2;
        for (int i = 0; i < round; i++) {
            objRes =  get(cacheKey);
            if(objRes!=null){
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                logger.error("pollScanResult休眠失败",e);
                // With the flag set again, every later sleep in this loop throws at once, so the
                // remaining rounds check the cache without pausing.
                Thread.currentThread().interrupt();
            }
        }
        return objRes;
    }
}

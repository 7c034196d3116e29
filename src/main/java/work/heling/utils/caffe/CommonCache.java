/*
 * Holds one static Caffeine cache of objects keyed by string, shared through static methods by
 * every caller in the class loader. Entries never expire by time; they leave only through the
 * delete methods or size eviction past 20000 entries. pollScanResult lets one thread wait for a
 * value that another thread puts.
 */
package work.heling.utils.caffe;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonCache {
    private static final Logger logger = LoggerFactory.getLogger(CommonCache.class);
    private static Cache<String, Object> cacheCommon = Caffeine.newBuilder().initialCapacity(50)
            .maximumSize(20000).build();

    public static void put(String key, Object value) {
        // Caffeine does not store null values, so a null put removes the key instead, and a later
        // get returns null as it would for a missing key.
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
            // Matches by substring, not by prefix or wildcard: pattern "user" removes both
            // "user:1" and "olduser".
            if(key.contains(pattern)){
                cacheCommon.invalidate(key);
            }
        }
    }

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
        // Each round sleeps 100 ms after a miss, so expireTime 5 gives 10 rounds and at most about
        // one second of waiting; zero or less returns null at once.
        for (int i = 0; i < round; i++) {
            objRes =  get(cacheKey);
            if(objRes!=null){
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                logger.error("pollScanResult休眠失败",e);
                Thread.currentThread().interrupt();
            }
        }
        return objRes;
    }
}

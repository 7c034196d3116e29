/*
 * Keeps a small static Caffeine cache, at most 2000 entries, in which each entry lasts 20 seconds
 * from its last write. All callers share it through static methods, and reads do not prolong an
 * entry. pollScanResult suits short hand-offs, where one thread waits briefly for a value that
 * another thread puts.
 */
package work.heling.utils.caffe;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Expire20SecCache {
    private static final Logger logger = LoggerFactory.getLogger(Expire20SecCache.class);
    private static Cache<String, Object> cacheCommon = Caffeine.newBuilder().initialCapacity(100)
            .maximumSize(2000).expireAfterWrite(20, TimeUnit.SECONDS).build();

    public static void put(String key, Object value) {
        // Null values are not stored by Caffeine, so a null put deletes the key instead.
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
            // Substring match: pattern "42" removes "order:42" and "42:tmp" alike.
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
        // A waited-for value can expire during polling: expireTime 150 means 300 rounds, about 30
        // seconds, longer than an entry's 20-second life.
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

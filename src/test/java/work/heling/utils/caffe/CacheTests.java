/*
 * Runs one scenario against three cache classes by looking up their public methods reflectively by
 * name and argument count and invoking them as static methods. The scenario covers put and get,
 * storing null, deleting by pattern and by key, listing keys, and polling for a value another
 * thread writes later.
 */
package work.heling.utils.caffe;

import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * 三个缓存类的方法相同,按方法名调用各自的静态方法
 */
class CacheTests {

    /**
     * The first method whose name and parameter count match is used, so overloads with the same
     * count are not told apart; a null receiver is ignored for static methods.
     */
    private static Object call(Class<?> cache, String name, Object... args) throws Exception {
        for (Method method : cache.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @ParameterizedTest
    @ValueSource(classes = {CommonCache.class, Expire1HCache.class, Expire20SecCache.class})
    void putGetDeleteAndPoll(Class<?> cache) throws Exception {
        call(cache, "put", "user:1", "a");
        call(cache, "put", "user:2", "b");
        call(cache, "put", "order:1", "c");
        assertThat(call(cache, "get", "user:1")).isEqualTo("a");

        // Overwriting with null must make a later get return null.
        call(cache, "put", "user:2", null);
        assertThat(call(cache, "get", "user:2")).isNull();

        // Deleting by the pattern user must remove both user keys and leave order:1.
        call(cache, "deleteByPattern", "user");
        assertThat((Set<Object>) call(cache, "keys")).containsExactly("order:1");
        call(cache, "delete", "order:1");
        assertThat((Set<Object>) call(cache, "keys")).isEmpty();

        // With nothing stored under scan, the poll must give up and return null.
        assertThat(call(cache, "pollScanResult", "scan", 1)).isNull();
        // Stores the key 250 ms later on another thread, so the next poll must wait until the
        // value appears.
        CompletableFuture.runAsync(() -> {
            try {
                call(cache, "put", "scan", "done");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, CompletableFuture.delayedExecutor(250, TimeUnit.MILLISECONDS));
        assertThat(call(cache, "pollScanResult", "scan", 5)).isEqualTo("done");
        call(cache, "delete", "scan");
    }
}

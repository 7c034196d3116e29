/*
 * Checks that AspectUtil.getAnnotation, called from around advice, finds the annotations of the
 * method being advised and gives null when it has none. AspectJProxyFactory wraps a GoodsService
 * in a proxy, and RecordingAspect records one entry per call, so list positions follow call order.
 */
package work.heling.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;

import work.heling.annotation.RaLog;
import work.heling.annotation.RaPermission;
import work.heling.enums.ReOperationType;

class AspectUtilTests {

    public static class GoodsService {
        @RaLog(title = "商品导入", opType = ReOperationType.IMPORT)
        @RaPermission("goods:import")
        public String importGoods(String file) {
            return file;
        }

        public String list() {
            return "list";
        }
    }

    @Aspect
    public static class RecordingAspect {
        final List<RaLog> logs = new ArrayList<>();
        final List<RaPermission> permissions = new ArrayList<>();

        /**
         * Matches every method of GoodsService, so both importGoods and list pass through the
         * advice.
         */
        @Around("execution(* work.heling.utils.AspectUtilTests.GoodsService.*(..))")
        public Object around(ProceedingJoinPoint point) throws Throwable {
            logs.add(AspectUtil.getAnnotation(point, RaLog.class));
            permissions.add(AspectUtil.getAnnotation(point, RaPermission.class));
            // The lookups run before proceed, and the real method's return value goes back to the
            // caller unchanged.
            return point.proceed();
        }
    }

    @Test
    void adviceGetsTheAdvisedMethodsAnnotations() {
        RecordingAspect aspect = new RecordingAspect();
        AspectJProxyFactory factory = new AspectJProxyFactory(new GoodsService());
        factory.addAspect(aspect);
        GoodsService proxy = factory.getProxy();

        assertThat(proxy.importGoods("a.xlsx")).isEqualTo("a.xlsx");
        proxy.list();

        // Index 0 is the importGoods call, which carries both annotations.
        assertThat(aspect.logs.get(0).title()).isEqualTo("商品导入");
        assertThat(aspect.logs.get(0).opType()).isEqualTo(ReOperationType.IMPORT);
        assertThat(aspect.permissions.get(0).value()).isEqualTo("goods:import");
        // Index 1 is the list call, which carries neither annotation, so both lookups must give
        // null.
        assertThat(aspect.logs.get(1)).isNull();
        assertThat(aspect.permissions.get(1)).isNull();
    }
}

/*
 * Starts the full application on a random port with a second controller package configured, then
 * calls it over HTTP through TestRestTemplate and also uses the injected RcUniqueIdGenerator bean
 * directly. The tests cover the generated API document, request binding of dates and times, and id
 * generation.
 */
package work.heling;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;

import work.heling.component.id.RcUniqueIdGenerator;

/**
 * 以application.yml启动服务,另加第二个controller包
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "rp.core.controller-base-packages=work.heling.controller,work.heling.other")
class RcWebApplicationTests {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private RcUniqueIdGenerator keyFactory;

    @Test
    void apiDocGroupCarriesSettingsAndEveryControllerPackage() {
        // The default group's document must hold the configured title, contact name and version,
        // plus a path from each of the two controller packages.
        String doc = rest.getForObject("/v3/api-docs/default", String.class);
        assertThat(doc).contains("\"title\":\"heling web服务接口文档\"", "\"name\":\"heling\"",
                "\"version\":\"1.0.0\"", "/demo/date-time", "/other");
    }

    @Test
    void requestBindsDateAndTime() {
        // The echo reads 08:30 because LocalTime.toString leaves out zero seconds.
        assertThat(rest.getForObject("/demo/date-time?date=2024-03-05&time=08:30:00", String.class))
                .isEqualTo("2024-03-05 08:30");
        // 只接受HH:mm:ss,Spring默认的ISO格式会接受08:30
        assertThat(rest.getForEntity("/demo/date-time?date=2024-03-05&time=08:30", String.class)
                .getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        // 空值绑定为null,必填参数因而报缺失
        assertThat(rest.getForEntity("/demo/date-time?date=&time=08:30:00", String.class)
                .getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
    }

    @Test
    void keyFactoryGivesDistinctIncreasingIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < 10000; i++) {
            ids.add(keyFactory.nextId());
        }
        // isSorted together with no duplicates means every id is strictly greater than the one
        // before it.
        assertThat(ids).isSorted().doesNotHaveDuplicates();
        // Bits 12 to 21 hold the datacenter id and then the worker id; 33 is 1 << 5 | 1, so the
        // bean uses datacenter 1 and worker 1.
        assertThat((ids.get(0) >> 12) & 0x3FF).isEqualTo(1 << 5 | 1);
        // 32 is one past the 5-bit maximum and -1 is below zero, so both constructions must throw.
        assertThatThrownBy(() -> new RcUniqueIdGenerator(32, 0)).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> new RcUniqueIdGenerator(0, -1)).isInstanceOf(IllegalArgumentException.class);
    }
}

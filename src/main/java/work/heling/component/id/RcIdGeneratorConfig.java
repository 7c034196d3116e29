/*
 * Builds the RcUniqueIdGenerator bean from the worker.Id and worker.datacenterId properties.
 */
package work.heling.component.id;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: IdGeneratorConfig
 */
@Configuration
public class RcIdGeneratorConfig {
    /**
     * Neither placeholder has a default, so startup fails if either property is missing.
     */
    @Value("${worker.Id}")
    private long workId;
    @Value("${worker.datacenterId}")
    private long datacenterId;

    @Bean
    public RcUniqueIdGenerator keyFactory() {
        return new RcUniqueIdGenerator(workId, datacenterId);
    }
}

package work.heling.component.core;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @Description: Web项目与业务参数无关的核心配置信息
 */
@Schema(description = "web项目与业务参数无关的系统核心配置信息")
@Component
@ConfigurationProperties(prefix = "rp.core")
@Data
public class RoWebCoreConf {

    /**
     * controller包基路径
     * 多个包路径用英文逗号分隔
     */
    @Schema(description = "controller包基路径(多个包使用英文逗号分隔)")
    private String controllerBasePackages = "work.heling.controller";

}

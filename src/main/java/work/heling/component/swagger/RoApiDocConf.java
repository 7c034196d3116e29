/*
 * Holds API documentation settings that Spring binds from configuration keys under rp.api-doc;
 * Lombok generates the accessors, and being a component makes it injectable.
 */
package work.heling.component.swagger;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @Description: 接口文档配置信息
 */
@Schema(description = "接口文档配置信息")
@Component
@ConfigurationProperties(prefix = "rp.api-doc")
@Data
public class RoApiDocConf {

    /**
     * Falls back to default when not configured; the fields without initializers stay null unless
     * set.
     */
    @Schema(description = "分组名称")
    private String groupName = "default";

    @Schema(description = "分组显示名称")
    private String groupDisplayName;

    @Schema(description = "文档标题")
    private String title;

    @Schema(description = "文档版本")
    private String version;

    @Schema(description = "文档描述")
    private String description;

    @Schema(description = "联系人")
    private String contact;

    @Schema(description = "联系人邮箱")
    private String email;

    @Schema(description = "联系人主页")
    private String homePage;

    @Schema(description = "扫描的接口路径")
    private String pathsToMatch = "/**";
}

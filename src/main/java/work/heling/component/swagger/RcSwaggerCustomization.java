/*
 * Registers one springdoc API group whose name, display name, document info, scanned controller
 * packages and matched paths all come from two injected configuration beans. Spring fills both
 * fields before it calls the bean method, so their values are read once, when the group is built
 * at startup.
 */
package work.heling.component.swagger;

import org.springdoc.core.models.GroupedOpenApi;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import work.heling.component.core.RoWebCoreConf;

@Configuration
public class RcSwaggerCustomization {

    @Autowired
    private RoApiDocConf apiDocConf;
    @Autowired
    private RoWebCoreConf webCoreConf;

    @Bean
    public GroupedOpenApi defaultGroup() {
        // The customizer replaces this group's whole Info object. The package list is split on
        // bare commas without trimming: "a.b,c.d" gives two packages, while "a.b, c.d" leaves a
        // leading space on the second.
        return GroupedOpenApi.builder().group(apiDocConf.getGroupName())
                .displayName(apiDocConf.getGroupDisplayName())
                // 自定义 OpenApi 信息
                .addOpenApiCustomizer(openApi -> openApi
                        .info(new io.swagger.v3.oas.models.info.Info()
                                .title(apiDocConf.getTitle())
                                .version(apiDocConf.getVersion())
                                .description(apiDocConf.getDescription())
                                .contact(new io.swagger.v3.oas.models.info.Contact()
                                        .name(apiDocConf.getContact())
                                        .email(apiDocConf.getEmail())
                                        .url(apiDocConf.getHomePage())
                                )
                        )
                )
                // 配置扫描的包
                .packagesToScan(webCoreConf.getControllerBasePackages().split(","))
                // 配置扫描的接口
                .pathsToMatch(apiDocConf.getPathsToMatch())
                .build();
    }

}

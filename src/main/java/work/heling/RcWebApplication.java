/*
 * Starts the Spring Boot web service by passing the command-line arguments to SpringApplication,
 * which builds the context and runs it.
 */
package work.heling;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * @Description: web服务启动类
 */
@SpringBootApplication
public class RcWebApplication {

    public static void main(String[] args) {
        SpringApplication.run(RcWebApplication.class, args);
    }
}

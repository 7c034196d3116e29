/*
 * Test endpoint in a second package that returns a fixed string, so tests can check whether that
 * package is picked up.
 */
package work.heling.other;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试用controller:位于第二个controller包
 */
@RestController
public class RcOtherController {

    @GetMapping("/other")
    public String other() {
        return "other";
    }
}

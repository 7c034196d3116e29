/*
 * Test endpoint that echoes the LocalDate and LocalTime Spring binds from the date and time query
 * parameters, joined by a space.
 */
package work.heling.controller;

import java.time.LocalDate;
import java.time.LocalTime;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试用controller:回显绑定后的日期与时间
 */
@RestController
public class RcDemoController {

    @GetMapping("/demo/date-time")
    public String dateTime(@RequestParam LocalDate date, @RequestParam LocalTime time) {
        // Both toString calls give ISO text, with zero seconds dropped from the time.
        return date + " " + time;
    }
}

/*
 * Boot entry point: component scanning covers all of com.brivitra rather than only this package,
 * and MyBatis mapper interfaces are picked up from the three listed packages.
 */
package com.brivitra.promote;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.brivitra")
@MapperScan({"com.brivitra.partner.platform.dao", "com.brivitra.promote.dal.mapper", "com.brivitra.promote.query.dal.mapper"})
public class PromoteApplication {

    public static void main(String[] args) {
        SpringApplication.run(PromoteApplication.class, args);
    }
}

package com.brivitra.promote;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * Tests against the real MariaDB and Redis: each test runs in a transaction that is rolled back.
 */
@SpringBootTest
@Transactional
abstract class DbTest {

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Runs an INSERT and returns the id it generated.
     */
    protected long insert(String sql, Object... args) {
        // LAST_INSERT_ID is per connection; the test transaction keeps both statements on one
        // connection, so it returns this insert's id.
        jdbc.update(sql, args);
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long.class);
    }
}

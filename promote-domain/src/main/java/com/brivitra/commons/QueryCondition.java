/*
 * Holds a 1-based page and a page size, defaulting to 1 and 10; offset is (page - 1) * pageSize.
 */
package com.brivitra.commons;

import lombok.Getter;
import lombok.Setter;

/**
 * 分页查询条件基类：页码从1开始，SQL 用 LIMIT #{offset}, #{pageSize}
 */
@Getter
@Setter
public class QueryCondition {

    private int page = 1;

    private int pageSize = 10;

    public int getOffset() {
        // Page 3 with size 10 gives (3 - 1) * 10 = 20; page 1 always gives 0.
        return (page - 1) * pageSize;
    }
}

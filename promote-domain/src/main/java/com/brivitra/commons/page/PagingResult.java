/*
 * Generic page holder with a total count and the current page's items, which start as an empty
 * list.
 */
package com.brivitra.commons.page;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页结果：总条数和当前页数据，无数据时总数为0、列表为空
 */
@Getter
@Setter
public class PagingResult<T> {

    private int total;

    private List<T> items = new ArrayList<>();
}

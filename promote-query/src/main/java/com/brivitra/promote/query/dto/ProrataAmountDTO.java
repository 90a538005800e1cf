/*
 * Pairs a named column with its list of prorata statement rows.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.List;

/**
 * 代理商列表分成列
 */
@Data
public class ProrataAmountDTO {
    private String name;
    private List<ProrataStatementsDTO> prorata;

}

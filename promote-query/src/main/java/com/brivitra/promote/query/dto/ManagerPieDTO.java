/*
 * Lombok @Data row with a manager's id, name and merchant count.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 业务员的商户数
 */
@Data
public class ManagerPieDTO {

    private Long managerId;

    private String managerName;

    private Integer merchantCount;
}

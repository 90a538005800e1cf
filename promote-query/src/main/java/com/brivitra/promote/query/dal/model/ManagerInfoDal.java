/*
 * Lombok @Data model that carries a single manager id.
 */
package com.brivitra.promote.query.dal.model;

import lombok.Data;

@Data
public class ManagerInfoDal {

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long managerId;
}

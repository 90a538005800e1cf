package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

/**
 * 运营商列表查询条件；查下级渠道商时 id 为运营商id
 */
@Data
public class AgentCondition extends QueryCondition {
    /**
     * 运营商id
     */
    private Long id;
    /**
     * 所属业务员id
     */
    private Long managerId;
    /**
     * 推广商名称
     */
    private String companyName;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 联系人手机
     */
    private String contactPhone;
    /**
     * 等级
     */
    private Integer level;
    /**
     * 状态
     */
    private Integer status;
}

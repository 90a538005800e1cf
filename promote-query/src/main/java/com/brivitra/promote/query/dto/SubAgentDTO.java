/*
 * Carries one subordinate agent's profile for listing: identity, contact details, term dates,
 * level, parent and manager names, region codes and its commission rates.
 */
package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
public class SubAgentDTO {
    /**
     * 代理商Id
     */
    private Long id;
    /**
     * 代理商名字
     */
    private String companyName;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 联系人电话
     */
    private String contactPhone;
    /**
     * 到期时间
     */
    private Date endTime;
    /**
     * 加入时间
     */
    private Date joinTime;
    /**
     * 代理商级别
     */
    private Integer level;
    /**
     * 上级代理商
     */
    private String parentAgentName;
    /**
     * 客户经理
     */
    private String managerName;
    /**
     * 代理商状态
     */
    private Integer status;
    /**
     * 所在地区-城市
     */
    private Integer city;
    /**
     * 所在地区-省份
     */
    private Integer province;
    /**
     * 地址
     */
    private String address;
    /**
     * 客户经理Id
     */
    private Long managerId;
    /**
     * 微信分成比例
     */
    private BigDecimal prorata;
    /**
     * 支付宝分成比例
     */
    private BigDecimal prorataAlipay;
    /**
     * 客服名字
     */
    private String customerServiceName;
    /**
     * 商家缴费提成比例
     */
    private BigDecimal payProrata;
}

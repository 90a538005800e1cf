/*
 * Has the same shape as the channel partner setting but is keyed by merchant id. Lombok @Data
 * gives the accessors and value equality, and the constructors set only merchant, channel and
 * entry, plus type in the four-argument form.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@NoArgsConstructor
public class MerchantFeeRateSettingDTO {
    //主键 id
    private Long id;
    //商户id
    private Long merchantId;
    //支付渠道id
    private Integer payChannelId;
    //支付渠道入口
    private Byte payEntry;
    //支付方式
    private Byte payType;
    //商户通道费率
    private BigDecimal feeRate;
    //渠道商支付费率
    private BigDecimal payFeeRate;
    //渠道商上级分润比例
    private BigDecimal commissionRate;
    //是否启用设置
    private Boolean enableSetting;

    /**
     * Rates, id and enableSetting stay null after either constructor until they are set.
     */
    public MerchantFeeRateSettingDTO(Long merchantId, Integer payChannelId, Byte payEntry) {
        this.merchantId = merchantId;
        this.payChannelId = payChannelId;
        this.payEntry = payEntry;
    }
    public MerchantFeeRateSettingDTO(Long merchantId, Integer payChannelId, Byte payEntry, Byte payType) {
        this.merchantId = merchantId;
        this.payChannelId = payChannelId;
        this.payEntry = payEntry;
        this.payType = payType;
    }
}

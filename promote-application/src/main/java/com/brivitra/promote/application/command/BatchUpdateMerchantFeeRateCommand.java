/*
 * Holds one fee-rate change for many merchants at once: the merchant ids, one basic setting, a
 * list of further settings and the operator id, with Lombok supplying the accessors.
 */
package com.brivitra.promote.application.command;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class BatchUpdateMerchantFeeRateCommand {

    private List<Long> merchantIdList;

    private FeeRateSetting basicFeeRateSetting;

    private List<FeeRateSetting> seniorSettingList;

    /**
     * 操作人id
     */
    private Long managerId;

    /**
     * Each setting pairs a channel and a pay type with its three rates.
     */
    @Data
    public static class FeeRateSetting {

        private Integer payChannelId;

        /**
         * 支付通道编码
         */
        private Byte payEntry;

        /**
         * 支付类型编码
         */
        private Byte payType;

        /**
         * 交易费率
         */
        private BigDecimal feeRate;

        /**
         * 通道费率
         */
        private BigDecimal payFeeRate;

        /**
         * 分佣比例
         */
        private BigDecimal commissionRate;



    }
}

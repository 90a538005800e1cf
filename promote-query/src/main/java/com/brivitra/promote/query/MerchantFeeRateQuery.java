/*
 * Loads merchant fee-rate settings for a merchant, pay channel and pay entry. searchBasicSetting
 * returns the first stored row, or a new DTO from the keys when none exists. searchSeniorSetting
 * returns the stored rows and inserts placeholder DTOs for SCAN_PAY and MICRO_PAY when those pay
 * types are absent.
 */
package com.brivitra.promote.query;

import com.brivitra.domain.shared.model.PayType;
import com.brivitra.promote.query.dal.mapper.MerchantFeeRateDalMapper;
import com.brivitra.promote.query.dto.MerchantFeeRateSettingDTO;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 渠道费率设置
 */
@Component
public class MerchantFeeRateQuery {
    /**
     * Mapper supplying both the basic and the senior rows for a merchant.
     */
    private final MerchantFeeRateDalMapper merchantFeeRateDalMapper;

    @Autowired
    public MerchantFeeRateQuery(MerchantFeeRateDalMapper merchantFeeRateDalMapper) {
        this.merchantFeeRateDalMapper = merchantFeeRateDalMapper;
    }

    /**
     * 查询商户基本设置
     *
     * @param merchantId 商户id
     * @param payChannelId 支付渠道
     * @param payEntry 支付方式
     * @return 基本设置项
     */
    public MerchantFeeRateSettingDTO searchBasicSetting(Long merchantId, Integer payChannelId,
            Byte payEntry) {
        // All three keys must be non-null; a failure throws IllegalArgumentException before
        // querying.
        Assert.notNull(merchantId, "商户id不能为空");
        Assert.notNull(payChannelId, "支付渠道不能为空");
        Assert.notNull(payEntry, "支付方式不能为空");
        List<MerchantFeeRateSettingDTO> settingList = merchantFeeRateDalMapper
                .searchBasicSettingByMerchantId(merchantId, payChannelId, payEntry);
        // Only the first row is used and any extra rows are ignored; with no rows, a DTO carrying
        // only the three keys is returned.
        return settingList.isEmpty() ? new MerchantFeeRateSettingDTO(merchantId, payChannelId,
                payEntry) :
                settingList.get(0);
    }

    /**
     * 查询商户渠道费率设置
     *
     * @param merchantId 商户id
     * @param payEntry 支付方式
     * @return 支付方式下所有的费率设置
     */
    public List<MerchantFeeRateSettingDTO> searchSeniorSetting(Long merchantId, Integer payChannelId,
            Byte payEntry) {
        // Only merchantId and payEntry are asserted; payChannelId is passed to the mapper as
        // given, null included, and copied into any placeholder DTO.
        Assert.notNull(merchantId, "商户id不能为空");
        Assert.notNull(payEntry, "支付方式不能为空");
        List<MerchantFeeRateSettingDTO> list = merchantFeeRateDalMapper
                .searchSeniorSettingByMerchantId(merchantId, payChannelId, payEntry);
        // Each row needs a non-null payType, or intValue() throws NullPointerException.
        Set<Integer> payTypeSet = list
                .stream()
                .map(dto -> dto.getPayType().intValue())
                .collect(Collectors.toSet());
        // The mapper's list must be mutable. The SCAN_PAY placeholder takes the first position.
        if (!payTypeSet.contains(PayType.SCAN_PAY.value)) {
            list.add(0,
                    new MerchantFeeRateSettingDTO(merchantId, payChannelId, payEntry,
                            ((byte) PayType.SCAN_PAY.value)));
        }
        if (!payTypeSet.contains(PayType.MICRO_PAY.value)) {
            // MICRO_PAY 固定在第二项
            MerchantFeeRateSettingDTO dto = new MerchantFeeRateSettingDTO(merchantId, payChannelId,
                    payEntry,
                    ((byte) PayType.MICRO_PAY.value));
            // Trace for an empty mapper result: the list becomes [SCAN], size 1, so MICRO is
            // appended, giving [SCAN, MICRO]. For [A]: the list becomes [SCAN, A], so MICRO goes
            // to index 1, giving [SCAN, MICRO, A].
            if (list.size() >= 2) {
                list.add(1, dto);
            } else {
                list.add(dto);
            }
        }
        return list;
    }
}

/*
 * Loads ISV fee-rate settings for one ISV, pay channel and pay entry. searchBasicSetting returns
 * the first stored row, or a new DTO keyed by the three ids when none exists. searchSeniorSetting
 * returns the stored rows and inserts placeholder DTOs for SCAN_PAY and MICRO_PAY when those pay
 * types have no row.
 */
package com.brivitra.promote.query;

import com.brivitra.domain.shared.model.PayType;
import com.brivitra.promote.query.dal.mapper.IsvFeeRateDalMapper;
import com.brivitra.promote.query.dto.IsvFeeRateSettingDTO;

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
public class IsvFeeRateQuery {
    /**
     * Mapper supplying both basic and senior setting rows.
     */
    private final IsvFeeRateDalMapper isvFeeRateDalMapper;

    @Autowired
    public IsvFeeRateQuery(IsvFeeRateDalMapper isvFeeRateDalMapper) {
        this.isvFeeRateDalMapper = isvFeeRateDalMapper;
    }

    /**
     * 查询ISV基本设置
     *
     * @param isvId 支付提供商id
     * @param payChannelId 支付渠道id
     * @param payEntry 支付方式
     * @return 基本设置项
     */
    public IsvFeeRateSettingDTO searchBasicSetting(Long isvId, Integer payChannelId, Byte payEntry) {
        // All three keys are required; a null fails with IllegalArgumentException before the
        // mapper is called.
        Assert.notNull(isvId, "支付提供商id不能为空");
        Assert.notNull(payChannelId, "支付渠道id不能为空");
        Assert.notNull(payEntry, "支付方式不能为空");
        List<IsvFeeRateSettingDTO> settingList = isvFeeRateDalMapper
                .searchBasicSettingByIsvId(isvId, payChannelId, payEntry);

        // Only the first row is used and any extra rows are ignored; an empty list yields a new
        // DTO built from just the three keys.
        return
                settingList.isEmpty() ? new IsvFeeRateSettingDTO(isvId, payChannelId, payEntry) :
                        settingList.get(0);
    }

    /**
     * 渠道费率设置
     *
     * @param isvId 支付提供商id
     * @param payChannelId 支付渠道id
     * @param payEntry 支付方式
     * @return 支付方式下所有的费率设置
     */
    public List<IsvFeeRateSettingDTO> searchSeniorSetting(Long isvId, Integer payChannelId, Byte payEntry) {
        Assert.notNull(isvId, "支付提供商id不能为空");
        Assert.notNull(payChannelId, "支付渠道id不能为空");
        Assert.notNull(payEntry, "支付方式不能为空");
        List<IsvFeeRateSettingDTO> list = isvFeeRateDalMapper
                .searchSeniorSettingByIsvId(isvId, payChannelId, payEntry);
        // Collects the pay types already present; every row must carry a non-null payType, or
        // intValue() throws NullPointerException.
        Set<Integer> payTypeSet = list
                .stream()
                .map(dto -> dto.getPayType().intValue())
                .collect(Collectors.toSet());
        // Requires the mapper's list to be mutable. A missing SCAN_PAY is prepended as a
        // placeholder carrying only the keys and the pay type.
        if (!payTypeSet.contains(PayType.SCAN_PAY.value)) {
            list.add(0, new IsvFeeRateSettingDTO(isvId, payChannelId, payEntry,
                    ((byte) PayType.SCAN_PAY.value)));
        }
        if (!payTypeSet.contains(PayType.MICRO_PAY.value)) {
            // MICRO_PAY 固定在第二项
            IsvFeeRateSettingDTO dto = new IsvFeeRateSettingDTO(isvId, payChannelId, payEntry,
                    ((byte) PayType.MICRO_PAY.value));
            // Trace for a mapper result of [A] with both types missing: after the SCAN insert the
            // list is [SCAN, A], size 2, so MICRO goes to index 1, giving [SCAN, MICRO, A]. For an
            // empty result the list is [SCAN], size 1, so MICRO is appended, giving [SCAN, MICRO].
            if (list.size() >= 2) {
                list.add(1, dto);
            } else {
                list.add(dto);
            }
        }
        return list;
    }
}

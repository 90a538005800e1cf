/*
 * Applies fee rate settings to merchants, either for any caller (the ForAll variants) or for one
 * manager who must own the merchant (the ForSelf variants). Every save goes through
 * saveFeeRateSetting, which loads the merchant, checks ownership when a manager id is set, builds
 * the FeeRate, Pay and MerchantFeeRateSetting values and passes them to the settlement service.
 * The basic and senior variants differ only in whether the pay type is cleared first. The batch
 * methods do one basic save and then every senior save for each merchant id.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.PayChannelId;
import com.brivitra.domain.merchant.model.Merchant;
import com.brivitra.domain.merchant.model.MerchantId;
import com.brivitra.domain.merchant.model.MerchantRepository;
import com.brivitra.domain.settlement.model.FeeRate;
import com.brivitra.domain.settlement.model.MerchantFeeRateSetting;
import com.brivitra.domain.settlement.model.MerchantFeeRateSettingId;
import com.brivitra.domain.settlement.model.Pay;
import com.brivitra.domain.settlement.service.MerchantFeeRateSettingService;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;
import com.brivitra.promote.application.command.BatchUpdateMerchantFeeRateCommand;
import com.brivitra.promote.application.command.UpdateMerchantFeeRateCommand;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 小微商户费率相关应用服务类
 *
 */
@Service
public class MerchantFeeRateApplication {

    /**
     * Every write in this class ends up in this service: saving a setting, or turning the senior
     * setting on or off.
     */
    private final MerchantFeeRateSettingService merchantFeeRateSettingService;

    /**
     * Used only to load the merchant, so that its existence and its owning manager can be asserted
     * before any write.
     */
    private final MerchantRepository merchantRepository;

    @Autowired
    public MerchantFeeRateApplication(MerchantFeeRateSettingService merchantFeeRateSettingService, MerchantRepository merchantRepository) {
        this.merchantFeeRateSettingService = merchantFeeRateSettingService;
        this.merchantRepository = merchantRepository;
    }

    /**
     * 保存小微商户费率设置
     */
    private void saveFeeRateSetting(UpdateMerchantFeeRateCommand updateCommand) {

        Long merchantId = updateCommand.getMerchantId();

        // The merchant must exist even for ForAll callers. Assert throws IllegalArgumentException
        // with the given message, which aborts the surrounding transaction.
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        Assert.notNull(merchant, "商户不存在");
        // Ownership is checked only when a manager id is set. The ForAll entry points clear it, so
        // they skip the check. The ForSelf entry points require it.
        if (updateCommand.getManagerId() != null) {
            Assert.isTrue(updateCommand.getManagerId() == merchant.getManagerId().getId(), "该商户不属于当前业务员");
        }

        FeeRate newFeeRate = new FeeRate(updateCommand.getFeeRate(), updateCommand.getPayFeeRate(), updateCommand.getCommissionRate());

        // A null pay type stays null instead of being looked up. This is how basic settings, whose
        // callers clear the pay type, reach the service.
        Pay pay = new Pay(new PayChannelId(updateCommand.getPayChannelId()),
                PayEntry.getPayEntry(updateCommand.getPayEntry()), updateCommand.getPayType() == null ? null : PayType.getPayType(updateCommand.getPayType()));

        // A null command id is passed on as a null setting id rather than being wrapped.
        MerchantFeeRateSetting setting = new MerchantFeeRateSetting(
                updateCommand.getId() == null ? null : new MerchantFeeRateSettingId(updateCommand.getId()),
                new MerchantId(updateCommand.getMerchantId()), pay, newFeeRate);

        merchantFeeRateSettingService.saveFeeRateSetting(setting);
    }

    /**
     * 统一设置小微商户基本费率.
     */
    @Transactional
    public void saveBasicFeeRateSettingForAll(UpdateMerchantFeeRateCommand updateCommand) {

        // Clearing the pay type makes this a basic setting, and clearing the manager id skips the
        // ownership check. Both changes are made on the caller's command object.
        updateCommand.setPayType(null);
        updateCommand.setManagerId(null);

        saveFeeRateSetting(updateCommand);
    }

    /**
     * 单独设置小微商户基本费率.
     * 注意，传过来的商户和业务员，双方必须是该业务员下的商户、业务员
     */
    @Transactional
    public void saveBasicFeeRateSettingForSelf(UpdateMerchantFeeRateCommand updateCommand) {

        // Required because saveFeeRateSetting enforces ownership only when the manager id is
        // non-null. Without this assertion, a ForSelf call could skip the check.
        Assert.notNull(updateCommand.getManagerId(), "所属业务员id不能为空");
        updateCommand.setPayType(null);

        saveFeeRateSetting(updateCommand);
    }

    /**
     * 统一设置小微商户高级费率.
     */
    @Transactional
    public void saveSeniorFeeRateSettingForAll(UpdateMerchantFeeRateCommand updateCommand) {

        // Unlike the basic variant, this one keeps the pay type, so the saved Pay carries it. Only
        // the ownership check is turned off.
        updateCommand.setManagerId(null);
        saveFeeRateSetting(updateCommand);
    }

    /**
     * 单独设置小微商户高级费率.
     */
    @Transactional
    public void saveSeniorFeeRateSettingForSelf(UpdateMerchantFeeRateCommand updateCommand) {

        Assert.notNull(updateCommand.getManagerId(), "所属业务员id不能为空");
        saveFeeRateSetting(updateCommand);
    }

    /**
     * 统一开启小微商户高级费率.
     */
    @Transactional
    public void enableSeniorFeeRateSettingForAll(Long merchantId) {

        // There is no merchant lookup or ownership check here; the id goes straight to the
        // service.
        Assert.notNull(merchantId, "商户id不能为空");

        merchantFeeRateSettingService.enableSeniorSetting(new MerchantId(merchantId));
    }

    /**
     * 单独开启小微商户高级费率.
     */
    @Transactional
    public void enableSeniorFeeRateSettingForSelf(Long managerId, Long merchantId) {

        Assert.notNull(managerId, "业务员id不能为空");
        Assert.notNull(merchantId, "商户id不能为空");

        // The same existence and ownership checks as in saveFeeRateSetting, but the manager id is
        // mandatory here, so the check always runs.
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        Assert.notNull(merchant, "商户不存在");
        Assert.isTrue(managerId == merchant.getManagerId().getId(), "该商户不属于当前业务员");

        merchantFeeRateSettingService.enableSeniorSetting(new MerchantId(merchantId));
    }

    /**
     * 统一关闭小微商户高级费率.
     */
    @Transactional
    public void disableSeniorFeeRateSettingForAll(Long merchantId) {

        Assert.notNull(merchantId, "商户id不能为空");

        merchantFeeRateSettingService.disableSeniorSetting(new MerchantId(merchantId));
    }

    /**
     * 单独关闭小微商户高级费率.
     */
    @Transactional
    public void disableSeniorFeeRateSettingForSelf(Long managerId, Long merchantId) {

        Assert.notNull(managerId, "业务员id不能为空");
        Assert.notNull(merchantId, "商户id不能为空");

        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        Assert.notNull(merchant, "商户不存在");
        Assert.isTrue(managerId == merchant.getManagerId().getId(), "该商户不属于当前业务员");

        merchantFeeRateSettingService.disableSeniorSetting(new MerchantId(merchantId));
    }

    /**
     * 统一批量设置小微商户费率
     * 注意，必须确保商户下面的子商户、业务员都是同一个
     */
    @Transactional
    public void batchSaveSettingForAll(BatchUpdateMerchantFeeRateCommand batchCommand) {

        // Each merchant gets the basic setting first, then every senior setting in list order. An
        // empty merchant list writes nothing, and an empty senior list writes only the basic
        // setting for each merchant.
        List<Long> merchantIdList = batchCommand.getMerchantIdList();
        BatchUpdateMerchantFeeRateCommand.FeeRateSetting basicSetting = batchCommand.getBasicFeeRateSetting();
        List<BatchUpdateMerchantFeeRateCommand.FeeRateSetting> seniorSettingList = batchCommand.getSeniorSettingList();

        merchantIdList.forEach(
                merchantId -> {
                    //保存费率和基本支付方式
                    UpdateMerchantFeeRateCommand basicUpdateCommand = new UpdateMerchantFeeRateCommand();
                    // A new command is built for each merchant and each setting because the save
                    // methods change it (clearing the pay type or manager id). Reusing one object
                    // would carry those changes into later saves.
                    BeanUtils.copyProperties(basicSetting, basicUpdateCommand);
                    basicUpdateCommand.setMerchantId(merchantId);
                    // This is called on this, not through the Spring proxy, so all merchants share
                    // the batch method's single transaction. An assertion failure on any merchant
                    // rolls back the whole batch.
                    saveBasicFeeRateSettingForAll(basicUpdateCommand);

                    //保存高级费率
                    seniorSettingList.forEach(
                            seniorSetting -> {
                                UpdateMerchantFeeRateCommand seniorSettingCommand = new UpdateMerchantFeeRateCommand();
                                BeanUtils.copyProperties(seniorSetting, seniorSettingCommand);
                                seniorSettingCommand.setMerchantId(merchantId);
                                saveSeniorFeeRateSettingForAll(seniorSettingCommand);
                            }
                    );
                }
        );
    }

    /**
     * 单独批量设置小微商户费率
     * 注意，必须确保商户下面的子商户、业务员都是同一个
     */
    @Transactional
    public void batchSaveSettingForSelf(BatchUpdateMerchantFeeRateCommand batchCommand) {

        List<Long> merchantIdList = batchCommand.getMerchantIdList();
        BatchUpdateMerchantFeeRateCommand.FeeRateSetting basicSetting = batchCommand.getBasicFeeRateSetting();
        List<BatchUpdateMerchantFeeRateCommand.FeeRateSetting> seniorSettingList = batchCommand.getSeniorSettingList();

        merchantIdList.forEach(
                merchantId -> {
                    //保存费率和基本支付方式
                    UpdateMerchantFeeRateCommand basicUpdateCommand = new UpdateMerchantFeeRateCommand();
                    BeanUtils.copyProperties(basicSetting, basicUpdateCommand);
                    basicUpdateCommand.setMerchantId(merchantId);
                    // The batch manager id is set on every command, so each ForSelf save asserts
                    // that this manager owns the merchant. A null manager id fails on the first
                    // merchant.
                    basicUpdateCommand.setManagerId(batchCommand.getManagerId());
                    saveBasicFeeRateSettingForSelf(basicUpdateCommand);

                    //保存高级费率
                    seniorSettingList.forEach(
                            seniorSetting -> {
                                UpdateMerchantFeeRateCommand seniorSettingCommand = new UpdateMerchantFeeRateCommand();
                                BeanUtils.copyProperties(seniorSetting, seniorSettingCommand);
                                seniorSettingCommand.setMerchantId(merchantId);
                                seniorSettingCommand.setManagerId(batchCommand.getManagerId());
                                saveSeniorFeeRateSettingForSelf(seniorSettingCommand);
                            }
                    );
                }
        );
    }
}

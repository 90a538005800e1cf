/*
 * Saves ISV fee-rate settings and turns them on or off. Both save methods go through the private
 * saveFeeRateSetting. It builds a FeeRate from fee, pay-fee and commission rates, a Pay from
 * channel id, pay entry and an optional pay type, and an IsvFeeRateSetting, then hands the result
 * to IsvFeeRateSettingService. The basic save differs only in clearing the command's pay type
 * first, so its Pay carries no PayType. The senior save keeps whatever pay type the command holds.
 * Enabling and disabling the senior setting are single calls keyed by ISV id.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.PayChannelId;
import com.brivitra.domain.isv.model.IsvId;
import com.brivitra.domain.settlement.model.FeeRate;
import com.brivitra.domain.settlement.model.IsvFeeRateSetting;
import com.brivitra.domain.settlement.model.IsvFeeRateSettingId;
import com.brivitra.domain.settlement.model.Pay;
import com.brivitra.domain.settlement.service.IsvFeeRateSettingService;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;
import com.brivitra.promote.application.command.UpdateIsvFeeRateCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * isv费率设置
 */
@Service
public class IsvFeeRateApplication {

   private final IsvFeeRateSettingService isvFeeRateSettingService;

    @Autowired
    public IsvFeeRateApplication(IsvFeeRateSettingService isvFeeRateSettingService) {
        this.isvFeeRateSettingService = isvFeeRateSettingService;
    }

	/**
     * 保存费率设置信息
     *
     * @param updateCommand the update command
     * @throws Exception the exception
     */
    private void saveFeeRateSetting(UpdateIsvFeeRateCommand updateCommand) throws Exception {
         //费率设置
         FeeRate newFeeRate = new FeeRate(updateCommand.getFeeRate(), updateCommand.getPayFeeRate(), updateCommand.getCommissionRate());

         //支付方
         Pay pay = new Pay(new PayChannelId(updateCommand.getPayChannelId()), PayEntry.getPayEntry(updateCommand.getPayEntry()),
                 updateCommand.getPayType()==null?null:PayType.getPayType(updateCommand.getPayType()));

         // A null command id gives a null setting id instead of wrapping null. For example, id 15
         // becomes IsvFeeRateSettingId(15), while null stays null.
         IsvFeeRateSetting setting = new IsvFeeRateSetting(updateCommand.getId()==null?null:new IsvFeeRateSettingId(updateCommand.getId()),
                                                            new IsvId(updateCommand.getIsvId()),pay,newFeeRate);
         isvFeeRateSettingService.saveFeeRateSetting(setting);
     }

     /**
      * 保存基础费率设置信息
      * @param updateCommand
      * @throws Exception
      */
     @Transactional
     public void saveBasicFeeRateSetting(UpdateIsvFeeRateCommand updateCommand) throws Exception{
         // This changes the caller's command object, so its payType reads null after the call.
         // That null leads saveFeeRateSetting to build a Pay without a PayType.
         updateCommand.setPayType(null);
         saveFeeRateSetting(updateCommand);
     }

     /**
      * 保存高级费率设置信息
      *
      * @param updateCommand the update command
      * @throws Exception the exception
      */
     @Transactional
     public void saveSeniorFeeRateSetting(UpdateIsvFeeRateCommand updateCommand) throws Exception{
        // The command's pay type is left as given. If it is null, the result is the same as a
        // basic save.
        saveFeeRateSetting(updateCommand);
     }

     /**
      * 高级费率启用
      *
      * @param isvId isv编号
      */
     @Transactional
     public void enableSeniorFeeRateSetting(Long isvId) {
         // Enabling is keyed only by ISV id. Which settings count as senior is decided by
         // IsvFeeRateSettingService.
         isvFeeRateSettingService.enableSeniorSetting(new IsvId(isvId));
     }

     /**
      * 高级费率禁用
      *
      * @param isvId isv编号
      */
     @Transactional
     public void disableSeniorFeeRateSetting(Long isvId) {
         isvFeeRateSettingService.disableSeniorSetting(new IsvId(isvId));
     }

}

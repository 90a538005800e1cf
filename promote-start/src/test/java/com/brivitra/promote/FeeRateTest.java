/*
 * Drives the fee-rate and ISV applications through save, switch and edit commands, then reads
 * results back through the matching queries and raw SQL in the rolled-back database. isvCommand,
 * merchantCommand and batchSetting build commands for pay channel 7. lastId picks up the id a save
 * just inserted, so a later save can update that row. The tests check that a save carrying an id
 * updates rather than inserts, that unsaved pay types come back as settings with a null id, that
 * senior switches flip the enable flag, and that ForSelf calls check the merchant's manager. They
 * also check that missing ids raise the named messages or exceptions.
 */
package com.brivitra.promote;

import com.brivitra.domain.aliisv.exception.ALiIsvNotExistException;
import com.brivitra.domain.wxisv.exception.WxIsvNotExistException;
import com.brivitra.promote.application.ALiIsvApplication;
import com.brivitra.promote.application.IsvFeeRateApplication;
import com.brivitra.promote.application.MerchantFeeRateApplication;
import com.brivitra.promote.application.WxIsvApplication;
import com.brivitra.promote.application.command.BatchUpdateMerchantFeeRateCommand;
import com.brivitra.promote.application.command.EditALiIsvCommand;
import com.brivitra.promote.application.command.EditWxIsvCommand;
import com.brivitra.promote.application.command.UpdateIsvFeeRateCommand;
import com.brivitra.promote.application.command.UpdateMerchantFeeRateCommand;
import com.brivitra.promote.query.ALiIsvQuery;
import com.brivitra.promote.query.IsvFeeRateQuery;
import com.brivitra.promote.query.MerchantFeeRateQuery;
import com.brivitra.promote.query.WxIsvQuery;
import com.brivitra.promote.query.dto.ALiIsvDTO;
import com.brivitra.promote.query.dto.IsvFeeRateSettingDTO;
import com.brivitra.promote.query.dto.MerchantFeeRateSettingDTO;
import com.brivitra.promote.query.dto.WxIsvDTO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

class FeeRateTest extends DbTest {

    /**
     * Stored and read back, then compared by getTime, so the saved effect time must match to the
     * millisecond.
     */
    private static final Date EFFECT = Timestamp.valueOf("2030-01-02 03:04:05");

    @Autowired
    private IsvFeeRateApplication isvFeeRateApplication;
    @Autowired
    private IsvFeeRateQuery isvFeeRateQuery;
    @Autowired
    private MerchantFeeRateApplication merchantFeeRateApplication;
    @Autowired
    private MerchantFeeRateQuery merchantFeeRateQuery;
    @Autowired
    private ALiIsvApplication aLiIsvApplication;
    @Autowired
    private ALiIsvQuery aLiIsvQuery;
    @Autowired
    private WxIsvApplication wxIsvApplication;
    @Autowired
    private WxIsvQuery wxIsvQuery;

    /**
     * Builds an ISV command for channel 7, pay entry 1 and commission rate 0.5000. A null id makes
     * the save insert; a null payType stays null, as on a basic setting.
     */
    private static UpdateIsvFeeRateCommand isvCommand(Long id, long isvId, Integer payType, String feeRate) {
        UpdateIsvFeeRateCommand command = new UpdateIsvFeeRateCommand();
        command.setId(id);
        command.setIsvId(isvId);
        command.setPayChannelId(7);
        command.setPayEntry((byte) 1);
        command.setPayType(payType == null ? null : payType.byteValue());
        command.setFeeRate(new BigDecimal(feeRate));
        command.setCommissionRate(new BigDecimal("0.5000"));
        return command;
    }

    /**
     * Merchant counterpart for pay entry 2 with no commission rate; managerId may be null, which
     * the ForAll saves accept and the ForSelf saves refuse.
     */
    private static UpdateMerchantFeeRateCommand merchantCommand(long merchantId, Long managerId, Integer payType, String feeRate) {
        UpdateMerchantFeeRateCommand command = new UpdateMerchantFeeRateCommand();
        command.setMerchantId(merchantId);
        command.setManagerId(managerId);
        command.setPayChannelId(7);
        command.setPayEntry((byte) 2);
        command.setPayType(payType == null ? null : payType.byteValue());
        command.setFeeRate(new BigDecimal(feeRate));
        return command;
    }

    /**
     * LAST_INSERT_ID is kept per connection, so read straight after an inserting save in this
     * transaction it gives that row's id.
     */
    private long lastId() {
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long.class);
    }

    /**
     * The argument is appended after FROM, so it must carry the table and a WHERE clause with
     * exactly one ? for id to bind.
     */
    private int count(String sql, long id) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + sql, Integer.class, id);
    }

    @Test
    void isvSettingsAreSavedAndRead() throws Exception {
        long isvId = insert("INSERT INTO in_isv (name) VALUES ('isv')");
        // The first save has no id and inserts. The second passes basicId with no pay type and a
        // new rate, and the reads below show it updated that same row.
        isvFeeRateApplication.saveBasicFeeRateSetting(isvCommand(null, isvId, 2, "0.0038"));
        long basicId = lastId();
        isvFeeRateApplication.saveBasicFeeRateSetting(isvCommand(basicId, isvId, null, "0.0060"));
        IsvFeeRateSettingDTO basic = isvFeeRateQuery.searchBasicSetting(isvId, 7, (byte) 1);
        assertThat(basic.getId()).isEqualTo(basicId);
        assertThat(basic.getPayType()).isNull();
        assertThat(basic.getFeeRate()).isEqualByComparingTo("0.0060");
        assertThat(basic.getCommissionRate()).isEqualByComparingTo("0.5");
        // Pay entry 2 has no saved setting, yet the query returns a setting with a null id that
        // still carries the ISV id.
        assertThat(isvFeeRateQuery.searchBasicSetting(isvId, 7, (byte) 2))
                .extracting(IsvFeeRateSettingDTO::getId, IsvFeeRateSettingDTO::getIsvId).containsExactly(null, isvId);

        isvFeeRateApplication.saveSeniorFeeRateSetting(isvCommand(null, isvId, 2, "0.0030"));
        long microId = lastId();
        isvFeeRateApplication.saveSeniorFeeRateSetting(isvCommand(microId, isvId, 2, "0.0031"));
        // The senior list has one entry per pay type, 1 then 2: type 1 was never saved and has a
        // null id, while type 2 holds the updated 0.0031.
        List<IsvFeeRateSettingDTO> senior = isvFeeRateQuery.searchSeniorSetting(isvId, 7, (byte) 1);
        assertThat(senior).extracting(IsvFeeRateSettingDTO::getPayType).containsExactly((byte) 1, (byte) 2);
        assertThat(senior).extracting(IsvFeeRateSettingDTO::getId).containsExactly(null, microId);
        assertThat(senior.get(1).getFeeRate()).isEqualByComparingTo("0.0031");
    }

    @Test
    void isvSeniorSwitch() throws Exception {
        long isvId = insert("INSERT INTO in_isv (name) VALUES ('isv')");
        isvFeeRateApplication.saveBasicFeeRateSetting(isvCommand(null, isvId, null, "0.0038"));
        isvFeeRateApplication.saveSeniorFeeRateSetting(isvCommand(null, isvId, 1, "0.0030"));

        // Enabling senior turns the senior setting on and the basic one off.
        isvFeeRateApplication.enableSeniorFeeRateSetting(isvId);
        assertThat(isvFeeRateQuery.searchSeniorSetting(isvId, 7, (byte) 1).get(0).getEnableSetting()).isTrue();
        assertThat(isvFeeRateQuery.searchBasicSetting(isvId, 7, (byte) 1).getEnableSetting()).isFalse();
        // A senior setting saved while senior is enabled comes back enabled too.
        isvFeeRateApplication.saveSeniorFeeRateSetting(isvCommand(null, isvId, 2, "0.0031"));
        assertThat(isvFeeRateQuery.searchSeniorSetting(isvId, 7, (byte) 1).get(1).getEnableSetting()).isTrue();

        isvFeeRateApplication.disableSeniorFeeRateSetting(isvId);
        assertThat(isvFeeRateQuery.searchSeniorSetting(isvId, 7, (byte) 1).get(0).getEnableSetting()).isFalse();
    }

    @Test
    void merchantSettingsAreSavedAndRead() {
        // The manager id is written straight onto the merchant row; no manager row is inserted.
        long managerId = 900001;
        long merchantId = insert("INSERT INTO in_merchant (name, manager_id) VALUES ('m', ?)", managerId);

        // ForAll accepts managerId + 1, which does not own the merchant, while the ForSelf saves
        // below use the owning manager.
        merchantFeeRateApplication.saveBasicFeeRateSettingForAll(merchantCommand(merchantId, managerId + 1, 1, "0.0038"));
        long basicId = lastId();
        // Passing the basic id makes the ForSelf save update that row to 0.0045 with no pay type.
        UpdateMerchantFeeRateCommand update = merchantCommand(merchantId, managerId, null, "0.0045");
        update.setId(basicId);
        merchantFeeRateApplication.saveBasicFeeRateSettingForSelf(update);
        merchantFeeRateApplication.saveSeniorFeeRateSettingForSelf(merchantCommand(merchantId, managerId, 2, "0.0030"));
        merchantFeeRateApplication.saveSeniorFeeRateSettingForAll(merchantCommand(merchantId, null, 1, "0.0020"));

        MerchantFeeRateSettingDTO basic = merchantFeeRateQuery.searchBasicSetting(merchantId, 7, (byte) 2);
        assertThat(basic.getId()).isEqualTo(basicId);
        assertThat(basic.getFeeRate()).isEqualByComparingTo("0.0045");
        // stripTrailingZeros turns 0.0020 into 0.002 so type and rate compare as text; the types
        // come back in order 1 then 2.
        assertThat(merchantFeeRateQuery.searchSeniorSetting(merchantId, 7, (byte) 2))
                .extracting(s -> s.getPayType() + ":" + s.getFeeRate().stripTrailingZeros().toPlainString())
                .containsExactly("1:0.002", "2:0.003");

        // Refused: a manager that does not own the merchant, a missing manager, and a merchant id
        // with no row.
        assertThatThrownBy(() -> merchantFeeRateApplication.saveSeniorFeeRateSettingForSelf(
                merchantCommand(merchantId, managerId + 1, 1, "0.1"))).hasMessage("该商户不属于当前业务员");
        assertThatThrownBy(() -> merchantFeeRateApplication.saveBasicFeeRateSettingForSelf(
                merchantCommand(merchantId, null, null, "0.1"))).hasMessage("所属业务员id不能为空");
        assertThatThrownBy(() -> merchantFeeRateApplication.saveBasicFeeRateSettingForAll(
                merchantCommand(-1, null, null, "0.1"))).hasMessage("商户不存在");
        // One basic row updated in place plus two senior rows; the refused calls added none.
        assertThat(count("in_merchant_fee_rate_setting WHERE merchant_id = ?", merchantId)).isEqualTo(3);
    }

    /**
     * Enable flag of the first senior entry, pay type 1, at pay entry 2.
     */
    private boolean merchantSeniorEnabled(long merchantId) {
        return merchantFeeRateQuery.searchSeniorSetting(merchantId, 7, (byte) 2).get(0).getEnableSetting();
    }

    @Test
    void merchantSeniorSwitch() {
        long managerId = 900002;
        long merchantId = insert("INSERT INTO in_merchant (name, manager_id) VALUES ('m', ?)", managerId);
        // A merchant with no manager, which the ForSelf switch refuses even though the merchant
        // exists.
        long noManager = insert("INSERT INTO in_merchant (name) VALUES ('m')");
        merchantFeeRateApplication.saveSeniorFeeRateSettingForAll(merchantCommand(merchantId, null, 1, "0.0030"));

        // ForAll and ForSelf switches are interleaved, so each is seen flipping the flag the other
        // last set.
        merchantFeeRateApplication.enableSeniorFeeRateSettingForAll(merchantId);
        assertThat(merchantSeniorEnabled(merchantId)).isTrue();
        merchantFeeRateApplication.disableSeniorFeeRateSettingForSelf(managerId, merchantId);
        assertThat(merchantSeniorEnabled(merchantId)).isFalse();
        merchantFeeRateApplication.enableSeniorFeeRateSettingForSelf(managerId, merchantId);
        assertThat(merchantSeniorEnabled(merchantId)).isTrue();
        merchantFeeRateApplication.disableSeniorFeeRateSettingForAll(merchantId);
        assertThat(merchantSeniorEnabled(merchantId)).isFalse();

        assertThatThrownBy(() -> merchantFeeRateApplication.disableSeniorFeeRateSettingForSelf(managerId, noManager))
                .hasMessage("该商户不属于当前业务员");
        assertThatThrownBy(() -> merchantFeeRateApplication.enableSeniorFeeRateSettingForSelf(managerId, -1L))
                .hasMessage("商户不存在");
    }

    @Test
    void merchantBatchSave() {
        long managerId = 900003;
        long first = insert("INSERT INTO in_merchant (name, manager_id) VALUES ('a', ?)", managerId);
        long second = insert("INSERT INTO in_merchant (name, manager_id) VALUES ('b', ?)", managerId);
        BatchUpdateMerchantFeeRateCommand batch = new BatchUpdateMerchantFeeRateCommand();
        batch.setMerchantIdList(List.of(first, second));
        batch.setBasicFeeRateSetting(batchSetting(null, "0.0038"));
        batch.setSeniorSettingList(List.of(batchSetting((byte) 1, "0.0030"), batchSetting((byte) 2, "0.0025")));

        // ForAll runs without a manager and ForSelf after the manager is set; each run inserts a
        // fresh set of three rows rather than updating.
        merchantFeeRateApplication.batchSaveSettingForAll(batch);
        batch.setManagerId(managerId);
        merchantFeeRateApplication.batchSaveSettingForSelf(batch);

        for (long merchantId : new long[]{first, second}) {
            // IFNULL shows the basic setting's null pay type as 0. Ordering by id gives insert
            // order, so each merchant shows the ForAll run's three rows followed by the same three
            // from the ForSelf run.
            assertThat(jdbc.queryForList("SELECT CONCAT(IFNULL(pay_type, 0), ':', fee_rate) FROM in_merchant_fee_rate_setting"
                    + " WHERE merchant_id = ? ORDER BY id", String.class, merchantId))
                    .containsExactly("0:0.0038", "1:0.0030", "2:0.0025", "0:0.0038", "1:0.0030", "2:0.0025");
        }
    }

    /**
     * Batch entries use channel 7 and pay entry 1; a null payType marks the basic setting.
     */
    private static BatchUpdateMerchantFeeRateCommand.FeeRateSetting batchSetting(Byte payType, String feeRate) {
        BatchUpdateMerchantFeeRateCommand.FeeRateSetting setting = new BatchUpdateMerchantFeeRateCommand.FeeRateSetting();
        setting.setPayChannelId(7);
        setting.setPayEntry((byte) 1);
        setting.setPayType(payType);
        setting.setFeeRate(new BigDecimal(feeRate));
        return setting;
    }

    @Test
    void aliIsvEdit() {
        // The row starts with only this_prorata set, so the edit supplies the new rate and its
        // effect time.
        long id = insert("INSERT INTO in_ali_isv (pid, this_prorata) VALUES ('pid-e', 0.3)");
        EditALiIsvCommand command = new EditALiIsvCommand();
        command.setId(id);
        command.setNewProrata(0.45);
        command.setEffectTime(EFFECT);
        aLiIsvApplication.editALiIsv(command);

        // The current rate stays 0.3 while the new rate and effect time are stored beside it.
        assertThat(aLiIsvQuery.searchALiIsvInfo(id)).extracting(i -> i.getThisProrata(), i -> i.getNewProrata(),
                i -> i.getEffectTime().getTime()).containsExactly(0.3, 0.45, EFFECT.getTime());
        assertThat(aLiIsvQuery.searchALiIsvList().getItems()).filteredOn(dto -> dto.getId() == id)
                .extracting(ALiIsvDTO::getPid, ALiIsvDTO::getNewProrata).containsExactly(tuple("pid-e", 0.45));
        // Ids are positive, so the count covers every row in the table and the list total must
        // match it, not just this test's row.
        assertThat(aLiIsvQuery.searchALiIsvList().getTotal()).isEqualTo(count("in_ali_isv WHERE id > ?", 0));

        // Reusing the command with an id no row has raises ALiIsvNotExistException.
        command.setId(-1L);
        assertThatThrownBy(() -> aLiIsvApplication.editALiIsv(command)).isInstanceOf(ALiIsvNotExistException.class);
    }

    @Test
    void wxIsvEdit() {
        // Same flow for in_wx_isv, whose rows are identified by mch_id instead of pid.
        long id = insert("INSERT INTO in_wx_isv (mch_id, this_prorata) VALUES ('mch-e', 0.3)");
        EditWxIsvCommand command = new EditWxIsvCommand();
        command.setId(id);
        command.setNewProrata(0.55);
        command.setEffectTime(EFFECT);
        wxIsvApplication.editWxIsv(command);

        assertThat(wxIsvQuery.searchWxIsvInfo(id)).extracting(i -> i.getThisProrata(), i -> i.getNewProrata(),
                i -> i.getEffectTime().getTime()).containsExactly(0.3, 0.55, EFFECT.getTime());
        assertThat(wxIsvQuery.searchWxIsvList().getItems()).filteredOn(dto -> dto.getId() == id)
                .extracting(WxIsvDTO::getMchId, WxIsvDTO::getNewProrata).containsExactly(tuple("mch-e", 0.55));
        // As with the other ISV list, the total must equal the count of every row in the table.
        assertThat(wxIsvQuery.searchWxIsvList().getTotal()).isEqualTo(count("in_wx_isv WHERE id > ?", 0));

        command.setId(-1L);
        assertThatThrownBy(() -> wxIsvApplication.editWxIsv(command)).isInstanceOf(WxIsvNotExistException.class);
    }
}

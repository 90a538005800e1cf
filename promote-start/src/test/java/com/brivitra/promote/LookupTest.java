/*
 * Checks three lookup queries against rows the tests insert: agent levels, pay channels overall
 * and for one merchant (linked through in_merchant_pay_channel), and ISVs that have an in_wx_isv
 * or in_ali_isv row. Each test adds its own rows and asserts with contains or doesNotContain
 * rather than exact lists, because other rows may already sit in these tables.
 */
package com.brivitra.promote;

import com.brivitra.promote.query.AgentLevelQuery;
import com.brivitra.promote.query.IsvQuery;
import com.brivitra.promote.query.PromotePayChannelQuery;
import com.brivitra.promote.query.dto.IsvDTO;
import com.brivitra.promote.query.dto.PayChannelDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

class LookupTest extends DbTest {

    @Autowired
    private AgentLevelQuery agentLevelQuery;

    @Autowired
    private PromotePayChannelQuery payChannelQuery;

    @Autowired
    private IsvQuery isvQuery;

    @Test
    void agentLevelsAreListed() {
        long id = insert("INSERT INTO in_agent_level (name) VALUES ('金牌')");
        // The id is cast to int to match the id type the DTO carries; a Long in the tuple would
        // not equal an Integer value.
        assertThat(agentLevelQuery.searchAgentLevelList()).extracting("id", "name").contains(tuple((int) id, "金牌"));
    }

    @Test
    void payChannelsForAllAndForOneMerchant() {
        long opened = insert("INSERT INTO in_pay_channel (name) VALUES ('opened')");
        insert("INSERT INTO in_pay_channel (name) VALUES ('closed')");
        long merchantId = insert("INSERT INTO in_merchant (name) VALUES ('m')");
        // Only 'opened' is linked to the merchant, so listMerchant must return exactly that name
        // while listAll still returns both.
        jdbc.update("INSERT INTO in_merchant_pay_channel VALUES (?, ?)", merchantId, opened);

        assertThat(payChannelQuery.listAll()).extracting(PayChannelDTO::getName).contains("opened", "closed");
        List<PayChannelDTO> merchantChannels = payChannelQuery.listMerchant(merchantId);
        assertThat(merchantChannels).extracting(PayChannelDTO::getName).containsExactly("opened");
        // A merchant id with no linked channels yields an empty list, not an error.
        assertThat(payChannelQuery.listMerchant(-1L)).isEmpty();
    }

    @Test
    void isvsWithWxOrAliConfigured() {
        long wx = insert("INSERT INTO in_isv (name) VALUES ('wx only')");
        long ali = insert("INSERT INTO in_isv (name) VALUES ('ali only')");
        jdbc.update("INSERT INTO in_wx_isv (isv_id) VALUES (?)", wx);
        jdbc.update("INSERT INTO in_ali_isv (isv_id) VALUES (?)", ali);

        // Each ISV has only one kind of configuration row, so each search must include its own ISV
        // and leave out the other.
        assertThat(isvQuery.searchByWx()).extracting(IsvDTO::getId).contains(wx).doesNotContain(ali);
        assertThat(isvQuery.searchByAli()).extracting(IsvDTO::getId).contains(ali).doesNotContain(wx);
    }
}

/*
 * Checks the agent, sub-agent and facilitator commission queries against four commission rows.
 * rows() writes those rows before each test into the database that DbTest rolls back afterwards.
 * The fixture links two managers, two agents, one sub-agent under agent A, two merchants and three
 * channels. period and subPeriod fill a condition spanning both days, so no row is dropped by
 * date. Each test renders results through the line helpers and compares them with sums worked out
 * by hand, checking that ForIts keeps only what the given manager owns while ForAll, when handed a
 * manager, ignores it.
 */
package com.brivitra.promote;

import com.brivitra.promote.query.AgentCommissionQuery;
import com.brivitra.promote.query.FacilitatorCommissionQuery;
import com.brivitra.promote.query.SubAgentCommissionQuery;
import com.brivitra.promote.query.condition.CommissionCondition;
import com.brivitra.promote.query.condition.PayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.PayChannelOverviewCondition;
import com.brivitra.promote.query.condition.SubAgentCommissionCondition;
import com.brivitra.promote.query.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.promote.query.dto.CommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDetailDTO;
import com.brivitra.promote.query.dto.SubAgentPayChannelCommissionDetailDTO;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

class CommissionTest extends DbTest {

    /**
     * Every fixture row falls on one of these two days, and both condition helpers span exactly
     * this range.
     */
    private static final Date DAY1 = Date.valueOf("2001-01-01");
    private static final Date DAY2 = Date.valueOf("2001-01-02");

    @Autowired
    private AgentCommissionQuery agentQuery;

    @Autowired
    private SubAgentCommissionQuery subAgentQuery;

    @Autowired
    private FacilitatorCommissionQuery facilitatorQuery;

    /**
     * Ids of the fixture rows, reassigned by rows() before each test so each test uses the ids of
     * its own inserts.
     */
    private long manager1, manager2, agentA, subAgent, ch1, ch2, ch3;

    /**
     * Agent A (manager 1) has merchant "direct" and sub agent S (manager 1) with merchant "sub";
     * agent B (manager 2) has one merchant. Channel 3 has no commission.
     */
    @BeforeEach
    void rows() {
        manager1 = insert("INSERT INTO in_agent_manager (name) VALUES ('m1')");
        manager2 = insert("INSERT INTO in_agent_manager (name) VALUES ('m2')");
        agentA = insert("INSERT INTO in_agent (company_name, manager_id) VALUES ('A', ?)", manager1);
        // Agent B belongs to manager 2, so it is the only agent the manager-2 ForIts queries can
        // return.
        long agentB = insert("INSERT INTO in_agent (company_name, manager_id) VALUES ('B', ?)", manager2);
        subAgent = insert("INSERT INTO in_agent (company_name, par_agent_id, manager_id) VALUES ('S', ?, ?)", agentA, manager1);
        // Merchant ids feed the commission rows below; agent B's row uses merchant 0, which has no
        // in_merchant row, yet it still counts in the facilitator totals.
        long direct = insert("INSERT INTO in_merchant (name, agent_id) VALUES ('direct', ?)", agentA);
        long sub = insert("INSERT INTO in_merchant (name, agent_id) VALUES ('sub', ?)", subAgent);
        ch1 = insert("INSERT INTO in_pay_channel (name) VALUES ('ch1')");
        ch2 = insert("INSERT INTO in_pay_channel (name) VALUES ('ch2')");
        // Channel 3 gets no commission row, so it shows up only where a query lists every channel,
        // with 0.00.
        ch3 = insert("INSERT INTO in_pay_channel (name) VALUES ('ch3')");
        // Sums the asserts rely on: agent A has 100+200=300 ordered, 10 refunded, 1+2=3 commission
        // on day 1 and 50 / 0.5 on day 2; channel 1 over all agents has commission 1+0.5+3=4.5.
        commission(DAY1, agentA, null, direct, ch1, 100, 10, 90, 1, 0.5, 0);
        commission(DAY1, agentA, subAgent, sub, ch2, 200, 0, 200, 2, 0, 0.4);
        commission(DAY2, agentA, subAgent, sub, ch1, 50, 0, 50, 0.5, 0, 0.1);
        commission(DAY2, agentB, null, 0L, ch1, 300, 0, 300, 3, 0, 0);
    }

    /**
     * Writes one in_commission row. amounts must hold at least six values, in the order
     * real_order_amount, refund_price, real_amount, commission, bonus, sub_bonus, or the index
     * reads fail. A null sub is stored as NULL for rows the agent earns directly.
     */
    private void commission(Date day, long agent, Long sub, long merchant, long channel, double... amounts) {
        jdbc.update("INSERT INTO in_commission (count_time, agent_id, sub_agent_id, merchant_id, pay_channel_id,"
                        + " real_order_amount, refund_price, real_amount, commission, bonus, sub_bonus)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", day, agent, sub, merchant, channel,
                amounts[0], amounts[1], amounts[2], amounts[3], amounts[4], amounts[5]);
    }

    /**
     * Renders a row as its yyyy-MM-dd date (%tF) and six slash-separated amounts, so one string
     * comparison checks every summed column.
     */
    private static String line(CommissionDTO d) {
        return String.format("%tF %s/%s/%s/%s/%s/%s", d.getCountTime(), d.getRealOrderAmount(), d.getRefundPrice(),
                d.getRealAmount(), d.getCommission(), d.getBonus(), d.getSubBonus());
    }

    /**
     * Same slash layout prefixed by agent and channel name, for per-channel detail rows.
     */
    private static String line(PayChannelCommissionDetailDTO d) {
        return String.format("%s %s %s/%s/%s/%s/%s/%s", d.getAgentName(), d.getPayChannelName(), d.getRealOrderAmount(),
                d.getRefundPrice(), d.getRealAmount(), d.getCommission(), d.getBonus(), d.getSubBonus());
    }

    /**
     * Overview results are checked only by channel name and commission.
     */
    private static String line(PayChannelCommissionDTO d) {
        return d.getPayChannelName() + " " + d.getCommission();
    }

    /**
     * Fills the two-day range plus agent and manager; either id may be null to reach the refusal
     * paths. It returns the same object, so the caller keeps its concrete condition type.
     */
    private <C extends CommissionCondition> C period(C condition, Long agentId, Long managerId) {
        condition.setStartDate(DAY1);
        condition.setEndDate(DAY2);
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        return condition;
    }

    /**
     * Like period but always targets the fixture's sub-agent; a test needing no sub-agent clears
     * it afterwards.
     */
    private <C extends SubAgentCommissionCondition> C subPeriod(C condition, Long managerId) {
        condition.setStartDate(DAY1);
        condition.setEndDate(DAY2);
        condition.setSubAgentId(subAgent);
        condition.setManagerId(managerId);
        return condition;
    }

    @Test
    void agentCommissions() {
        // ForAll ignores the manager it is given
        CommissionCondition list = period(new CommissionCondition(), agentA, manager2);
        // Newest day first: day 2 holds only the sub-agent's 50 row, while day 1 sums the direct
        // and sub rows into 300/10/290/3.
        assertThat(agentQuery.listForAll(list).getItems()).extracting(CommissionTest::line).containsExactly(
                "2001-01-02 50.00/0.00/50.00/0.50/0.00/0.10", "2001-01-01 300.00/10.00/290.00/3.00/0.50/0.40");
        // With one item per page, page 2 holds the older day while the total still counts both
        // days.
        list.setPageSize(1);
        list.setPage(2);
        assertThat(agentQuery.listForAll(list).getTotal()).isEqualTo(2);
        assertThat(agentQuery.listForAll(list).getItems()).extracting(CommissionTest::line).containsExactly(
                "2001-01-01 300.00/10.00/290.00/3.00/0.50/0.40");
        // Agent A belongs to manager 1, so its ForIts list is empty for manager 2.
        assertThat(agentQuery.listForIts(period(new CommissionCondition(), agentA, manager1)).getTotal()).isEqualTo(2);
        assertThat(agentQuery.listForIts(period(new CommissionCondition(), agentA, manager2)).getItems()).isEmpty();

        PayChannelOverviewCondition overview = period(new PayChannelOverviewCondition(), agentA, null);
        // Agent A's channel names are joined with a comma and the commission is 1 + 2 + 0.5 =
        // 3.50.
        assertThat(line(agentQuery.detailPayChannelOverviewForAll(overview))).isEqualTo("ch1,ch2 3.50");
        overview.setManagerId(manager2);
        // With no matching rows the overview still returns an object, with a null channel name and
        // 0.00 commission.
        assertThat(line(agentQuery.detailPayChannelOverviewForIts(overview))).isEqualTo("null 0.00");

        var channels = agentQuery.listPayChannelForAll(period(new PayChannelCommissionDetailCondition(), agentA, null));
        assertThat(channels.getTotal()).isEqualTo(2);
        // Grouped per agent and channel over both days: A ch1 is 100 + 50 = 150 ordered and 1 +
        // 0.5 = 1.50 commission.
        assertThat(channels.getItems()).extracting(CommissionTest::line).containsExactly(
                "A ch1 150.00/10.00/140.00/1.50/0.50/0.10", "A ch2 200.00/0.00/200.00/2.00/0.00/0.40");
        assertThat(agentQuery.listPayChannelForIts(
                period(new PayChannelCommissionDetailCondition(), agentA, manager2)).getTotal()).isZero();
    }

    @Test
    void subAgentCommissions() {
        // Only the sub-agent's two rows, 50 on day 2 and 200 on day 1; the direct row is left out
        // and manager 2 is ignored.
        assertThat(subAgentQuery.listForAll(subPeriod(new SubAgentCommissionCondition(), manager2)).getItems())
                .extracting(CommissionTest::line).containsExactly(
                        "2001-01-02 50.00/0.00/50.00/0.50/0.00/0.10", "2001-01-01 200.00/0.00/200.00/2.00/0.00/0.40");
        assertThat(subAgentQuery.listForIts(subPeriod(new SubAgentCommissionCondition(), manager1)).getTotal())
                .isEqualTo(2);
        assertThat(subAgentQuery.listForIts(subPeriod(new SubAgentCommissionCondition(), manager2)).getTotal())
                .isZero();

        SubAgentPayChannelOverviewCondition overview = subPeriod(new SubAgentPayChannelOverviewCondition(), null);
        // 2 + 0.5 = 2.50 over the sub-agent's two channels.
        assertThat(line(subAgentQuery.detailPayChannelOverviewForAll(overview))).isEqualTo("ch1,ch2 2.50");
        overview.setManagerId(manager2);
        assertThat(line(subAgentQuery.detailPayChannelOverviewForIts(overview))).isEqualTo("null 0.00");

        var detail = subPeriod(new SubAgentPayChannelCommissionDetailCondition(), null);
        // With one item per page, the first page holds the channel 1 row while the total still
        // counts both channel rows.
        detail.setPageSize(1);
        var page = subAgentQuery.listPayChannelForAll(detail);
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getItems()).extracting(SubAgentPayChannelCommissionDetailDTO::getMerchantName,
                SubAgentPayChannelCommissionDetailDTO::getPayChannelName, d -> d.getRealOrderAmount().toString(),
                d -> d.getSubBonus().toString()).containsExactly(
                tuple("sub", "ch1", "50.00", "0.10"));
        detail.setManagerId(manager2);
        assertThat(subAgentQuery.listPayChannelForIts(detail).getItems()).isEmpty();
    }

    @Test
    void facilitatorCommissions() {
        // Though manager 1 is given, agent B's row is included: day 2 is 50 + 300 = 350 ordered
        // and 0.5 + 3 = 3.50 commission.
        assertThat(facilitatorQuery.listForAll(period(new CommissionCondition(), null, manager1)).getItems())
                .extracting(CommissionTest::line).containsExactly(
                        "2001-01-02 350.00/0.00/350.00/3.50/0.00/0.10", "2001-01-01 300.00/10.00/290.00/3.00/0.50/0.40");
        // Only agent B belongs to manager 2, so only its day-2 row remains.
        assertThat(facilitatorQuery.listForIts(period(new CommissionCondition(), null, manager2)).getItems())
                .extracting(CommissionTest::line).containsExactly("2001-01-02 300.00/0.00/300.00/3.00/0.00/0.00");

        List<PayChannelCommissionDTO> all = facilitatorQuery.detailPayChannelOverviewForAll(
                period(new PayChannelOverviewCondition(), null, null));
        // The overview has one entry for each row of in_pay_channel, including channels outside
        // the fixture, so the fixture's channels are checked only as a subsequence.
        assertThat(all).hasSize(jdbc.queryForObject("SELECT COUNT(*) FROM in_pay_channel", Integer.class));
        // ch1 sums 1 + 0.5 + 3 = 4.50 over both agents; ch3 has no commission and reports 0.00.
        assertThat(all).extracting(CommissionTest::line).containsSubsequence("ch1 4.50", "ch2 2.00", "ch3 0.00");
        assertThat(facilitatorQuery.detailPayChannelOverviewForIts(
                period(new PayChannelOverviewCondition(), null, manager2)))
                .extracting(CommissionTest::line).containsSubsequence("ch1 3.00", "ch2 0.00", "ch3 0.00");

        var channels = facilitatorQuery.listPayChannelForAll(
                period(new PayChannelCommissionDetailCondition(), null, null));
        // Three agent-channel groups: A ch1, A ch2 and B ch1.
        assertThat(channels.getTotal()).isEqualTo(3);
        assertThat(channels.getItems()).extracting(CommissionTest::line).containsExactly(
                "A ch1 150.00/10.00/140.00/1.50/0.50/0.10", "A ch2 200.00/0.00/200.00/2.00/0.00/0.40",
                "B ch1 300.00/0.00/300.00/3.00/0.00/0.00");
        assertThat(facilitatorQuery.listPayChannelForIts(
                period(new PayChannelCommissionDetailCondition(), null, manager2)).getItems())
                .extracting(CommissionTest::line).containsExactly("B ch1 300.00/0.00/300.00/3.00/0.00/0.00");
    }

    @Test
    void missingAgentOrManagerIsRefused() {
        // Each call is refused with exactly the message given. The cases are the agent pay-channel
        // list with neither agent nor manager set, the ForIts calls with no manager, and the
        // sub-agent list with no sub-agent.
        assertThatThrownBy(() -> agentQuery.listPayChannelForAll(
                period(new PayChannelCommissionDetailCondition(), null, null)))
                .hasMessage("运营商id不能为空");
        assertThatThrownBy(() -> agentQuery.detailPayChannelOverviewForIts(
                period(new PayChannelOverviewCondition(), agentA, null)))
                .hasMessage("业务员不能为空");
        // subPeriod always sets the sub-agent, so it is cleared here to reach the missing
        // sub-agent check.
        SubAgentCommissionCondition noSubAgent = subPeriod(new SubAgentCommissionCondition(), manager1);
        noSubAgent.setSubAgentId(null);
        assertThatThrownBy(() -> subAgentQuery.listForIts(noSubAgent)).hasMessage("渠道商id不能为空");
        assertThatThrownBy(() -> subAgentQuery.listForIts(subPeriod(new SubAgentCommissionCondition(), null)))
                .hasMessage("业务员不能为空");
        assertThatThrownBy(() -> facilitatorQuery.listForIts(period(new CommissionCondition(), null, null)))
                .hasMessage("业务员不能为空");
    }
}

/*
 * Checks the order overview, detail and per-merchant queries against three agents, three merchants
 * and five orders that are set up before each test. with gives every condition the range
 * START..END, so o0 and o4, just outside it, must never be counted. sums reduces each result to a
 * string of six numbers that is compared with the constants, and page checks the total and the row
 * order together. fails checks that queries scoped to a manager or agent reject a missing id with
 * IllegalArgumentException and a fixed message.
 */
package com.brivitra.promote;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.AgentOrderDetailQuery;
import com.brivitra.promote.query.AgentOrderOverviewQuery;
import com.brivitra.promote.query.MerchantOrderOverviewQuery;
import com.brivitra.promote.query.SubAgentOrderOverviewQuery;
import com.brivitra.promote.query.condition.AgentOrderDetailCondition;
import com.brivitra.promote.query.condition.AgentOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.condition.SubAgentMerchantOrderOverviewCondition;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

class OrderTest extends DbTest {

    /**
     * Each constant lists amount, order count, discount, real pay, refund amount and refund count.
     * ALL is o1+o2+o3: amount 100+50+30=180, discount 10, real pay 90+50+30=170, refunds 20+30=50
     * from 2 orders. A is o1+o2, MA is o1, MS is o2, MB is o3, and G2 is o2+o3.
     */
    private static final String ALL = "180 3 10 170 50 2", A = "150 2 10 140 20 1", MA = "100 1 10 90 0 0",
            MS = "50 1 0 50 20 1", MB = "30 1 0 30 30 1", G2 = "80 2 0 80 50 2";

    /**
     * END counts as a whole day: o3 at 1999-03-02 23:59:59 is included and o4 at 1999-03-03
     * 00:00:00 is not.
     */
    private static final Date START = Date.valueOf("1999-03-01"), END = Date.valueOf("1999-03-02");

    @Autowired
    private AgentOrderOverviewQuery agentOverview;

    @Autowired
    private AgentOrderDetailQuery detail;

    @Autowired
    private MerchantOrderOverviewQuery subAgentMerchants;

    @Autowired
    private SubAgentOrderOverviewQuery agentMerchants;

    /**
     * Ids set in orders; B and the merchant ids stay local because assertions refer to them by
     * name.
     */
    private long g1, g2, a, s;

    /** Agent A (manager g1), its sub agent S (g2), agent B (g2); merchants ma (A, g1), ms (S, g2), mb (B, g2). */
    @BeforeEach
    void orders() {
        g1 = insert("INSERT INTO in_agent_manager (name) VALUES ('g1')");
        g2 = insert("INSERT INTO in_agent_manager (name) VALUES ('g2')");
        a = insert("INSERT INTO in_agent (company_name, manager_id) VALUES ('A', ?)", g1);
        s = insert("INSERT INTO in_agent (company_name, par_agent_id, manager_id) VALUES ('S', ?, ?)", a, g2);
        long b = insert("INSERT INTO in_agent (company_name, par_agent_id, manager_id) VALUES ('B', 0, ?)", g2);
        long ma = merchant("ma", a, g1), ms = merchant("ms", s, g2), mb = merchant("mb", b, g2);
        // o0 and o4 lie just outside the range START..END of the conditions
        order("o0", ma, 1, "1999-02-28 23:59:59", 1000, 0, 1000, 0);
        // The trailing numbers are amount, discount, real pay and refund; the third argument is
        // the pay entry, 1 or 2.
        order("o1", ma, 1, "1999-03-01 10:00:00", 100, 10, 90, 0);
        order("o2", ms, 2, "1999-03-01 11:00:00", 50, 0, 50, 20);
        order("o3", mb, 1, "1999-03-02 23:59:59", 30, 0, 30, 30);
        order("o4", ma, 1, "1999-03-03 00:00:00", 1000, 0, 1000, 0);
    }

    @Test
    void agentOverviewSumsEachAgentWithItsSubAgents() {
        // managerId g1 does not narrow the ForAll queries: the sum equals ALL, and the list still
        // shows A and B, with S's order folded into A's row.
        assertThat(sums(agentOverview.selectAgentOverviewSumForAll(ag("managerId", g1)))).isEqualTo(ALL);
        page(agentOverview.selectAgentOverviewForAll(ag("managerId", g1)), 2, "agentName", "A " + A, "B " + MB);
        // Page 2 of size 1 holds B, so rows come in the order A then B, and the total stays 2.
        page(agentOverview.selectAgentOverviewForAll(ag("page", 2, "pageSize", 1)), 2, "agentName", "B " + MB);

        // g2 manages B and the sub agent S, whose orders count for A
        assertThat(sums(agentOverview.selectOverviewSumForIts(ag("managerId", g2)))).isEqualTo(MB);
        // g1 manages A, whose row still includes S's order o2, so it totals A rather than MA.
        page(agentOverview.selectOverviewForIts(ag("managerId", g1)), 1, "agentId", a + " " + A);

        // Both Its queries require managerId; their message 业务员id不能为空 differs from the 业务员不能为空
        // used by the later methods.
        fails("业务员id不能为空", () -> agentOverview.selectOverviewSumForIts(ag()), () -> agentOverview.selectOverviewForIts(ag()));
    }

    @Test
    void merchantAndPayEntryOverviewsOfAllMerchants() {
        assertThat(sums(agentOverview.selectMerchantOverviewSumForAll(mo("managerId", g1)))).isEqualTo(ALL);
        // With no filter there is one row per merchant, ordered A's, S's, B's; the name filter "s"
        // matches only ms.
        page(agentOverview.selectMerchantOverviewForAll(mo()), 3, "agentName", "A " + MA, "S " + MS, "B " + MB);
        page(agentOverview.selectMerchantOverviewForAll(mo("merchantName", "s")), 1, "merchantName", "ms " + MS);
        // g2's merchants are ms and mb, so the sum is G2 even though S sits under A.
        assertThat(sums(agentOverview.selectMerchantOverviewSumForIts(mo("managerId", g2)))).isEqualTo(G2);
        page(agentOverview.selectMerchantOverviewForIts(mo("managerId", g2)), 2, "merchantName", "ms " + MS, "mb " + MB);

        assertThat(sums(agentOverview.selectMerchantPayEntryOverviewSumForAll(pe("managerId", g1)))).isEqualTo(ALL);
        PagingResult<?> days = agentOverview.selectMerchantPayEntryOverviewForAll(pe());
        // Rows are split by day and pay entry, later day first: MB on END, then MA (entry 1) and
        // MS (entry 2) on START.
        page(days, 3, "payEntry", "1 " + MB, "1 " + MA, "2 " + MS);
        assertThat(days.getItems()).extracting("countTime").containsExactly(END, START, START);
        // g1 has only ma, so the pay-entry sums equal MA.
        assertThat(sums(agentOverview.selectMerchantPayEntryOverviewSumForIts(pe("managerId", g1)))).isEqualTo(MA);
        page(agentOverview.selectMerchantPayEntryOverviewForIts(pe("managerId", g1)), 1, "payEntry", "1 " + MA);

        fails("业务员不能为空", () -> agentOverview.selectMerchantOverviewSumForIts(mo()), () -> agentOverview.selectMerchantOverviewForIts(mo()),
                () -> agentOverview.selectMerchantPayEntryOverviewSumForIts(pe()),
                () -> agentOverview.selectMerchantPayEntryOverviewForIts(pe()));
    }

    @Test
    void orderDetailsOfAnAgentAndOfAManager() {
        // managerId g2 does not drop o1, whose merchant belongs to g1. Rows run later order first:
        // o2 at 11:00 before o1 at 10:00, with real pay at scale 2.
        PagingResult<?> all = detail.detailForAll(de("agentId", a, "managerId", g2));
        assertThat(all.getTotal()).isEqualTo(2);
        assertThat(all.getItems()).extracting("orderNo", "merchantName", "agentName", "payEntry", "realPayAmount")
                .containsExactly(tuple("o2", "ms", "S", 2, new BigDecimal("50.00")), tuple("o1", "ma", "A", 1, new BigDecimal("90.00")));
        // Page 2 of size 1 is o1, which fits that ordering.
        assertThat(detail.detailForAll(de("agentId", a, "page", 2, "pageSize", 1)).getItems()).extracting("orderNo").containsExactly("o1");
        assertThat(sums(detail.detailSumForAll(de("agentId", a)))).isEqualTo(A);

        PagingResult<?> its = detail.detailForIts(de("managerId", g2));
        // For g2 only o3 comes back; o2 is left out even though ms and S are also g2's.
        assertThat(its.getItems()).extracting("orderNo").containsExactly("o3");
        assertThat(its.getTotal()).isEqualTo(1);
        assertThat(sums(detail.detailSumForIts(de("managerId", g2)))).isEqualTo(MB);

        fails("业务员不能为空", () -> detail.detailForIts(de()), () -> detail.detailSumForIts(de()));
    }

    @Test
    void subAgentMerchantOverviews() {
        // managerId g1 does not drop ms, managed by g2, and the row names S and its manager g2.
        PagingResult<?> all = subAgentMerchants.selectMerchantOverviewForAll(sa("subAgentId", s, "managerId", g1));
        page(all, 1, "merchantName", "ms " + MS);
        assertThat(all.getItems()).extracting("subAgentName", "managerName").containsExactly(tuple("S", "g2"));
        assertThat(sums(subAgentMerchants.selectMerchantOverviewSumForAll(sa("subAgentId", s)))).isEqualTo(MS);
        // The managerName filter g2 gives ms and mb.
        page(subAgentMerchants.selectMerchantOverviewForAll(sa("managerName", "g2")), 2, "merchantName", "ms " + MS, "mb " + MB);
        assertThat(sums(subAgentMerchants.selectMerchantOverviewSumForSelf(sa("managerId", g2)))).isEqualTo(G2);
        // Self sums for g2 cover ms and mb, while the Its list for g1 is only ma.
        page(subAgentMerchants.selectMerchantOverviewForIts(sa("managerId", g1)), 1, "merchantName", "ma " + MA);

        page(subAgentMerchants.selectMerchantPayEntryOverviewForAll(pe("subAgentId", s)), 1, "payEntry", "2 " + MS);
        assertThat(sums(subAgentMerchants.selectMerchantPayEntryOverviewSumForAll(pe("subAgentId", s)))).isEqualTo(MS);
        assertThat(sums(subAgentMerchants.selectMerchantPayEntryOverviewSumForIts(pe("managerId", g2)))).isEqualTo(G2);
        // g2's pay-entry rows list entry 1 (mb, END) before entry 2 (ms, START).
        page(subAgentMerchants.selectMerchantPayEntryOverviewForIts(pe("managerId", g2)), 2, "payEntry", "1 " + MB, "2 " + MS);

        fails("业务员不能为空", () -> subAgentMerchants.selectMerchantOverviewSumForSelf(sa()),
                () -> subAgentMerchants.selectMerchantOverviewForIts(sa()),
                () -> subAgentMerchants.selectMerchantPayEntryOverviewSumForIts(pe()),
                () -> subAgentMerchants.selectMerchantPayEntryOverviewForIts(pe()));
    }

    @Test
    void merchantsOfAnAgentAndItsSubAgents() {
        // For agent a the list covers a's merchant and its sub agent's merchant; managerId g1 does
        // not narrow it.
        page(agentMerchants.selectMerchantOverviewForAll(mo("agentId", a, "managerId", g1)), 2, "merchantName", "ma " + MA, "ms " + MS);
        assertThat(sums(agentMerchants.selectMerchantOverviewSumForAll(mo("agentId", a)))).isEqualTo(A);
        // With agent a and manager g2 only ms remains, in both the Self sum and the Its list.
        assertThat(sums(agentMerchants.selectMerchantOverviewSumForSelf(mo("agentId", a, "managerId", g2)))).isEqualTo(MS);
        page(agentMerchants.selectMerchantOverviewForIts(mo("agentId", a, "managerId", g2)), 1, "merchantName", "ms " + MS);

        page(agentMerchants.selectMerchantPayEntryOverviewForAll(pe("agentId", a)), 2, "payEntry", "1 " + MA, "2 " + MS);
        assertThat(sums(agentMerchants.selectMerchantPayEntryOverviewSumForAll(pe("agentId", a)))).isEqualTo(A);
        assertThat(sums(agentMerchants.selectMerchantPayEntryOverviewSumForIts(pe("agentId", a, "managerId", g1)))).isEqualTo(MA);
        page(agentMerchants.selectMerchantPayEntryOverviewForIts(pe("agentId", a, "managerId", g1)), 1, "payEntry", "1 " + MA);

        // These need agentId even when managerId is given, so the last call fails on the agent
        // check with 运营商id不能为空.
        fails("运营商id不能为空", () -> agentMerchants.selectMerchantOverviewSumForAll(mo()),
                () -> agentMerchants.selectMerchantOverviewForAll(mo()),
                () -> agentMerchants.selectMerchantPayEntryOverviewSumForAll(pe()),
                () -> agentMerchants.selectMerchantPayEntryOverviewForAll(pe()),
                () -> agentMerchants.selectMerchantOverviewForIts(mo("managerId", g1)));
        // With agentId but no managerId, the manager-scoped calls fail with 业务员不能为空.
        fails("业务员不能为空", () -> agentMerchants.selectMerchantOverviewSumForSelf(mo("agentId", a)),
                () -> agentMerchants.selectMerchantOverviewForIts(mo("agentId", a)),
                () -> agentMerchants.selectMerchantPayEntryOverviewSumForIts(pe("agentId", a)),
                () -> agentMerchants.selectMerchantPayEntryOverviewForIts(pe("agentId", a)));
    }

    private long merchant(String name, long agentId, long managerId) {
        return insert("INSERT INTO in_merchant (name, agent_id, manager_id) VALUES (?, ?, ?)", name, agentId, managerId);
    }

    /**
     * m holds amount, discount, real pay and refund in that order; pay_type is always 1.
     */
    private void order(String no, long merchantId, int payEntry, String time, int... m) {
        jdbc.update("INSERT INTO in_order (order_no, merchant_id, pay_entry, pay_type, amount, discount, real_pay_amount, refund_amount, create_time)"
                + " VALUES (?, ?, ?, 1, ?, ?, ?, ?, ?)", no, merchantId, payEntry, m[0], m[1], m[2], m[3], time);
    }

    private static AgentOrderOverviewCondition ag(Object... p) {
        return with(new AgentOrderOverviewCondition(), p);
    }

    private static MerchantOrderOverviewCondition mo(Object... p) {
        return with(new MerchantOrderOverviewCondition(), p);
    }

    private static MerchantOrderPayEntryOverviewCondition pe(Object... p) {
        return with(new MerchantOrderPayEntryOverviewCondition(), p);
    }

    private static AgentOrderDetailCondition de(Object... p) {
        return with(new AgentOrderDetailCondition(), p);
    }

    private static SubAgentMerchantOrderOverviewCondition sa(Object... p) {
        return with(new SubAgentMerchantOrderOverviewCondition(), p);
    }

    /** Sets the date range START..END and the given property/value pairs. */
    private static <C> C with(C condition, Object... properties) {
        BeanWrapper w = PropertyAccessorFactory.forBeanPropertyAccess(condition);
        w.setPropertyValue("startDate", START);
        w.setPropertyValue("endDate", END);
        // Properties are name/value pairs. A pair naming startDate or endDate overrides the
        // default range, and an odd-length array throws on properties[i + 1].
        for (int i = 0; i < properties.length; i += 2) {
            w.setPropertyValue((String) properties[i], properties[i + 1]);
        }
        return condition;
    }

    /** amount, order count, discount, real pay, refund amount, refund count */
    private static String sums(Object dto) {
        BeanWrapper w = PropertyAccessorFactory.forBeanPropertyAccess(dto);
        return Stream.of("amount", "orderCount", "discount", "realPayAmount", "refundAmount", "refundCount")
                .map(p -> new BigDecimal(String.valueOf(w.getPropertyValue(p))).stripTrailingZeros().toPlainString())
                .collect(Collectors.joining(" "));
    }

    private static List<String> rows(PagingResult<?> page, String key) {
        // Each row renders as the key property, a space and its six sums, for example "A 150 2 10
        // 140 20 1".
        return page.getItems().stream()
                .map(r -> PropertyAccessorFactory.forBeanPropertyAccess(r).getPropertyValue(key) + " " + sums(r)).toList();
    }

    private static void page(PagingResult<?> page, int total, String key, String... rows) {
        // The total is checked apart from the rows, so paged calls can assert a total larger than
        // the page.
        assertThat(page.getTotal()).isEqualTo(total);
        assertThat(rows(page, key)).containsExactly(rows);
    }

    private static void fails(String message, ThrowingCallable... calls) {
        for (ThrowingCallable call : calls) {
            // Every callable must throw IllegalArgumentException with exactly this message.
            assertThatThrownBy(call).isInstanceOf(IllegalArgumentException.class).hasMessage(message);
        }
    }
}

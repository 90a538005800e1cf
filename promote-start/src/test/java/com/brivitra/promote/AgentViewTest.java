/*
 * Integration tests for the read side: agent, sub agent, customer service and merchant queries run
 * against rows the tests insert, with company names prefixed c4w or c4r so that name filters keep
 * out whatever else the database holds. world() builds a shared set-up of a manager m, an outsider
 * o and a customer service person cs, while later tests insert dated rows to check monthly charts
 * and today's statistics. Self queries are expected to narrow results to the manager's own rows,
 * or to throw when no manager id or the wrong one is given.
 */
package com.brivitra.promote;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.promote.query.AgentCustomerQuery;
import com.brivitra.promote.query.AgentMerchantQuery;
import com.brivitra.promote.query.AgentQuery;
import com.brivitra.promote.query.SubAgentQuery;
import com.brivitra.promote.query.condition.AgentCondition;
import com.brivitra.promote.query.condition.AgentCustomerSearchCondition;
import com.brivitra.promote.query.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.promote.query.condition.AgentMerchantCondition;
import com.brivitra.promote.query.condition.AgentReportCondition;
import com.brivitra.promote.query.condition.IndexQueryCondition;
import com.brivitra.promote.query.condition.SubAgentCondition;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.extractProperty;
import static org.assertj.core.api.Assertions.tuple;

class AgentViewTest extends DbTest {

    /**
     * A date long before every test window, so rows created with it fall outside each chart period
     * and do not count as created today.
     */
    private static final String OLD = "'2001-01-01'";

    @Autowired
    private AgentQuery agentQuery;

    @Autowired
    private SubAgentQuery subQuery;

    @Autowired
    private AgentCustomerQuery csQuery;

    @Autowired
    private AgentMerchantQuery merchantQuery;

    /**
     * Filled by world() or by each test; JUnit Jupiter creates a new instance for each test method
     * by default, so these values do not carry over between tests.
     */
    private long m, o, cs, a, b, s1, s2, m3;

    /** m's agents a (signed), b (in review), a's sub agents s1 (signed), s2 (in review); cs's: a, b, s1 */
    private void world() {
        // Every person gets agent_id 0, so none of them is an agent's own account; a, b and s1
        // share cs while s2 has none, and all three merchants sit under a with manager m.
        m = person("m", 0);
        o = person("o", 0);
        cs = person("cs", 0);
        a = agent(0, "c4w A", 2, m, cs, OLD);
        b = agent(0, "c4w B", 1, m, cs, OLD);
        s1 = agent(a, "c4w S1", 2, m, cs, OLD);
        // s2 has no customer service, which the unassigned filter and the customer service review
        // list rely on.
        s2 = agent(a, "c4w S2", 1, m, null, OLD);
        merchant(a, m, "first", OLD);
        merchant(a, m, "second", OLD);
        // Only the third merchant's id is kept, because the paging check expects it alone on page
        // 2 of size 2.
        m3 = merchant(a, m, "third", OLD);
    }

    /**
     * created is spliced into the SQL as text, so callers can pass a quoted date or an expression
     * like NOW(); Object parameters allow null for manager or customer service, and level is
     * always 1.
     */
    private long agent(Object par, String name, int status, Object manager, Object cs, String created) {
        return insert("INSERT INTO in_agent (par_agent_id, company_name, level, status, manager_id, customer_service_id,"
                + " create_time) VALUES (?, ?, 1, ?, ?, ?, " + created + ")", par, name, status, manager, cs);
    }

    /**
     * A nonzero agentId ties the person to that agent, which makes them the account used for sub
     * agent views; no role is set.
     */
    private long person(String name, long agentId) {
        return insert("INSERT INTO in_agent_manager (name, agent_id) VALUES (?, ?)", name, agentId);
    }

    private long merchant(long agentId, Object manager, String name, String created) {
        return insert("INSERT INTO in_merchant (agent_id, manager_id, name, create_time) VALUES (?, ?, ?, " + created
                + ")", agentId, manager, name);
    }

    /**
     * Amounts are built from strings so that BigDecimal keeps exact decimals such as 2.5.
     */
    private void order(long merchantId, int payEntry, String amount, String created) {
        insert("INSERT INTO in_order (merchant_id, pay_entry, amount, create_time) VALUES (?, ?, ?, " + created + ")",
                merchantId, payEntry, new BigDecimal(amount));
    }

    /**
     * Pulls the id property of each item in page order, for containsExactly checks.
     */
    private static List<Object> ids(PagingResult<?> result) {
        return extractProperty("id").from(result.getItems());
    }

    /**
     * Page size 1 makes the page number select a single row: page 2 of m's two agents holds b in
     * agentLists, and the c4w name filter keeps other data out.
     */
    private static AgentCondition agents(Long managerId, int page) {
        AgentCondition c = new AgentCondition();
        c.setManagerId(managerId);
        c.setCompanyName("c4w");
        c.setPage(page);
        c.setPageSize(1);
        return c;
    }

    /**
     * The window runs from November 1986 through January 1987 and includes the last day up to
     * 23:59, so the charts report exactly the months 1986-11, 1986-12 and 1987-01.
     */
    private static IndexQueryCondition index(long managerId) {
        IndexQueryCondition c = new IndexQueryCondition();
        c.setManagerId(managerId);
        c.setCreateJoinTime("1986-11-01");
        c.setCreateEndTime("1987-01-31 23:59");
        return c;
    }

    private static SubAgentCondition subAgents(Long managerId) {
        SubAgentCondition c = new SubAgentCondition();
        c.setManagerId(managerId);
        c.setCompanyName("c4w");
        return c;
    }

    /**
     * With page size 1 the total still counts every match: m has agents a (signed) and b (in
     * review), and m's sub agents s1 and s2 do not count as agents.
     */
    @Test
    void agentLists() {
        world();
        var page = agentQuery.searchAllSelfAgentList(agents(m, 2));
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getItems()).extracting("id", "managerName").containsExactly(tuple(b, "m"));
        assertThat(ids(agentQuery.searchSignedSelfAgentList(agents(m, 1)))).containsExactly(a);
        assertThat(ids(agentQuery.searchChekingSelfAgentList(agents(m, 1)))).containsExactly(b);
        // The facilitator lists ignore whose agents these are, so the outsider o still sees both
        // agents, and the review list returns b; a null manager id makes the self list throw.
        assertThat(agentQuery.searchAllAgentListForFacilitator(agents(o, 1)).getTotal()).isEqualTo(2);
        assertThat(ids(agentQuery.searchAllChekingAgentListForFacilitator(agents(o, 1)))).containsExactly(b);
        assertThatThrownBy(() -> agentQuery.searchAllSelfAgentList(agents(null, 1)))
                .isInstanceOf(AgentAuthorityException.class);
    }

    /**
     * The all-variant detail resolves managerName, while the self-variant with a null manager
     * fails with the permission message.
     */
    @Test
    void detailSubAgentsAndMerchantsForOwnManager() {
        world();
        assertThat(agentQuery.getAgentDetailByAgentIdForAll(a).getManagerName()).isEqualTo("m");
        assertThatThrownBy(() -> agentQuery.getAgentDetailByAgentIdForSelf(null, a)).hasMessage("权限不足！");

        AgentCondition c = agents(o, 1);
        // Page size 9 holds both of a's sub agents, and each item carries its parent's company
        // name.
        c.setPageSize(9);
        c.setId(a);
        assertThat(agentQuery.searchDetailSubAgentListForAll(c).getItems()).extracting("id", "parentAgentName")
                .containsExactly(tuple(s1, "c4w A"), tuple(s2, "c4w A"));
        // The outsider o does not own a, so the self list throws.
        assertThatThrownBy(() -> agentQuery.searchDetailSubAgentListForSelf(c)).isInstanceOf(AgentAuthorityException.class);
        c.setManagerId(m);
        // Status 1 narrows a's sub agents to s2, the one in review.
        c.setStatus(1);
        assertThat(ids(agentQuery.searchDetailSubAgentListForSelf(c))).containsExactly(s2);

        AgentMerchantCondition mc = new AgentMerchantCondition();
        mc.setAgentId(a);
        mc.setManagerId(m);
        // Page 2 of size 2 over three merchants holds only the third, which is why world() keeps
        // m3.
        mc.setPage(2);
        mc.setPageSize(2);
        var page = merchantQuery.selectMerchantByAgentIdForSelf(mc);
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(ids(page)).containsExactly(m3);
        mc.setManagerId(o);
        // The all-variant ignores that o is not the owner and still counts all three merchants.
        assertThat(merchantQuery.selectMerchantByAgentIdForAll(mc).getTotal()).isEqualTo(3);
        assertThatThrownBy(() -> merchantQuery.selectMerchantByAgentIdForSelf(mc)).isInstanceOf(AgentAuthorityException.class);
    }

    /**
     * For one day, 1987-03-17, bestOrderAmount holds each agent's total (A 30+10=40, B 10+50=60),
     * and each prorata field is that agent's share of the column summed over both: WeChat
     * 30/40=0.75 and 10/40=0.25, Alipay 10/10=1 and 0, total 40/100=0.4 and 60/100=0.6. The idle
     * merchant counts toward allNnmberMerchant but not toward numberMerchant.
     */
    @Test
    void agentReports() {
        // These agents have no manager or customer service; the report filters only by the name
        // c4r.
        long x = agent(0, "c4r A", 2, null, null, OLD);
        long mx = merchant(x, null, "mx", OLD);
        merchant(x, null, "idle", OLD);
        long my = merchant(agent(0, "c4r B", 2, null, null, OLD), null, "my", OLD);
        order(mx, 1, "30", "'1987-03-17 10:00'");
        order(mx, 2, "10", "'1987-03-17 11:00'");
        // Falls on the next day, outside the one-day range, so A's WeChat amount stays 30.
        order(mx, 1, "100", "'1987-03-18 10:00'");
        order(my, 1, "10", "'1987-03-17 12:00'");
        order(my, 3, "50", "'1987-03-17 13:00'");

        AgentReportCondition c = new AgentReportCondition();
        c.setAgentName("c4r");
        c.setStartDate(Date.valueOf("1987-03-17"));
        c.setEndDate(Date.valueOf("1987-03-17"));
        var reports = agentQuery.getAgentReportsList(c);
        assertThat(reports.getTotal()).isEqualTo(2);
        assertThat(reports.getItems()).extracting("agentName", "allNnmberMerchant", "numberMerchant", "wxOrderAmount",
                        "aliOrderAmount", "bestOrderAmount", "wxprorata", "aliprorata", "bestprorata")
                .containsExactly(tuple("c4r A", 2, 1, 30f, 10f, 40f, 0.75f, 1f, 0.4f),
                        tuple("c4r B", 1, 1, 10f, 0f, 60f, 0.25f, 0f, 0.6f));
    }

    /**
     * Monthly lines are checked against hand-counted dates: m's top-level agents are a (Oct), b
     * and c (Nov) and d (Jan, in review), while a's sub agents are s0 (Oct), s1 (Dec) and s2 (Jan,
     * managed by m).
     */
    @Test
    void homeChartsPerMonth() {
        m = person("m", 0);
        a = agent(0, "a", 2, m, null, "'1986-10-15'");
        agent(0, "b", 2, m, null, "'1986-11-02'");
        agent(0, "c", 2, m, null, "'1986-11-20'");
        agent(0, "d", 1, m, null, "'1987-01-05'");
        // Only b gets level 91; every other row managed by m, including sub agent s2, gets 92.
        jdbc.update("UPDATE in_agent SET level = IF(company_name = 'b', 91, 92) WHERE manager_id = ?", m);
        agent(a, "s0", 2, null, null, "'1986-10-20'");
        agent(a, "s1", 2, null, null, "'1986-12-03'");
        agent(a, "s2", 2, m, null, "'1987-01-09'");
        long account = person("account", a);

        // searchAgentLine is not limited to m, so rows from elsewhere may add to its counts; only
        // the three months and a lower bound of 4 are fixed.
        var all = agentQuery.searchAgentLine(index(0));
        assertThat(all).extracting("dateTime").containsExactly("1986-11", "1986-12", "1987-01");
        assertThat(all.get(2).getCurrentCount()).isGreaterThanOrEqualTo(4);
        String[] line = {"dateTime", "newCount", "currentCount"};
        // November adds b and c to a for 3, December adds none, and January adds d for 4;
        // in-review d counts, while sub agent s2 does not.
        assertThat(agentQuery.searchAgentSelf(index(m))).extracting(line).containsExactly(
                tuple("1986-11", 2, 3), tuple("1986-12", 0, 3), tuple("1987-01", 1, 4));
        // The account belongs to a, so its lines count a's sub agents: s0 makes 1 before the
        // window, s1 adds one in December and s2 one in January.
        assertThat(agentQuery.searchSubAgent(index(account))).extracting(line).containsExactly(
                tuple("1986-11", 0, 1), tuple("1986-12", 1, 2), tuple("1987-01", 1, 3));
        // Only m's agents created inside the window are counted: b at 91, c and d at 92; a
        // predates the window and s2 is a sub agent.
        assertThat(agentQuery.searchAgentPieSelf(index(m))).extracting("agentLevel", "agentCount")
                .containsExactly(tuple(91, 1), tuple(92, 2));
    }

    /**
     * Today's figures by hand: m's agents are a (today) and b (old); orders today are 10 at ma
     * under a, 5 at ms under s1 and 2.5 at mt under s2, while the 100 order is dated yesterday.
     */
    @Test
    void homeStatistics() {
        m = person("m", 0);
        a = agent(0, "a", 2, m, null, "NOW()");
        agent(0, "b", 2, m, null, OLD);
        s1 = agent(a, "s", 2, m, null, "NOW()");
        s2 = agent(a, "t", 2, null, null, OLD);
        long account = person("account", a);
        long ma = merchant(a, null, "ma", "NOW()");
        order(ma, 1, "10", "NOW()");
        order(ma, 1, "100", "NOW() - INTERVAL 1 DAY");
        order(merchant(s1, null, "ms", OLD), 2, "5", "NOW()");
        order(merchant(s2, null, "mt", "NOW()"), 3, "2.5", "NOW()");

        // Global counts get only lower bounds, because other rows may also be created today.
        assertThat(agentQuery.searchAgentStatistics().getTodayAgentCount()).isPositive();
        assertThat(agentQuery.agentStatisticsOrderNew(index(0)).getTodayOrderCount()).isGreaterThanOrEqualTo(3);
        assertThat(agentQuery.searchAgentStatisticsSelf(m)).extracting("totalAgentCount", "todayAgentCount")
                .containsExactly(2, 1);
        // For m, the 10 at ma and the 5 at ms under m's sub agent s1 make 15.00, returned as a
        // string; mt is left out because s2 has no manager.
        assertThat(agentQuery.agentStatisticsOrderNewSelf(index(m))).extracting("todayOrderCount", "todayAmount")
                .containsExactly(2, "15.00");

        // For a's account, all three orders today make 17.50, the sub agents' 5+2.5 make 7.50, s1
        // is today's new sub agent, all three merchants count and ma and mt were created today.
        assertThat(agentQuery.subAgentStatisticsOrderNew(index(account))).extracting("todayOrderCount", "todayAmount",
                        "todaySubAgentEarnings", "todayAgentCount", "totalMerchantCount", "todayMerchantCount")
                .containsExactly(3, new BigDecimal("17.50"), new BigDecimal("7.50"), 1, 3, 2);
        // a has two sub agents, but only s1 is managed by m.
        assertThat(agentQuery.agentStatisticsSubAgent(account)).isEqualTo(2);
        assertThat(agentQuery.agentStatisticsSubAgentSelf(m)).isEqualTo(1);
    }

    @Test
    void subAgentLists() {
        world();
        assertThat(subQuery.searchAllSubAgentListForFacilitator(subAgents(null)).getTotal()).isEqualTo(2);
        assertThat(ids(subQuery.searchAuditSubAgentDTOListForFacilitator(subAgents(null)))).containsExactly(s2);
        assertThat(subQuery.searchSubAgentDTODetailForAgent(s1)).extracting("parentAgentName", "managerName",
                "customerServiceName").containsExactly("c4w A", "m", "cs");
        // An empty condition has no name filter, so a's two sub agents are found through their
        // parent alone.
        assertThat(subQuery.searchAllSubAgentListForAgentHigh(a, new SubAgentCondition()).getTotal()).isEqualTo(2);
        // The normal variant also filters by manager, and o manages none of them.
        assertThat(subQuery.searchAllSubAgentListForAgentNormal(a, o, new SubAgentCondition()).getTotal()).isZero();

        SubAgentCondition unassigned = subAgents(m);
        // Allocation 0 keeps only sub agents without a customer service, which here is s2.
        unassigned.setAllocation(0);
        assertThat(ids(subQuery.searchAllSubAgentDTOListForCustomerService(unassigned))).containsExactly(s2);
        assertThat(ids(subQuery.searchSignedSubAgentDTOListForCustomerService(subAgents(m)))).containsExactly(s1);
        // This variant rejects a null manager id with a NullPointerException carrying the message,
        // unlike the AgentAuthorityException from the agent queries.
        assertThatThrownBy(() -> subQuery.searchAuditSubAgentDTOListForCustomerService(subAgents(null)))
                .isInstanceOf(NullPointerException.class).hasMessage("业务员id不能为空");
        assertThatThrownBy(() -> subQuery.searchSubAgentDTODetailForFacilitator(null)).hasMessage("渠道商id不能为空");
    }

    @Test
    void customerServiceViews() {
        world();
        AgentCustomerSelfSearchCondition self = new AgentCustomerSelfSearchCondition();
        self.setManagerId(cs);
        // cs serves a, b and s1, agents and sub agents alike; the signed list keeps a and s1.
        assertThat(csQuery.customerServiceSelf(self).getTotal()).isEqualTo(3);
        assertThat(ids(csQuery.customerSelfServiceManagerSigned(self))).containsExactly(a, s1);
        // Status is nulled before the review list; of cs's rows only b is in review, because s2,
        // also in review, has no customer service.
        self.setStatus(null);
        assertThat(ids(csQuery.customerServiceAudit(self))).containsExactly(b);

        AgentCustomerSearchCondition all = new AgentCustomerSearchCondition();
        all.setCompanyName("c4w");
        // With only the name filter, all four c4w rows count, agents and sub agents together.
        assertThat(csQuery.customerServiceManager(all).getTotal()).isEqualTo(4);
        assertThat(ids(csQuery.customerServiceManagerSigned(all))).containsExactly(a, s1);
        all.setStatus(null);
        // Type 2 limits the review list to sub agents, so b, also in review, drops out and s2
        // remains.
        all.setType((byte) 2);
        assertThat(ids(csQuery.customerSupervisorAgentAudit(all))).containsExactly(s2);

        // Detail queries resolve the customer service name for a and the parent's company name for
        // the sub agent s1.
        assertThat(csQuery.queryCustomerServiceManagerDetail(a).getCustomerServiceName()).isEqualTo("cs");
        assertThat(csQuery.queryCustomerServiceManagerSelfDetail(s1).getParentAgentName()).isEqualTo("c4w A");
    }
}

/*
 * Tests the monthly prorata flow: uploading a CSV statement for a month, listing months that have
 * input or calculated data, paged amount lists per agent, sub agent and merchant, rounded
 * statistics, and a Redis key that blocks the queries. Rows go straight into in_prorata_statements
 * and in_prorata_amount_statistic, with year_month written as yyyymm (for example 209105). Query
 * conditions take year and month separately, split by listCondition and statCondition.
 */
package com.brivitra.promote;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.application.ProrataAmountApplication;
import com.brivitra.promote.application.command.InputProrataStatementsCommand;
import com.brivitra.promote.query.ProrataAmountQuery;
import com.brivitra.promote.query.condition.ProrataAmountListQueryCondition;
import com.brivitra.promote.query.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.promote.query.dto.ProrataAmountDTO;
import com.brivitra.promote.query.dto.ProrataAmountStatisticDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class ProrataTest extends DbTest {

    /**
     * The column order the upload reads, matching the values in each file text below.
     */
    private static final String HEADER = "agent_id,sub_agent_id,merchant_id,pay_entry,transaction_number,total_amount,prorata_amount\n";

    @Autowired
    private ProrataAmountApplication application;

    @Autowired
    private ProrataAmountQuery query;

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void uploadReplacesTheMonth() {
        // Seeds a statement and a statistic row for 209101 plus a statement for 209102, so the
        // test can see that an upload replaces only its own month.
        statement(209101, 1, 0, 1, 1, 9, "9", "9");
        statistic(209101, 1, 0, 0, 9, "9", "9", "9", "9", "1");
        statement(209102, 1, 0, 1, 1, 9, "9", "9");

        // The file mixes \r\n, a blank line and a padded " 7 ", all of which must parse. Year 2091
        // and month 1 from command map to 209101, and each row gets the command's operation type.
        application.inputProrataStatements(command("CSV", HEADER + "7,8,9,2,120,35600.50,21.36\r\n\n 7 ,0,10,1,3,30,0.5\n"));

        // Amounts come back at two decimals (30 becomes 30.00, 0.5 becomes 0.50), in file order by
        // id, and the seeded 9-valued row is gone.
        assertThat(jdbc.queryForList("SELECT CONCAT_WS(',', operation_type, agent_id, sub_agent_id, merchant_id, pay_entry,"
                + " transaction_number, total_amount, prorata_amount) FROM in_prorata_statements WHERE `year_month` = 209101"
                + " ORDER BY id", String.class))
                .containsExactly("微信,7,8,9,2,120,35600.50,21.36", "微信,7,0,10,1,3,30.00,0.50");
        // The upload also clears that month's statistic rows, but leaves 209102 alone.
        assertThat(count("in_prorata_amount_statistic", 209101)).isZero();
        assertThat(count("in_prorata_statements", 209102)).isEqualTo(1);
    }

    @Test
    void refusesFileTypesItDoesNotRead() {
        statement(209101, 1, 0, 1, 1, 9, "9", "9");
        // An unsupported type fails before anything is removed, so the seeded row stays; the
        // message names both the given type and csv.
        assertThatThrownBy(() -> application.inputProrataStatements(command("xls", HEADER + "7,8,9,2,1,1,1\n")))
                .isInstanceOf(IllegalArgumentException.class).hasMessageContaining("xls").hasMessageContaining("csv");
        assertThat(count("in_prorata_statements", 209101)).isEqualTo(1);
    }

    @Test
    void monthsWithInputAndCalculatedData() {
        statement(209103, 1, 0, 1, 1, 1, "1", "1");
        statistic(209104, 1, 0, 0, 1, "1", "1", "1", "1", "1");
        // Input months come from statements and calculated months from statistics, each returned
        // as a yyyymm string.
        assertThat(query.searchInputYearMonth()).contains("209103").doesNotContain("209104");
        assertThat(query.searchCalculateYearMonth()).contains("209104").doesNotContain("209103");
    }

    @Test
    void amountListsPageNamesWithDetailsAndOwnProrata() {
        // A and B belong to manager 990001 and other to 990002; S is A's sub agent with
        // pay_prorata 0.2.
        long a = agent(null, "运营商A", "0.5", 990001);
        long b = agent(null, "运营商B", "0.1", 990001);
        long other = agent(null, "其他业务员的", "0", 990002);
        long s = agent(a, "渠道商S", "0.2", 990003);
        long m1 = merchant("直属商户", a, 990004);
        long m2 = merchant("商户2", s, 990004);
        long m3 = merchant("商户3", s, 990005);
        statement(209105, a, 0, m1, 1, 10, "1000", "10.00");
        statement(209105, a, 0, m1, 2, 5, "500", "4.00");
        statement(209105, a, s, m2, 1, 20, "2000", "20.01");
        statement(209105, a, s, m3, 1, 1, "100", "1.00");
        statement(209105, b, 0, 0, 1, 1, "1", "1.00");
        statement(209105, other, 0, 0, 1, 1, "1", "1.00");
        statistic(209105, a, 0, 0, 36, "3600", "36.01", "14.40", "6.30", "0.4");
        statistic(209105, a, s, 0, 21, "2100", "21.01", "6.30", "0", "0.3");

        ProrataAmountListQueryCondition c = listCondition(209105);
        c.setManagerId(990001L);
        c.setPageSize(1);
        // Rows show count:total:prorata for each pay entry. For A, entry 1 adds all its statements
        // including S's: 10+20+1=31, 1000+2000+100=3100.00, 10.00+20.01+1.00=31.01.
        PagingResult<ProrataAmountDTO> agents = query.searchAgentForFacilitator(c);
        assertThat(agents.getTotal()).isEqualTo(2);
        assertThat(rows(agents)).containsExactly("运营商A 1:31:3100.00:31.01 2:5:500.00:4.00");
        c.setPage(2);
        assertThat(rows(query.searchAgentForFacilitator(c))).containsExactly("运营商B 1:1:1.00:1.00");

        c = listCondition(209105);
        c.setAgentId(a);
        PagingResult<ProrataAmountDTO> subAgents = query.searchSubAgentForAgent(c);
        assertThat(subAgents.getTotal()).isEqualTo(1);
        // S shows 21 transactions and 2100.00, but prorata 8.40 instead of 21.01; 8.40 matches
        // 21.01 × 0.4, the pay_prorata of A's statistic row, rounded.
        assertThat(rows(subAgents)).containsExactly("渠道商S 1:21:2100.00:8.40");

        c.setSubAgentId(s);
        c.setPageSize(1);
        PagingResult<ProrataAmountDTO> merchants = query.searchMerchant(c);
        assertThat(merchants.getTotal()).isEqualTo(2);
        // Total 2 counts m2 and m3 with no manager set. 商户2 shows 6.00, which matches 20.01 × 0.3
        // from the (A, S) statistic row.
        assertThat(rows(merchants)).containsExactly("商户2 1:20:2000.00:6.00");
        c.setManagerId(990005L);
        // managerId 990005 narrows the list to m3 with 1.00 × 0.3 = 0.30; 990002 has no merchants
        // here, so the total is 0.
        assertThat(rows(query.searchMerchant(c))).containsExactly("商户3 1:1:100.00:0.30");
        c.setManagerId(990002L);
        assertThat(query.searchMerchant(c).getTotal()).isZero();

        // Month 209109 has no statistic row, and m3 then shows 0.20, which matches 1.00 × S's own
        // pay_prorata 0.2.
        statement(209109, a, s, m3, 1, 1, "100", "1.00");
        c = listCondition(209109);
        c.setAgentId(a);
        c.setSubAgentId(s);
        assertThat(rows(query.searchMerchant(c))).containsExactly("商户3 1:1:100.00:0.20");
    }

    @Test
    void statisticsRoundedToTwoPlacesAndZerosWithoutData() {
        // The trailing arguments are count, total, total prorata, prorata, subordinate and
        // pay_prorata.
        statistic(209106, 1, 0, 0, 30, "3000", "30", "15.0049", "7", "0.3333");
        statistic(209106, 5, 0, 0, 1, "100.005", "1", "0.001", "0", "0.1");
        statistic(209106, 1, 2, 0, 20, "2000", "20", "4.005", "2", "0.2");
        statistic(209106, 1, 0, 3, 10, "1000", "10", "1.111", "0", "0");
        statistic(209106, 1, 2, 4, 20, "2000", "20", "2.2222", "0", "0");

        // Only the rows with sub agent 0 and merchant 0 (agents 1 and 5) are counted: 30+1=31
        // transactions, 3000+100.005 rounds to 3100.01, prorata 15.0049+0.001 rounds to 15.01, and
        // subordinate 7+0 gives 7.00.
        assertThat(stat(query.searchFacilitatorStatistic(statCondition(209106, null, null))))
                .isEqualTo("31 3100.01 15.01 7.00");
        // 15.0049 rounds down to 15.00. 5.12 matches 4.005+1.111 from the sub agent row and the
        // direct merchant row, and the normal 10.00 matches total prorata 30 × 0.3333 = 9.999.
        assertThat(stat(query.searchAgentStatistic(statCondition(209106, 1L, null)))).isEqualTo("30 3000.00 15.00 5.12");
        assertThat(stat(query.searchAgentNormalStatistic(statCondition(209106, 1L, null))))
                .isEqualTo("30 3000.00 10.00 5.12");
        // The sub agent's 4.005 rounds to 4.01, and 2.22 matches its merchant row's 2.2222; the
        // normal 4.00 matches 20 × 0.2.
        assertThat(stat(query.searchSubAgentStatistic(statCondition(209106, 1L, 2L)))).isEqualTo("20 2000.00 4.01 2.22");
        assertThat(stat(query.searchSubAgentNormalStatistic(statCondition(209106, 1L, 2L))))
                .isEqualTo("20 2000.00 4.00 2.22");

        // Month 209107 has no rows, so every statistic query still returns zero count and zero
        // amounts, which signum 0 checks.
        List.of(query.searchFacilitatorStatistic(statCondition(209107, null, null)),
                query.searchAgentStatistic(statCondition(209107, 1L, null)),
                query.searchAgentNormalStatistic(statCondition(209107, 1L, null)),
                query.searchSubAgentStatistic(statCondition(209107, 1L, 2L)),
                query.searchSubAgentNormalStatistic(statCondition(209107, 1L, 2L)))
                .forEach(d -> assertThat(List.of(d.getTransactionNumber(), d.getTotalAmount().signum(),
                        d.getProrataAmount().signum(), d.getSubordinateProrataAmount().signum())).containsOnly(0));
    }

    @Test
    void calculationLockStopsTheQueries() {
        statement(209108, 1, 0, 1, 1, 1, "1", "1");
        ProrataAmountListQueryCondition l = listCondition(209108);
        l.setAgentId(1L);
        ProrataAmountStatisticQueryCondition s = statCondition(209108, 1L, 2L);
        List<ThrowingCallable> locked = List.of(query::searchCalculateYearMonth,
                () -> query.searchAgentForFacilitator(l), () -> query.searchSubAgentForAgent(l),
                () -> query.searchMerchant(l), () -> query.searchFacilitatorStatistic(s),
                () -> query.searchAgentStatistic(s), () -> query.searchAgentNormalStatistic(s),
                () -> query.searchSubAgentStatistic(s), () -> query.searchSubAgentNormalStatistic(s));
        // While this Redis key holds "true", each listed query throws BaseException with code
        // 24000, but searchInputYearMonth keeps working.
        redis.opsForValue().set("prorata_query_lock", "true");
        try {
            locked.forEach(call -> assertThatThrownBy(call).isInstanceOfSatisfying(BaseException.class,
                    e -> assertThat(e.getCode()).isEqualTo("24000")));
            assertThat(query.searchInputYearMonth()).contains("209108");
        } finally {
            // The key is deleted in finally so that a failed assertion cannot leave later tests
            // locked.
            redis.delete("prorata_query_lock");
        }
        // Once the key is gone, the same query runs again and finds the one statement.
        assertThat(query.searchMerchant(l).getTotal()).isEqualTo(1);
    }

    /**
     * Year 2091 and month 1 target month 209101, the month seeded in the upload tests.
     */
    private InputProrataStatementsCommand command(String fileType, String file) {
        InputProrataStatementsCommand command = new InputProrataStatementsCommand();
        command.setYear(2091);
        command.setMonth(1);
        command.setFileType(fileType);
        command.setFile(file);
        command.setOperationType("微信");
        return command;
    }

    /**
     * A null parent stores a null par_agent_id for top-level agents; payProrata is decimal text.
     */
    private long agent(Long parent, String name, String payProrata, long managerId) {
        return insert("INSERT INTO in_agent (par_agent_id, company_name, pay_prorata, manager_id) VALUES (?, ?, ?, ?)",
                parent, name, new BigDecimal(payProrata), managerId);
    }

    private long merchant(String name, long agentId, long managerId) {
        return insert("INSERT INTO in_merchant (name, agent_id, manager_id) VALUES (?, ?, ?)", name, agentId, managerId);
    }

    private void statement(int yearMonth, long agentId, long subAgentId, long merchantId, int payEntry, int number,
            String total, String prorata) {
        jdbc.update("INSERT INTO in_prorata_statements (`year_month`, agent_id, sub_agent_id, merchant_id, pay_entry,"
                        + " transaction_number, total_amount, prorata_amount) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                yearMonth, agentId, subAgentId, merchantId, payEntry, number, new BigDecimal(total), new BigDecimal(prorata));
    }

    private void statistic(int yearMonth, long agentId, long subAgentId, long merchantId, int number, String total,
            String totalProrata, String prorata, String subordinate, String payProrata) {
        jdbc.update("INSERT INTO in_prorata_amount_statistic (`year_month`, agent_id, sub_agent_id, merchant_id,"
                        + " transaction_number, total_amount, total_prorata_amount, prorata_amount,"
                        + " subordinate_prorata_amount, pay_prorata) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                yearMonth, agentId, subAgentId, merchantId, number, new BigDecimal(total), new BigDecimal(totalProrata),
                new BigDecimal(prorata), new BigDecimal(subordinate), new BigDecimal(payProrata));
    }

    /**
     * The table name is joined into the SQL; callers pass only the two fixed table names.
     */
    private int count(String table, int yearMonth) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE `year_month` = ?", Integer.class, yearMonth);
    }

    /**
     * Splits yyyymm, for example 209105 / 100 = 2091 and 209105 % 100 = 5.
     */
    private ProrataAmountListQueryCondition listCondition(int yearMonth) {
        ProrataAmountListQueryCondition condition = new ProrataAmountListQueryCondition();
        condition.setYear(yearMonth / 100);
        condition.setMonth(yearMonth % 100);
        return condition;
    }

    private ProrataAmountStatisticQueryCondition statCondition(int yearMonth, Long agentId, Long subAgentId) {
        ProrataAmountStatisticQueryCondition condition = new ProrataAmountStatisticQueryCondition();
        condition.setYear(yearMonth / 100);
        condition.setMonth(yearMonth % 100);
        condition.setAgentId(agentId);
        condition.setSubAgentId(subAgentId);
        return condition;
    }

    /**
     * Renders the name, then " entry:count:total:prorata" for each pay entry; amounts print with
     * their scale, for example 3100.00.
     */
    private static List<String> rows(PagingResult<ProrataAmountDTO> page) {
        return page.getItems().stream().map(dto -> dto.getName() + dto.getProrata().stream()
                .map(p -> " " + p.getPayEntry() + ":" + p.getTransactionNumber() + ":" + p.getTotalAmount() + ":"
                        + p.getProrataAmount()).collect(Collectors.joining())).toList();
    }

    /**
     * Joins count, total, prorata and subordinate prorata with spaces, so scale shows as in "31
     * 3100.01 15.01 7.00".
     */
    private static String stat(ProrataAmountStatisticDTO dto) {
        return dto.getTransactionNumber() + " " + dto.getTotalAmount() + " " + dto.getProrataAmount() + " "
                + dto.getSubordinateProrataAmount();
    }
}

/*
 * Integration tests for agent and sub agent commands: each test inserts its own rows with the
 * inherited jdbc helpers, calls AgentApplication or SubAgentApplication, and then reads the
 * in_agent row, the in_strong_district link or the bonus:rate hash in Redis directly. Most rows
 * belong to manager 7, so calls made as manager 0 or 8 exercise the ownership checks, which throw
 * AgentAuthorityException or return null. An id of -1 stands for a missing row and must raise the
 * not-found exceptions or messages.
 */
package com.brivitra.promote;

import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.domain.agent.exception.AgentNoExitException;
import com.brivitra.domain.subagent.exception.SubAgentNotExistException;
import com.brivitra.promote.application.AgentApplication;
import com.brivitra.promote.application.SubAgentApplication;
import com.brivitra.promote.application.command.BindCustomerCommand;
import com.brivitra.promote.application.command.CreateAgentCommand;
import com.brivitra.promote.application.command.CreateSubAgentCommand;
import com.brivitra.promote.application.command.UpdateAgentCommand;
import com.brivitra.promote.application.command.UpdateSubAgentCommand;
import com.brivitra.promote.query.AgentBonusRateQuery;
import com.brivitra.promote.query.AgentInfoQuery;
import com.brivitra.promote.query.SubAgentBonusRateQuery;
import com.brivitra.promote.query.condition.AgentInfoCondition;
import com.brivitra.promote.query.dto.AgentInfoDTO;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class AgentTest extends DbTest {

    @Autowired
    private AgentApplication agentApplication;

    @Autowired
    private SubAgentApplication subAgentApplication;

    @Autowired
    private AgentInfoQuery agentInfoQuery;

    @Autowired
    private AgentBonusRateQuery agentBonusRateQuery;

    @Autowired
    private SubAgentBonusRateQuery subAgentBonusRateQuery;

    /**
     * Used to read and clean up the bonus:rate hash that saving a bonus rate writes.
     */
    @Autowired
    private StringRedisTemplate redis;

    /** an agent (or, with a parent, a sub agent) of manager 7 */
    private long agent(long parent) {
        // Only the company name, parent and manager are set, and callers pass 0 for a top-level
        // agent; every such row is named 't', so idOf cannot pick one out and callers keep the
        // returned id instead.
        return insert("INSERT INTO in_agent (company_name, par_agent_id, manager_id) VALUES ('t', ?, 7)", parent);
    }

    /**
     * Returns the raw column map, so assertions use column names, and values come back as the
     * driver types them: status compares to 1, while manager_id compares to 7L.
     */
    private Map<String, Object> row(long id) {
        return jdbc.queryForMap("SELECT * FROM in_agent WHERE id = ?", id);
    }

    /**
     * Table and column are spliced into the SQL text while only the id is bound, so they must be
     * real names; for an id column the result is 0 or 1.
     */
    private int count(String table, String column, long id) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + column + " = ?", Integer.class, id);
    }

    /**
     * Finds the row a create command wrote, relying on the nanoTime suffix for a unique name;
     * queryForObject throws if no row or several rows match.
     */
    private long idOf(String companyName) {
        return jdbc.queryForObject("SELECT id FROM in_agent WHERE company_name = ?", Long.class, companyName);
    }

    /**
     * Creates an agent through the command, finds its id by name, and checks that contact and
     * phone come back as name and mobilePhone, that managerName is resolved from the manager row,
     * and that parAgentId is zero.
     */
    @Test
    void createAgentAndReadItBack() throws Exception {
        // The manager row gives managerName a known value to assert against.
        long managerId = insert("INSERT INTO in_agent_manager (name, role_code) VALUES ('小王', 'manager')");
        CreateAgentCommand command = new CreateAgentCommand();
        command.setCompanyName("agent-test-" + System.nanoTime());
        command.setContact("张三");
        command.setContactPhone("13800000000");
        command.setLevel(2);
        command.setManagerId(managerId);
        command.setPayProrata(new BigDecimal("0.25"));
        agentApplication.createAgentForAll(command);

        AgentInfoCondition condition = new AgentInfoCondition();
        condition.setAgentId(idOf(command.getCompanyName()));
        AgentInfoDTO info = agentInfoQuery.getAgentInfoByAgentId(condition);
        assertThat(info.getCompanyName()).isEqualTo(command.getCompanyName());
        assertThat(info.getName()).isEqualTo("张三");
        assertThat(info.getMobilePhone()).isEqualTo("13800000000");
        assertThat(info.getLevel()).isEqualTo(2);
        assertThat(info.getManagerId()).isEqualTo(managerId);
        assertThat(info.getManagerName()).isEqualTo("小王");
        assertThat(info.getParAgentId()).isZero();
        // isEqualByComparingTo ignores scale, so 0.25 still matches if the column stores it as
        // 0.2500.
        assertThat(info.getPayProrata()).isEqualByComparingTo("0.25");
    }

    /**
     * The all-variant writes whatever the owner is; the self-variant writes only when the
     * command's managerId matches the row's manager 7, and it throws AgentAuthorityException
     * otherwise.
     */
    @Test
    void updateAgentForAllAndForItsOwnManager() {
        long id = agent(0);
        UpdateAgentCommand command = new UpdateAgentCommand();
        command.setId(id);
        command.setCompanyName("new");
        command.setContact("李四");
        // Keeps the row's manager at 7 so that the following self update passes the ownership
        // check.
        command.setManagerId(7);
        agentApplication.updateAgentForAll(command);
        assertThat(row(id)).containsEntry("company_name", "new").containsEntry("name", "李四")
                .containsEntry("manager_id", 7L);

        command.setContactPhone("139");
        agentApplication.updateAgentForSelf(command);
        assertThat(row(id)).containsEntry("mobile_phone", "139");

        command.setContactPhone("other");
        // Both a zero and a foreign manager id are refused, and the phone is still 139 afterwards,
        // so neither call wrote anything.
        command.setManagerId(0);
        assertThatThrownBy(() -> agentApplication.updateAgentForSelf(command)).isInstanceOf(AgentAuthorityException.class);
        command.setManagerId(8);
        assertThatThrownBy(() -> agentApplication.updateAgentForSelf(command)).isInstanceOf(AgentAuthorityException.class);
        assertThat(row(id)).containsEntry("mobile_phone", "139");
    }

    /**
     * Deleting for all needs only an existing id and throws AgentNoExitException once the row is
     * gone; deleting for self takes the manager id first and refuses 0 and 8 before it deletes for
     * 7.
     */
    @Test
    void deleteAgentForAllAndForItsOwnManager() {
        long id = agent(0);
        agentApplication.deleteAgentForAll(id);
        assertThat(count("in_agent", "id", id)).isZero();
        assertThatThrownBy(() -> agentApplication.deleteAgentForAll(id)).isInstanceOf(AgentNoExitException.class);

        long own = agent(0);
        assertThatThrownBy(() -> agentApplication.deleteAgentForSelf(0, own)).isInstanceOf(AgentAuthorityException.class);
        assertThatThrownBy(() -> agentApplication.deleteAgentForSelf(8, own)).isInstanceOf(AgentAuthorityException.class);
        assertThat(count("in_agent", "id", own)).isOne();
        agentApplication.deleteAgentForSelf(7, own);
        assertThat(count("in_agent", "id", own)).isZero();
    }

    /**
     * Walks an agent from review (1) to signed (2) to cancelled (3); signing keeps
     * customer_service_id, while cancelling clears it.
     */
    @Test
    void reviewSignAndCancelAnAgent() {
        long id = agent(0);
        agentApplication.checkingAgentForAll(id);
        assertThat(row(id)).containsEntry("status", 1);
        // Status is reset to NULL so the self review has to set it again, and customer service 55
        // is planted to show which later step keeps it and which clears it.
        jdbc.update("UPDATE in_agent SET status = NULL, customer_service_id = 55 WHERE id = ?", id);
        assertThatThrownBy(() -> agentApplication.checkingAgentForSelf(8, id)).isInstanceOf(AgentAuthorityException.class);
        agentApplication.checkingAgentForSelf(7, id);
        assertThat(row(id)).containsEntry("status", 1);

        agentApplication.checkSignForAll(id);
        assertThat(row(id)).containsEntry("status", 2).containsEntry("customer_service_id", 55L);
        agentApplication.checkCancellationForAll(id);
        assertThat(row(id)).containsEntry("status", 3).containsEntry("customer_service_id", null);

        // A null id is rejected with its own message, distinct from the not-found exception raised
        // for -1.
        assertThatThrownBy(() -> agentApplication.checkSignForAll(null)).hasMessage("运营商/渠道商id不能为空");
        assertThatThrownBy(() -> agentApplication.checkSignForAll(-1L)).isInstanceOf(AgentNoExitException.class);
    }

    /**
     * Saving the default rate and saving as owner both write the Redis hash bonus:rate, and the
     * owner save also writes bonus_rate on the row; the finally block removes the hash field so
     * that no run leaves it behind.
     */
    @Test
    void agentBonusRateIsStoredAndCachedAndReadByItsOwner() {
        long id = agent(0);
        try {
            agentApplication.saveDefaultBonusRate(id, new BigDecimal("0.1"));
            // The field key is the id as a string, for example 42 becomes "42", and the value is
            // the plain string "0.1".
            assertThat(redis.opsForHash().get("bonus:rate", id + "")).isEqualTo("0.1");
            agentApplication.saveAgentBonusRateAll(id, new BigDecimal("0.2"));
            assertThat(agentBonusRateQuery.queryByAgentIdForAll(id)).isEqualByComparingTo("0.2");
            agentApplication.saveAgentBonusRateSelf(7L, id, new BigDecimal("0.3"));
            assertThat(redis.opsForHash().get("bonus:rate", id + "")).isEqualTo("0.3");
            assertThat((BigDecimal) row(id).get("bonus_rate")).isEqualByComparingTo("0.3");
            assertThat(agentBonusRateQuery.queryByAgentIdForSelf(7L, id)).isEqualByComparingTo("0.3");
            // A manager who does not own the agent reads null rather than getting an exception.
            assertThat(agentBonusRateQuery.queryByAgentIdForSelf(8L, id)).isNull();

            BigDecimal rate = BigDecimal.ONE;
            // Each failure case is identified by its message: wrong owner, unknown agent, null
            // rate, unknown agent for the default rate, and null manager id on read.
            assertThatThrownBy(() -> agentApplication.saveAgentBonusRateSelf(8L, id, rate)).hasMessage("该运营商不属于当前业务员");
            assertThatThrownBy(() -> agentApplication.saveAgentBonusRateAll(-1L, rate)).hasMessage("运营商不存在！");
            assertThatThrownBy(() -> agentApplication.saveAgentBonusRateAll(id, null)).hasMessage("抽成比例不能为空");
            assertThatThrownBy(() -> agentApplication.saveDefaultBonusRate(-1L, rate)).hasMessage("服务商不存在！");
            assertThatThrownBy(() -> agentBonusRateQuery.queryByAgentIdForSelf(null, id)).hasMessage("所属业务员id不能为空");
        } finally {
            // Runs even when an assertion fails, so a broken run does not leave the field in Redis
            // for the next one.
            redis.opsForHash().delete("bonus:rate", id + "");
        }
    }

    /**
     * Binding writes customer_service_id onto the agent row, and an unknown agent id raises
     * AgentNoExitException.
     */
    @Test
    void bindCustomerServiceToAnAgent() {
        long id = agent(0);
        BindCustomerCommand command = new BindCustomerCommand();
        command.setAgentId(id);
        command.setCustomerServiceId(55L);
        agentApplication.bindCustomerService(command);
        assertThat(row(id)).containsEntry("customer_service_id", 55L);

        command.setAgentId(-1L);
        assertThatThrownBy(() -> agentApplication.bindCustomerService(command)).isInstanceOf(AgentNoExitException.class);
    }

    /**
     * Creating a sub agent writes an in_agent row with par_agent_id set to the given agent, plus
     * an in_strong_district row holding the manager, the city as district_code and the parent as
     * strong_agent_id; update rewrites both rows and delete removes both.
     */
    @Test
    void createUpdateAndDeleteASubAgentWithItsStrongDistrict() {
        long parent = agent(0);
        CreateSubAgentCommand create = new CreateSubAgentCommand();
        create.setCompanyName("sub-agent-test-" + System.nanoTime());
        create.setContact("王五");
        create.setCity(310100);
        create.setManagerId(7);
        create.setAgentId(parent);
        subAgentApplication.createSubAgent(create);
        long id = idOf(create.getCompanyName());
        assertThat(row(id)).containsEntry("name", "王五").containsEntry("par_agent_id", parent)
                .containsEntry("manager_id", 7L);
        String rel = "SELECT manager_id, district_code, strong_agent_id FROM in_strong_district WHERE agent_id = ?";
        // The city integer 310100 comes back as the string "310100" in district_code.
        assertThat(jdbc.queryForMap(rel, id)).containsEntry("manager_id", 7L).containsEntry("district_code", "310100")
                .containsEntry("strong_agent_id", parent);

        UpdateSubAgentCommand update = new UpdateSubAgentCommand();
        update.setId(id);
        update.setCompanyName("renamed");
        update.setContact("赵六");
        update.setCity(320100);
        // Changing the manager to 8 has to reach the district row as well as in_agent.
        update.setManagerId(8);
        subAgentApplication.updateSubAgent(update);
        // The update sets no parent, and par_agent_id must keep the original one.
        assertThat(row(id)).containsEntry("company_name", "renamed").containsEntry("name", "赵六")
                .containsEntry("manager_id", 8L).containsEntry("par_agent_id", parent);
        assertThat(jdbc.queryForMap(rel, id)).containsEntry("manager_id", 8L).containsEntry("district_code", "320100");

        subAgentApplication.deleteSubAgent(id);
        assertThat(count("in_agent", "id", id)).isZero();
        assertThat(count("in_strong_district", "agent_id", id)).isZero();
        // A second delete finds no row and raises SubAgentNotExistException.
        assertThatThrownBy(() -> subAgentApplication.deleteSubAgent(id)).isInstanceOf(SubAgentNotExistException.class);
    }

    @Test
    void reviewSignAndCancelASubAgent() {
        // agent(agent(0)) builds a parent and then a sub agent under it; the sub agent then moves
        // through statuses 1, 2 and 3 just as an agent does.
        long id = agent(agent(0));
        subAgentApplication.submitSubAgentForChecking(id);
        assertThat(row(id)).containsEntry("status", 1);
        subAgentApplication.checkSign(id);
        assertThat(row(id)).containsEntry("status", 2);
        subAgentApplication.checkCancellation(id);
        assertThat(row(id)).containsEntry("status", 3);

        assertThatThrownBy(() -> subAgentApplication.submitSubAgentForChecking(-1)).isInstanceOf(SubAgentNotExistException.class);
        assertThatThrownBy(() -> subAgentApplication.checkSign(-1L)).isInstanceOf(SubAgentNotExistException.class);
        assertThatThrownBy(() -> subAgentApplication.checkCancellation(-1L)).isInstanceOf(SubAgentNotExistException.class);
        // A null id is refused with a message rather than with the not-found exception.
        assertThatThrownBy(() -> subAgentApplication.checkSign(null)).hasMessage("渠道商id不能为空");
    }

    /**
     * The second argument of updateProrata goes to prorata and the third to prorata_alipay, here
     * 0.3 and 0.4; bonus rates follow the same owner rules as for agents, with null read back for
     * a manager who does not own the sub agent.
     */
    @Test
    void subAgentProrataAndBonusRate() {
        long id = agent(agent(0));
        subAgentApplication.updateProrata(id, new BigDecimal("0.3"), new BigDecimal("0.4"));
        assertThat((BigDecimal) row(id).get("prorata")).isEqualByComparingTo("0.3");
        assertThat((BigDecimal) row(id).get("prorata_alipay")).isEqualByComparingTo("0.4");

        subAgentApplication.saveSubAgentBonusRateForAll(id, new BigDecimal("0.1"));
        assertThat(subAgentBonusRateQuery.queryBySubAgentIdForAll(id)).isEqualByComparingTo("0.1");
        subAgentApplication.saveSubAgentBonusRateForSelf(7L, id, new BigDecimal("0.2"));
        assertThat(subAgentBonusRateQuery.queryBySubAgentIdForSelf(7L, id)).isEqualByComparingTo("0.2");
        assertThat(subAgentBonusRateQuery.queryBySubAgentIdForSelf(8L, id)).isNull();

        BigDecimal rate = BigDecimal.ONE;
        assertThatThrownBy(() -> subAgentApplication.saveSubAgentBonusRateForSelf(8L, id, rate)).hasMessage("该渠道商不属于当前业务员");
        assertThatThrownBy(() -> subAgentApplication.saveSubAgentBonusRateForAll(-1L, rate)).hasMessage("渠道商不存在！");
        // An unknown sub agent id raises SubAgentNotExistException rather than a message-only
        // error.
        assertThatThrownBy(() -> subAgentApplication.updateProrata(-1L, rate, rate)).isInstanceOf(SubAgentNotExistException.class);
    }
}

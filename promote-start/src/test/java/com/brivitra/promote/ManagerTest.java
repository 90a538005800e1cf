/*
 * Exercises account management end to end: creating, editing, enabling, disabling and resetting
 * passwords of sales managers and customer-service accounts, moving merchants and agents between
 * managers, paged lists and chart counts, system messages, and agent-manager listings. Helpers
 * write in_agent_manager, in_agent and in_merchant rows directly through SQL. The application
 * services then change state and the query services read it back, so each test follows a seed,
 * act, read order. Passwords are checked by matching against the stored BCrypt hash, not by
 * reading plain text.
 */
package com.brivitra.promote;

import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.domain.manager.exception.ManagerNoExitException;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.message.model.MessageId;
import com.brivitra.promote.application.*;
import com.brivitra.promote.application.command.*;
import com.brivitra.promote.dal.dto.ManagerInfoDTO;
import com.brivitra.promote.query.*;
import com.brivitra.promote.query.condition.*;
import com.brivitra.promote.query.dal.model.MessageInfoDal;
import com.brivitra.promote.query.dto.*;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

class ManagerTest extends DbTest {

    @Autowired private ManagerApplication managerApplication;
    @Autowired private CustomerServiceApplication customerServiceApplication;
    @Autowired private MessageApplication messageApplication;
    @Autowired private ManagerQuery managerQuery;
    @Autowired private CustomerServiceQuery customerServiceQuery;
    @Autowired private MessageQuery messageQuery;
    @Autowired private AgentManagerQuery agentManagerQuery;

    /**
     * Inserts an enabled account of the given role for an agent and returns its id; the roles used
     * here are MANAGER, AGENT, SUB_AGENT and CUSTOMER_SERVICE.
     */
    private long account(long agentId, String role, String name) {
        return insert("INSERT INTO in_agent_manager (agent_id, name, role_code, enable) VALUES (?, ?, ?, 1)",
            agentId, name, role);
    }

    /**
     * Inserts an agent under parAgentId, with 0 used for top-level agents in these tests; null
     * manager or customer-service ids leave those links empty.
     */
    private long agent(long parAgentId, Long managerId, Long customerServiceId) {
        return insert("INSERT INTO in_agent (par_agent_id, company_name, manager_id, customer_service_id) "
            + "VALUES (?, 'co', ?, ?)", parAgentId, managerId, customerServiceId);
    }

    /**
     * createTime may be null where no date filter is applied. Status 1 rows count as unaudited in
     * messagesAndUnauditedMerchants, and status 2 is the value used by the status filter.
     */
    private long merchant(long agentId, long managerId, int status, String createTime) {
        return insert("INSERT INTO in_merchant (name, agent_id, manager_id, status, create_time) VALUES ('m', ?, ?, ?, ?)",
            agentId, managerId, status, createTime);
    }

    /**
     * Accounts created through the application are found again by mobile phone, so each test uses
     * a distinct phone string.
     */
    private long idByPhone(String phone) {
        return jdbc.queryForObject("SELECT id FROM in_agent_manager WHERE mobile_phone = ?", Long.class, phone);
    }

    private String storedPassword(long id) {
        return jdbc.queryForObject("SELECT password FROM in_agent_manager WHERE id = ?", String.class, id);
    }

    /**
     * Compares through BCrypt because the stored value is a salted hash: the same plaintext stores
     * as different strings, as createManagersAndReadThemBack checks.
     */
    private boolean passwordIs(long id, String password) {
        return new BCryptPasswordEncoder().matches(password, storedPassword(id));
    }

    /**
     * Returns the ids of shiftable merchants, own agents and sub agents in that fixed order, so
     * one assertion can compare all three lists.
     */
    private List<List<Long>> shiftable(long managerId) {
        return Stream.of(managerQuery.searchMerchantShiftLis(managerId), managerQuery.searchAgentShiftLis(managerId),
                managerQuery.searchSubAgentShiftLis(managerId))
            .map(items -> items.stream().map(ManagerShiftListDTO::getId).toList()).toList();
    }

    /**
     * Every command built here uses the password "secret"; only name and phone differ.
     */
    private CreateManagerCommand createCommand(String name, String phone) {
        CreateManagerCommand command = new CreateManagerCommand();
        command.setName(name);
        command.setMobilePhone(phone);
        command.setPassword("secret");
        return command;
    }

    @Test
    void createManagersAndReadThemBack() {
        long agentId = agent(0, null, null);
        long subAgentId = agent(agentId, null, null);
        // The sales manager is created with agent id 0 and reads back as agentId 0 with role
        // MANAGER. The agent and sub-agent variants bind to the given agent and get the roles
        // AGENT and SUB_AGENT.
        managerApplication.createManager(createCommand("sales", "t5-sales"), 0L, 1L);
        managerApplication.createAgentManager(createCommand("agent", "t5-agent"), agentId, 1L);
        managerApplication.createSubAgentManager(createCommand("sub", "t5-sub"), subAgentId, 1L);

        long id = idByPhone("t5-sales");
        ManagerInfoDTO info = managerQuery.getManagerInfoByManagerId(id);
        assertThat(info).extracting("agentId", "name", "roleCode", "enable")
            .containsExactly(0L, "sales", "MANAGER", true);
        assertThat(passwordIs(id, "secret")).isTrue();
        // Two accounts with the same password "secret" still store different hashes, which shows
        // each hash is salted.
        assertThat(storedPassword(id)).isNotEqualTo(storedPassword(idByPhone("t5-agent")));
        assertThat(managerQuery.getManagerListByRoleCode("AGENT")).extracting("id", "agentId")
            .contains(tuple(idByPhone("t5-agent"), agentId));
        assertThat(managerQuery.getManagerListByRoleCode("SUB_AGENT")).extracting("id", "agentId")
            .contains(tuple(idByPhone("t5-sub"), subAgentId));
        // A null id is rejected with ManagerNoExitException, the same exception editManager gives
        // for an unknown id.
        assertThatThrownBy(() -> managerQuery.getManagerInfoByManagerId(null)).isInstanceOf(ManagerNoExitException.class);
    }

    @Test
    void editEnableDisableAndResetPassword() {
        managerApplication.createManager(createCommand("old", "t5-old"), 0L, 1L);
        long id = idByPhone("t5-old");
        EditManagerCommand edit = new EditManagerCommand();
        edit.setId(id);
        edit.setName("new");
        edit.setMobilePhone("t5-new");
        managerApplication.editManager(edit);
        // Disabling right after the edit lets one read check the new name, the new phone and
        // enable=false together.
        managerApplication.disableManager(id);
        assertThat(managerQuery.getManagerInfoByManagerId(id)).extracting("name", "mobilePhone", "enable")
            .containsExactly("new", "t5-new", false);
        managerApplication.enableManager(id);
        managerApplication.resetPas(id, "other");
        assertThat(managerQuery.getManagerInfoByManagerId(id).getEnable()).isTrue();
        assertThat(passwordIs(id, "other")).isTrue();

        // Reusing the command with id -1 covers the missing-account path. For resetPas only the
        // message 业务员不存在 is checked.
        edit.setId(-1L);
        assertThatThrownBy(() -> managerApplication.editManager(edit)).isInstanceOf(ManagerNoExitException.class);
        assertThatThrownBy(() -> managerApplication.resetPas(-1L, "x")).hasMessage("业务员不存在");
    }

    @Test
    void shiftMerchantsAgentsAndSubAgents() {
        long agentId = agent(0, null, null);
        long from = account(agentId, "MANAGER", "from");
        long to = account(agentId, "MANAGER", "to");
        // This AGENT account under the same agent must not appear as a shift target; only the
        // other MANAGER, to, is listed, and from never lists itself.
        account(agentId, "AGENT", "acc");
        long ownAgent = agent(0, from, null);
        long subAgent = agent(agentId, from, null);
        long merchant = merchant(agentId, from, 2, null);
        // This in_strong_district row for the sub agent must also move to the new manager, as the
        // assertion after the shift checks.
        jdbc.update("INSERT INTO in_strong_district (agent_id, manager_id) VALUES (?, ?)", subAgent, from);
        assertThat(managerQuery.searchManagerShiftLis(agentId, from)).extracting("id").containsExactly(to);
        assertThat(shiftable(from)).containsExactly(List.of(merchant), List.of(ownAgent), List.of(subAgent));

        // The shift string is comma-separated type:id pairs with the types merchant, agent and
        // subAgent. The leading space and the missing space after the second comma show that
        // surrounding whitespace is tolerated.
        managerApplication.updateShift(" merchant:" + merchant + ", agent:" + ownAgent + ",subAgent:" + subAgent, to);

        // After the shift all three lists of the old manager are empty, so containsOnly(List.of())
        // holds.
        assertThat(shiftable(from)).containsOnly(List.of());
        assertThat(shiftable(to)).containsExactly(List.of(merchant), List.of(ownAgent), List.of(subAgent));
        assertThat(jdbc.queryForObject("SELECT manager_id FROM in_strong_district WHERE agent_id = ?", Long.class,
            subAgent)).isEqualTo(to);
        // An unknown type such as shop is rejected with IllegalArgumentException.
        assertThatThrownBy(() -> managerApplication.updateShift("shop:1", to))
            .isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void managerListsAndCharts() {
        long agentId = agent(0, null, null);
        long a = account(agentId, "MANAGER", "alice");
        long b = account(agentId, "MANAGER", "bob");
        long c = account(agentId, "MANAGER", "alina");
        long agentAccount = account(agentId, "AGENT", "owner");
        merchant(agentId, a, 1, "2024-01-31 23:00:00");
        merchant(agentId, a, 2, "2024-02-01 00:00:00");
        merchant(agentId, b, 2, "2024-01-15 00:00:00");
        long subAgentId = agent(agentId, a, null);
        long subSales = account(subAgentId, "MANAGER", "sub sales");
        merchant(subAgentId, subSales, 2, "2024-01-01 00:00:00");

        // The name filter "ali" matches alice and alina but not bob. Page size 1 returns only a,
        // while the total still counts 2.
        ManagerCondition byName = new ManagerCondition();
        byName.setName("ali");
        byName.setPageSize(1);
        var page = managerQuery.searchSelfManagerList(byName, agentId);
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getItems()).extracting("id").containsExactly(a);
        ManagerSearchMerchantCondition merchants = new ManagerSearchMerchantCondition();
        merchants.setManagerId(a);
        // Status 2 leaves one of a's two merchants.
        merchants.setStatus(2);
        assertThat(managerQuery.searchMerchantByManagerId(merchants).getTotal()).isEqualTo(1);
        ManagerSearchAgentCondition agents = new ManagerSearchAgentCondition();
        agents.setManagerId(a);
        // Lists the agents whose manager is a, together with their parent; here that is only the
        // sub agent, whose parent is agentId.
        assertThat(managerQuery.searchAgentByManagerId(agents).getItems()).extracting("id", "parAgentId")
            .containsExactly(tuple(subAgentId, agentId));

        // Called with the AGENT account id, this counts merchants per MANAGER of that agent: a has
        // 2, b has 1, and c appears with 0. The merchant of the sub agent's account subSales is
        // not counted.
        assertThat(managerQuery.searchManagerPie(agentAccount)).extracting("managerId", "merchantCount")
            .containsExactly(tuple(a, 2), tuple(b, 1), tuple(c, 0));
        IndexQueryCondition january = new IndexQueryCondition();
        january.setManagerId(agentAccount);
        // The January range keeps a's 2024-01-31 23:00 merchant and b's 2024-01-15 merchant and
        // drops a's 2024-02-01 one, giving 1, 1, 0. The end date 2024-01-31 therefore covers the
        // whole last day.
        january.setCreateJoinTime("2024-01-01");
        january.setCreateEndTime("2024-01-31");
        assertThat(managerQuery.managerPie(january)).extracting("merchantCount").containsExactly(1, 1, 0);
        // subSales's one merchant, dated 2024-01-01 00:00, is counted, so the start day is
        // inclusive.
        assertThat(managerQuery.getMerchantNumBySubAgent(january)).extracting("managerId", "merchantCount")
            .containsExactly(tuple(subSales, 1));

        // A customer-service account under agent 0; the two agents pointing to it make its
        // agentCount 2.
        long service = account(0, "CUSTOMER_SERVICE", "cs");
        agent(0, null, service);
        agent(0, null, service);
        assertThat(managerQuery.searchCustomerServiceAgentStatistics()).extracting("customerServiceId", "agentCount")
            .contains(tuple(service, 2));
    }

    @Test
    void customerServiceLifecycleAndShift() {
        CreateCustomerServiceCommand create = new CreateCustomerServiceCommand();
        create.setName("t5 service");
        create.setMobilePhone("t5-cs");
        create.setPassword("secret");
        customerServiceApplication.createCustomer(create, 0L, 1L);
        long id = idByPhone("t5-cs");
        EditCustomerServiceCommand edit = new EditCustomerServiceCommand();
        edit.setId(id);
        edit.setName("t5 renamed");
        edit.setMobilePhone("t5-cs");
        customerServiceApplication.editCustomer(edit);
        customerServiceApplication.disableCustomer(id);
        customerServiceApplication.resetPas(id, "other");
        assertThat(passwordIs(id, "other")).isTrue();

        CustomerServiceCondition condition = new CustomerServiceCondition();
        // The name "t5 " with a trailing space plus enable 0 finds the disabled, renamed account.
        // After enabling it, the same condition finds nothing.
        condition.setName("t5 ");
        condition.setEnable(0);
        assertThat(customerServiceQuery.searchCustomerList(condition).getItems()).extracting("id", "name")
            .containsExactly(tuple(id, "t5 renamed"));
        customerServiceApplication.enableCustomer(id);
        assertThat(customerServiceQuery.searchCustomerList(condition).getTotal()).isZero();
        assertThat(customerServiceQuery.searchCustomerInfo(id).getEnable()).isTrue();
        assertThat(customerServiceQuery.allSearch()).extracting("id", "mobilePhone").contains(tuple(id, "t5-cs"));

        long other = account(0, "CUSTOMER_SERVICE", "other");
        long agentId = agent(0, null, id);
        // Shift targets are the other customer-service accounts and never the account itself.
        assertThat(customerServiceQuery.searchCustomerShiftList(id)).extracting("id").contains(other).doesNotContain(id);
        assertThat(customerServiceQuery.searchAgentShiftList(id)).extracting("id").containsExactly(agentId);
        ShiftCustomerServiceCommand shift = new ShiftCustomerServiceCommand();
        shift.setOldCustomerServiceId(id);
        shift.setNewCustomerServiceId(other);
        // updateShift moves every agent of the old account to the new one, so the old account's
        // list becomes empty.
        customerServiceApplication.updateShift(shift);
        assertThat(customerServiceQuery.searchAgentShiftList(id)).isEmpty();
        assertThat(customerServiceQuery.searchAgentShiftList(other)).extracting("id").containsExactly(agentId);
    }

    @Test
    void messagesAndUnauditedMerchants() {
        long agentId = agent(0, null, null);
        long subAgentId = agent(agentId, null, null);
        long account = account(agentId, "AGENT", "owner");
        long subAccount = account(subAgentId, "SUB_AGENT", "sub owner");
        // All system messages are counted, not just the two inserted here, because initialize
        // gives the account one unread message for each row in the table.
        jdbc.update("INSERT INTO in_system_message (title) VALUES ('t5 first'), ('t5 second')");
        int systemMessages = jdbc.queryForObject("SELECT COUNT(*) FROM in_system_message", Integer.class);

        messageApplication.initialize(new ManagerId(account));
        // Initializing id -1 must not fail, and -1 still has zero unread messages afterwards.
        messageApplication.initialize(new ManagerId(-1));
        assertThat(messageQuery.unreadNum(account)).isEqualTo(systemMessages);
        assertThat(messageQuery.unreadNum(-1L)).isZero();
        MessageCondition condition = new MessageCondition();
        condition.setManagerId(account);
        condition.setPageSize(1);
        // With page size 1 the first item is 't5 second', the later insert, still unread; the
        // total counts every message.
        MessageInfoDal newest = messageQuery.selectMessageByAcceptId(condition).getItems().get(0);
        assertThat(newest).extracting("title", "isRead").containsExactly("t5 second", false);
        assertThat(messageQuery.selectMessageByAcceptId(condition).getTotal()).isEqualTo(systemMessages);

        messageApplication.readMark(new MessageId(newest.getId()));
        // readMark on id -1 is accepted without error. Unread drops by exactly one, for the marked
        // message only.
        messageApplication.readMark(new MessageId(-1));
        assertThat(messageQuery.unreadNum(account)).isEqualTo(systemMessages - 1);

        // The agent gets two status-1 merchants and one status-2 merchant, and the sub agent gets
        // one status-1 merchant. This gives unaudited counts of 2 and 1, so the sub agent's
        // merchant is not added to the agent's count.
        merchant(agentId, 0, 1, null);
        merchant(agentId, 0, 1, null);
        merchant(agentId, 0, 2, null);
        merchant(subAgentId, 0, 1, null);
        assertThat(messageQuery.agentUnAuditNum(account)).isEqualTo(2);
        assertThat(messageQuery.subAgentUnAuditNum(subAccount)).isEqualTo(1);
    }

    @Test
    void agentManagersForAllAndForTheAgentsOwnManager() {
        long sales = account(0, "MANAGER", "s");
        long agentId = agent(0, sales, null);
        long owner = account(agentId, "AGENT", "o");
        account(agentId, "MANAGER", "m");
        AgentManagerCondition condition = new AgentManagerCondition();
        condition.setAgentId(agentId);
        condition.setPageSize(1);
        // The agent's AGENT and MANAGER accounts make a total of 2, and page size 1 returns the
        // AGENT owner first.
        var page = agentManagerQuery.getAgentManagerByAgentIdForAll(condition);
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getItems()).extracting("id", "roleCode").containsExactly(tuple(owner, "AGENT"));
        // ForSelf succeeds for the sales manager assigned to the agent. It throws
        // AgentAuthorityException for another id, here the agent's own account.
        condition.setManagerId(sales);
        assertThat(agentManagerQuery.getAgentManagerByAgentIdForSelf(condition).getTotal()).isEqualTo(2);
        condition.setManagerId(owner);
        assertThatThrownBy(() -> agentManagerQuery.getAgentManagerByAgentIdForSelf(condition))
                .isInstanceOf(AgentAuthorityException.class);
    }
}

/*
 * Starts the full Spring context, drives AgentApplication through create, review and sign, prints
 * what AgentInfoQuery returns, and then closes the context.
 */
package com.brivitra.promote;

import com.brivitra.promote.application.AgentApplication;
import com.brivitra.promote.application.command.CreateAgentCommand;
import com.brivitra.promote.query.AgentInfoQuery;
import com.brivitra.promote.query.condition.AgentInfoCondition;

import java.math.BigDecimal;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 示例：创建运营商，提交审核并签约，再按 AgentInfoQuery 打印它
 */
public class PromoteExample {

    public static void main(String[] args) throws Exception {
        ConfigurableApplicationContext context = SpringApplication.run(PromoteApplication.class, args);
        AgentApplication agentApplication = context.getBean(AgentApplication.class);

        CreateAgentCommand command = new CreateAgentCommand();
        // The time suffix keeps the name unique across runs, and the id lookup below depends on
        // that.
        command.setCompanyName("示例运营商 " + System.currentTimeMillis());
        command.setContact("张三");
        command.setContactPhone("13800000000");
        command.setPayProrata(new BigDecimal("0.25"));
        agentApplication.createAgentForAll(command);

        // The new id is found by company name through the context's JdbcTemplate; queryForObject
        // throws if no row or more than one row matches.
        long id = context.getBean(JdbcTemplate.class)
                .queryForObject("SELECT id FROM in_agent WHERE company_name = ?", Long.class, command.getCompanyName());
        // Review comes before signing, as in the tests, where review sets status 1 and signing
        // sets status 2.
        agentApplication.checkingAgentForAll(id);
        agentApplication.checkSignForAll(id);

        AgentInfoCondition condition = new AgentInfoCondition();
        condition.setAgentId(id);
        System.out.println(context.getBean(AgentInfoQuery.class).getAgentInfoByAgentId(condition));
        // Closing the context stops its beans so the JVM can end.
        SpringApplication.exit(context);
    }
}

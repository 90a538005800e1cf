/*
 * Holds six optional query filter values on top of the inherited QueryCondition state. Each field
 * is a boxed number or a String, so any of them can be left null, and nothing here validates them
 * or combines them.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;

/**
 * Each setter stores its argument exactly as given. This differs from the name setters of
 * SubAgentMerchantOrderOverviewCondition, which turn their input into wildcard patterns.
 */
public class MessageCondition extends QueryCondition {

    private Long managerId;

    private String role;

    private Integer number;

    private String enableText;

    private Integer agent;

    private Integer subAgent;

    public Long getManagerId() {
        return managerId;
    }

    public String getRole() {
        return role;
    }

    public Integer getNumber() {
        return number;
    }

    public String getEnableText() {
        return enableText;
    }

    public Integer getAgent() {
        return agent;
    }

    public Integer getSubAgent() {
        return subAgent;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setEnableText(String enableText) {
        this.enableText = enableText;
    }

    public void setAgent(Integer agent) {
        this.agent = agent;
    }

    public void setSubAgent(Integer subAgent) {
        this.subAgent = subAgent;
    }
}

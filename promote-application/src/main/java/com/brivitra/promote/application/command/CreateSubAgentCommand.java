package com.brivitra.promote.application.command;

/**
 * 添加渠道商：字段与运营商相同，agentId 为所属运营商id，managerId 为客户经理id
 */
public class CreateSubAgentCommand extends CreateAgentCommand {
}

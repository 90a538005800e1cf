package com.brivitra.promote.application.command;

/**
 * 修改渠道商：字段与运营商相同，id 为渠道商id，managerId 为客户经理id
 */
public class UpdateSubAgentCommand extends UpdateAgentCommand {
}

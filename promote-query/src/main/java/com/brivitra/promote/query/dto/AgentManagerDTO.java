package com.brivitra.promote.query.dto;

import com.brivitra.promote.dal.dto.ManagerInfoDTO;

/**
 * 运营商的账号和业务员（in_agent_manager 的一行）
 */
public class AgentManagerDTO extends ManagerInfoDTO {
}

package com.brivitra.promote.query.dto;

import com.brivitra.promote.dal.dto.ManagerInfoDTO;

/**
 * 客服（in_agent_manager 的一行）
 */
public class CustomerServiceDTO extends ManagerInfoDTO {
}

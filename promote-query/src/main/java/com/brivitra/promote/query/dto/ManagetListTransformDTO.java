package com.brivitra.promote.query.dto;

import com.brivitra.promote.dal.dto.ManagerInfoDTO;

/**
 * 业务员列表的一行（in_agent_manager 的一行）
 */
public class ManagetListTransformDTO extends ManagerInfoDTO {
}

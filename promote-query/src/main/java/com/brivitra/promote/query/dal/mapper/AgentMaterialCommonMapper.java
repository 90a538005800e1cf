/*
 * Declares material queries: a filtered list with its matching count, a lookup by id, and an
 * integer-returning check by id.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.domain.material.model.AgentMaterialCommon;
import com.brivitra.domain.material.model.AgentMaterialVO;

import java.util.List;

public interface AgentMaterialCommonMapper {

    List<AgentMaterialCommon> search(AgentMaterialVO vo);

    Integer searchCount(AgentMaterialVO vo);

    AgentMaterialCommon info(Long id);

    Integer check(Long id);
}

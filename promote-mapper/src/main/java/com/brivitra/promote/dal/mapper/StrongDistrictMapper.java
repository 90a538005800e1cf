package com.brivitra.promote.dal.mapper;

import org.apache.ibatis.annotations.Param;

/**
 *   操作Strong  District
 */
public interface StrongDistrictMapper {

    /**
     *  保存子代理和客户经理的关联关系
     * @param agentId
     * @param managerId
     * @param districtCode
     * @param strongAgentId
     */
    void saveSubAgentStrongDistrictRel(@Param("agentId") Long agentId, @Param("managerId") Long managerId,
            @Param("districtCode") String districtCode, @Param("strongAgentId") Long strongAgentId);

    /**
     *  更新子代理和客户经理的关联关系
     * @param agentId
     * @param managerId
     * @param districtCode
     * @param strongAgentId
     */
    void modiSubAgentStrongDistrictRel(@Param("agentId") Long agentId, @Param("managerId") Long managerId,
            @Param("districtCode") String districtCode, @Param("strongAgentId") Long strongAgentId);

    /**
     *  删除关联关系
     * @param agentId
     * @param managerId
     */
    void deleteRel(@Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     *  客户经理与商户关系创建
     * @param agentId
     * @param managerId
     * @param userId
     * @param districtCode
     * @param strongAgentId
     */
    void saveUserStrongDistrictRel(@Param("agentId") Long agentId, @Param("managerId") Long managerId, @Param("userId") Long userId,
            @Param("districtCode") String districtCode, @Param("strongAgentId") Long strongAgentId);

    /**
     *  删除关联关系
     * @param agentId
     * @param managerId
     * @param userId
     */
    void deleteUserStrongDistrictRel(@Param("agentId") Long agentId, @Param("managerId") Long managerId, @Param("userId") Long userId);
}

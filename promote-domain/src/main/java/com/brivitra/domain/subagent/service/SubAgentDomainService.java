/*
 * Creates, updates, deletes and signs sub-agents. Every change to the in_agent row is mirrored by
 * a matching StrongDistrictMapper call on the association row, with the manager, city code and
 * parent agent. update, delete and checkSign first load through load(), which throws
 * SubAgentNotExistException for an unknown id. The row and the association are written by two
 * separate calls in a fixed order.
 */
package com.brivitra.domain.subagent.service;

import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.subagent.exception.SubAgentNotExistException;
import com.brivitra.domain.subagent.model.SubAgent;
import com.brivitra.domain.subagent.model.SubAgentId;
import com.brivitra.domain.subagent.model.SubAgentRepository;
import com.brivitra.domain.subagent.service.model.CreateSubAgent;
import com.brivitra.domain.subagent.service.model.UpdateSubAgent;
import com.brivitra.promote.dal.mapper.StrongDistrictMapper;

import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 渠道商的添加、修改、删除与签约，并维护其与客户经理、地区、所属运营商的关联（StrongDistrictMapper）：
 * districtCode 为渠道商所在城市编码，strongAgentId 为其所属运营商id
 */
@Service
public class SubAgentDomainService {

    private final SubAgentRepository subAgentRepository;

    private final StrongDistrictMapper strongDistrictMapper;

    public SubAgentDomainService(SubAgentRepository subAgentRepository, StrongDistrictMapper strongDistrictMapper) {
        this.subAgentRepository = subAgentRepository;
        this.strongDistrictMapper = strongDistrictMapper;
    }

    public void createSubAgent(CreateSubAgent createSubAgent) {
        SubAgent subAgent = new SubAgent();
        // BeanUtils copies only properties with the same name and an assignable type. The contact
        // fields and ids differ in name or type, so the next lines set them explicitly.
        BeanUtils.copyProperties(createSubAgent, subAgent);
        subAgent.setName(createSubAgent.getContact());
        subAgent.setMobilePhone(createSubAgent.getContactPhone());
        // The owning agent id is stored as the sub-agent's parAgentId.
        subAgent.setParAgentId(createSubAgent.getAgentId());
        subAgent.setManagerId(new ManagerId(createSubAgent.getManagerId()));
        // Must run before the association insert, which needs the generated id.
        SubAgentId id = subAgentRepository.add(subAgent);
        // Objects.toString gives null for a null city, and otherwise its decimal text, so 330100
        // becomes "330100".
        strongDistrictMapper.saveSubAgentStrongDistrictRel(id.getId(), createSubAgent.getManagerId(),
                Objects.toString(subAgent.getCity(), null), subAgent.getParAgentId());
    }

    /**
     * 修改的字段（含客户经理）整体覆盖原值
     */
    public void updateSubAgent(UpdateSubAgent updateSubAgent) {
        // Loading first keeps the fields UpdateSubAgent lacks, such as status and parAgentId, at
        // their stored values.
        SubAgent subAgent = load(new SubAgentId(updateSubAgent.getId()));
        // Null fields of the request, such as a null level, also overwrite stored values. The long
        // id is not assignable to SubAgentId, so the loaded id stays.
        BeanUtils.copyProperties(updateSubAgent, subAgent);
        subAgent.setName(updateSubAgent.getContact());
        subAgent.setMobilePhone(updateSubAgent.getContactPhone());
        subAgent.setManagerId(new ManagerId(updateSubAgent.getManagerId()));
        subAgentRepository.update(subAgent);
        // The parent agent comes from the loaded row, since an update cannot change it.
        strongDistrictMapper.modiSubAgentStrongDistrictRel(updateSubAgent.getId(), updateSubAgent.getManagerId(),
                Objects.toString(subAgent.getCity(), null), subAgent.getParAgentId());
    }

    /**
     * 删除渠道商：删除其 in_agent 行及关联
     */
    public void deleteSubAgent(SubAgentId subAgentId) {
        // Loading first gives a missing id an exception before any delete, and keeps the manager
        // id that deleteRel needs after the row is gone.
        SubAgent subAgent = load(subAgentId);
        subAgentRepository.remove(subAgentId);
        strongDistrictMapper.deleteRel(subAgentId.getId(), subAgent.getManagerId().getId());
    }

    /**
     * Loads, lets the sub-agent apply its own checkSign rule, then writes the whole object back.
     */
    public void checkSign(Long subAgentId) {
        SubAgent subAgent = load(new SubAgentId(subAgentId));
        subAgent.checkSign();
        subAgentRepository.update(subAgent);
    }

    /**
     * Shared by update, delete and checkSign, turning the repository's null into
     * SubAgentNotExistException.
     */
    private SubAgent load(SubAgentId subAgentId) {
        SubAgent subAgent = subAgentRepository.fromId(subAgentId);
        if (subAgent == null) {
            throw new SubAgentNotExistException();
        }
        return subAgent;
    }
}

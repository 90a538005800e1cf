/*
 * Serves paged lists and detail lookups of sub agents for the facilitator, for the agent (with
 * High or Normal rights) and for the customer service manager. The status-filtered variants write
 * a fixed status into the caller's condition and then reuse a shared list method, so the condition
 * is changed as a side effect. Each list path counts first and queries rows only when the count is
 * positive. Each returns a total equal to the count and a list of items that is empty when nothing
 * matched. Agent lookups pass agentId and managerId to the mapper beside the condition, and
 * High-rights calls pass a null managerId.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.agent.model.Status;
import com.brivitra.promote.query.condition.SubAgentCondition;
import com.brivitra.promote.query.dal.mapper.SubAgentDalMapper;
import com.brivitra.promote.query.dto.SubAgentDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SubAgentQuery
{
    /**
     * The logger is used only for info lines on detail lookups, built by concatenating the id into
     * the message.
     */
    private static final Logger log = LoggerFactory.getLogger(SubAgentQuery.class);
    
    /**
     * The mapper is field-injected, and every query in this class goes through it, so Spring must
     * set it before any method is called.
     */
    @Autowired
    private SubAgentDalMapper subAgentDalMapper;

    /*========================服务商渠道商相关===========================*/ 
    /**
     * 查询服务商的全部渠道商.
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForFacilitator(SubAgentCondition condition){
        List<SubAgentDTO> subAgentDTOList = new ArrayList<SubAgentDTO>();
        
        // The total comes from a separate count query over the same condition, and the rows come
        // from a second query below.
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForFacilitator(condition);
        if( totalCount > 0 ){
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        // Unlike the order overview queries, total and items are set on every path here, so a miss
        // gives total 0 with an empty list rather than unset fields.
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }
    
    /**
     * 查询渠道商详情.
     */
    public SubAgentDTO searchSubAgentDTODetailForFacilitator(Long subAgentId){
        // This fails fast with a NullPointerException carrying this message, before any logging or
        // querying.
        Objects.requireNonNull(subAgentId, "渠道商id不能为空");
        log.info("查询渠道商详情id：" + subAgentId);
        return subAgentDalMapper.searchSubAgentDetailForFacilitator(subAgentId);
    }
    
    /**
     * 查询签约中的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForFacilitator( SubAgentCondition condition ){
        // This overwrites any status the caller set, so the caller's condition leaves with SIGNING
        // in it. The facilitator count and list queries are then reused unchanged.
        condition.setStatus(Status.SIGNING.value);
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForFacilitator(condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<SubAgentDTO>();
        if( totalCount > 0 ){
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }

    /**
     * 查询待审核的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForFacilitator( SubAgentCondition condition ){
        // This works like the signing list but is pinned to Status.CHEKING, which also replaces
        // any status the caller chose.
        condition.setStatus(Status.CHEKING.value);
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForFacilitator(condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<SubAgentDTO>();
        if( totalCount > 0 ){
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForFacilitator(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }
    
    /*========================运营商渠道商查询相关===========================*/ 

    /**
     * 根据运营商id查询.
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForAgent(Long agentId, Long managerId, SubAgentCondition condition){
        // Only agentId is required here. managerId may be null, and it goes to both mapper calls
        // exactly as received.
        Objects.requireNonNull(agentId,"运营商id不能为空");
        
        // agentId and managerId travel as separate mapper arguments rather than inside the
        // condition, unlike the customer service path, which reads the manager id from the
        // condition.
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForAgent(agentId, managerId, condition);
        List<SubAgentDTO> subAgentDTOList = new ArrayList<SubAgentDTO>();
        if( totalCount > 0 ){
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForAgent( agentId, managerId, condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }
    
    /*========================运营商高级权限相关===========================*/     
    
    /**
     * 运营商查看名下所有渠道商.
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForAgentHigh(Long agentId, SubAgentCondition condition){
        Objects.requireNonNull(agentId,"运营商id不能为空");
        
        // High rights pass a null managerId, so the shared agent query runs with no manager given.
        return searchAllSubAgentListForAgent(agentId, null, condition);
    }
    
    /*========================运营商普通权限相关===========================*/ 
    
    /**
     * 运营商查看名下部分渠道商.
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForAgentNormal(long agentId, long managerId, SubAgentCondition condition){
        Objects.requireNonNull(agentId,"运营商id不能为空");
        Objects.requireNonNull(managerId,"业务员id不能为空");
        
        // The primitive ids are boxed when passed on, so managerId reaches the shared query as a
        // non-null Long.
        return searchAllSubAgentListForAgent(agentId, managerId, condition);
    }
    
    /**
     * 运营商查看渠道商详情.
     */
    public SubAgentDTO searchSubAgentDTODetailForAgent(Long subAgentId){
        Objects.requireNonNull(subAgentId, "渠道商id不能为空");
        // 复用服务商的渠道商详情查询
        log.info("运营商查看渠道商详情,渠道商id:" + subAgentId);
        // This delegates to the facilitator lookup, so one call writes two log lines, one here and
        // one there.
        return searchSubAgentDTODetailForFacilitator(subAgentId);
    }

    /**
     * 运营商-高权限账号,查询签约中的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForAgentHigh( long agentId, SubAgentCondition condition ){
        Objects.requireNonNull(agentId,"运营商id不能为空");
        // This writes SIGNING into the caller's condition before the shared agent query, with
        // managerId null as in the High-rights list.
        condition.setStatus(Status.SIGNING.value);
        return searchAllSubAgentListForAgent( agentId, null, condition );
    }

    /**
     * 运营商-普通账号,查询签约中的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForAgentNormal( Long agentId, Long managerId, SubAgentCondition condition ){
        Objects.requireNonNull(agentId,"运营商id不能为空");
        Objects.requireNonNull(managerId,"业务员id不能为空");
        
        condition.setStatus(Status.SIGNING.value);
        return searchAllSubAgentListForAgent( agentId, managerId, condition );
    }

    /**
     * 运营商-高权限,查询待审核的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForAgentHigh( long agentId, SubAgentCondition condition ){
        Objects.requireNonNull(agentId,"运营商id不能为空");
        
        condition.setStatus(Status.CHEKING.value);
        return searchAllSubAgentListForAgent( agentId, null, condition );
    }

    /**
     * 运营商-普通用户,查询待审核的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForAgentNormal( Long agentId, Long managerId, SubAgentCondition condition ){
        Objects.requireNonNull(agentId,"运营商id不能为空");
        Objects.requireNonNull(managerId,"业务员id不能为空");
        
        condition.setStatus(Status.CHEKING.value);
        return searchAllSubAgentListForAgent( agentId, managerId, condition );
    }

    
    /*========================业务员渠道商相关===========================*/ 
    
    /**
     * 业务员查询自己名下渠道商.
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentListForCustomerService(SubAgentCondition condition){
        // The manager id is read from the condition itself, so a null condition throws
        // NullPointerException on this getter.
        Objects.requireNonNull( condition.getManagerId(), "业务员id不能为空");
        
        // Count and list use the customer service mapper queries, which take only the condition.
        Integer totalCount = subAgentDalMapper.countAllByQueryConditionForCustomerService(condition);
        
        List<SubAgentDTO> subAgentDTOList = new ArrayList<SubAgentDTO>();
        if( totalCount > 0 ){
            subAgentDTOList = subAgentDalMapper.searchAllSubAgentListForCustomerService(condition);
        }
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<SubAgentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(subAgentDTOList);
        return pagingResult;
    }
    
    /**
     * 业务员查询自己名下渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchAllSubAgentDTOListForCustomerService(SubAgentCondition condition){
        Objects.requireNonNull( condition.getManagerId(), "业务员id不能为空");
        
        // This repeats the id check and delegates with the condition unchanged, so both methods
        // give the same result for the same condition.
        return searchAllSubAgentListForCustomerService(condition);
    }

    /**
     * 业务员查询签约中的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchSignedSubAgentDTOListForCustomerService(SubAgentCondition condition) {
        Objects.requireNonNull( condition.getManagerId(), "业务员id不能为空");
        
        // The status is set only after the id check, so a missing manager id leaves the caller's
        // condition untouched.
        condition.setStatus(Status.SIGNING.value);
        return searchAllSubAgentListForCustomerService(condition);
    }

    /**
     * 业务员查询待审核的渠道商列表.
     */
    public PagingResult<SubAgentDTO> searchAuditSubAgentDTOListForCustomerService(SubAgentCondition condition) {
        Objects.requireNonNull( condition.getManagerId(), "业务员id不能为空");
        
        condition.setStatus(Status.CHEKING.value);
        return searchAllSubAgentListForCustomerService(condition);
    }
}

/*
 * Answers profit-split queries for facilitators, agents, sub-agents and merchants. Nearly every
 * public method first calls checkLock, which throws while a Redis flag marks the data as being
 * computed. The list methods count, then fetch statement rows, and for each row they look up a
 * display name and load its detail rows through setDetail. When a caller ratio is supplied,
 * setDetail scales those detail amounts by it. The statistic methods combine mapper aggregates for
 * self, sub-agent, merchant and parent into one DTO, and decimalFormat rounds its amounts to two
 * places. Two statistic methods overwrite fields on the caller's condition object.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.ProrataAmountListQueryCondition;
import com.brivitra.promote.query.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.promote.query.dal.mapper.ProrataAmountDalMapper;
import com.brivitra.promote.query.dto.ProrataAmountDTO;
import com.brivitra.promote.query.dto.ProrataAmountStatisticDTO;
import com.brivitra.promote.query.dto.ProrataStatementsDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 分账额查询
 */
@Component
public class ProrataAmountQuery {

    /**
     * Source of every count, list, name, ratio and aggregate used below.
     */
    @Autowired
    private ProrataAmountDalMapper prorataAmountDalMapper;

    /**
     * Used only by checkLock, to read the lock flag.
     */
    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 进件员查看分账详情列表
     * @return
     */
    public List<String> searchInputYearMonth(){
        // Unlike the other public methods, this one does not call checkLock, so it answers even
        // while the data is being computed.
        return prorataAmountDalMapper.searchInputYearMonth();
    }

    /**
     * 代理商查看分账核算列表
     * @return
     */
    public List<String> searchCalculateYearMonth(){
        checkLock();
        return prorataAmountDalMapper.searchCalculateYearMonth();
    }

    /**
     * 进件员查询内部代理商分账额
     * @param condition
     * @return
     */
    public PagingResult<ProrataAmountDTO> searchAgentForFacilitator(ProrataAmountListQueryCondition condition){
        checkLock();
        PagingResult<ProrataAmountDTO> pagingResult = new PagingResult<>();
        // If the count is zero, the list query and the per-row lookups are skipped and an empty
        // result is returned.
        Integer count = prorataAmountDalMapper.countFacilitatorAmountList(condition);
        if (count > 0){
            List<ProrataAmountDTO> prorataAmountDTOList = new ArrayList<>();
            List<ProrataStatementsDTO> prorataStatementsDTOList = prorataAmountDalMapper.searchFacilitatorAmountList(condition);
            prorataStatementsDTOList.forEach(prorataStatementsDTO -> {
                ProrataAmountDTO prorataAmountDTO = new ProrataAmountDTO();
                // Each row costs a name query plus the detail query in setDetail. The null ratio
                // leaves the detail amounts exactly as stored.
                prorataAmountDTO.setName(prorataAmountDalMapper.searchAgentNameById(prorataStatementsDTO.getAgentId()));
                setDetail(prorataAmountDTO,prorataStatementsDTO,condition.getManagerId(),condition.getYear(),condition.getMonth(),null);
                prorataAmountDTOList.add(prorataAmountDTO);
            });
            pagingResult.setTotal(count);
            pagingResult.setItems(prorataAmountDTOList);
        }
        return pagingResult;
    }

    /**
     * 代理商为子代理分账额
     * @param condition
     * @return
     */
    public PagingResult<ProrataAmountDTO> searchSubAgentForAgent(ProrataAmountListQueryCondition condition){
        checkLock();
        PagingResult<ProrataAmountDTO> pagingResult = new PagingResult<>();
        Integer count = prorataAmountDalMapper.countAgentProrataAmountList(condition);
        if (count > 0){
            List<ProrataAmountDTO> prorataAmountDTOList = new ArrayList<>();
            List<ProrataStatementsDTO> prorataStatementsDTOList = prorataAmountDalMapper.searchAgentProrataAmountList(condition);
            // The ratio condition is built fresh with only year, month and agentId, so neither
            // managerId nor subAgentId narrows the lookup of the agent's own pay ratio. That
            // single ratio is then applied to every row's details.
            ProrataAmountListQueryCondition prorataAmountListQueryCondition = new ProrataAmountListQueryCondition();
            prorataAmountListQueryCondition.setYear(condition.getYear());
            prorataAmountListQueryCondition.setMonth(condition.getMonth());
            prorataAmountListQueryCondition.setAgentId(condition.getAgentId());
            // The ratio is read once, before the loop. For example, with a ratio of 0.6, a detail
            // amount of 100 becomes 60.00 in setDetail.
            BigDecimal ownProrata = new BigDecimal(prorataAmountDalMapper.searchPayProrata(prorataAmountListQueryCondition));
            prorataStatementsDTOList.forEach(prorataStatementsDTO -> {
                ProrataAmountDTO prorataAmountDTO = new ProrataAmountDTO();
                prorataAmountDTO.setName(prorataAmountDalMapper.searchAgentNameById(prorataStatementsDTO.getSubAgentId()));
                setDetail(prorataAmountDTO, prorataStatementsDTO,condition.getManagerId(),condition.getYear(),condition.getMonth(),ownProrata);
                prorataAmountDTOList.add(prorataAmountDTO);
            });
            pagingResult.setTotal(count);
            pagingResult.setItems(prorataAmountDTOList);
        }
        return pagingResult;
    }

    /**
     * 子代理为商户分账额
     * @param condition
     * @return
     */
    public PagingResult<ProrataAmountDTO> searchMerchant(ProrataAmountListQueryCondition condition){
        checkLock();
        PagingResult<ProrataAmountDTO> pagingResult = new PagingResult<>();
        Integer count = prorataAmountDalMapper.countMerchantProrataAmountList(condition);
        if (count > 0){
            List<ProrataAmountDTO> prorataAmountDTOList = new ArrayList<>();
            List<ProrataStatementsDTO> prorataStatementsDTOList = prorataAmountDalMapper.searchMerchantProrataAmountList(condition);
            ProrataAmountListQueryCondition prorataAmountListQueryCondition = new ProrataAmountListQueryCondition();
            prorataAmountListQueryCondition.setYear(condition.getYear());
            prorataAmountListQueryCondition.setMonth(condition.getMonth());
            prorataAmountListQueryCondition.setAgentId(condition.getAgentId());
            // Adding subAgentId makes the ratio lookup return the sub-agent's own ratio under that
            // agent, not the agent's.
            prorataAmountListQueryCondition.setSubAgentId(condition.getSubAgentId());
            BigDecimal ownProrata = new BigDecimal(prorataAmountDalMapper.searchPayProrata(prorataAmountListQueryCondition));
            prorataStatementsDTOList.forEach(prorataStatementsDTO -> {
                ProrataAmountDTO prorataAmountDTO = new ProrataAmountDTO();
                // Rows here are merchants, so the display name comes from the merchantId rather
                // than an agent id.
                prorataAmountDTO.setName(prorataAmountDalMapper.searchMerchantNameById(prorataStatementsDTO.getMerchantId()));
                setDetail(prorataAmountDTO,prorataStatementsDTO,condition.getManagerId(),condition.getYear(),condition.getMonth(),ownProrata);
                prorataAmountDTOList.add(prorataAmountDTO);
            });
            pagingResult.setTotal(count);
            pagingResult.setItems(prorataAmountDTOList);
        }
        return pagingResult;
    }

    /**
     * 进件员查询代理商分账额统计
     * @param condition 查询条件
     * @return
     */
    public ProrataAmountStatisticDTO searchFacilitatorStatistic(ProrataAmountStatisticQueryCondition condition){
        checkLock();
        ProrataAmountStatisticDTO prorataAmountStatisticDTO= prorataAmountDalMapper.searchFacilitatorStatistic(condition);
        // A missing aggregate is replaced by an empty DTO, so the caller still receives an object.
        if(prorataAmountStatisticDTO==null){
            prorataAmountStatisticDTO=new ProrataAmountStatisticDTO();
        }
        if(prorataAmountStatisticDTO.getSubordinateProrataAmount()!=null){
            prorataAmountStatisticDTO.getSubordinateProrataAmount().setScale(2,BigDecimal.ROUND_HALF_UP);
        }
        // decimalFormat rounds the prorata, total and subordinate amounts half-up to two places.
        return decimalFormat(prorataAmountStatisticDTO);
    }

    /**
     * 代理商查询子代理分账额统计
     * @param condition 查询条件
     * @return
     */
    public ProrataAmountStatisticDTO searchAgentStatistic(ProrataAmountStatisticQueryCondition condition){
        checkLock();
        ProrataAmountStatisticDTO prorataAmountStatisticDTO= prorataAmountDalMapper.searchAgentStatistic(condition);
        if(prorataAmountStatisticDTO==null){
            // With no agent aggregate, an unformatted empty DTO is returned, and the sub-agent and
            // merchant queries are never run.
            return new ProrataAmountStatisticDTO();
        }
        // The subordinate amount is the sub-agent prorata plus the merchant prorata, for example
        // 120.50 + 30.25 = 150.75.
        BigDecimal childAmount = BigDecimal.ZERO;

        ProrataAmountStatisticDTO  childProrataAmountStatisticDTO = prorataAmountDalMapper.searchSubAgentStatistic(condition);
        if(childProrataAmountStatisticDTO==null){
            childProrataAmountStatisticDTO=new ProrataAmountStatisticDTO();
        }
        ProrataAmountStatisticDTO  merchantProrata = prorataAmountDalMapper.searchMerchantStatistic(condition);
        if(merchantProrata==null){
            merchantProrata=new ProrataAmountStatisticDTO();
        }
        childAmount=childAmount.add(childProrataAmountStatisticDTO.getProrataAmount());
        childAmount=childAmount.add(merchantProrata.getProrataAmount());

        prorataAmountStatisticDTO.setSubordinateProrataAmount(childAmount);
        return decimalFormat(prorataAmountStatisticDTO);
    }

    /**
     * 代理商查询自己的上级总分账额
     * @param condition 查询条件
     * @return
     */
    public ProrataAmountStatisticDTO searchAgentNormalStatistic(ProrataAmountStatisticQueryCondition condition){
        checkLock();
        BigDecimal childAmount = BigDecimal.ZERO;
        //查询子代理分账统计
        ProrataAmountStatisticDTO  childProrataAmountStatisticDTO = prorataAmountDalMapper.searchSubAgentStatistic(condition);
        if(childProrataAmountStatisticDTO==null){
            childProrataAmountStatisticDTO=new ProrataAmountStatisticDTO();
        }
        //查询商户分账统计
        ProrataAmountStatisticDTO  merchantProrata = prorataAmountDalMapper.searchMerchantStatistic(condition);
        if(merchantProrata==null){
            merchantProrata=new ProrataAmountStatisticDTO();
        }

        //下级代理商分账金额总和
        childAmount=childAmount.add(childProrataAmountStatisticDTO.getProrataAmount());
        childAmount=childAmount.add(merchantProrata.getProrataAmount());

        //按 subAgentId 为 0 查询上级统计
        condition.setSubAgentId(0L);
        //设置为null查询出下级总流水
        condition.setManagerId(null);
        //查询上级代理商流水金额
        ProrataAmountStatisticDTO  parentProrataAmountStatisticDTO = prorataAmountDalMapper.searchStatistic(condition);
        // searchStatistic runs with the condition changed just above. The caller's object keeps
        // subAgentId 0 and managerId null after this method returns. A missing parent row returns
        // an empty DTO, and the subordinate sums already computed are dropped.
        if(parentProrataAmountStatisticDTO==null){
            return new ProrataAmountStatisticDTO();
        }

        ProrataAmountStatisticDTO  prorataAmountStatisticDTO = new ProrataAmountStatisticDTO();

        // The upper prorata is the sum of the merchant and sub-agent total prorata, multiplied by
        // the parent's pay ratio: (1000 + 500) × 0.3 = 450. The total amount and the transaction
        // count are plain sums of the merchant and sub-agent figures.
        prorataAmountStatisticDTO.setProrataAmount(((merchantProrata.getTotalProrataAmount().add(childProrataAmountStatisticDTO.getTotalProrataAmount())).multiply(parentProrataAmountStatisticDTO.getPayProrata())));
        prorataAmountStatisticDTO.setTotalAmount(merchantProrata.getTotalAmount().add(childProrataAmountStatisticDTO.getTotalAmount()));
        prorataAmountStatisticDTO.setTransactionNumber(merchantProrata.getTransactionNumber()+childProrataAmountStatisticDTO.getTransactionNumber());
        prorataAmountStatisticDTO.setSubordinateProrataAmount(childAmount);
        return decimalFormat(prorataAmountStatisticDTO);
    }

    /**
     * 子代理查询商户的分账额统计
     * @param condition
     * @return
     */
    public ProrataAmountStatisticDTO searchSubAgentStatistic(ProrataAmountStatisticQueryCondition condition){
        checkLock();
        // Without a sub-agent aggregate, an empty DTO is returned before the merchant query runs.
        ProrataAmountStatisticDTO prorataAmountStatisticDTO= prorataAmountDalMapper.searchSubAgentStatistic(condition);
        if(prorataAmountStatisticDTO==null){
            return new ProrataAmountStatisticDTO();
        }

        BigDecimal childAmount = BigDecimal.ZERO;
        ProrataAmountStatisticDTO  merchantProrata = prorataAmountDalMapper.searchMerchantStatistic(condition);
        // A missing merchant aggregate counts as zero here, instead of an empty DTO being
        // substituted as the other methods do.
        childAmount = childAmount.add(merchantProrata==null?BigDecimal.ZERO:merchantProrata.getProrataAmount());
        //下级金额总额（商户总额）
        prorataAmountStatisticDTO.setSubordinateProrataAmount(childAmount);
        return decimalFormat(prorataAmountStatisticDTO);
    }

    /**
     * 子代理查询自己的上级总分账额
     * @param condition 查询条件
     * @return
     */
    public ProrataAmountStatisticDTO searchSubAgentNormalStatistic(ProrataAmountStatisticQueryCondition condition){
        checkLock();
        // The merchant aggregate is the base object that gets returned, and its fields are
        // rewritten below.
        ProrataAmountStatisticDTO  prorataAmountStatisticDTO = prorataAmountDalMapper.searchMerchantStatistic(condition);
        if(prorataAmountStatisticDTO==null){
            return new ProrataAmountStatisticDTO();
        }
        //解决商户时的managerId
        condition.setManagerId(null);
        //查询上级代理商流水金额
        ProrataAmountStatisticDTO  parentProrataAmountStatisticDTO = prorataAmountDalMapper.searchStatistic(condition);
        // managerId was cleared on the caller's condition just above, so that change persists
        // after return. A missing parent row yields an empty DTO.
        if(parentProrataAmountStatisticDTO==null){
            return new ProrataAmountStatisticDTO();
        }

        // Order matters here. The merchant prorata is copied into the subordinate field before
        // prorataAmount is overwritten, and swapping the two lines would copy the recomputed
        // value. Example: a total prorata of 800 with a parent ratio of 0.25 gives 200.
        prorataAmountStatisticDTO.setSubordinateProrataAmount(prorataAmountStatisticDTO.getProrataAmount());
        prorataAmountStatisticDTO.setProrataAmount((prorataAmountStatisticDTO.getTotalProrataAmount().multiply(parentProrataAmountStatisticDTO.getPayProrata())));
        return decimalFormat(prorataAmountStatisticDTO);
    }


    /**
     * Builds a detail condition from year, month and managerId, plus the row's agent, sub-agent
     * and merchant ids, then loads that row's detail statements. When ownProrata is non-null, each
     * amount is multiplied by it and rounded half-up to two places, for example 55.555 × 1 gives
     * 55.56. It calls checkLock again for every row, so a lock set partway through aborts the
     * whole list call with the exception.
     */
    private void setDetail(ProrataAmountDTO prorataAmountDTO , ProrataStatementsDTO prorataStatementsDTO, Long managerId, Integer year, Integer month,BigDecimal ownProrata){
        checkLock();
        // Double-brace initialisation builds an anonymous subclass of the condition, with its
        // fields set in the instance initialiser.
        ProrataAmountListQueryCondition detailCondition = new ProrataAmountListQueryCondition(){{
            setYear(year);
            setMonth(month);
            setAgentId(prorataStatementsDTO.getAgentId());
            setManagerId(managerId);
            setSubAgentId(prorataStatementsDTO.getSubAgentId());
            setMerchantId(prorataStatementsDTO.getMerchantId());
        }};
        List<ProrataStatementsDTO> detailList = prorataAmountDalMapper.searchDetail(detailCondition);
        if (ownProrata != null){
            detailList.forEach(detail -> detail.setProrataAmount(detail.getProrataAmount().multiply(ownProrata).setScale(2,BigDecimal.ROUND_HALF_UP)));
        }
        prorataAmountDTO.setProrata(detailList);
    }

    /**
     * Rounds the three amounts half-up to two places in place and returns the same object. Each of
     * the three amounts must be non-null when this is called, because setScale is invoked on each
     * one.
     */
    private ProrataAmountStatisticDTO  decimalFormat(ProrataAmountStatisticDTO prorataAmountStatisticDTO){
        prorataAmountStatisticDTO.setProrataAmount(prorataAmountStatisticDTO.getProrataAmount().setScale(2,BigDecimal.ROUND_HALF_UP));
        prorataAmountStatisticDTO.setTotalAmount(prorataAmountStatisticDTO.getTotalAmount().setScale(2,BigDecimal.ROUND_HALF_UP));
        prorataAmountStatisticDTO.setSubordinateProrataAmount(prorataAmountStatisticDTO.getSubordinateProrataAmount().setScale(2,BigDecimal.ROUND_HALF_UP));
        return prorataAmountStatisticDTO;
    }

    /**
     * 数据计算时不允许访问数据
     * 为保证数据准确性，请稍后访问！
     */
    private void checkLock(){
        // Only the exact string "true" blocks the query. A missing key or any other value lets it
        // proceed.
        if ("true".equals(redisTemplate.opsForValue().get("prorata_query_lock"))){
            throw new BaseException("24000", " 数据计算中，为保证数据准确性，请稍后访问！");
        }
    }

}

/*
 * Replaces one month of prorata statements with the rows of an uploaded CSV text. It deletes the
 * month's statement rows and its statistics first, then inserts one row per data line, all in one
 * Spring transaction. A runtime failure at any point, such as a bad number or a short line, undoes
 * the deletes too.
 */
package com.brivitra.domain.prorata.service;

import com.brivitra.domain.prorata.service.model.UploadProrataStatements;
import com.brivitra.promote.dal.mapper.ProrataAmountStatisticDalDomainMapper;
import com.brivitra.promote.dal.mapper.ProrataStatementsDalDomainMapper;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 分账单
 */
@Service
public class ProrataAmountDomainService {

    @Autowired
    private ProrataStatementsDalDomainMapper prorataStatementsDalDomainMapper;

    @Autowired
    private ProrataAmountStatisticDalDomainMapper prorataAmountStatisticDalDomainMapper;

    /**
     * 上传某月分账单：删除该月已有的分账单明细和分账核算统计（统计由核算重新生成），再逐行保存文件内容。
     * <p>
     * 文件格式：fileType 为 csv（不区分大小写），其他类型拒绝（IllegalArgumentException）。file 为 csv 文本：
     * 第一行是表头（不读取），其后每个非空行是一条分账单明细，7 列以英文逗号分隔：
     * <pre>
     * agent_id,sub_agent_id,merchant_id,pay_entry,transaction_number,total_amount,prorata_amount
     * 12,0,345,1,120,35600.00,21.36
     * </pre>
     * agent_id 为运营商，sub_agent_id 为商户所属渠道商（运营商直属商户为 0），merchant_id 为商户，
     * pay_entry 为支付方式（1 微信, 2 支付宝, 3 翼支付），transaction_number 为交易笔数，
     * total_amount 为交易金额，prorata_amount 为分账金额（元）。operationType 原样保存在每一行。
     * 某行读不出时抛出异常，整个上传在同一事务中回滚，该月数据不变。
     *
     * @param uploadProrataStatements 年月、文件及其类型
     */
    @Transactional
    public void uploadProrataFile(UploadProrataStatements uploadProrataStatements) {
        String fileType = uploadProrataStatements.getFileType();
        // Assert.isTrue throws IllegalArgumentException before anything is deleted. A null
        // fileType fails here as well, because "csv".equalsIgnoreCase(null) is false.
        Assert.isTrue("csv".equalsIgnoreCase(fileType), "不支持的分账单文件类型：" + fileType + "，只能上传 csv 文件");
        Integer yearMonth = uploadProrataStatements.getYearMonth();
        // Deleting before inserting makes a re-upload replace the month instead of adding
        // duplicate rows. A file holding only the header therefore leaves the month empty.
        prorataStatementsDalDomainMapper.deleteByYearMonth(yearMonth);
        prorataAmountStatisticDalDomainMapper.deleteByYearMonth(yearMonth);
        // The pattern accepts both LF and CRLF line ends. String.split drops trailing empty
        // strings, so a final newline adds no extra line.
        String[] lines = uploadProrataStatements.getFile().split("\r?\n");
        // The loop starts at 1 to skip the header line. The header is never checked, so a file
        // without one loses its first data row.
        for (int i = 1; i < lines.length; i++) {
            // isBlank also skips lines made only of spaces or tabs, which would otherwise fail in
            // Long.valueOf.
            if (lines[i].isBlank()) {
                continue;
            }
            // Spaces around commas are removed. For example, " 12 , 0,345,1,120,35600.00,21.36 "
            // becomes ["12","0","345","1","120","35600.00","21.36"]. Columns after the seventh are
            // ignored.
            String[] cells = lines[i].trim().split("\\s*,\\s*");
            // Cells are read by position: 0–2 as agent, sub-agent and merchant ids, 3 as pay
            // entry, 4 as transaction count, and 5–6 as amounts. A line with fewer than 7 cells
            // throws ArrayIndexOutOfBoundsException, and a non-numeric cell throws
            // NumberFormatException.
            prorataStatementsDalDomainMapper.insert(yearMonth, uploadProrataStatements.getOperationType(),
                    Long.valueOf(cells[0]), Long.valueOf(cells[1]), Long.valueOf(cells[2]), Integer.valueOf(cells[3]),
                    Integer.valueOf(cells[4]), new BigDecimal(cells[5]), new BigDecimal(cells[6]));
        }
    }
}
